/*
 * Error path of sign-out. Whatever the error, it dispatches a back press on the fragment's
 * activity, as the success path does; the preferences were already cleared through doFinally.
 */
package app.home;

import androidx.activity.ComponentActivity;

public final class SignOutErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public final SignOutClickListener listener;

  @Override
  public void accept(Object obj) {
    // requireActivity throws if the fragment is no longer attached when the error arrives.
    ComponentActivity activity = this.listener.fragment.requireActivity();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
    activity.getOnBackPressedDispatcher().onBackPressed();
  }

  public SignOutErrorConsumer(SignOutClickListener signOutClickListener) {
    this.listener = signOutClickListener;
  }
}
