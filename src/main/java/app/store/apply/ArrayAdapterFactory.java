/*
 * Creates the string adapters for the city and district pickers. Kinds 0 and 1 each build an empty
 * ArrayAdapter on the simple list item layout, using the target fragment's context.
 */
package app.store.apply;

import android.widget.ArrayAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayAdapterFactory extends Lambda<ArrayAdapter<String>> implements Function0<ArrayAdapter<String>> {
    public final int kind;
    public final Object target;

    /**
     * The target is cast to ApplyStoreFragment in invoke and must be attached then, or
     * requireContext throws.
     */
    public ArrayAdapterFactory(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ArrayAdapter<String> invoke() {
        ArrayAdapter<String> countryAdapter;
        ArrayAdapter<String> districtAdapter;
        int i = this.kind;
        // Any kind other than 0 or 1 throws a NullPointerException.
        if (i != 0) {
            if (i == 1) {
                districtAdapter = new ArrayAdapter<String>(((ApplyStoreFragment) this.target).requireContext(), android.R.layout.simple_list_item_1);
            } else {
                throw null;
            }
            return districtAdapter;
        }
        countryAdapter = new ArrayAdapter<String>(((ApplyStoreFragment) this.target).requireContext(), android.R.layout.simple_list_item_1);
        return countryAdapter;
    }
}
