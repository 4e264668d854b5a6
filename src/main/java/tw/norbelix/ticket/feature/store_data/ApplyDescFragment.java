/*
 * Dialog with an agreement checkbox. The close icon dismisses it and sends a back press to the
 * host activity, and the next button only dismisses it. Next is enabled or disabled to match the
 * checkbox each time the box changes. findCachedView caches lookups made under the fragment's
 * current root view, and onDestroyView empties that cache so views from a destroyed layout are not
 * handed out after the view is recreated.
 */
package tw.norbelix.ticket.feature.store_data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import tw.norbelix.ticket.R;

public final class ApplyDescFragment extends DialogFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            return inflater.inflate(R.layout.fragment_apply_desc, container, false);
        } else {
            // A null inflater throws instead of returning a view.
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (viewCache != null) {
            // The map is kept but emptied, so the next findCachedView looks each id up again in
            // the new root view.
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            ((ImageView) this.findCachedView(ViewIds.but_close)).setOnClickListener(new ApplyDescActionListener(0, this));
            // the next button is enabled only while the agreement box is checked
            ((AppCompatCheckBox) this.findCachedView(ViewIds.check_agree))
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The button is looked up again on each toggle; after the first lookup
                            // it comes from the cache.
                            Button nextButton = (Button) ApplyDescFragment.this.findCachedView(ViewIds.but_next);
                            Intrinsics.checkExpressionValueIsNotNull(nextButton, "but_next");
                            // Until the box is first toggled, the button keeps whatever enabled
                            // state it already had; this only reacts to changes.
                            nextButton.setEnabled(isChecked);
                        }
                    });

            ((Button) this.findCachedView(ViewIds.but_next)).setOnClickListener(new ApplyDescActionListener(1, this));
        } else {
            // A null view throws before any listener is set.
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = getView();
            if (view == null) {
                // Before the view exists, or after it is destroyed, getView is null; null is
                // returned without caching, so a later call can still find the real view.
                return null;
            }
            view = view.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
