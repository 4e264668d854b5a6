/*
 * Runs a store application form. When the view is created, it parses a bundled district list from
 * a raw JSON resource, fills the category, city and district pickers from it, and wires up the
 * back and save buttons. Every view lookup goes through findCachedView, whose id-to-view map is
 * emptied when the view is destroyed. onResume requests the store record for the saved openId and
 * hands the result to the view model and a form populator. On save, the chosen category, the
 * checked ticket kinds and the text fields are combined into a SaveStore, written to preferences,
 * and the stored record is passed as an argument to the next step's fragment.
 */
package app.store.apply;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.enum_.StoreCategory;
import tw.norbelix.ticket.enum_.StoreStatus;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import model.status.TicketCategory;
import tw.norbelix.ticket.repo.remote.model.Downtown;
import tw.norbelix.ticket.repo.remote.model.SaveStore;
import rx.mapper.ResponseMapper;
import unnamed.SpinnerClickListener;

/**
 * 新增商家資訊（申請商家帳號）
 */
public final class ApplyStoreFragment extends BaseFragment {
    /**
     * Parsed district records, assigned in onViewCreated and null before that. The city list, the
     * city picker listener and getDownTowns must not run earlier. A JSON null becomes an empty
     * list instead.
     */
    public List<Downtown> downtowns;

    /**
     * Maps view ids to views found under the fragment's root. It is emptied when the view is
     * destroyed, so no view from an old hierarchy is returned.
     */
    public HashMap viewCache;

    /**
     * Resolved through Koin on the first getValue and reused afterwards.
     */
    public final Lazy<StoreInfoViewModel> viewModelLazy = LazyKt.lazy(new StoreInfoViewModelProvider(this, null, null));

    /**
     * Moshi instance used to parse the district JSON, fetched from Koin on first use.
     */
    public final Lazy<Moshi> moshiLazy = LazyKt.lazy(new GlobalServiceProvider(this, null, null));

    /**
     * Distinct city names in order of first appearance. They are computed once on first access,
     * which has to come after downtowns is set.
     */
    public final Lazy<List<String>> cityListLazy = LazyKt.lazy(new CityListFactory());

    /**
     * Adapter for the city picker (kind 0). It calls requireContext when first read, so the first
     * access must happen while the fragment is attached.
     */
    public final Lazy<ArrayAdapter<String>> cityAdapterLazy = LazyKt.lazy(new ArrayAdapterFactory(0, this));

    /**
     * Adapter for the district picker (kind 1), refilled each time a city is chosen.
     */
    public final Lazy<ArrayAdapter<String>> districtAdapterLazy = LazyKt.lazy(new ArrayAdapterFactory(1, this));

    /**
     * Fills the district list with the districts of the chosen city.
     */
    public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Position i is used as an index into the distinct city list rebuilt here with the same
        // first-appearance rule as cityListLazy, so it names the same city as the adapter row. For
        // records (A,x), (A,y), (B,z), the cities are [A, B]; clicking position 1 picks B and the
        // district list becomes [z].
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            List<Downtown> allDowntowns = ApplyStoreFragment.getDownTowns(ApplyStoreFragment.this);
            HashSet<String> seenCities = new HashSet<>();
            ArrayList<Downtown> distinctDowntowns = new ArrayList<>();
            for (Downtown downtown : allDowntowns) {
                if (seenCities.add(downtown.countryName)) {
                    distinctDowntowns.add(downtown);
                }
            }
            ArrayList<String> cityList = new ArrayList<>(distinctDowntowns.size());
            for (Downtown downtown : distinctDowntowns) {
                cityList.add(downtown.countryName);
            }

            // Cleared first so that districts of a previously chosen city do not remain.
            ApplyStoreFragment.this.getDistrictAdapter().clear();
            ArrayAdapter<String> districtAdapter = ApplyStoreFragment.this.getDistrictAdapter();
            List<Downtown> downTowns = ApplyStoreFragment.getDownTowns(ApplyStoreFragment.this);
            ArrayList<Downtown> cityDowntowns = new ArrayList<>();
            for (Downtown downtown : downTowns) {
                // Matching on the city name gathers every district of that city, in the order of
                // the source list.
                if (Intrinsics.areEqual(downtown.countryName, cityList.get(i))) {
                    cityDowntowns.add(downtown);
                }
            }
            ArrayList<String> districts = new ArrayList<>(cityDowntowns.size());
            for (Downtown downtown : cityDowntowns) {
                districts.add(downtown.districtName);
            }
            districtAdapter.addAll(districts);
        }
    };

    /**
     * Builds the list of distinct city names from the district data.
     */
    private final class CityListFactory extends Lambda<List<String>> implements Function0<List<String>> {
        CityListFactory() {
            super(0);
        }

        @Override
        public List<String> invoke() {
            // Reads the fragment's downtowns, so this must run after onViewCreated has parsed the
            // JSON; an empty list gives no cities.
            List<Downtown> allDowntowns = ApplyStoreFragment.getDownTowns(ApplyStoreFragment.this);
            HashSet<String> seenCities = new HashSet<>();
            ArrayList<Downtown> distinctDowntowns = new ArrayList<>();
            for (Downtown downtown : allDowntowns) {
                // HashSet.add returns false for a name already seen, so only the first record of
                // each city is kept.
                if (seenCities.add(downtown.countryName)) {
                    distinctDowntowns.add(downtown);
                }
            }
            ArrayList<String> cityNames = new ArrayList<>(distinctDowntowns.size());
            for (Downtown downtown : distinctDowntowns) {
                cityNames.add(downtown.countryName);
            }
            return cityNames;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_store;
    }

    /**
     * Creates the district adapter on the first call, which needs the fragment attached.
     */
    public final ArrayAdapter<String> getDistrictAdapter() {
        Lazy<ArrayAdapter<String>> districtAdapter$delegate = this.districtAdapterLazy;
        return districtAdapter$delegate.getValue();
    }

    public final StoreInfoViewModel getViewModel() {
        Lazy<StoreInfoViewModel> viewModel$delegate = this.viewModelLazy;
        return viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        try {
            // findCachedView returns null when there is no root view, so these casts and calls
            // rely on the view already existing, which holds inside onViewCreated.
            ImageView but_back = (ImageView) findCachedView(R.id.but_back);
            but_back.setVisibility(View.VISIBLE);
            ((ImageView) findCachedView(R.id.but_back)).setOnClickListener(new ClickListener(0, this));

            ((Button) findCachedView(R.id.but_save)).setOnClickListener(new ClickListener(1, this));

            // Reads the bundled district file as UTF-8 text, copying it in 8192-char chunks until
            // read returns -1.
            InputStream stream = getResources().openRawResource(R.raw.district);
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(stream, charset);
            Reader reader = new BufferedReader(streamReader, 8192);
            String json;
            try {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                while (true) {
                    int read = reader.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    writer.write(buffer, 0, read);
                }
                json = writer.toString();
            } catch (Throwable e) {
                // On failure, the reader is closed with the original exception passed along, and
                // then that exception propagates.
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(reader, e);
                }
            }
            // On the normal path, the reader is closed after the whole text has been read.
            kotlin.io.CloseableKt.closeFinally(reader, null);

            Type[] types = {Downtown.class};
            // Builds the type List<Downtown> so that Moshi picks a list adapter for Downtown
            // elements.
            Util.ParameterizedTypeImpl listType = new Util.ParameterizedTypeImpl(null, List.class, types);
            List list = (List) moshiLazy.getValue().adapter(listType).fromJson(json);

            // fromJson yields null for a JSON null. That is replaced by an empty list so the later
            // loops need no null check.
            downtowns = list == null ? EmptyList.INSTANCE : list;

            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_category)).setShowSoftInputOnFocus(false);
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_city)).setShowSoftInputOnFocus(false);
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_district)).setShowSoftInputOnFocus(false);

            ((TextInputEditText) findCachedView(R.id.edit_contact_telephone)).setOnEditorActionListener(new CityEditorActionListener(this));
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_category)).setOnClickListener(new SpinnerClickListener(0, this));

            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_city)).setOnClickListener(new SpinnerClickListener(1, this));

            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_district)).setOnClickListener(new SpinnerClickListener(2, this));

            // Category labels follow StoreCategory enum order. saveStore maps the chosen text back
            // by comparing it against the same strings, and the first equal label wins.
            ArrayList categoryArr = new ArrayList();
            for (StoreCategory category : StoreCategory.values()) {
                categoryArr.add(getString(category.resId));
            }

            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_category)).setAdapter(
                    new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, categoryArr)
            );

            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_category)).setOnItemClickListener(new CategorySelectListener(this));

            // Reading cityListLazy here computes it from the downtowns just set, and the city
            // adapter is filled before it is attached to the picker.
            cityAdapterLazy.getValue().addAll(cityListLazy.getValue());
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_city)).setAdapter(cityAdapterLazy.getValue());
            ((AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_district)).setAdapter(getDistrictAdapter());

            AutoCompleteTextView spinner_city = (AppCompatAutoCompleteTextView) findCachedView(R.id.spinner_city);
            // Choosing a city refills the district adapter through itemClickListener.
            spinner_city.setOnItemClickListener(itemClickListener);
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword only satisfies the compiler, and
            // the original Throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is shown before the request; the populator passed to doFinally runs after either
        // success or error.
        showLoading();
        StoreInfoViewModel viewModel = getViewModel();
        // The request body holds only the openId read from the view model's preferences.
        Map request = Collections.singletonMap("openId", viewModel.prefs.getOpenId());
        io.reactivex.Single mapped = viewModel.storeApi.editStore(request).map(ResponseMapper.instance);
        // applySchedulers sets the threads, and on success the mapped result goes to
        // StoreSaveConsumer together with the view model.
        io.reactivex.Single loaded = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(mapped).doOnSuccess(new StoreSaveConsumer<>(viewModel));
        io.reactivex.disposables.Disposable disposable = loaded.doFinally(new StoreFormPopulator(this)).subscribe(SaveStoreConsumer.instance, NoOpErrorConsumer.instance);
        // Registering the subscription with the fragment's disposables ties its cancellation to
        // that container.
        getDisposables().add(disposable);
    }

    /**
     * Checks the category, builds the SaveStore from the form, saves it through the view model's
     * preferences and opens the next step. If no category matches, it returns early after showing
     * a dialog.
     */
    public static final void saveStore(ApplyStoreFragment fragment) {
        StoreCategory selectedCategory = null;
        // The first enum constant whose label equals the picker text wins; empty or freely typed
        // text matches none.
        for (StoreCategory category : StoreCategory.values()) {
            String name = fragment.getString(category.resId);
            AutoCompleteTextView spinnerCategory = (AppCompatAutoCompleteTextView) fragment.findCachedView(R.id.spinner_category);
            if (Intrinsics.areEqual(name, spinnerCategory.getEditableText().toString())) {
                selectedCategory = category;
                break;
            }
        }
        if (selectedCategory == null) {
            // Nothing is saved and no navigation happens when no category matches.
            BaseFragment.showDialog(fragment, "\u8acb\u9078\u64c7\u8cc7\u683c", "", null);
            return;
        }
        int code = selectedCategory.code;

        View categoryNameLayout = (TextInputLayout) fragment.findCachedView(R.id.view_category_name);
        AutoCompleteTextView categoryView;
        // When the extra category name layout is visible, its field's text becomes the category
        // name; otherwise the picker's label is used.
        if (categoryNameLayout.getVisibility() == View.VISIBLE) {
            categoryView = (AppCompatAutoCompleteTextView) fragment.findCachedView(R.id.edit_category_name);
        } else {
            categoryView = (AppCompatAutoCompleteTextView) fragment.findCachedView(R.id.spinner_category);
        }
        String categoryName = categoryView.getText().toString();

        // The checked boxes are summed up into one ticket category value.
        int ticketCategory = 0;
        // With no box checked the value stays 0; checking only meal and gift gives MEAL.code +
        // GIFT.code.
        if (((CheckBox) fragment.findCachedView(R.id.check_ticket)).isChecked()) {
            ticketCategory += TicketCategory.TICKET.code;
        }
        if (((CheckBox) fragment.findCachedView(R.id.check_meal)).isChecked()) {
            ticketCategory += TicketCategory.MEAL.code;
        }
        if (((CheckBox) fragment.findCachedView(R.id.check_event)).isChecked()) {
            ticketCategory += TicketCategory.EVENT.code;
        }
        if (((CheckBox) fragment.findCachedView(R.id.check_gift)).isChecked()) {
            ticketCategory += TicketCategory.GIFT.code;
        }
        if (((CheckBox) fragment.findCachedView(R.id.check_travel)).isChecked()) {
            ticketCategory += TicketCategory.TRAVEL.code;
        }

        StoreInfoViewModel viewModel = fragment.getViewModel();
        SaveStore store = fragment.getViewModel().getStore();
        // With no stored record, a fresh SaveStore is used, and its status decides whether the
        // form values are taken.
        if (store == null) {
            store = new SaveStore();
        }
        StoreStatus status = store.status;
        // Only a store that is not sent yet or was rejected takes the form's values.
        if (status == StoreStatus.NOT_SEND || status == StoreStatus.REJECT) {
            String businessName = ((TextInputEditText) fragment.findCachedView(R.id.edit_business_name)).getText().toString();
            String name = ((TextInputEditText) fragment.findCachedView(R.id.edit_name)).getText().toString();
            String principle = ((TextInputEditText) fragment.findCachedView(R.id.edit_principle)).getText().toString();
            String contactName = ((TextInputEditText) fragment.findCachedView(R.id.edit_contact_name)).getText().toString();
            String contactTelephone = ((TextInputEditText) fragment.findCachedView(R.id.edit_contact_telephone)).getText().toString();
            String county = ((AppCompatAutoCompleteTextView) fragment.findCachedView(R.id.spinner_city)).getText().toString();
            String township = ((AppCompatAutoCompleteTextView) fragment.findCachedView(R.id.spinner_district)).getText().toString();
            String address = ((TextInputEditText) fragment.findCachedView(R.id.view_address)).getText().toString();
            String id = ((TextInputEditText) fragment.findCachedView(R.id.edit_id)).getText().toString();
            // Keeps openId, tel, description, url, fbLink, freeGift, giveaway, status and the
            // audit time from the stored record. The rest comes from the form, together with the
            // category code, category name and ticket category.
            store = new SaveStore(store.openId, name, county, township, address, contactName, contactTelephone, id,
                    businessName, principle, store.tel, store.description, store.url, store.fbLink, code,
                    categoryName, ticketCategory, store.freeGift, store.giveaway, store.status,
                    store.lastSendAuditTimeUtc);
        }
        // When the status is neither NOT_SEND nor REJECT, the stored record is saved back
        // unchanged and the form is ignored.
        viewModel.prefs.saveStore(store);

        // The record handed on is read back from the view model after saving, not taken from the
        // local variable; if it is null, no navigation happens.
        SaveStore savedStore = fragment.getViewModel().getStore();
        if (savedStore != null) {
            Fragment nextFragment = new ApplyStoreNextFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", savedStore);
            nextFragment.setArguments(bundle);
            // The fragment is swapped only when the host activity is a BaseActivity.
            if (fragment.requireActivity() instanceof BaseActivity) {
                BaseActivity.replaceFragment$default((BaseActivity) fragment.requireActivity(), nextFragment, fragment, true, 0, 8, null);
            }
        }
    }

    /**
     * Makes the extra category name field open the feature dialog, prefilled from its current
     * text, both on focus and on click.
     */
    public final void setupCategoryListeners() {
        ((AppCompatAutoCompleteTextView) findCachedView(R.id.edit_category_name)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                // The keyboard is hidden on every focus change, so the field behaves as a picker.
                ApplyStoreFragment.this.hideKeyboard();
                // Only gaining focus opens the dialog; losing focus does nothing further.
                if (hasFocus) {
                    ApplyStoreFragment applyStoreFragment = ApplyStoreFragment.this;
                    AutoCompleteTextView editView = (AppCompatAutoCompleteTextView) applyStoreFragment.findCachedView(R.id.edit_category_name);
                    ApplyStoreFragment.showCategoryDialog(applyStoreFragment, editView.getText().toString());
                }
            }
        });

        ((AppCompatAutoCompleteTextView) findCachedView(R.id.edit_category_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ApplyStoreFragment.this.hideKeyboard();
                // The tag marks that the dialog was already opened by a click.
                if (!Intrinsics.areEqual(view.getTag(), true)) {
                    // While the tag stays true, later clicks open no dialog here until something
                    // else changes the tag.
                    view.setTag(true);
                    ApplyStoreFragment applyStoreFragment = ApplyStoreFragment.this;
                    AutoCompleteTextView editView = (AppCompatAutoCompleteTextView) applyStoreFragment.findCachedView(R.id.edit_category_name);
                    ApplyStoreFragment.showCategoryDialog(applyStoreFragment, editView.getText().toString());
                }
            }
        });
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping, by casting to an inferred
     * type parameter. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onViewDestroyed() {
        // Clears the view cache in this callback as well, so lookups after it search the new root.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public <T extends View> T findCachedView(int i) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        T view = (T) this.viewCache.get(i);
        // A miss, or a cached null, searches the root view and stores whatever findViewById
        // returns, null included.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // Before the view exists or after it is gone, this returns null without caching
                // anything.
                return null;
            }
            view = rootView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views of the destroyed hierarchy from being handed out
        // when the view is created again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final List<Downtown> getDownTowns(ApplyStoreFragment applyStoreFragment) {
        // Returns null until onViewCreated has run.
        return applyStoreFragment.downtowns;
    }

    public static final StoreInfoViewModel getViewModelOf(ApplyStoreFragment applyStoreFragment) {
        return applyStoreFragment.getViewModel();
    }

    /**
     * Opens a multi-choice dialog of the store_feature strings, pre-checking each feature that
     * occurs in the given category text.
     */
    public static final void showCategoryDialog(ApplyStoreFragment fragment, String category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.MultipleDialog);
        String[] arrays = fragment.getResources().getStringArray(R.array.store_feature);
        ArrayList<Boolean> arrayList = new ArrayList<>(arrays.length);
        for (String str : arrays) {
            // This is a case-sensitive substring test. With the text "A, B" and features [A, C],
            // the checks start as [true, false]. A feature whose text lies inside another's is
            // pre-checked too.
            arrayList.add(StringsKt.contains(category, str, false));
        }
        Iterator<Boolean> it = arrayList.iterator();
        // Copies the Boolean list into a primitive array because setMultiChoiceItems takes a
        // boolean[].
        boolean[] boolArray = new boolean[arrayList.size()];
        int i = 0;
        while (it.hasNext()) {
            boolArray[i] = it.next();
            i++;
        }
        // The same boolArray object goes to the check and confirm listeners, so any change one
        // makes is seen by the other; the cancel listener gets only the fragment.
        builder.setMultiChoiceItems(arrays, boolArray, new CategoryCheckListener(boolArray));
        builder.setPositiveButton(R.string.done, new CategoryConfirmListener(fragment, boolArray, arrays));
        builder.setNegativeButton(R.string.cancel, new CategoryCancelListener(fragment));
        builder.show();
    }
}
