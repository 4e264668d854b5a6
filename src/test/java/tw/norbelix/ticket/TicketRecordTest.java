/*
 * Robolectric tests of the store's ticket-record screen. The screen queries the backend for
 * tickets the signed-in store used within a date range and shows their count, refunds, total
 * amount and a paged list. Each test puts UsedTicket entries straight into the backend, with UTC
 * times built from the device's clock. It then signs in, opens the screen from the home tile and
 * reads its labels and rows. Dates are set through the picker dialogs a user would tap, so the
 * range checks and the query run as they do in use.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;
import app.store.writeoff.TicketRecordFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.feature.home.HomeActivity;

public class TicketRecordTest extends AppTestBase {

    /** A store that may scan and write off, with no tickets yet. */
    private static BackendServer.Account store(String email) throws Exception {
        // Only the account and its flags are created; no store data is put in the backend.
        BackendServer.Account account = account(email, "secret1", true);
        account.storeEnabled = true;
        account.online = true;
        account.writeOff = true;
        return account;
    }

    /** Signs the store in, taps the ticket-record tile and waits for the first query's answer. */
    private static HomeActivity records(String email) {
        HomeActivity activity = launch();
        signIn(activity, email, "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        click(activity, R.id.cvTicketRecord);
        // Waiting on both loading and a non-empty count makes sure the first query's answer has
        // been shown, not just that the screen was created.
        await(() -> current(activity) instanceof TicketRecordFragment && !activity.loading && !text(activity, R.id.tvTicketCount).isEmpty());
        return activity;
    }

    /** Noon of the day `days` from today, on this device's clock. */
    private static Calendar noon(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Noon keeps adding or subtracting days clear of midnight. Milliseconds are left as they
        // were, but utc() drops them, so the backend sees whole seconds.
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        return day;
    }

    private static String utc(Calendar time) {
        // Fixed-width strings of this form compare in time order, which is how the backend filters
        // use times. On a UTC+8 device, local midnight becomes 16:00:00 of the day before.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time.getTime());
    }

    private static String day(Calendar time) {
        // The local date in the device's zone, the form the start and end fields show.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time.getTime());
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a date field and sets the picker it opens to the given day. */
    private static void pick(HomeActivity activity, int field, String tag, Calendar day) {
        // Clicking the field opens a DialogFragment under the tag. DatePickerDialog takes a
        // zero-based month, as Calendar.MONTH gives, so the values pass straight through.
        click(activity, field);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button commits the date. The idle step then lets the field's handler, and
        // any dialog it opens, run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static BackendServer.UsedTicket used(BackendServer.Account store, String no, Calendar time, int discount, int category) {
        // Goes straight into the backend's used list with the UTC time it compares. The returned
        // object lets a test set a refund time.
        BackendServer.UsedTicket ticket = new BackendServer.UsedTicket(store, no, utc(time), discount, category);
        backend.usedTickets.add(ticket);
        return ticket;
    }

    @Test
    public void aQueryListsTheRangesTicketsAndTotals() throws Exception {
        BackendServer.Account store = store("records@example.com");
        Calendar today = noon(0);
        // Yesterday's ticket is outside a range starting today but inside the first query, which
        // has no start.
        used(store, "T-YESTERDAY", noon(-1), 500, 1);
        // The range's first and last seconds belong to it.
        Calendar first = noon(0);
        first.set(Calendar.HOUR_OF_DAY, 0);
        // Local midnight, the first second of today's range.
        used(store, "T-TODAY-1", first, 100, 1);
        Calendar later = noon(0);
        later.set(Calendar.HOUR_OF_DAY, 23);
        later.set(Calendar.MINUTE, 59);
        later.set(Calendar.SECOND, 59);
        Calendar refund = noon(1);
        // Refunded tomorrow, it still lies in today's range, which goes by use time. It counts as
        // a refund and stays out of the total.
        used(store, "T-TODAY-2", later, 200, 2).returnTimeUtc = utc(refund);
        // Tomorrow is after today's end, so no query here includes it.
        used(store, "T-TOMORROW", noon(1), 300, 1);
        // Another store's ticket of the same day never appears in this store's results.
        used(store("other@example.com"), "T-OTHER", today, 400, 1);

        HomeActivity activity = records("records@example.com");
        // Without a start date the query has no lower bound: everything up to today's end.
        assertEquals(day(today), text(activity, R.id.txt_end_time));
        assertEquals("", text(activity, R.id.txt_start_time));
        // Three tickets: yesterday's and both of today's; tomorrow's and the other store's are
        // left out.
        assertEquals(activity.getString(R.string.ticket_count_unit, 3), text(activity, R.id.tvTicketCount));

        pick(activity, R.id.txt_start_time, "start_time", today);
        assertEquals(day(today), text(activity, R.id.txt_start_time));
        click(activity, R.id.but_query);
        // The new query is recognised by the count reaching 2, a figure only a query starting
        // today can give.
        await(() -> !activity.loading && text(activity, R.id.tvTicketCount).equals(activity.getString(R.string.ticket_count_unit, 2)));
        // Total 100: the refunded 200 goes into the refund count, not the amount.
        assertEquals(activity.getString(R.string.ticket_count_unit, 1), text(activity, R.id.tvRefundCount));
        assertEquals(activity.getString(R.string.ticket_amount_unit, 100), text(activity, R.id.tvTotalPrice));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));

        RecyclerView list = activity.findViewById(R.id.rvData);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows show times in the device's zone, so formatting the same Calendar objects gives the
        // expected text.
        SimpleDateFormat shown = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
        // Newest first: the 23:59:59 ticket is row 0 and midnight's is row 1.
        View refunded = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("T-TODAY-2", text(refunded, R.id.txt_no));
        assertEquals(shown.format(later.getTime()), text(refunded, R.id.view_date));
        assertEquals(activity.getString(R.string.check_meal), text(refunded, R.id.txt_service));
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.view_refund).getVisibility());
        assertEquals(shown.format(refund.getTime()), text(refunded, R.id.txt_refund));
        View kept = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("T-TODAY-1", text(kept, R.id.txt_no));
        assertEquals(activity.getString(R.string.check_ticket), text(kept, R.id.txt_service));
        assertEquals(View.GONE, kept.findViewById(R.id.view_refund).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        BackendServer.Account store = store("pages@example.com");
        // Tickets are a second apart, so each use time differs and newest first runs from T-519
        // down to T-000.
        for (int i = 0; i < 520; i++) {
            Calendar time = noon(0);
            time.add(Calendar.SECOND, i);
            used(store, String.format("T-%03d", i), time, 10, 1);
        }
        HomeActivity activity = records("pages@example.com");
        RecyclerView list = activity.findViewById(R.id.rvData);
        assertEquals(activity.getString(R.string.ticket_count_unit, 520), text(activity, R.id.tvTicketCount));
        // The first page holds 500 rows while the count already reports all 520.
        assertEquals(500, list.getAdapter().getItemCount());

        // Reaching the end of the list is what fetches the next page; the smooth scroll adds
        // scroll events after the jump.
        list.scrollToPosition(499);
        list.smoothScrollToPosition(499);
        await(() -> {
            // Each poll advances the main looper by 20 ms, so the smooth scroll and the page
            // request can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter().getItemCount() == 520 && !activity.loading;
        });
        list.scrollToPosition(519);
        idle();
        // The page is appended, not replaced: the oldest ticket sits at the last position, 519,
        // and the count stays 520.
        assertEquals("T-000", text(list.findViewHolderForAdapterPosition(519).itemView, R.id.txt_no));
        assertEquals(activity.getString(R.string.ticket_count_unit, 520), text(activity, R.id.tvTicketCount));
    }

    @Test
    public void aPickerOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        store("rotate@example.com");
        // Built through a controller so that the same activity can be recreated below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        signIn(activity, "rotate@example.com", "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        click(activity, R.id.cvTicketRecord);
        click(activity, R.id.txt_start_time);
        // Recreating with the start picker open must not bring the picker back in the new
        // activity.
        controller.recreate();
        idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("start_time"));
    }

    @Test
    public void aStartAfterTheEndOrAnEndBeforeTheStartIsRefused() throws Exception {
        store("dates@example.com");
        HomeActivity activity = records("dates@example.com");
        String today = day(noon(0));

        // A start of tomorrow is after the default end of today. It is refused with a dialog and
        // the field stays empty.
        pick(activity, R.id.txt_start_time, "start_time", noon(1));
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.ticket_record_start_date_error), text(dialog));
        done(dialog);
        assertEquals("", text(activity, R.id.txt_start_time));

        pick(activity, R.id.txt_start_time, "start_time", noon(0));
        // With a valid start of today, an end of yesterday is refused too, and the end keeps
        // today.
        pick(activity, R.id.txt_end_time, "end_time", noon(-1));
        dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.ticket_record_end_date_error), text(dialog));
        done(dialog);
        assertEquals(today, text(activity, R.id.txt_end_time));
        // Neither refused date started a query.
        assertFalse(activity.loading);
    }
}
