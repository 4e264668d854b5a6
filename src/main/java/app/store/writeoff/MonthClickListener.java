/*
 * Click handler for a month row that, when its listener is not null, passes the month text and the
 * detail captured at construction to onMonthClick.
 */
package app.store.writeoff;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail;

public final class MonthClickListener implements View.OnClickListener {

  public final MonthlyWriteOffAdapter.Holder holder;
  public final MonthlyWriteOffAdapter.Listener listener;
  public final StoreMonthlyWriteOffRespDetail detail;

  public MonthClickListener(MonthlyWriteOffAdapter.Holder holder, MonthlyWriteOffAdapter.Listener listener, StoreMonthlyWriteOffRespDetail detail) {
    this.holder = holder;
    this.listener = listener;
    this.detail = detail;
  }

  @Override
  public final void onClick(View view) {
    MonthlyWriteOffAdapter.Listener listener = this.listener;
    if (listener != null) {
      // The text is read from the row's txt_month view at click time, so it reflects what the row
      // shows when clicked rather than when the handler was built.
      TextView txt_month = (TextView) this.holder.findView(ViewIds.txt_month);
      listener.onMonthClick(txt_month.getText().toString(), this.detail);
    }
  }
}
