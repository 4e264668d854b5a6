/*
 * Fills the store application form from the store held by the fragment's view model, as an Rx
 * Action. It first shows the description dialog when there is no store or the store is unsent,
 * then dismisses the loading indicator. Next it copies each store field into the fragment's cached
 * views: it resolves the category picker text from the category flag, loads the district choices
 * for the store's county, and ticks service checkboxes from bit flags. Last, the status sets the
 * save button label and the picker icons, and it enables the inputs only for unsent or rejected
 * stores.
 */
package app.store.apply

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.functions.Action
import app.ids.ViewIds.but_save
import app.ids.ViewIds.check_event
import app.ids.ViewIds.check_gift
import app.ids.ViewIds.check_meal
import app.ids.ViewIds.check_ticket
import app.ids.ViewIds.check_travel
import app.ids.ViewIds.edit_business_name
import app.ids.ViewIds.edit_category_name
import app.ids.ViewIds.edit_contact_name
import app.ids.ViewIds.edit_contact_telephone
import app.ids.ViewIds.edit_id
import app.ids.ViewIds.edit_name
import app.ids.ViewIds.edit_principle
import app.ids.ViewIds.spinner_category
import app.ids.ViewIds.spinner_city
import app.ids.ViewIds.spinner_district
import app.ids.ViewIds.txt_status
import app.ids.ViewIds.view_address
import app.ids.ViewIds.view_category
import app.ids.ViewIds.view_category_name
import app.ids.ViewIds.view_city
import app.ids.ViewIds.view_district
import model.status.TicketCategory
import tw.norbelix.ticket.R
import tw.norbelix.ticket.enum_.StoreCategory
import tw.norbelix.ticket.enum_.StoreStatus
import tw.norbelix.ticket.feature.store_data.ApplyDescFragment

class StoreFormPopulator(val fragment: ApplyStoreFragment) : Action {

    override fun run() {
        // The dialog is built every time but shown only when the store is missing or has the
        // NOT_SEND status, and this happens before the loading indicator is dismissed.
        val default = ApplyDescFragment()
        val desc = fragment.getViewModel().getStore()
        if (desc == null || desc.status == StoreStatus.NOT_SEND) {
            default.show(fragment.parentFragmentManager, null)
        }
        fragment.dismissLoading()
        val store = fragment.getViewModel().getStore()
            ?: return
        val status = store.status
        val txtV = fragment.findCachedView<TextView>(txt_status)
        status.applyStyle(txtV)
        // position of the highest set bit of the category flag in the category adapter
        val category = Integer.toBinaryString(store.category).length - 1
        // Worked example: category 128 is binary 10000000, which has eight digits, so the picker
        // shows adapter item 7. For the listed codes a separate name field is shown and filled
        // with categoryName. For any other code the name field is hidden and the picker shows
        // categoryName directly, so the computed index is not used.
        listOf(1, 2, 128, 256, 1024, 4096).contains(store.category).let { editIsVisible ->
            if (editIsVisible) {
                fragment.findCachedView<TextInputLayout>(view_category_name)
                    .visibility = View.VISIBLE
                fragment.findCachedView<AppCompatAutoCompleteTextView>(edit_category_name)
                    .setText(store.categoryName)
                fragment.findCachedView<AppCompatAutoCompleteTextView>(spinner_category)
                    .setText(
                        fragment.findCachedView<AppCompatAutoCompleteTextView>(spinner_category)
                            .adapter
                            .getItem(category) as String,
                        false
                    )
                // The CATEGORY_1 and CATEGORY_128 codes stop the name field from raising the soft
                // keyboard and call the fragment's category listener setup. The other listed codes
                // let the user type a name.
                when (store.category) {
                    StoreCategory.CATEGORY_1.code,
                    StoreCategory.CATEGORY_128.code -> {
                        fragment.findCachedView<AppCompatAutoCompleteTextView>(edit_category_name)
                            .setShowSoftInputOnFocus(false)
                        fragment.setupCategoryListeners()
                    }
                    else -> {
                        fragment.findCachedView<AppCompatAutoCompleteTextView>(edit_category_name)
                            .setShowSoftInputOnFocus(true)
                    }
                }
            } else {
                fragment.findCachedView<TextInputLayout>(view_category_name)
                    .visibility = View.GONE
                fragment.findCachedView<AppCompatAutoCompleteTextView>(spinner_category)
                    .setText(store.categoryName, false)
            }
        }
        fragment.findCachedView<TextInputEditText>(edit_business_name)
            .setText(store.businessName)
        fragment.findCachedView<TextInputEditText>(edit_name)
            .setText(store.name)
        fragment.findCachedView<TextInputEditText>(edit_principle)
            .setText(store.principle)
        fragment.findCachedView<TextInputEditText>(edit_contact_name)
            .setText(store.contactPerson)
        fragment.findCachedView<TextInputEditText>(edit_contact_telephone)
            .setText(store.contactPhone)
        fragment.findCachedView<AppCompatAutoCompleteTextView>(spinner_city)
            .setText(store.county, false)
        // District choices are the district names of the fragment's downtowns whose countryName
        // equals the store's county; they are added to the fragment's district adapter.
        val districts = fragment.downtowns
            .filter { it.countryName == store.county }
            .map { it.districtName }
        fragment.getDistrictAdapter().addAll(districts)
        fragment.findCachedView<AppCompatAutoCompleteTextView>(spinner_district)
            .setText(store.township, false)
        fragment.findCachedView<TextInputEditText>(view_address)
            .setText(store.address)
        fragment.findCachedView<TextInputEditText>(edit_id)
            .setText(store.idNo)
        // A box is ticked when serviceFlag AND that category's code is nonzero. For example, with
        // a flag of 5, a code of 4 gives 4 and is ticked, while a code of 2 gives 0 and stays
        // clear.
        fragment.findCachedView<CheckBox>(check_ticket).isChecked =
            store.serviceFlag.and(TicketCategory.TICKET.code) > 0
        fragment.findCachedView<CheckBox>(check_meal).isChecked =
            store.serviceFlag.and(TicketCategory.MEAL.code) > 0
        fragment.findCachedView<CheckBox>(check_event).isChecked =
            store.serviceFlag.and(TicketCategory.EVENT.code) > 0
        fragment.findCachedView<CheckBox>(check_gift).isChecked =
            store.serviceFlag.and(TicketCategory.GIFT.code) > 0
        fragment.findCachedView<CheckBox>(check_travel).isChecked =
            store.serviceFlag.and(TicketCategory.TRAVEL.code) > 0
        // statuses at ordinal 0 and 3 keep the form savable; any other locks the pickers
        when (store.status.ordinal) {
            // This matches on ordinal, so the result depends on the declaration order of the
            // status enum; reordering it changes which statuses get the save label.
            0,
            3 -> {
                fragment.findCachedView<Button>(but_save).setText(R.string.apply_store_save)
            }
            else -> {
                // Other statuses show the next label, remove the end icons from the category, city
                // and district layouts, and clear the click listeners on the city and district
                // pickers.
                fragment.findCachedView<Button>(but_save).setText(R.string.next)
                fragment.findCachedView<TextInputLayout>(view_category)
                    .endIconMode = TextInputLayout.END_ICON_NONE
                fragment.findCachedView<TextInputLayout>(view_city)
                    .endIconMode = TextInputLayout.END_ICON_NONE
                fragment.findCachedView<TextInputLayout>(view_district)
                    .endIconMode = TextInputLayout.END_ICON_NONE
                fragment.findCachedView<AppCompatAutoCompleteTextView>(spinner_city)
                    .setOnClickListener(null)
                fragment.findCachedView<AppCompatAutoCompleteTextView>(spinner_district)
                    .setOnClickListener(null)
            }
        }
        // This check is separate from the ordinal switch and matches statuses by name. Only
        // NOT_SEND and REJECT enable the inputs; any other status disables every listed field and
        // checkbox.
        store.status.let { status ->
            val editIsEnabled = status == StoreStatus.NOT_SEND || status == StoreStatus.REJECT
            fragment.findCachedView<AutoCompleteTextView>(spinner_category).isEnabled = editIsEnabled
            fragment.findCachedView<AutoCompleteTextView>(edit_category_name).isEnabled = editIsEnabled
            fragment.findCachedView<EditText>(edit_business_name).isEnabled = editIsEnabled
            fragment.findCachedView<EditText>(edit_name).isEnabled = editIsEnabled
            fragment.findCachedView<EditText>(edit_principle).isEnabled = editIsEnabled
            fragment.findCachedView<EditText>(edit_contact_name).isEnabled = editIsEnabled
            fragment.findCachedView<EditText>(edit_contact_telephone).isEnabled = editIsEnabled
            fragment.findCachedView<AutoCompleteTextView>(spinner_city).isEnabled = editIsEnabled
            fragment.findCachedView<AutoCompleteTextView>(spinner_district).isEnabled = editIsEnabled
            fragment.findCachedView<EditText>(view_address).isEnabled = editIsEnabled
            fragment.findCachedView<EditText>(edit_id).isEnabled = editIsEnabled
            fragment.findCachedView<CheckBox>(check_ticket).isEnabled = editIsEnabled
            fragment.findCachedView<CheckBox>(check_meal).isEnabled = editIsEnabled
            fragment.findCachedView<CheckBox>(check_event).isEnabled = editIsEnabled
            fragment.findCachedView<CheckBox>(check_gift).isEnabled = editIsEnabled
            fragment.findCachedView<CheckBox>(check_travel).isEnabled = editIsEnabled
        }
    }
}
