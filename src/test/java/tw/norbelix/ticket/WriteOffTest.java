/*
 * Robolectric tests of the store's write-off management. They cover the month list the backend
 * returns for the signed-in store and the button that confirms a month's receipt. They also cover
 * a failed load for a store with no data, and the three-tab record management screen that holds
 * the same fragments. Months are built as BackendServer.WriteOffMonth objects and handed to the
 * backend, and the tests read those objects again to see what a confirmation changed. Rows are
 * read only through rows(), which lays the list out so that its row views exist.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.home.HomeFragment;
import app.store.writeoff.AccountDataFragment;
import app.store.writeoff.TicketRecordFragment;
import app.store.writeoff.WriteOffFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.feature.home.HomeActivity;
import tw.norbelix.ticket.feature.record.RecordManagementActivity;

public class WriteOffTest extends AppTestBase {

    /** Signs a store with write-off permission in, and opens its write-off management. */
    private static HomeActivity writeOff(String email, List<BackendServer.WriteOffMonth> months) throws Exception {
        HomeActivity activity = launch();
        BackendServer.Account account = account(email, "secret1", true);
        account.storeEnabled = true;
        account.online = true;
        account.writeOff = true;
        Map<String, Object> store = new HashMap<>();
        store.put("openId", account.openId);
        // The name is what a test later finds kept in the prefs.
        store.put("name", "田園小舖");
        backend.stores.put(account, store);
        // Copied into a list of its own because Arrays.asList is fixed-size. The month objects
        // stay shared, so the test sees the backend's changes to them.
        backend.writeOffs.put(account, new ArrayList<>(months));
        signIn(activity, email, "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        click(activity, R.id.cvWriteOffManagement);
        // Waits until the list shows one row per month, not just until the screen opens.
        await(() -> current(activity) instanceof WriteOffFragment && rows(activity).getChildCount() == months.size());
        return activity;
    }

    /** The list, laid out so that its rows exist. */
    private static RecyclerView rows(HomeActivity activity) {
        RecyclerView list = current(activity).getView().findViewById(R.id.rvData);
        // Exact specs of 1080×4000 give enough height for every row these tests use. The layout
        // runs again on each call, so the rows reflect the latest binding.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean loading(HomeActivity activity) {
        // Loading shows as a fragment tagged LoadingDialog, absent once loading ends.
        return activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") != null;
    }

    @Test
    public void theMonthsLoadSortedWithTheirFigures() throws Exception {
        // The arguments are id, month, receipts, refunds, amount and receipt status (0 none, 1
        // uploaded, 2 confirmed). They are handed over out of order to check that the list shows
        // the newest month first.
        BackendServer.WriteOffMonth october = new BackendServer.WriteOffMonth(7, "2020-10", 120, 3, 11640, 2);
        BackendServer.WriteOffMonth december = new BackendServer.WriteOffMonth(9, "2020-12", 15, 0, 1500, 0);
        BackendServer.WriteOffMonth november = new BackendServer.WriteOffMonth(8, "2020-11", 42, 1, 4100, 1);
        // Only November has a receipt URL, which its detail button opens below.
        november.receiptViewUrl = "https://receipts.example/8";
        HomeActivity activity = writeOff("months@example.com", Arrays.asList(october, december, november));
        RecyclerView list = rows(activity);
        assertEquals("2020-12", text(list.getChildAt(0), R.id.txt_month));
        assertEquals("2020-11", text(list.getChildAt(1), R.id.txt_month));
        assertEquals("2020-10", text(list.getChildAt(2), R.id.txt_month));
        View row = list.getChildAt(1);
        // November's figures, with a thousands separator in the amount.
        assertEquals("核銷 42 張", text(row, R.id.txt_receipt_count));
        assertEquals("退票 1 張", text(row, R.id.txt_refund_count));
        assertEquals("撥付金額 4,100 元", text(row, R.id.txt_amount));
        // Status 1 reads as uploaded and offers the check button; status 2 reads as checked and
        // hides it.
        assertEquals(activity.getString(R.string.receipt_uploaded), text(row, R.id.txt_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.but_check).getVisibility());
        assertEquals(activity.getString(R.string.receipt_checked), text(list.getChildAt(2), R.id.txt_status));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.but_check).getVisibility());
        // December, with status 0 and no receipt URL, shows no detail button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.but_detail).getVisibility());
        assertTrue(!loading(activity));
        // The store fetched first is kept in the prefs.
        String kept = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("store", "");
        assertTrue(kept, kept.contains("田園小舖"));

        assertTrue(row.findViewById(R.id.but_detail).performClick());
        // The detail button starts an activity whose data is the month's receipt URL.
        assertEquals("https://receipts.example/8", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(row.findViewById(R.id.but_question).performClick());
        // The question button opens a dialog that includes the customer service phone.
        assertTrue(text(awaitDialog(activity)).contains(activity.getString(R.string.customer_service_phone)));
    }

    @Test
    public void confirmingAMonthReachesTheServerAndTheRowShowsIt() throws Exception {
        BackendServer.WriteOffMonth month = new BackendServer.WriteOffMonth(5, "2020-11", 42, 1, 4100, 1);
        HomeActivity activity = writeOff("confirm@example.com", Arrays.asList(month));
        // The month has status 1, the only status the backend accepts for confirmation.
        assertTrue(rows(activity).getChildAt(0).findViewById(R.id.but_check).performClick());
        idle();
        // The dialog names the month. The test dismisses it before waiting for the row to change.
        MessageDialog dialog = awaitDialog(activity);
        assertTrue(text(dialog).contains("2020-11"));
        done(dialog);
        await(() -> text(rows(activity).getChildAt(0), R.id.txt_status).equals(activity.getString(R.string.receipt_checked)));
        // The backend's own month object now holds 2, so the confirmation reached it.
        assertEquals(2, month.receiptStatus);
        assertEquals(View.GONE, rows(activity).getChildAt(0).findViewById(R.id.but_check).getVisibility());
        assertTrue(!loading(activity));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndEndsTheLoading() throws Exception {
        HomeActivity activity = launch();
        BackendServer.Account account = account("nostore@example.com", "secret1", true);
        account.storeEnabled = true;
        account.online = true;
        account.writeOff = true;
        signIn(activity, "nostore@example.com", "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        click(activity, R.id.cvWriteOffManagement);
        // A store that has applied for nothing yet has no store data: the load fails.
        awaitDialog(activity);
        // The failure still ends loading, and the list stays empty.
        assertTrue(!loading(activity));
        assertEquals(0, rows(activity).getChildCount());
        // No write-off months exist for this account in the backend.
        assertNull(backend.writeOffs.get(account));
    }

    @Test
    public void recordManagementShowsItsThreePages() throws Exception {
        // A store is signed in with one month before the record management activity is built on
        // its own.
        writeOff("pages@example.com", Arrays.asList(new BackendServer.WriteOffMonth(5, "2020-09", 8, 0, 800, 0)));
        RecordManagementActivity records = Robolectric.buildActivity(RecordManagementActivity.class).setup().get();
        idle();
        TabLayout tabs = records.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(records.getString(R.string.account_data), tabs.getTabAt(0).getText().toString());
        assertEquals(records.getString(R.string.ticket_record_title), tabs.getTabAt(1).getText().toString());
        assertEquals(records.getString(R.string.write_off_record), tabs.getTabAt(2).getText().toString());
        ViewPager pager = records.findViewById(R.id.viewPager);
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            idle();
            // For a position whose fragment already exists,
            // FragmentStatePagerAdapter.instantiateItem returns that fragment, so this reads the
            // class of each page the pager holds.
            pages.add(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, i).getClass());
        }
        assertEquals(Arrays.asList(AccountDataFragment.class, TicketRecordFragment.class, WriteOffFragment.class), pages);
        assertEquals(View.VISIBLE, records.findViewById(R.id.but_back).getVisibility());
        // The back button finishes the activity.
        assertTrue(records.findViewById(R.id.but_back).performClick());
        assertTrue(records.isFinishing());
    }
}
