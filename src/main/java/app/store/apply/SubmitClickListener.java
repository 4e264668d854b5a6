package app.store.apply;

import android.view.View;

import r.l.d.q_2;

public final class SubmitClickListener implements View.OnClickListener {
  public final ApplyResultFragment owner;

  public SubmitClickListener(ApplyResultFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		q_2 navController = owner.v();
		// Y() is called twice, so two steps are undone before the user lands anywhere; removing
		// one call changes the destination.
		navController.Y();
		navController.Y();
	}
}
