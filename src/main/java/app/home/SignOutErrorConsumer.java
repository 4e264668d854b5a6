package app.home;

import androidx.activity.ComponentActivity;

/**
 * On sign-out failure, still leaves through the back-press path so the user is not stuck on the
 * home screen.
 */
public final class SignOutErrorConsumer<T> implements v.a.r.b {
  public final SignOutClickListener listener;

  @Override
  public void d(Object obj) {
    ComponentActivity activity = this.listener.fragment.o0();
    y.r.c.h.b(activity, "requireActivity()");
    activity.i_3.a();
  }

  public SignOutErrorConsumer(SignOutClickListener signOutClickListener) {
    this.listener = signOutClickListener;
  }
}
