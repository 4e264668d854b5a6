/*
 * Covers the customer-service mail form behind the mail icon. Each case taps the icon, takes the
 * intent the activity started for a result, and builds BusinessServiceActivity from it, because
 * Robolectric records started activities without launching them. What the backend receives lands
 * in backend.messages, cleared before each test, so the cases can wait for exactly one message.
 * The cases are a signed-in store sending a picked and compressed image, a guest refused field by
 * field, a missing camera permission, and a send to a port where nothing listens.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.home.HomeFragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import model.status.PageType;
import tw.norbelix.ticket.feature.home.BusinessServiceActivity;
import tw.norbelix.ticket.feature.home.HomeActivity;
import tw.norbelix.ticket.feature.news.NewsContentActivity;

public class ContactServiceTest extends AppTestBase {

    @Before
    public void noMessagesYet() {
        // The backend is shared across the class, so messages left by earlier tests would break
        // the size checks.
        backend.messages.clear();
    }

    /** Taps the mail icon on the screen shown and opens the form it asks for. */
    private static BusinessServiceActivity openForm(HomeActivity activity) {
        click(activity, R.id.ivMail);
        // Replaying the recorded intent builds the form with the same extras the app passed.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BusinessServiceActivity.class.getName(), intent.getComponent().getClassName());
        BusinessServiceActivity form = Robolectric.buildActivity(BusinessServiceActivity.class, intent).setup().get();
        idle();
        return form;
    }

    private static void send(BusinessServiceActivity form) {
        click(form, R.id.btnSend);
    }

    @Test
    public void aMessageWithAPickedImageReachesCustomerServiceFromHome() throws Exception {
        // storeEnabled is set on the returned account before sign-in, so the session starts as an
        // enabled store.
        account("mail@example.com", "secret1", true).storeEnabled = true;
        HomeActivity activity = launch();
        signIn(activity, "mail@example.com", "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        BusinessServiceActivity form = openForm(activity);
        // From home the store is signed in: the form asks no store name.
        assertEquals(View.GONE, form.findViewById(R.id.tilStoreName).getVisibility());
        type(form, R.id.etSenderMail, "owner@example.com");
        type(form, R.id.etPhoneNumber, "0912345678");
        type(form, R.id.etContent, "掃描票券時出現錯誤");

        // Granted before add picture is tapped; withoutCameraPermissionNoPickerOpens covers the
        // case where none is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.ivAddPic);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File photo = new File(form.getCacheDir(), "receipt.jpg");
        // A 2000x1500 JPEG in the cache dir serves as the picked photo.
        ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The picker is created from the request intent plus the photo's URI, and its recorded
        // result code and intent are handed back to the form as a real pick would be.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class,
                new Intent(pick.intent).setData(Uri.fromFile(photo))).create().get();
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The file appears only after the picked image is processed, hence the wait. The bytes
        // sent must equal this compressed copy, not the original JPEG.
        await(() -> form.getViewModel().getBusinessServiceData().getFile() != null);
        File compressed = form.getViewModel().getBusinessServiceData().getFile();

        send(form);
        await(() -> backend.messages.size() == 1);
        BackendServer.Message message = backend.messages.get(0);
        assertEquals("owner@example.com", message.fields.get("sender"));
        assertEquals("0912345678", message.fields.get("phone"));
        assertEquals("掃描票券時出現錯誤", message.fields.get("content"));
        // Signed in, no storeName field is sent and the message is tied to the account.
        assertFalse(message.fields.containsKey("storeName"));
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), message.image);
        assertEquals(backend.account("mail@example.com"), message.account);
        assertEquals(form.getString(R.string.mail_has_been_sent_pls_wait_for_customer_service), text(awaitDialog(form)));
        // After a successful send the button stays disabled, and the loading dialog is gone.
        assertFalse(form.findViewById(R.id.btnSend).isEnabled());
        assertNull(form.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    @Test
    public void fromTheLoginScreenEachEmptyFieldIsRefusedThenTheMessageGoes() throws Exception {
        // Launched without sign-in, so the mail icon is the login screen's and the form asks for a
        // store name.
        BusinessServiceActivity form = openForm(launch());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tilStoreName).getVisibility());
        // The question link opens the FAQ page.
        click(form, R.id.tvQuestion);
        Intent faq = shadowOf(form).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ opens in NewsContentActivity with page type WEBSITE_LINK.
        assertEquals(PageType.WEBSITE_LINK, faq.getSerializableExtra("bundle_serializable"));
        int[] fields = {R.id.etSenderMail, R.id.etStoreName, R.id.etPhoneNumber, R.id.etContent};
        int[] asks = {R.string.pls_enter_sender_mail, R.string.pls_enter_store_name,
                R.string.pls_enter_contact_telephone, R.string.pls_enter_content};
        String[] values = {"guest@example.com", "山邊農場", "0223456789", "忘記密碼了"};
        // Each send is refused with the toast for the first empty field, then that field is
        // filled. At i=0 the toast asks for the sender; at i=1, with the sender filled, it asks
        // for the store name.
        for (int i = 0; i < fields.length; i++) {
            send(form);
            assertEquals(form.getString(asks[i]), ShadowToast.getTextOfLatestToast());
            type(form, fields[i], values[i]);
        }
        // Drains anything posted by the refused sends before checking that nothing reached the
        // backend.
        idle();
        assertTrue(backend.messages.isEmpty());

        send(form);
        await(() -> backend.messages.size() == 1);
        BackendServer.Message message = backend.messages.get(0);
        assertEquals("山邊農場", message.fields.get("storeName"));
        // A guest sends un_login as the store account, with no image and no account attached.
        assertEquals(form.getString(R.string.un_login), message.fields.get("storeAccount"));
        assertNull(message.image);
        assertNull(message.account);
    }

    @Test
    public void withoutCameraPermissionNoPickerOpens() throws Exception {
        BusinessServiceActivity form = openForm(launch());
        click(form, R.id.ivAddPic);
        // No permission was granted here, so no picker starts and a snackbar explains why.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        TextView snackbar = form.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(form.getString(R.string.camera_permission_unavailable), snackbar.getText().toString());
    }

    @Test
    public void aSendThatFailsShowsTheErrorAndLeavesSendOn() throws Exception {
        String api = System.getProperty("api.base.url");
        int closed;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Set before openForm so the send goes to that closed port; the finally restores the URL
        // for later tests.
        System.setProperty("api.base.url", "http://127.0.0.1:" + closed + "/api/");
        try {
            BusinessServiceActivity form = openForm(launch());
            type(form, R.id.etSenderMail, "guest@example.com");
            type(form, R.id.etStoreName, "山邊農場");
            type(form, R.id.etPhoneNumber, "0223456789");
            type(form, R.id.etContent, "無法登入");
            send(form);
            // The dialog text names ConnectException, the loading dialog is gone and send is on
            // again for a retry.
            assertTrue(text(awaitDialog(form)).contains("ConnectException"));
            assertNull(form.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
            assertTrue(form.findViewById(R.id.btnSend).isEnabled());
        } finally {
            System.setProperty("api.base.url", api);
        }
    }
}
