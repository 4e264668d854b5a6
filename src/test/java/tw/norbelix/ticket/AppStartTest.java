/*
 * Checks that a cold start lands on LoginFragment with the email, password, forget, sign-up,
 * sign-in and mail controls visible. It also checks that the window was laid out to a non-zero
 * size, then saves it as a PNG.
 */
package tw.norbelix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.account.LoginFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import tw.norbelix.ticket.feature.home.HomeActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    /** The start: App, its Koin modules and HomeActivity open the login screen, which draws. */
    @Test
    public void startsAtTheLoginScreen() throws Exception {
        HomeActivity activity = launch();
        assertTrue(current(activity) instanceof LoginFragment);
        for (int id : new int[]{R.id.edit_email, R.id.edit_password, R.id.but_forget, R.id.but_sign_up, R.id.but_sign_in, R.id.ivMail}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        View screen = activity.getWindow().getDecorView();
        // A zero size would mean layout never ran, and savePng would then draw only a 1x1 blank
        // bitmap.
        assertTrue(screen.getWidth() > 0 && screen.getHeight() > 0);
        savePng(screen, "start.png");
    }
}
