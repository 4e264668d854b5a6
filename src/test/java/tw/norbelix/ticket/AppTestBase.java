/*
 * Shared harness for the Robolectric screen tests: one BackendServer runs per test class, and its
 * URLs reach the app through system properties set before any activity launches. Subclasses drive
 * screens with launch, type, click and signIn, then wait for network results with await, which
 * keeps draining the paused main looper. Koin is stopped after every test so the next launch can
 * start the app's modules again. Every helper works on the single static backend, which tests seed
 * through account.
 */
package tw.norbelix.ticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.feature.home.HomeActivity;

/**
 * Runs the app's own Application and screens under Robolectric against the backend stand-in on
 * 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    /**
     * Shared by every test in a class; tests put accounts into it and read back its stores,
     * messages and token maps.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new BackendServer().start();
        // Set before any launch; a test that overrides api.base.url must restore it, or later
        // tests in the class would call the wrong address.
        System.setProperty("api.base.url", backend.apiUrl());
        System.setProperty("store.page.url", backend.storePageUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void stopKoin() {
        // Koin refuses a second start while one is running, so without this the next test's launch
        // would fail.
        GlobalContextExtKt.stopKoin();
    }

    protected static HomeActivity launch() {
        // setup() runs create, start, resume and visible; the idle after it runs posted work, such
        // as fragment transactions, that PAUSED mode leaves queued.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        // Under PAUSED looper mode nothing posted to the main thread runs until this drains it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void await(BooleanSupplier condition) {
        // The condition is checked after each drain, so one that already holds returns without
        // sleeping; otherwise it gets 15 seconds.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // The 20 ms pause gives background network threads time to post their results
                // before the next drain.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment shown in the activity's container. */
    protected static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Sets the text directly, with no focus or key events; the cast fails if the id is not an
     * EditText.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so tapping an unwired
        // view fails the test here.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** The message dialog on screen, once one shows. */
    protected static MessageDialog awaitDialog(FragmentActivity activity) {
        // A one-slot array lets the lambda hand out what it finds, since captured locals must be
        // effectively final.
        MessageDialog[] shown = new MessageDialog[1];
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only a dialog whose view exists counts; if several match, the last one in the
                // manager's list wins.
                if (fragment instanceof MessageDialog && fragment.getView() != null) {
                    shown[0] = (MessageDialog) fragment;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    protected static String text(MessageDialog dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.txt_message)).getText().toString();
    }

    /** Presses the dialog's done button. */
    protected static void done(MessageDialog dialog) {
        assertTrue(dialog.getView().findViewById(R.id.but_done).performClick());
        idle();
    }

    /** A store account on the backend, verified unless told. */
    protected static BackendServer.Account account(String email, String password, boolean verified) {
        BackendServer.Account account = new BackendServer.Account(email, password);
        backend.accounts.put(email, account);
        account.verified = verified;
        // An unverified account gets the fixed captcha 123456; a verified one gets none.
        account.captcha = verified ? null : "123456";
        return account;
    }

    protected static void signIn(HomeActivity activity, String email, String password) {
        type(activity, R.id.edit_email, email);
        type(activity, R.id.edit_password, password);
        click(activity, R.id.but_sign_in);
    }

    protected static void savePng(View view, String name) throws IOException {
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height. The file is written under target, relative to the working directory.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
