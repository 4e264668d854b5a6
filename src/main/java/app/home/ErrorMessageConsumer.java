package app.home;

import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

/**
 * Shows the throwable's message, which may be null, as the activity's error text.
 */
public final class ErrorMessageConsumer<T> implements v.a.r.b {
  public final BusinessServiceActivity activity;

  @Override
  public void d(Object obj) {
    Throwable th = (Throwable) obj;
    this.activity.showErrorMessage(th.getMessage());
  }

  public ErrorMessageConsumer(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }
}
