/*
 * Records each checkbox toggle of a multi-choice dialog into the array given at construction, so
 * the holder sees selections as they change.
 */
package app.store.apply;

import android.content.DialogInterface;

public final class CategoryCheckListener implements DialogInterface.OnMultiChoiceClickListener {
  public final boolean[] checked;

  public CategoryCheckListener(boolean[] checked) {
		this.checked = checked;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean checked) {
		this.checked[which] = checked;
	}
}
