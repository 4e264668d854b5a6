/*
 * Shows the store's second-page fields, filled from the store parcelled under "data". If the
 * store's status does not allow editing, the fields and the next button are disabled. On next, the
 * handler copies each field back into the store and parcels it under the same key for the result
 * page, which the activity's helper puts in place of this fragment. Until next is tapped, edits
 * live only in the views.
 */
package app.store.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.enum_.StoreStatus;
import tw.norbelix.ticket.repo.remote.model.SaveStore;

/**
 * 新增商家資訊第二頁：電話、簡介、網站、粉絲專頁與贈品。The store from the first page comes under
 * "data"; next hands it on, with these fields, to ApplyResultFragment, which submits it. As on the
 * first page, only a store not sent yet or rejected can be changed and sent.
 */
public final class ApplyStoreNextFragment extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_store_next;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final SaveStore store = requireArguments().getParcelable("data");
        final EditText tel = view.findViewById(R.id.edit_tel);
        final EditText description = view.findViewById(R.id.edit_description);
        final EditText url = view.findViewById(R.id.edit_url);
        final EditText fbLink = view.findViewById(R.id.edit_fb_link);
        final CheckBox freeGift = view.findViewById(R.id.check_free_gift);
        final EditText giveaway = view.findViewById(R.id.edit_giveaway);
        tel.setText(store.tel);
        description.setText(store.description);
        url.setText(store.url);
        fbLink.setText(store.fbLink);
        // freeGift is an int flag: only 1 ticks the box, and any other value leaves it clear; the
        // click handler writes back only 1 or 0.
        freeGift.setChecked(store.freeGift == 1);
        giveaway.setText(store.giveaway);

        // Any other status, null included, makes the page read-only, because every field and next
        // are disabled together.
        boolean editable = store.status == StoreStatus.NOT_SEND || store.status == StoreStatus.REJECT;
        // One pass over the six inputs keeps their enabled state in step; a new input left out of
        // this array would stay editable on a locked page.
        for (View field : new View[]{tel, description, url, fbLink, freeGift, giveaway}) {
            field.setEnabled(editable);
        }
        View next = view.findViewById(R.id.but_next);
        next.setEnabled(editable);
        // The store's fields are overwritten only here, just before the result page is built, so
        // that page always gets the texts on screen at the time of the tap.
        next.setOnClickListener(v -> {
            store.tel = tel.getText().toString();
            store.description = description.getText().toString();
            store.url = url.getText().toString();
            store.fbLink = fbLink.getText().toString();
            store.freeGift = freeGift.isChecked() ? 1 : 0;
            store.giveaway = giveaway.getText().toString();
            ApplyResultFragment result = new ApplyResultFragment();
            Bundle arguments = new Bundle();
            // ApplyResultFragment reads the store back under this same "data" key.
            arguments.putParcelable("data", store);
            result.setArguments(arguments);
            BaseActivity.replaceFragment$default((BaseActivity) requireActivity(), result, this, true, 0, 8, null);
        });
    }
}
