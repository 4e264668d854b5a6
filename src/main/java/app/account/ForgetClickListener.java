/*
 * Maps a click to an action on ForgetFragment through the kind code set at construction; both
 * navigation kinds go through the activity's OnBackPressedDispatcher.
 */
package app.account;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class ForgetClickListener implements View.OnClickListener {
  // 0 = back, 1 = cancel, 2 = send reset request
  public final int kind;
  public final Object fragment;

  public ForgetClickListener(int kind, Object fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (kind == 0) {
			ComponentActivity activity = ((ForgetFragment) this.fragment).requireActivity();
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
			// Dispatching back runs any enabled registered callbacks first, otherwise the
			// activity's default back behaviour, rather than popping a fragment directly.
			activity.getOnBackPressedDispatcher().onBackPressed();
		} else if (kind == 1) {
			ComponentActivity activity = ((ForgetFragment) this.fragment).requireActivity();
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
			activity.getOnBackPressedDispatcher().onBackPressed();
		} else if (kind == 2) {
			ForgetFragment.sendResetRequest((ForgetFragment) this.fragment);
		} else {
			// Any other kind value throws a NullPointerException.
			throw null;
		}
	}
}
