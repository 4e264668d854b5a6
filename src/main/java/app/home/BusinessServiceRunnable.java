/*
 * Wraps BusinessServiceActivity.dismissLoading as an RxJava Action, so a stream can hide that
 * screen's loading indicator, for example through doFinally.
 */
package app.home;

import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

public final class BusinessServiceRunnable implements io.reactivex.functions.Action {
  public final BusinessServiceActivity activity;

  @Override
  public final void run() {
    this.activity.dismissLoading();
  }

  public BusinessServiceRunnable(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }
}
