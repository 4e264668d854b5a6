/*
 * Turns a button click into a call to one of AuthorizeFragment's static request methods, picked by
 * the kind code.
 */
package app.account;

import android.view.View;

public final class AuthorizeClickListener implements View.OnClickListener {
  // 0 = retry, 1 = verify captcha
  public final int kind;
  public final Object fragment;

  public AuthorizeClickListener(int kind, Object fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (kind != 0) {
			if (kind == 1) {
				AuthorizeFragment.verifyCaptcha((AuthorizeFragment) this.fragment);
				return;
			}
			// Any other kind value throws a NullPointerException here.
			throw null;
		}
		AuthorizeFragment.sendRetry((AuthorizeFragment) this.fragment);
	}
}
