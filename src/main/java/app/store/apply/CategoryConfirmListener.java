/*
 * On the dialog button, collects the labels whose checked flag is true, writes them
 * comma-separated into edit_category_name and sets the field's tag to false.
 */
package app.store.apply;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

import app.ids.ViewIds;

public final class CategoryConfirmListener implements DialogInterface.OnClickListener {
  public final ApplyStoreFragment owner;

  public final boolean[] checked;
  public final String[] items;

  public CategoryConfirmListener(ApplyStoreFragment owner, boolean[] checked, String[] items) {
		this.owner = owner;
		this.checked = checked;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ArrayList<String> arrayList = new ArrayList<>();
		boolean[] checked = this.checked;
		int index = 0;
		// Walks checked by index and reads the same index from items, so items must be at least as
		// long as checked.
		for (boolean isChecked : checked) {
			int next = index + 1;
			if (isChecked) {
				String item = this.items[index];
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "items[index]");
				arrayList.add(item);
			}
			index = next;
		}
		AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) owner
				.findCachedView(ViewIds.edit_category_name);
		// Example: items A, B, C with only A and C checked gives A, C; nothing checked gives an
		// empty string. Passing false stops the autocomplete dropdown from filtering on this text.
		autoCompleteTextView.setText(kotlin.collections.CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null), false);
		AutoCompleteTextView autoCompleteTextView2 = (AppCompatAutoCompleteTextView) owner
				.findCachedView(ViewIds.edit_category_name);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(autoCompleteTextView2, "edit_category_name");
		autoCompleteTextView2.setTag(Boolean.FALSE);
	}
}
