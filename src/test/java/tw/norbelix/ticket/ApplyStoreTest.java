/*
 * Drives the store application flow. A verified account signs in and taps the store-data tile,
 * passing the agreement when the agree preference is off, then waits for ApplyStoreFragment. For
 * an account the backend holds no store for, the notes panel shows first; the form is then filled,
 * saved, completed on the second page and submitted, and the test reads back what backend.stores
 * recorded. Other cases check that a category outside the list is refused before anything is
 * saved, and that a store already on the backend fills the form read-only. The prefs, shown and
 * pick helpers share the app's prefs file and the activity's fragment manager.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.store.apply.ApplyResultFragment;
import app.store.apply.ApplyStoreFragment;
import app.store.apply.ApplyStoreNextFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;
import tw.norbelix.ticket.feature.home.AgreeFragment;
import tw.norbelix.ticket.feature.home.HomeActivity;
import tw.norbelix.ticket.feature.store_data.ApplyDescFragment;

public class ApplyStoreTest extends AppTestBase {

    /**
     * The same SharedPreferences file the app reads and writes, so tests can preset agree and
     * check store and store_enable.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns the first fragment of the type that has a view and is not hidden, or null.
     * getFragments lists only fragments added to this manager, not their children.
     */
    private static <T extends Fragment> T shown(HomeActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Signs the account in, taps the store-data tile and waits until the store has loaded. */
    private static HomeActivity openForm(BackendServer.Account account, boolean agreed) {
        HomeActivity activity = launch();
        // commit rather than apply, so the flag is on disk before sign-in leads to the tile tap.
        prefs().edit().putBoolean("agree", agreed).commit();
        signIn(activity, account.email, account.password);
        await(() -> current(activity) instanceof HomeFragment);
        click(activity, R.id.but_store_data);
        if (!agreed) {
            // With agree false the tile shows AgreeFragment; its next button is pressed only after
            // the box is checked.
            AgreeFragment agree = shown(activity, AgreeFragment.class);
            ((CheckBox) agree.getView().findViewById(R.id.check_agree)).setChecked(true);
            assertTrue(agree.getView().findViewById(R.id.but_next).performClick());
            idle();
        }
        // The form becomes the container's fragment only once any agreement step is done.
        await(() -> current(activity) instanceof ApplyStoreFragment);
        return activity;
    }

    /** The application notes, once the load of a store that is not there yet has ended. */
    private static ApplyDescFragment awaitDesc(HomeActivity activity) {
        // Looked up twice because the lambda can only report whether the fragment is there, not
        // return it.
        await(() -> shown(activity, ApplyDescFragment.class) != null);
        return shown(activity, ApplyDescFragment.class);
    }

    /** Picks an entry from a drop-down field as a tap on the list does. */
    private static void pick(HomeActivity activity, int id, int position) {
        // The click opens the drop-down, so the popup must be showing before a row can be
        // selected.
        click(activity, id);
        AutoCompleteTextView field = activity.findViewById(id);
        assertTrue(field.isPopupShowing());
        field.setListSelection(position);
        // performCompletion commits the selected row the way a tap does, firing the item-click
        // listener that setText alone would not.
        field.performCompletion();
        idle();
    }

    @Test
    public void aNewStoreFillsAndSubmitsTheFormAndTheServerHoldsIt() throws Exception {
        BackendServer.Account account = account("apply@example.com", "secret1", true);
        HomeActivity activity = openForm(account, false);

        // No store yet: the application notes show first, and next is held until they are agreed to.
        ApplyDescFragment desc = awaitDesc(activity);
        View next = desc.getView().findViewById(R.id.but_next);
        // next starts disabled and is enabled only by checking the agree box.
        assertFalse(next.isEnabled());
        ((CheckBox) desc.getView().findViewById(R.id.check_agree)).setChecked(true);
        assertTrue(next.performClick());
        idle();
        // After next the notes panel is gone or hidden, leaving the form itself.
        assertNull(shown(activity, ApplyDescFragment.class));

        pick(activity, R.id.spinner_category, 0);
        // Picking category 0 reveals the category-name row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_category_name).getVisibility());
        click(activity, R.id.edit_category_name);
        // The category-name field opens a multi-choice AlertDialog. Items 0 and 1 are ticked and
        // confirmed, and the field then shows them joined with a comma and space, as in "a, b".
        AlertDialog features = ShadowAlertDialog.getLatestAlertDialog();
        features.getListView().performItemClick(null, 0, 0);
        features.getListView().performItemClick(null, 1, 1);
        features.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        String[] items = activity.getResources().getStringArray(R.array.store_feature);
        assertEquals(items[0] + ", " + items[1], ((TextView) activity.findViewById(R.id.edit_category_name)).getText().toString());

        // City 1 and then district 1 in the lists; the backend record below must show the county
        // and township these picks stand for.
        pick(activity, R.id.spinner_city, 1);
        pick(activity, R.id.spinner_district, 1);
        type(activity, R.id.edit_business_name, "山嵐農產有限公司");
        type(activity, R.id.edit_name, "山嵐農產");
        type(activity, R.id.edit_principle, "林大山");
        type(activity, R.id.edit_id, "12345678");
        type(activity, R.id.edit_contact_name, "林小嵐");
        type(activity, R.id.edit_contact_telephone, "0912345678");
        type(activity, R.id.view_address, "台灣大道一段1號");
        ((CheckBox) activity.findViewById(R.id.check_ticket)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.check_gift)).setChecked(true);
        // Saving moves on to ApplyStoreNextFragment, which asks for the phone, URL and giveaway
        // before the submit.
        click(activity, R.id.but_save);

        await(() -> shown(activity, ApplyStoreNextFragment.class) != null);
        type(activity, R.id.edit_tel, "041234567");
        type(activity, R.id.edit_url, "https://farm.example");
        type(activity, R.id.edit_giveaway, "果乾一包");
        click(activity, R.id.but_next);

        // Also waits for the result text, which is filled only after the submit answers, not when
        // the fragment first shows.
        await(() -> shown(activity, ApplyResultFragment.class) != null
                && ((TextView) activity.findViewById(R.id.txt_result)).getText().length() > 0);
        assertEquals(activity.getString(R.string.apply_store_sent), ((TextView) activity.findViewById(R.id.txt_result)).getText().toString());
        // Stores are keyed by the account object. categoryFlag and serviceFlag must equal Double
        // values, hence 1.0 and 9.0, while status compares as the Integer 3.
        Map<String, Object> store = backend.stores.get(account);
        assertEquals("山嵐農產", store.get("name"));
        assertEquals("臺中市", store.get("county"));
        assertEquals("東區", store.get("township"));
        assertEquals(1.0, store.get("categoryFlag"));
        assertEquals(items[0] + ", " + items[1], store.get("categoryName"));
        assertEquals(9.0, store.get("serviceFlag"));
        assertEquals("041234567", store.get("tel"));
        assertEquals("果乾一包", store.get("giveaway"));
        assertEquals(3, store.get("status"));

        // done closes the result page and leaves the form shown beneath it.
        click(activity, R.id.but_done);
        assertTrue(shown(activity, ApplyStoreFragment.class) != null);
        assertNull(shown(activity, ApplyResultFragment.class));
    }

    @Test
    public void aCategoryThatMatchesNoneIsRefused() throws Exception {
        BackendServer.Account account = account("nocategory@example.com", "secret1", true);
        HomeActivity activity = openForm(account, true);
        // With agree preset, the form opens directly; the notes panel is dismissed without
        // agreeing.
        awaitDesc(activity).dismiss();
        idle();
        ((AutoCompleteTextView) activity.findViewById(R.id.spinner_category)).setText("其他類", false);
        type(activity, R.id.edit_name, "無資格商家");
        click(activity, R.id.but_save);
        // Save is refused with a message dialog: the second page never opens and no store
        // preference is written.
        assertEquals("請選擇資格", text(awaitDialog(activity)));
        assertNull(shown(activity, ApplyStoreNextFragment.class));
        assertEquals("", prefs().getString("store", ""));
    }

    @Test
    public void aStoredStoreFillsTheFormOnOpen() throws Exception {
        BackendServer.Account account = account("stored@example.com", "secret1", true);
        // A store already on the backend before the form opens, so loading fills the form instead
        // of showing the notes.
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("openId", account.openId);
        store.put("name", "海風漁場");
        store.put("county", "宜蘭縣");
        store.put("township", "頭城鎮");
        store.put("address", "濱海路二段100號");
        store.put("contactPerson", "陳海");
        store.put("contactPhone", "0922000111");
        store.put("idNo", "87654321");
        store.put("businessRegistrationName", "海風漁場股份有限公司");
        store.put("principal", "陳風");
        // The asserts below tie categoryFlag 2 to the category_2 label, and serviceFlag 6 to meal
        // and event checked with ticket unchecked.
        store.put("categoryFlag", 2);
        store.put("categoryName", "海鮮餐廳");
        store.put("serviceFlag", 6);
        store.put("status", 1);
        backend.stores.put(account, store);
        HomeActivity activity = openForm(account, true);
        // The status text is set when the load ends, so it marks the point where the fields can be
        // read.
        await(() -> ((TextView) activity.findViewById(R.id.txt_status)).getText().length() > 0);

        assertNull(shown(activity, ApplyDescFragment.class));
        // After loading this store, store_enable is true, the notes panel never showed and the
        // status reads apply_success.
        assertTrue(prefs().getBoolean("store_enable", false));
        assertEquals(activity.getString(R.string.apply_success), ((TextView) activity.findViewById(R.id.txt_status)).getText().toString());
        assertEquals(activity.getString(R.string.category_2), ((TextView) activity.findViewById(R.id.spinner_category)).getText().toString());
        assertEquals("海鮮餐廳", ((TextView) activity.findViewById(R.id.edit_category_name)).getText().toString());
        assertEquals("海風漁場", ((TextView) activity.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("頭城鎮", ((TextView) activity.findViewById(R.id.spinner_district)).getText().toString());
        assertFalse(((CheckBox) activity.findViewById(R.id.check_ticket)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.check_meal)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.check_event)).isChecked());
        // A passed store is shown, not edited.
        assertFalse(activity.findViewById(R.id.edit_name).isEnabled());
        // The save button is relabelled next, since a read-only form has nothing to save.
        assertEquals(activity.getString(R.string.next), ((TextView) activity.findViewById(R.id.but_save)).getText().toString());
    }
}
