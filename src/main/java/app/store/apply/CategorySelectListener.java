/*
 * Reacts to a store-category pick by showing or hiding the category-name input and setting how
 * that input is filled.
 */
package app.store.apply;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import app.ids.ViewIds;

import tw.norbelix.ticket.enum_.StoreCategory;

public final class CategorySelectListener implements AdapterView.OnItemClickListener {
  public final ApplyStoreFragment owner;

  public CategorySelectListener(ApplyStoreFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes StoreCategory.values() directly, so the dropdown's item order must
		// match the enum's declaration order.
		StoreCategory category =
				StoreCategory.values()[position];
		if (category.selectable) {
			TextInputLayout textInputLayout = (TextInputLayout) owner
					.findCachedView(ViewIds.view_category_name);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "view_category_name");
			textInputLayout.setVisibility(View.VISIBLE);
			AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) owner
					.findCachedView(ViewIds.edit_category_name);
			// The text is cleared on every selectable pick so a name from the earlier category
			// does not carry over.
			autoCompleteTextView.setText("");
			if (category != StoreCategory.CATEGORY_1
					&& category != StoreCategory.CATEGORY_128) {
				// Other selectable categories are typed: the keyboard is re-enabled and focus and
				// click listeners are removed, clearing any left from a dialog-backed category.
				autoCompleteTextView.setShowSoftInputOnFocus(true);
				autoCompleteTextView.setOnFocusChangeListener(null);
				autoCompleteTextView.setOnClickListener(null);
			} else {
				// These categories are picked from a dialog instead of typed in
				autoCompleteTextView.setShowSoftInputOnFocus(false);
				ApplyStoreFragment applyStoreFragment = owner;
				applyStoreFragment.setupCategoryListeners();
			}
		} else {
			TextInputLayout textInputLayout2 = (TextInputLayout) owner
					.findCachedView(ViewIds.view_category_name);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "view_category_name");
			// Non-selectable categories hide the field with GONE, so it takes no layout space; its
			// text is left untouched.
			textInputLayout2.setVisibility(View.GONE);
		}
	}
}
