/*
 * Click handler that reports the record detail captured at construction to the listener's
 * onDetailClick; when it was built with a null listener, clicks do nothing.
 */
package app.store.writeoff;

import android.view.View;

import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail;

public final class DetailClickListener implements View.OnClickListener {
  public final MonthlyWriteOffAdapter.Listener listener;
  /**
   * Fixed when the handler is created, so every click reports this same detail object regardless
   * of what the row shows later.
   */
  public final StoreMonthlyWriteOffRespDetail detail;

  public DetailClickListener(MonthlyWriteOffAdapter.Listener listener, StoreMonthlyWriteOffRespDetail detail) {
    this.listener = listener;
    this.detail = detail;
  }

  @Override
  public final void onClick(View view) {
    MonthlyWriteOffAdapter.Listener listener = this.listener;
    if (listener != null) {
      listener.onDetailClick(this.detail);
    }
  }
}
