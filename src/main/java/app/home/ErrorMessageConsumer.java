/*
 * Error consumer for BusinessServiceActivity streams. It casts the emitted value to Throwable and
 * passes its message, which may be null, to showErrorMessage.
 */
package app.home;

import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

public final class ErrorMessageConsumer implements io.reactivex.functions.Consumer {
  public final BusinessServiceActivity activity;

  @Override
  public void accept(Object obj) {
    Throwable th = (Throwable) obj;
    this.activity.showErrorMessage(th.getMessage());
  }

  public ErrorMessageConsumer(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }
}
