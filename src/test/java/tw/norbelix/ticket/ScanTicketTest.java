/*
 * Robolectric tests of ticket scanning. Each test signs in a store whose backend record offers
 * services 1 and 2, opens the scan screen, and feeds the camera a synthetic preview frame that
 * holds a QR code. It then checks what the verify screen or a dialog shows. The @Before step
 * registers a back camera and grants the camera permission before any scan screen opens. Tickets
 * are put into the backend before scanning, keyed by the QR text the frame encodes. Tests that
 * write a ticket off read the same Ticket object afterwards to see the effect.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.home.HomeFragment;
import app.store.writeoff.TicketRecordFragment;
import app.ticket.scan.ui.ScanFragment;
import app.ticket.scan.ui.ScanViewModel;
import app.ticket.scan.ui.VerifyTicketFragment;

import backend.BackendServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import tw.norbelix.ticket.common.camera.CameraSourcePreview;
import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.feature.home.HomeActivity;
import vision.frame.FrameMetadata;

public class ScanTicketTest extends AppTestBase {

    @Before
    public void backCamera() {
        // Registers camera id 0 as back-facing with its sensor turned 90 degrees, so the scanner
        // has a camera to open under Robolectric, and grants the CAMERA permission it needs.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Signs in a store that may scan, serving tickets (1) and meals (2), and opens the scan screen. */
    private static ScanFragment scanScreen(String email) throws Exception {
        HomeActivity activity = launch();
        BackendServer.Account account = account(email, "secret1", true);
        account.storeEnabled = true;
        account.online = true;
        account.writeOff = true;
        Map<String, Object> store = new HashMap<>();
        store.put("openId", account.openId);
        store.put("name", "青山農場");
        store.put("township", "礁溪鄉");
        // 1 | 2 is 3, the bit mask of both services. The wait below compares the view model's flag
        // with this same 3, which shows the store data has reached the scan screen.
        store.put("serviceFlag", 1 | 2);
        backend.stores.put(account, store);
        signIn(activity, email, "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        click(activity, R.id.but_ticket_scan);
        ScanFragment scan = (ScanFragment) current(activity);
        await(() -> ((ScanViewModel) scan.viewModelDelegate.getValue()).serviceFlag == 3);
        // The display hands the preview its surface.
        SurfaceView surface = (SurfaceView) ((CameraSourcePreview) activity.findViewById(R.id.firePreview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callback list is copied before the loop, so a callback that adds or removes
        // callbacks inside surfaceCreated cannot disturb the iteration.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return scan;
    }

    /** The camera delivers a preview frame (NV21) that shows the QR code. */
    private static void showToCamera(ScanFragment scan, String qrcode) throws Exception {
        Camera camera = scan.scanner.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code's side is half the preview height, so it fits whatever the width is: a 640×480
        // preview gives a 240×240 matrix. QRCodeWriter's matrix includes a white margin around the
        // modules.
        BitMatrix code = new QRCodeWriter().encode(qrcode, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // NV21 holds a full luminance plane of width×height bytes, then interleaved chroma at half
        // that size, so 3/2 of width×height in all: 460,800 bytes for 640×480.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is the neutral value for both chroma channels, so the chroma half, which the loop
        // below never writes, adds no colour.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is written. The matrix sits in the top-left corner with
                // dark modules at 0, and every other pixel, margin or beyond the matrix, is 255.
                boolean dark = x < code.getWidth() && y < code.getHeight() && code.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Passes the frame to the preview callback registered on the camera, as a captured frame
        // would be.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static VerifyTicketFragment scanTicket(String email, String qrcode) throws Exception {
        ScanFragment scan = scanScreen(email);
        showToCamera(scan, qrcode);
        await(() -> current(scan.requireActivity()) instanceof VerifyTicketFragment);
        return (VerifyTicketFragment) current(scan.requireActivity());
    }

    private static BackendServer.Ticket ticket(String qrcode, String no) {
        // The backend looks tickets up by the scanned text, so this key must be the string
        // showToCamera encodes. The ticket keeps its default status and expiry.
        BackendServer.Ticket ticket = new BackendServer.Ticket(qrcode, no);
        ticket.customerTown = "大安區";
        ticket.customerLastIdNo = "6789";
        backend.tickets.put(qrcode, ticket);
        return ticket;
    }

    /** A UTC time as the device shows it. */
    private static String local(String utc) {
        // Treats the string as a UTC wall time, moves that instant into the device's zone and
        // drops the seconds: on a UTC+8 device 2099-12-31T15:59:59 becomes 2099/12/31 23:59.
        return LocalDateTime.parse(utc).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
    }

    private static String text(VerifyTicketFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static boolean shown(VerifyTicketFragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given text.
     * It stops at the first match and does not look at visibility.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aScannedCodeOpensItsTicketWithTheStoresServices() throws Exception {
        ticket("FT-QR-0001", "A000000001");
        VerifyTicketFragment verify = scanTicket("scan@example.com", "FT-QR-0001");
        assertEquals("A000000001", text(verify, R.id.txt_id));
        // The expiry is the ticket's default, shown converted to the device's zone.
        assertEquals(local("2099-12-31T15:59:59"), text(verify, R.id.txt_expired));
        assertEquals("6789", text(verify, R.id.txt_identity));
        assertTrue(shown(verify, R.id.view_usable));
        // Only the services in the store's flag 3, ticket and meal, can be chosen; event and
        // travel stay disabled.
        assertTrue(verify.getView().findViewById(R.id.check_ticket).isEnabled());
        assertTrue(verify.getView().findViewById(R.id.check_meal).isEnabled());
        assertFalse(verify.getView().findViewById(R.id.check_event).isEnabled());
        assertFalse(verify.getView().findViewById(R.id.check_travel).isEnabled());
    }

    @Test
    public void usingTheTicketForAServiceWritesItOffAndGoesHome() throws Exception {
        BackendServer.Ticket ticket = ticket("FT-QR-0002", "A000000002");
        VerifyTicketFragment verify = scanTicket("use@example.com", "FT-QR-0002");
        HomeActivity activity = (HomeActivity) verify.requireActivity();
        // Choosing the meal service is what makes the write-off carry category 2, checked below on
        // the backend's ticket.
        verify.getView().findViewById(R.id.check_meal).performClick();
        assertTrue(((RadioButton) verify.getView().findViewById(R.id.check_meal)).isChecked());
        click(activity, R.id.but_done);
        MessageDialog dialog = awaitDialog(activity);
        assertEquals("票券 A000000002 核銷成功", text(dialog));
        // 3 is the used status, and the store's name is kept as where the ticket was used.
        assertEquals(3, ticket.status);
        assertEquals(2, ticket.categoryFlag);
        assertEquals("青山農場", ticket.useStoreName);
        done(dialog);
        assertTrue(current(activity) instanceof HomeFragment);
        // The used ticket is among the store's ticket records.
        click(activity, R.id.cvTicketRecord);
        // The record screen loads asynchronously, so the test waits for loading to end and for a
        // count to appear before reading the label.
        await(() -> current(activity) instanceof TicketRecordFragment && !activity.loading
                && ((TextView) activity.findViewById(R.id.tvTicketCount)).getText().length() > 0);
        assertEquals(activity.getString(R.string.ticket_count_unit, 1), ((TextView) activity.findViewById(R.id.tvTicketCount)).getText().toString());
    }

    @Test
    public void aFrameWhoseDetectionFailsDoesNotStopScanning() throws Exception {
        ticket("FT-QR-0005", "A000000005");
        ScanFragment scan = scanScreen("fail@example.com");
        // The detector refuses a frame under 32 pixels a side.
        scan.scanner.frameProcessor.process(ByteBuffer.allocate(16 * 16 * 3 / 2), new FrameMetadata(16, 16, 1, 0), scan.scanner.graphicOverlay);
        // Lets the failed frame's outcome be handled before the real frame is shown. A scanner
        // that stopped after the failure would then never reach the verify screen below.
        idle();
        showToCamera(scan, "FT-QR-0005");
        await(() -> current(scan.requireActivity()) instanceof VerifyTicketFragment);
    }

    @Test
    public void withNoServiceCheckedNothingIsSentAndBackAsksFirst() throws Exception {
        BackendServer.Ticket ticket = ticket("FT-QR-0003", "A000000003");
        VerifyTicketFragment verify = scanTicket("none@example.com", "FT-QR-0003");
        HomeActivity activity = (HomeActivity) verify.requireActivity();
        // Done with no service chosen shows the hint and sends nothing, so the backend's ticket
        // keeps status 2.
        click(activity, R.id.but_done);
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(R.string.use_type_hint)));
        assertEquals(2, ticket.status);
        // Back on a valid ticket that has not been written off asks first. The screen stays on
        // verify while the dialog is up and returns to scanning once it is dismissed.
        activity.onBackPressed();
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.valid_ticket_not_write_off), text(dialog));
        assertTrue(current(activity) instanceof VerifyTicketFragment);
        done(dialog);
        assertTrue(current(activity) instanceof ScanFragment);
    }

    @Test
    public void aUsedTicketShowsWhenAndWhereAndAnUnknownCodeTheServersError() throws Exception {
        BackendServer.Ticket ticket = ticket("FT-QR-0004", "A000000004");
        ticket.status = 3;
        ticket.useTimeUtc = "2020-10-02T04:30:00";
        ticket.useStoreName = "海岸民宿";
        ScanFragment scan = scanScreen("used@example.com");
        HomeActivity activity = (HomeActivity) scan.requireActivity();
        // An unknown code gets an error from the backend, and the dialog shows its detail text.
        showToCamera(scan, "FT-QR-UNKNOWN");
        MessageDialog dialog = awaitDialog(activity);
        assertEquals("查無此票券", text(dialog));
        // Scanning must continue after the dialog is dismissed, since the next frame is still
        // expected to open the verify screen.
        done(dialog);
        showToCamera(scan, "FT-QR-0004");
        await(() -> current(activity) instanceof VerifyTicketFragment);
        VerifyTicketFragment verify = (VerifyTicketFragment) current(activity);
        // Status 3 hides the usable panel and shows when and where the ticket was used, the time
        // converted like the expiry.
        assertFalse(shown(verify, R.id.view_usable));
        assertTrue(shown(verify, R.id.view_used_date));
        assertEquals(local("2020-10-02T04:30:00"), text(verify, R.id.txt_used_date));
        assertEquals("海岸民宿", text(verify, R.id.txt_used_store));
        assertEquals("此票券已使用", text(verify, R.id.txt_alert_content));
    }
}
