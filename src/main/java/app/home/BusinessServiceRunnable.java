package app.home;

import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

/**
 * Hides the loading indicator when the business service request completes.
 */
public final class BusinessServiceRunnable implements v.a.r.a {
  public final BusinessServiceActivity activity;

  @Override
  public final void run() {
    this.activity.hideLoading();
  }

  public BusinessServiceRunnable(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }
}
