/*
 * Presents a list of checkable items inside an AlertDialog with done and cancel buttons, and
 * reports picks to a host through OnItemsCheckedListener. z() copies the "items",
 * "checkedItemIds", "allowMultiple", "isReadOnly" and "allowResultEmpty" arguments into the
 * CheckedListAdapter field and allowResultEmpty. onCreateDialog builds the content view, sets the
 * optional title and attaches that same adapter. The adapter is created with the fragment, so both
 * methods work on one instance. The confirm and cancel listeners each receive this dialog.
 */
package tw.norbelix.ticket.feature.shared;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import checklist.CheckableItem;
import checklist.CheckedListAdapter;
import checklist.OnConfirmClickListener;

import collections.EmptyList;

import common.OnCancelClickListener;

import internal.Intrinsics;

import lists.ListFactory;

public final class CheckedListDialog extends DialogFragment {
    public static final int Companion;
    /**
     * Set in onAttach only when the attaching context implements OnItemsCheckedListener; otherwise
     * it stays null.
     */
    public CheckedListDialog.OnItemsCheckedListener listener;
    /**
     * Read from the "allowResultEmpty" argument in z() and false when absent; it also stays false
     * when the "items" array is missing.
     */
    public boolean allowResultEmpty;
    public LinkedHashMap _$_findViewCache;
    public final CheckedListAdapter adapter = new CheckedListAdapter();

    static {
        Companion = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = V();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(V()).inflate(tw.norbelix.ticket.R.layout.dialog_checked_list, null);
        OnConfirmClickListener confirmListener = new OnConfirmClickListener(this);
        // Fills the builder's params in place: the done text is paired with confirmListener, the
        // cancel text with cancelListener, and the inflated list layout becomes the dialog
        // content.
        AlertController.AlertParams params1 = builder.P;
        params1.g = params1.mContext.getText(tw.norbelix.ticket.R.string.done);
        AlertController.AlertParams params2 = builder.P;
        params2.h = confirmListener;
        OnCancelClickListener cancelListener = new OnCancelClickListener(1, this);
        params2.i = params2.mContext.getText(tw.norbelix.ticket.R.string.cancel);
        AlertController.AlertParams params3 = builder.P;
        params3.j = cancelListener;
        params3.o = view;
        ((RecyclerView) view.findViewById(tw.norbelix.ticket.R.id.recycler_machine)).setHasFixedSize(true);
        BaseBundle arguments = this.u;
        if (arguments != null) {
            // A title resource id of 0, which is also the default when the key is absent, keeps
            // the layout's own title text.
            int i = arguments.getInt("title", 0);
            if (i != 0) {
                ((TextView) view.findViewById(tw.norbelix.ticket.R.id.txt_title)).setText(i);
            }
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(tw.norbelix.ticket.R.id.recycler_machine);
        V();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ((RecyclerView) view.findViewById(tw.norbelix.ticket.R.id.recycler_machine)).setAdapter(adapter);
        return builder.a();
    }

    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        Bundle arguments = this.u;
        if (arguments != null) {
            CheckedListAdapter adapter = this.adapter;
            // Without an "items" array nothing else is read, so the checked ids, allowMultiple,
            // readOnly and allowResultEmpty keep their defaults.
            Parcelable[] parcelableArray = arguments.getParcelableArray("items");
            if (parcelableArray != null) {
                ArrayList list = new ArrayList<>();
                // Entries that are not CheckableItem are dropped without notice, so an array of
                // three where one is another Parcelable yields two items.
                for (Parcelable parcelable : parcelableArray) {
                    if (parcelable instanceof CheckableItem) {
                        list.add(parcelable);
                    }
                }
                adapter.items = list;
                adapter.refresh();
                int[] intArray = arguments.getIntArray("checkedItemIds");
                List list1;
                // Converts the ids to a List for addAll. Null or empty becomes the shared empty
                // list, one id becomes a single-element list, and more become a boxed copy, so [4,
                // 7] becomes [4, 7]. The ids are added to whatever checkedItems already holds.
                if (intArray != null) {
                    int length = intArray.length;
                    if (length != 0) {
                        if (length != 1) {
                            ArrayList list2 = new ArrayList<>(intArray.length);
                            list1 = list2;
                            for (int i : intArray) {
                                list2.add(Integer.valueOf(i));
                            }
                        } else {
                            list1 = ListFactory.listOf(intArray[0]);
                        }
                    } else {
                        list1 = EmptyList.INSTANCE;
                    }
                } else {
                    list1 = EmptyList.INSTANCE;
                }
                this.adapter.checkedItems.addAll(list1);
                this.adapter.allowMultiple = arguments.getBoolean("allowMultiple", false);
                this.adapter.readOnly = arguments.getBoolean("isReadOnly");
                // A second refresh, so the adapter redraws with the checked ids and the
                // allowMultiple and readOnly flags set.
                this.adapter.refresh();
                allowResultEmpty = arguments.getBoolean("allowResultEmpty", false);
            }
        }
    }

    public CheckedListDialog() {
        _$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public final void C() {
        super.C();
        _$_findViewCache.clear();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.e("context", context);
        super.onAttach(context);
        if (context instanceof CheckedListDialog.OnItemsCheckedListener) {
            listener = (CheckedListDialog.OnItemsCheckedListener) context;
        }
    }

    /**
     * Host callback that receives the ids of the checked items as an int array.
     */
    public interface OnItemsCheckedListener {
        void onItemsChecked(int[] itemIds);
    }
}
