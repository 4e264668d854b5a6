/*
 * Opens the phone dialer with the customer_service_phone string as a tel: URI. ACTION_DIAL only
 * fills in the number and does not place the call. HomeFragment's expired-partner dialog uses this
 * as its done action.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tw.norbelix.ticket.R;

public final class CallServiceClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public CallServiceClickListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  @Override
  public final void onClick(View view) {
    StringBuilder sb = new StringBuilder();
    sb.append("tel:");
    sb.append(this.fragment.getString(R.string.customer_service_phone));
    this.fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(sb.toString())));
  }
}
