/*
 * Exercises the home screen after sign-in. home() seeds a verified account with store, online and
 * write-off flags, signs in, and waits for HomeFragment. The tests check which tiles and dialogs
 * those flags produce, the agreement gate on store data, sign-out, a push notice that opens its
 * page after sign-in, and JWT renewal after the backend expires tokens. To confirm what each
 * session change did, they read the backend's jwts and refreshTokens maps and the app's prefs
 * file.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.account.LoginFragment;
import app.home.HomeFragment;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.core.FcmService;
import tw.norbelix.ticket.feature.home.AgreeFragment;
import tw.norbelix.ticket.feature.home.HomeActivity;

public class HomeTest extends AppTestBase {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** Signs a store in from the login screen and waits for home. */
    private static HomeActivity home(HomeActivity activity, String email, boolean storeEnabled, boolean online, boolean writeOff) throws Exception {
        BackendServer.Account account = account(email, "secret1", true);
        account.storeEnabled = storeEnabled;
        account.online = online;
        account.writeOff = writeOff;
        account.expiredUtc = "2020-12-31T16:00:00";
        signIn(activity, email, "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        return activity;
    }

    /**
     * Unlike a visibility check, this counts any added AgreeFragment whatever its view or hidden
     * state; null means none is added.
     */
    private static AgreeFragment agreement(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AgreeFragment) {
                return (AgreeFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void anEnabledStoreGetsItsTiles() throws Exception {
        HomeActivity activity = home(launch(), "tiles@example.com", true, true, true);
        ImageView account = activity.findViewById(R.id.ivAccountData);
        // getCreatedFromResId names the drawable resource an image came from, so the enabled-store
        // images can be checked.
        assertEquals(R.drawable.btn_account, shadowOf(account.getDrawable()).getCreatedFromResId());
        ImageView scan = activity.findViewById(R.id.img_scan_ticket);
        assertEquals(R.drawable.btn_scan_ticket, shadowOf(scan.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void storeDataWaitsForTheAgreement() throws Exception {
        HomeActivity activity = home(launch(), "agree@example.com", false, false, false);
        // A store that is not enabled gets no account-data image.
        assertNull(((ImageView) activity.findViewById(R.id.ivAccountData)).getDrawable());
        click(activity, R.id.but_store_data);
        AgreeFragment agree = agreement(activity);
        assertNotNull(agree);
        View next = agree.getView().findViewById(R.id.but_next);
        assertFalse(next.isEnabled());
        ((CheckBox) agree.getView().findViewById(R.id.check_agree)).setChecked(true);
        assertTrue(next.performClick());
        idle();
        // Agreeing writes agree=true and removes the fragment.
        assertTrue(prefs().getBoolean("agree", false));
        assertNull(agreement(activity));
    }

    @Test
    public void scanAfterTheStoreExpiredOffersTheServicePhone() throws Exception {
        HomeActivity activity = home(launch(), "expired@example.com", true, false, true);
        click(activity, R.id.but_ticket_scan);
        MessageDialog dialog = awaitDialog(activity);
        // A store that is not online gets a dialog naming the service phone on scan; done then
        // starts ACTION_DIAL with a tel: URI.
        assertTrue(text(dialog).contains("下架"));
        assertTrue(text(dialog).contains(activity.getString(R.string.customer_service_phone)));
        done(dialog);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.customer_service_phone), dial.getDataString());
    }

    @Test
    public void writeOffWithoutPermissionLeadsToAccountData() throws Exception {
        HomeActivity activity = home(launch(), "nowriteoff@example.com", true, true, false);
        click(activity, R.id.cvWriteOffManagement);
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.write_off_not_permission), text(dialog));
        done(dialog);
        // done on the no-permission dialog heads for account data, and the AgreeFragment appearing
        // marks that step.
        assertNotNull(agreement(activity));
    }

    @Test
    public void signOutAsksFirstThenEndsTheSession() throws Exception {
        HomeActivity activity = home(launch(), "out@example.com", true, true, true);
        // Back on home asks before signing out; home stays current until done is pressed.
        activity.onBackPressed();
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.sign_out_desc), text(dialog));
        assertTrue(current(activity) instanceof HomeFragment);
        done(dialog);
        await(() -> current(activity) instanceof LoginFragment);
        assertEquals("", prefs().getString("jwtToken", ""));
        // After sign-out the local JWT is cleared and the backend holds no refresh token for this
        // account.
        assertFalse(backend.refreshTokens.containsValue(backend.account("out@example.com")));
    }

    @Test
    public void aPushNoticeOpensItsPageAfterSignIn() throws Exception {
        launch();
        Map<String, String> data = new HashMap<>();
        data.put("title", "核銷完成");
        data.put("body", "本月核銷已完成");
        data.put("jumpTo", "AccountDataFragment");
        FcmService service = Robolectric.setupService(FcmService.class);
        // The message carries only a data map. The service posts a notification on the
        // write_off_notification channel, and its content intent carries jumpTo as the page extra.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("write_off_notification", notice.getChannelId());
        assertNotNull(manager.getNotificationChannel("write_off_notification"));
        assertEquals("核銷完成", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent intent = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals("AccountDataFragment", intent.getStringExtra("page"));

        // The activity is built from the notification's intent; the page opens only once sign-in
        // reaches home.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        home(activity, "push@example.com", true, true, true);
        assertNotNull(agreement(activity));

        service.onNewToken("push-token");
        // onNewToken writes the token under jwtToken in prefs.
        assertEquals("push-token", prefs().getString("jwtToken", ""));
    }

    @Test
    public void anExpiredJwtIsRenewedAndTheCallRetried() throws Exception {
        HomeActivity activity = home(launch(), "renew@example.com", true, true, true);
        String refresh = prefs().getString("refresh_token", "");
        // With the JWTs expired, sign-out must renew first: the old refresh token is used up, a
        // new one is issued to the account, and sign-out then ends the renewed JWT.
        backend.expireJwts();
        click(activity, R.id.but_sign_out);
        done(awaitDialog(activity));
        await(() -> current(activity) instanceof LoginFragment);
        assertFalse(backend.refreshTokens.containsKey(refresh));
        // The retried sign-out reached the server with the renewed JWT and ended it.
        assertTrue(backend.refreshTokens.containsValue(backend.account("renew@example.com")));
        assertFalse(backend.jwts.containsValue(backend.account("renew@example.com")));
        // A successful renewal does not restart HomeActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRefusedRenewalEndsTheSessionAndRestartsHome() throws Exception {
        HomeActivity activity = home(launch(), "gone@example.com", true, true, true);
        backend.expireJwts();
        // With no refresh tokens left, renewal fails; the app clears its refresh token and
        // restarts HomeActivity.
        backend.refreshTokens.clear();
        click(activity, R.id.but_sign_out);
        done(awaitDialog(activity));
        await(() -> current(activity) instanceof LoginFragment);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("", prefs().getString("refresh_token", ""));
    }
}
