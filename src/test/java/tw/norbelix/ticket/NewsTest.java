package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import java.time.Duration;

import model.status.PageType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import tw.norbelix.ticket.feature.home.HomeActivity;
import tw.norbelix.ticket.feature.news.NewsContentActivity;
import tw.norbelix.ticket.feature.news.NewsListActivity;

/**
 * Tests the news list and its pages, the unread marks kept across restarts, and the campaign QR
 * page opened from home.
 */
public class NewsTest extends AppTestBase {

    /**
     * This is the same "prefs" file the app writes; tests seed it and read it back to check what
     * the app stores.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** Signs an enabled store in and waits for home. */
    private static HomeActivity home(BackendServer.Account account) {
        // Home offers the news and delivery buttons only to a store account with all three flags
        // set.
        account.storeEnabled = true;
        account.online = true;
        account.writeOff = true;
        HomeActivity activity = launch();
        // The password must match the one given to account(...) when the account was made.
        signIn(activity, account.email, "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        return activity;
    }

    /** Taps home's news button and starts the screen it asks for. */
    private static ActivityController<NewsListActivity> openNews(HomeActivity home) {
        click(home, R.id.but_news);
        // Robolectric records the intent instead of starting the screen, so the test builds the
        // screen from that intent to keep its extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewsListActivity.class, intent).setup();
    }

    private static RecyclerView rows(NewsListActivity activity) {
        return activity.findViewById(R.id.rvData);
    }

    /** The row shown for the item at the position, laid out on screen. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only during layout, so scroll, measure and lay it out
        // first. Otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityController<NewsContentActivity> openContent(NewsListActivity list, int position) {
        // performClick is true only if a click listener handled the tap.
        assertTrue(row(rows(list), position).performClick());
        // Lets the work posted by the click run before the started intent is read.
        idle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewsContentActivity.class, intent).setup();
    }

    @Test
    public void theNewsListShowsTheFirstPageAndAppendsTheNextOnScroll() throws Exception {
        BackendServer.Account account = account("news@example.com", "secret1", true);
        for (int i = 1; i <= 60; i++) {
            // The day cycles through 1..28: i=27 gives 10-28 and i=28 wraps back to 10-01. Type
            // code 1 with empty content.
            backend.addNews(account, i, "消息" + i, String.format("2020-10-%02dT08:00:00", 1 + i % 28), 1, "");
        }
        NewsListActivity activity = openNews(home(account)).get();
        RecyclerView list = rows(activity);
        // The first page holds 50 of the 60 items.
        await(() -> list.getAdapter().getItemCount() == 50);
        assertEquals(activity.getString(R.string.news_title), ((TextView) activity.findViewById(R.id.txt_customer_title)).getText().toString());
        View first = row(list, 0);
        // Newest first: 10-28 leads a page that reaches back to 10-01.
        assertEquals("消息27", ((TextView) first.findViewById(R.id.txt_news_title)).getText().toString());
        // Only the length is checked, so the test does not depend on separators or the time zone.
        // 16 characters is a date with hours and minutes.
        assertEquals(16, ((TextView) first.findViewById(R.id.txt_news_date)).getText().length());

        // A fling to the end: the list settles on the last row and asks for the next page.
        assertTrue(list.fling(0, 20000));
        // Moves the main looper's clock forward so the fling animation runs to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The second page brings the remaining 10: 50 + 10 = 60.
        await(() -> list.getAdapter().getItemCount() == 60);
    }

    @Test
    public void aTappedItemOpensItsPageAndStaysReadAfterARestart() throws Exception {
        BackendServer.Account account = account("read@example.com", "secret1", true);
        // The page type decides how the content screen opens: a link loads its URL, and
        // page-editor content is loaded as HTML data.
        backend.addNews(account, 7, "活動網頁", "2020-10-02T08:00:00", PageType.WEBSITE_LINK.code, "https://example.com/event");
        backend.addNews(account, 8, "公告", "2020-10-01T08:00:00", PageType.PAGE_EDITOR.code, "<p>營業時間調整</p>");
        HomeActivity home = home(account);
        // Unread items light the notification mark on home.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_news_notify).getVisibility());
        ActivityController<NewsListActivity> controller = openNews(home);
        NewsListActivity activity = controller.get();
        RecyclerView list = rows(activity);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_news_unread).getVisibility());

        // Newest first: the link item, then the page-editor item.
        WebView link = openContent(activity, 0).get().findViewById(R.id.webView);
        assertEquals("https://example.com/event", shadowOf(link).getLastLoadedUrl());
        // The same list, not reloaded, drops the mark once the item is opened.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.view_news_unread).getVisibility());
        WebView page = openContent(activity, 1).get().findViewById(R.id.webView);
        assertEquals("<p>營業時間調整</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        // Read state must outlast the screen: after destroy, the flag in prefs says there is no
        // unread news.
        controller.pause().stop().destroy();
        assertFalse(prefs().getBoolean("have_news", true));
        NewsListActivity again = openNews(home).get();
        RecyclerView rows = rows(again);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Both marks stay gone after reopening, so read state comes from storage, not from the old
        // screen.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.view_news_unread).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.view_news_unread).getVisibility());
    }

    @Test
    public void readNewsLeaveNoMarkAtSignIn() throws Exception {
        BackendServer.Account account = account("allread@example.com", "secret1", true);
        backend.addNews(account, 5, "公告", "2020-10-01T08:00:00", PageType.PAGE_EDITOR.code, "<p>公告</p>");
        // Item 5 is stored as read for this account. The mark stays hidden even with "have_news"
        // set, so the stored ids decide.
        prefs().edit().putBoolean("have_news", true).putString("news_id_" + account.openId, "5").commit();
        HomeActivity home = home(account);
        assertEquals(View.GONE, home.findViewById(R.id.view_news_notify).getVisibility());
    }

    @Test
    public void theDeliveryTileOpensTheCampaignQrPage() throws Exception {
        BackendServer.Account account = account("qr@example.com", "secret1", true);
        HomeActivity home = home(account);
        click(home, R.id.cvDelivery);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The page type travels in the extra "bundle_serializable".
        assertEquals(PageType.WEBSITE_LINK_QRCODE, intent.getSerializableExtra("bundle_serializable"));
        NewsContentActivity page = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The campaign URL comes from the backend for this account and loads asynchronously, hence
        // the wait.
        await(() -> backend.campaignUrl(account).equals(shadowOf(web).getLastLoadedUrl()));
        // Loading the QR page stores the time it was fetched.
        assertTrue(prefs().getLong("qrcode_time", 0) > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.but_back).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_qrcode_btn).getVisibility());

        click(page, R.id.btn_refresh);
        // Refresh fetches the URL again, which makes the second call for this account.
        await(() -> backend.campaignCalls.get(account.openId) == 2);
        click(page, R.id.but_back);
        assertTrue(page.isFinishing());
    }
}
