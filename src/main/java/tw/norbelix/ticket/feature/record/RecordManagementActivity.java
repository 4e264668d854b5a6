/*
 * Shows a tabbed record screen. onCreate makes the back icon close the activity, attaches a
 * RecordPagerAdapter to the view pager and links the tab strip to that pager, so the tabs follow
 * the adapter's pages. Every view lookup goes through findCachedView, which stores findViewById
 * results in a map keyed by id, so an id found once is returned from the map on later calls.
 */
package tw.norbelix.ticket.feature.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ids.ViewIds;
import app.store.writeoff.RecordPagerAdapter;
import app.ui.base.BaseActivity;
import common.util.ext.Extensions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import tw.norbelix.ticket.R;

public final class RecordManagementActivity extends BaseActivity {
    /**
     * Stays null until the first findCachedView call creates it.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_management;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        ImageView backButton = (ImageView) findCachedView(ViewIds.but_back);
        // Throws here if the layout has no view with this id, before any listener is attached.
        Intrinsics.checkExpressionValueIsNotNull(backButton, "but_back");
        Extensions.prepareView(backButton);
        ((ImageView) findCachedView(ViewIds.but_back)).setOnClickListener((View v) -> RecordManagementActivity.this.finish());

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        RecordPagerAdapter adapter = new RecordPagerAdapter(this, fragmentManager);
        ViewPager viewPager;
        Intrinsics.checkExpressionValueIsNotNull((viewPager = ((ViewPager) this.findCachedView(ViewIds.viewPager))), "viewPager");
        viewPager.setAdapter(adapter);
        Intrinsics.checkExpressionValueIsNotNull((viewPager = ((ViewPager) this.findCachedView(ViewIds.viewPager))), "viewPager");
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        ((TabLayout) this.findCachedView(ViewIds.tabs)).setupWithViewPager(((ViewPager) this.findCachedView(ViewIds.viewPager)));
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // A missing id stores null, and get cannot tell a stored null from an absent key, so
            // the search runs again on every later call for that id.
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
