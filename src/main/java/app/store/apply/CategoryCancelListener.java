/*
 * Dialog button handler that resets the edit_category_name field's tag to false without touching
 * its text.
 */
package app.store.apply;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.ids.ViewIds;

public final class CategoryCancelListener implements DialogInterface.OnClickListener {
  public final ApplyStoreFragment owner;

  public CategoryCancelListener(ApplyStoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) owner
				.findCachedView(ViewIds.edit_category_name);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(autoCompleteTextView, "edit_category_name");
		// CategoryConfirmListener sets the same false tag, so either dialog button leaves the
		// field in the same flag state.
		autoCompleteTextView.setTag(Boolean.FALSE);
	}
}
