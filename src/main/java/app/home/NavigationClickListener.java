/*
 * One listener class serves three HomeFragment store cards, chosen by id: 0 is scan, 1 is delivery
 * and 2 is ticket record. HomeFragment creates only these three ids in onResume.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import model.status.PageType;
import app.ui.base.BaseFragment;
import app.ticket.scan.ui.ScanFragment;
import app.store.writeoff.TicketRecordFragment;
import tw.norbelix.ticket.feature.news.NewsContentActivity;

public final class NavigationClickListener implements View.OnClickListener {
  public final int id;
  /**
   * Typed as Object and cast on every click, so an owner that isn't a HomeFragment fails with
   * ClassCastException on the first tap.
   */
  public final Object owner;

  @Override
  public final void onClick(View view) {
    int i = this.id;
    if (i == 0) {
      // Scan and delivery both require enable_scan. Without it they show the expired-partner
      // dialog instead.
      if (HomeFragment.access$getViewModel$p((HomeFragment) this.owner).isScanEnabled()) {
        BaseFragment.openFragment((HomeFragment) this.owner, new ScanFragment(), true);
      } else {
        HomeFragment.showExpiredDialog((HomeFragment) this.owner);
      }
    } else if (i == 1) {
      // Delivery opens NewsContentActivity with the WEBSITE_LINK_QRCODE page type and an empty
      // string extra.
      if (HomeFragment.access$getViewModel$p((HomeFragment) this.owner).isScanEnabled()) {
        ((HomeFragment) this.owner).startActivity(new Intent(((HomeFragment) this.owner).getActivity(), NewsContentActivity.class).putExtra("bundle_serializable", PageType.WEBSITE_LINK_QRCODE).putExtra("bundle_string", ""));
      } else {
        HomeFragment.showExpiredDialog((HomeFragment) this.owner);
      }
    } else if (i == 2) {
      HomeFragment homeFragment = (HomeFragment) this.owner;
      BaseFragment.openFragment(homeFragment, new TicketRecordFragment(), true);
    } else {
      // Any id outside 0 to 2 throws a NullPointerException.
      throw null;
    }
  }

  public NavigationClickListener(int i, Object obj) {
    this.id = i;
    this.owner = obj;
  }
}
