package tw.norbelix.ticket.feature.home;

import android.os.Bundle;

import app.account.LoginFragment;
import app.ui.base.BaseActivity;

import tw.norbelix.ticket.R;

/**
 * The launcher: one fragment container that starts at the login screen. The launching intent's
 * "page" extra rides in the login screen's arguments, which it hands on to the home screen.
 */
public final class HomeActivity extends BaseActivity {

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            LoginFragment fragment = new LoginFragment();
            Bundle arguments = new Bundle();
            arguments.putString("page", getIntent().getStringExtra("page"));
            fragment.setArguments(arguments);
            addFragment$default(this, fragment, false, 0, 4, null);
        }
    }
}
