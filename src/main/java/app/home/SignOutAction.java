package app.home;

import androidx.activity.ComponentActivity;

/**
 * Shared action keyed by id: 0 hides the loading indicator, 1 triggers the back-press dispatcher; any
 * other id throws.
 */
public final class SignOutAction implements io.reactivex.functions.Action {
  public final int id;
  public final Object owner;

  @Override
  public final void run() {
    int i = this.id;
    if (i == 0) {
      ((SignOutClickListener) this.owner).fragment.dismissLoading();
    } else if (i == 1) {
      ComponentActivity activity = ((SignOutClickListener) this.owner).fragment.requireActivity();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      activity.getOnBackPressedDispatcher().onBackPressed();
    } else {
      throw null;
    }
  }

  public SignOutAction(int i, Object obj) {
    this.id = i;
    this.owner = obj;
  }
}
