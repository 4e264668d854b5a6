/*
 * On click, enqueues two pops on the parent fragment manager, so one tap removes the top two
 * back-stack entries.
 */
package app.store.apply;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class SubmitClickListener implements View.OnClickListener {
  public final ApplyResultFragment owner;

  public SubmitClickListener(ApplyResultFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		FragmentManager fragmentManager = owner.getParentFragmentManager();
		fragmentManager.popBackStack();
		fragmentManager.popBackStack();
	}
}
