/*
 * On click, opens an AuthorizeFragment for the email held by the owning SignInResponseConsumer,
 * inside that consumer's fragment.
 */
package app.account;

import android.view.View;

import app.ui.base.BaseFragment;

public final class NavigateClickListener implements View.OnClickListener {
  public final SignInResponseConsumer owner;

  public NavigateClickListener(SignInResponseConsumer owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		SignInResponseConsumer signInResponseConsumer = this.owner;
		// The email and host fragment are read at click time, not at construction.
		BaseFragment.openFragment(signInResponseConsumer.fragment, AuthorizeFragment.companion
				.newInstance(signInResponseConsumer.email), true);
	}
}
