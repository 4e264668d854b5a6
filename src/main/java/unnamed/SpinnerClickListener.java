/*
 * Handles clicks for three dropdown fields of an ApplyStoreFragment, picked by kind: 0 is
 * category, 1 is city and 2 is district. Each case hides the keyboard before opening the list. The
 * cached view must be an AppCompatAutoCompleteTextView, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.ids.ViewIds;
import app.store.apply.ApplyStoreFragment;

/**
 * 點擊時收起鍵盤並展開對應的下拉選單。
 */
public final class SpinnerClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public SpinnerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ((ApplyStoreFragment) target).hideKeyboard();
                ((AppCompatAutoCompleteTextView) ((ApplyStoreFragment) target).findCachedView(ViewIds.spinner_category)).showDropDown();
                break;
            }
            case 1: {
                ((ApplyStoreFragment) target).hideKeyboard();
                ((AppCompatAutoCompleteTextView) ((ApplyStoreFragment) target).findCachedView(ViewIds.spinner_city)).showDropDown();
                break;
            }
            case 2: {
                ((ApplyStoreFragment) target).hideKeyboard();
                ((AppCompatAutoCompleteTextView) ((ApplyStoreFragment) target).findCachedView(ViewIds.spinner_district)).showDropDown();
                break;
            }
            // Kinds other than 0, 1 and 2 throw NullPointerException; another field needs its own
            // case and view id.
            default: throw null;
        }
    }
}
