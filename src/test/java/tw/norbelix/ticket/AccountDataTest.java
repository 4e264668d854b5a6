/*
 * Robolectric tests of the store's bank account screen, driven through HomeActivity against
 * BackendServer with AppTestBase's launch, signIn, click, type and await helpers. openAccountData
 * prepares each case: it seeds a signed-in store and, optionally, its bank record, sets whether
 * the terms were already agreed, opens the account tile and waits until loading ends. The tests
 * then check how a loaded record fills and locks the form, what a send stores on the backend, and
 * which toasts an incomplete form gives.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.HomeFragment;
import app.store.writeoff.AccountDataFragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.feature.home.AgreeFragment;
import tw.norbelix.ticket.feature.home.HomeActivity;

/** Bank account data: the tile opens it, it loads, takes a passbook photo and sends it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountDataTest extends AppTestBase {

    /** Signs an enabled store in and opens its account data, accepting the agreement unless it was. */
    private static HomeActivity openAccountData(String email, BackendServer.BankAccount bank, boolean agreed) throws Exception {
        // The third argument true makes a verified account; AccountTest passes false to reach the
        // verification screen.
        BackendServer.Account account = account(email, "secret1", true);
        account.storeEnabled = true;
        account.online = true;
        if (bank != null) {
            backend.bankAccounts.put(account.openId, bank);
        }
        HomeActivity activity = launch();
        // commit() writes at once, so the tile tapped below sees the value: false makes it show
        // the agreement dialog first.
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("agree", agreed).commit();
        signIn(activity, email, "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        click(activity, R.id.cvAccountData);
        if (!agreed) {
            // The next button starts disabled, so the box is ticked before the click;
            // performClick() returns true only when a click listener ran.
            AgreeFragment agree = (AgreeFragment) activity.getSupportFragmentManager().findFragmentByTag("AgreeFragment");
            ((CheckBox) agree.getView().findViewById(R.id.check_agree)).setChecked(true);
            assertTrue(agree.getView().findViewById(R.id.but_next).performClick());
        }
        await(() -> current(activity) instanceof AccountDataFragment);
        // The loading dialog shows for the request and goes once it is answered.
        await(() -> !activity.loading && activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        return activity;
    }

    /**
     * Status 2 shows as waiting for verification and 1 as verified and locked, while 0 is what an
     * unsent record holds; a send moves it to 2.
     */
    private static BackendServer.BankAccount bank(int status) {
        BackendServer.BankAccount bank = new BackendServer.BankAccount();
        bank.name = "王小明";
        bank.bankCode = "700";
        bank.branchCode = "0021";
        bank.bankAccount = "12345678901234";
        bank.status = status;
        // A 640x480 picture serves as the passbook the server returns.
        bank.passbook = jpeg(640, 480);
        return bank;
    }

    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A flat colour of red 30, green 90, blue 160 comes through JPEG at quality 90 close
        // enough for the pixel check in the first test: blue above 120, red below 80.
        bitmap.eraseColor(Color.rgb(30, 90, 160));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable that ivPicture shows once it is no longer the loading placeholder. */
    private static Drawable awaitPicture(HomeActivity activity) {
        ImageView picture = activity.findViewById(R.id.ivPicture);
        // The placeholder was created from R.drawable.loading; a decoded picture has no such
        // resource id, so the wait ends once any other drawable replaces it.
        await(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.loading);
        return picture.getDrawable();
    }

    /** Taps the add-photo button and picks this file in the picker stand-in. */
    private static void pick(HomeActivity activity, File file) {
        click(activity, R.id.ivAddPic);
        // The add-photo tap starts the picker for a result; the test builds that screen with the
        // file's Uri as its data and feeds its result code and intent back to the activity.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        MatisseActivity screen = Robolectric.buildActivity(MatisseActivity.class, new Intent(picker).setData(Uri.fromFile(file))).create().get();
        shadowOf(activity).receiveResult(picker, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static void grantPhotoPermissions() {
        // Granted up front, in the tests that pick a photo, so the tap does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theAccountLoadsIntoTheForm() throws Exception {
        HomeActivity activity = openAccountData("bank@example.com", bank(2), false);
        assertEquals("王小明", text(activity, R.id.etAccountName));
        assertEquals("700", text(activity, R.id.etBankCode));
        assertEquals("0021", text(activity, R.id.etBranchCode));
        assertEquals("12345678901234", text(activity, R.id.etAccountNumber));
        assertEquals(activity.getString(R.string.wait_for_verification), text(activity, R.id.tvStatus));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSend).getVisibility());
        // The passbook comes from the server with the store's sign-in: its blue, not the red error picture.
        Bitmap picture = ((BitmapDrawable) awaitPicture(activity)).getBitmap();
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(Color.blue(middle) > 120 && Color.red(middle) < 80);
    }

    @Test
    public void aPhotoAndTheFieldsAreSentForVerification() throws Exception {
        grantPhotoPermissions();
        HomeActivity activity = openAccountData("send@example.com", null, true);
        File photo = new File(activity.getCacheDir(), "passbook.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 2048x1536 is larger than what is sent: the check below expects 1024x768, half of
            // each side with the 4:3 ratio kept.
            out.write(jpeg(2048, 1536));
        }
        pick(activity, photo);
        awaitPicture(activity);
        type(activity, R.id.etAccountName, "陳大華");
        type(activity, R.id.etBankCode, "812");
        type(activity, R.id.etBranchCode, "0105");
        type(activity, R.id.etAccountNumber, "00998877665");
        click(activity, R.id.btnSend);
        // A success dialog and no loading dialog mean the request finished; done() closes it and
        // the screen returns to home.
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.apply_update_success), text(dialog));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        done(dialog);
        assertTrue(current(activity) instanceof HomeFragment);

        BackendServer.BankAccount bank = backend.bankAccounts.get(backend.account("send@example.com").openId);
        assertEquals("陳大華", bank.name);
        assertEquals("812", bank.bankCode);
        assertEquals("0105", bank.branchCode);
        assertEquals("00998877665", bank.bankAccount);
        // The record started empty, and a send leaves it at 2, waiting for verification.
        assertEquals(2, bank.status);
        // The compressed copy is sent: a JPEG brought down to 1024x768.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header, so outMimeType and the size are known without
        // decoding pixels.
        BitmapFactory.decodeByteArray(bank.passbook, 0, bank.passbook.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(1024, bounds.outWidth);
        assertEquals(768, bounds.outHeight);
    }

    @Test
    public void anAccountWithAnUploadedPassbookIsResentWithoutANewPhoto() throws Exception {
        BackendServer.BankAccount bank = bank(0);
        byte[] passbook = bank.passbook;
        HomeActivity activity = openAccountData("resend@example.com", bank, true);
        type(activity, R.id.etAccountNumber, "55566677788");
        click(activity, R.id.btnSend);
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.apply_update_success), text(dialog));
        assertEquals("55566677788", bank.bankAccount);
        assertEquals(2, bank.status);
        // The very array seeded above is still stored, so the resend kept the passbook already on
        // the server without a new picture.
        assertSame(passbook, bank.passbook);
    }

    @Test
    public void anIncompleteFormIsRefused() throws Exception {
        grantPhotoPermissions();
        HomeActivity activity = openAccountData("empty@example.com", null, true);
        type(activity, R.id.etAccountName, "林小姐");
        click(activity, R.id.btnSend);
        // With only the name filled, the bank code is the first missing field reported.
        assertEquals(activity.getString(R.string.pls_enter_bank_code), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etBankCode, "812");
        type(activity, R.id.etBranchCode, "0105");
        type(activity, R.id.etAccountNumber, "00998877665");
        click(activity, R.id.btnSend);
        // All text fields filled but no photo picked yet gives the picture message.
        assertEquals(activity.getString(R.string.pls_add_deposit_picture), ShadowToast.getTextOfLatestToast());
        // A picked path whose file is gone is refused as well.
        pick(activity, new File(activity.getCacheDir(), "gone.jpg"));
        // The path error comes at pick time; no picture is kept, so the next send reports the
        // missing picture again.
        assertEquals(activity.getString(R.string.picture_path_error), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btnSend);
        assertEquals(activity.getString(R.string.pls_add_deposit_picture), ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof AccountDataFragment);
        BackendServer.BankAccount bank = backend.bankAccounts.get(backend.account("empty@example.com").openId);
        // The backend's record for this store still holds an empty name and status 0, so none of
        // the refused sends reached it.
        assertEquals("", bank.name);
        assertEquals(0, bank.status);
    }

    @Test
    public void aVerifiedAccountIsLocked() throws Exception {
        HomeActivity activity = openAccountData("verified@example.com", bank(1), true);
        assertEquals(activity.getString(R.string.pass_verification), text(activity, R.id.tvStatus));
        assertEquals(activity.getString(R.string.deposit_copy), text(activity, R.id.tvDepositTitle));
        for (int id : new int[]{R.id.etAccountName, R.id.etBankCode, R.id.etBranchCode, R.id.etAccountNumber}) {
            // A verified record disables every field, hides the add-photo button while keeping its
            // space, and removes the send button.
            assertFalse(activity.findViewById(id).isEnabled());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivAddPic).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSend).getVisibility());
    }
}
