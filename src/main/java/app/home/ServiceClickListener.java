/*
 * Listener class for HomeFragment's default wiring in onViewCreated, choosing its behavior by id.
 * The owner is cast to HomeFragment on every click.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.feature.home.BusinessServiceActivity;
import tw.norbelix.ticket.feature.news.NewsListActivity;

public final class ServiceClickListener implements View.OnClickListener {
  public final int id;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    switch (this.id) {
      case 0:
        // Case 0, the mail icon, opens BusinessServiceActivity with bundle_boolean set to true.
        Intent intent = new Intent(((HomeFragment) this.owner).requireContext(), BusinessServiceActivity.class);
        intent.putExtra("bundle_boolean", true);
        ((HomeFragment) this.owner).startActivity(intent);
        return;
      case 1:
        ((HomeFragment) this.owner).startActivity(new Intent(((HomeFragment) this.owner).getActivity(), NewsListActivity.class));
        return;
      case 2:
        // Case 2 shows the same sign-out confirmation as handleBack.
        HomeFragment homeFragment = (HomeFragment) this.owner;
        SignOutClickListener signOutClickListener =
            new SignOutClickListener(homeFragment);
        DefaultClickListener defaultClickListener = DefaultClickListener.INSTANCE;
        homeFragment.showDialogRes(R.string.sign_out_desc, R.string.system_alert, (View.OnClickListener) signOutClickListener, (View.OnClickListener) defaultClickListener);
        return;
      // Cases 3 to 6 are the store cards before onResume replaces their listeners. They show only
      // the account_not_register snackbar, and keep doing so while store_enable is false.
      case 3:
      case 4:
      case 5:
      case 6:
        ((HomeFragment) this.owner).showSnackbar(R.string.account_not_register);
        return;
      default:
        // Any other id throws a NullPointerException.
        throw null;
    }
  }

  public ServiceClickListener(int i, Object obj) {
    this.id = i;
    this.owner = obj;
  }
}
