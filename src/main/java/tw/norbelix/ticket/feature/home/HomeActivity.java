package tw.norbelix.ticket.feature.home;

import android.os.Bundle;
import android.view.View;

import app.account.LoginFragment;
import app.home.PageNavigator;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import tw.norbelix.ticket.R;

/**
 * The launcher: one fragment container that starts at the login screen. The launching intent's
 * "page" extra (a push notice's jumpTo) rides in the login screen's arguments, which it hands on
 * to the home screen; home then asks this activity to open that page.
 */
public final class HomeActivity extends BaseActivity implements PageNavigator {
    /** Each page home opens, by the fragment's simple name, and the home tile that opens it. */
    private static final Map<String, Integer> PAGE_TILES = new HashMap<>();

    static {
        // Keys must equal the fragments' simple names as jumpTo sends them; a renamed fragment
        // makes openPage open nothing.
        PAGE_TILES.put("ApplyStoreFragment", R.id.but_store_data);
        PAGE_TILES.put("AccountDataFragment", R.id.cvAccountData);
        PAGE_TILES.put("ScanFragment", R.id.but_ticket_scan);
        PAGE_TILES.put("TicketRecordFragment", R.id.cvTicketRecord);
        PAGE_TILES.put("WriteOffFragment", R.id.cvWriteOffManagement);
    }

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
        // On recreation the fragment manager restores the login screen and its arguments, so
        // adding it again would stack a second one.
        if (bundle == null) {
            LoginFragment fragment = new LoginFragment();
            Bundle arguments = new Bundle();
            // A launch without the extra stores null, which openPage treats as no page.
            arguments.putString("page", getIntent().getStringExtra("page"));
            fragment.setArguments(arguments);
            addFragment$default(this, fragment, false, 0, 4, null);
        }
    }

    /**
     * Opens the page as its home tile does, through the same agreement, permission and expiry
     * checks; a null or unknown name opens nothing.
     */
    @Override
    public void openPage(String page) {
        Integer tile = page != null ? PAGE_TILES.get(page) : null;
        View view = tile != null ? findViewById(tile) : null;
        if (view != null) {
            // If the tile is not in the shown layout, for example while login is still on screen,
            // findViewById gives null and nothing opens.
            view.performClick();
        }
    }
}
