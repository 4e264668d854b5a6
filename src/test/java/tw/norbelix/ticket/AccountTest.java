/*
 * Robolectric tests of sign-in, automatic sign-in with a saved refresh token, the store version
 * check, registration, code verification and password reset, each run through HomeActivity against
 * the shared BackendServer. A test seeds accounts with account(), launches the activity, fills
 * fields with type(), taps with click() and waits for the expected fragment or MessageDialog;
 * done() closes a dialog and lets the flow go on. Results are read both from the screen and from
 * the backend's state or the app's "prefs" preferences.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.account.AuthorizeFragment;
import app.account.ForgetFragment;
import app.account.LoginFragment;
import app.account.RegisterFragment;
import app.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.feature.home.HomeActivity;

public class AccountTest extends AppTestBase {

    /**
     * The same preferences file the app writes the openId, refresh token and agreement flag to.
     */
    private static SharedPreferences prefs(HomeActivity activity) {
        return activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void signInSavesTheLoginAndOpensHome() throws Exception {
        account("shop@example.com", "secret1", true);
        HomeActivity activity = launch();
        signIn(activity, "shop@example.com", "secret1");
        await(() -> current(activity) instanceof HomeFragment);
        // A sign-in stores the backend's openId for the account and a refresh token the backend
        // has issued.
        assertEquals(backend.account("shop@example.com").openId, prefs(activity).getString("openId", ""));
        assertTrue(backend.refreshTokens.containsKey(prefs(activity).getString("refresh_token", "")));
        // The push token comes from the Firebase stand-in and reaches the backend with the sign-in.
        assertTrue(backend.account("shop@example.com").pushToken.length() > 0);
    }

    @Test
    public void signInWithAWrongPasswordShowsTheServersError() throws Exception {
        account("wrong@example.com", "secret1", true);
        HomeActivity activity = launch();
        signIn(activity, "wrong@example.com", "other");
        // The server's error text is shown unchanged, and the login screen stays.
        assertEquals("帳號或密碼錯誤", text(awaitDialog(activity)));
        assertTrue(current(activity) instanceof LoginFragment);
    }

    @Test
    public void anUnverifiedAccountIsSentToVerification() throws Exception {
        account("new@example.com", "secret1", false);
        HomeActivity activity = launch();
        signIn(activity, "new@example.com", "secret1");
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.account_not_verified), text(dialog));
        done(dialog);
        assertTrue(current(activity) instanceof AuthorizeFragment);
        // The email reaches the verification screen as its "email" argument.
        assertEquals("new@example.com", current(activity).getArguments().getString("email"));
    }

    @Test
    public void aSavedRefreshTokenSignsInOnResume() throws Exception {
        account("auto@example.com", "secret1", true);
        HomeActivity first = launch();
        signIn(first, "auto@example.com", "secret1");
        await(() -> current(first) instanceof HomeFragment);
        // A second launch finds this token, signs in with it and stores the new refresh token it
        // gets back, so the value changes.
        String token = prefs(first).getString("refresh_token", "");

        HomeActivity activity = launch();
        await(() -> current(activity) instanceof HomeFragment);
        assertNotEquals(token, prefs(activity).getString("refresh_token", ""));
    }

    @Test
    public void aRefusedRefreshTokenIsClearedAndLoginStays() throws Exception {
        HomeActivity first = launch();
        // A token the backend never issued.
        prefs(first).edit().putString("refresh_token", "unknown").commit();

        HomeActivity activity = launch();
        // The default "x" keeps an absent key from passing; only a stored empty value ends the
        // wait, showing the refused token was cleared.
        await(() -> prefs(activity).getString("refresh_token", "x").isEmpty());
        assertTrue(current(activity) instanceof LoginFragment);
    }

    @Test
    public void aNewerStoreVersionAsksForTheUpdate() throws Exception {
        account("update@example.com", "secret1", true);
        // Raising the store version from its usual 2.0 brings up the update dialog; the finally
        // block puts it back because the same backend serves the later tests.
        backend.storeVersion = "2.1";
        try {
            HomeActivity activity = launch();
            signIn(activity, "update@example.com", "secret1");
            MessageDialog dialog = awaitDialog(activity);
            assertEquals("前往GooglePlay下載最新版本", text(dialog));
            done(dialog);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // Closing the dialog opens the store page the backend names, and sign-in does not go
            // on.
            assertEquals(backend.storePageUrl(), opened.getDataString());
            assertTrue(current(activity) instanceof LoginFragment);
        } finally {
            backend.storeVersion = "2.0";
        }
    }

    /** Opens the register screen through the sign-up notice and fills its fields. */
    private static HomeActivity register(String email, String password, String confirm) {
        HomeActivity activity = launch();
        // Sign-up first shows a notice; closing it with done() opens the register form.
        click(activity, R.id.but_sign_up);
        done(awaitDialog(activity));
        assertTrue(current(activity) instanceof RegisterFragment);
        type(activity, R.id.edit_email, email);
        type(activity, R.id.edit_password, password);
        type(activity, R.id.edit_confirm_password, confirm);
        return activity;
    }

    @Test
    public void registerThenVerifyTheAccount() throws Exception {
        HomeActivity activity = register("fresh@example.com", "secret1", "secret1");
        click(activity, R.id.but_register);
        await(() -> current(activity) instanceof AuthorizeFragment);

        // Retry asks the backend for a new code, so the code typed next must be the newer one.
        String first = backend.account("fresh@example.com").captcha;
        click(activity, R.id.but_retry);
        await(() -> activity.getString(R.string.authorize_code_resent).equals(ShadowToast.getTextOfLatestToast()));
        String captcha = backend.account("fresh@example.com").captcha;
        assertNotEquals(first, captcha);

        type(activity, R.id.edit_captcha, captcha);
        click(activity, R.id.but_done);
        MessageDialog dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.authorize_success), text(dialog));
        assertTrue(backend.account("fresh@example.com").verified);
        done(dialog);
        assertTrue(current(activity) instanceof LoginFragment);
    }

    @Test
    public void registerRefusesDifferentPasswordsAndATakenEmail() throws Exception {
        account("taken@example.com", "secret1", true);
        HomeActivity activity = register("taken@example.com", "secret1", "secret2");
        click(activity, R.id.but_register);
        MessageDialog dialog = awaitDialog(activity);
        // Different passwords are reported in a dialog, and the screen stays for another try.
        assertEquals(activity.getString(R.string.password_not_equal), text(dialog));
        done(dialog);

        type(activity, R.id.edit_confirm_password, "secret1");
        click(activity, R.id.but_register);
        // Once the passwords agree the request goes out, and the server's error for a taken email
        // is shown.
        assertEquals("此電子郵件已註冊", text(awaitDialog(activity)));
        assertTrue(current(activity) instanceof RegisterFragment);
    }

    @Test
    public void signInFromRegisterOpensHome() throws Exception {
        account("again@example.com", "secret1", true);
        // The confirmation is left empty because only the sign-in button is used.
        HomeActivity activity = register("again@example.com", "secret1", "");
        click(activity, R.id.but_sign_in);
        // The login screen beneath also signs in again with the saved token; the test waits for it.
        await(() -> current(activity) instanceof HomeFragment && !activity.loading);
    }

    @Test
    public void aWrongCaptchaIsRefused() throws Exception {
        account("code@example.com", "secret1", false);
        HomeActivity activity = launch();
        signIn(activity, "code@example.com", "secret1");
        done(awaitDialog(activity));
        // Any code other than the one the backend issued; the account stays unverified.
        type(activity, R.id.edit_captcha, "000000");
        click(activity, R.id.but_done);
        assertEquals("驗證碼錯誤", text(awaitDialog(activity)));
        assertTrue(!backend.account("code@example.com").verified);
    }

    @Test
    public void forgotPasswordRenewsItOrShowsTheError() throws Exception {
        account("forgot@example.com", "secret1", true);
        HomeActivity activity = launch();
        click(activity, R.id.but_forget);
        assertTrue(current(activity) instanceof ForgetFragment);
        // An unknown email brings the server's error and leaves the form open for the next try.
        type(activity, R.id.edit_email, "nobody@example.com");
        click(activity, R.id.but_done);
        MessageDialog dialog = awaitDialog(activity);
        assertEquals("查無此帳號", text(dialog));
        done(dialog);

        type(activity, R.id.edit_email, "forgot@example.com");
        click(activity, R.id.but_done);
        dialog = awaitDialog(activity);
        assertEquals(activity.getString(R.string.reset_password_success), text(dialog));
        // A successful reset replaces the stored password.
        assertNotEquals("secret1", backend.account("forgot@example.com").password);
        done(dialog);

        // Cancel leads back to the login screen.
        click(activity, R.id.but_cancel);
        assertTrue(current(activity) instanceof LoginFragment);
    }
}
