/*
 * Folds one response page into TicketRecordViewModel: on page 1 it clears the list, then advances
 * page, stores the total, appends the items, publishes the list and clears loading.
 */
package app.store.writeoff;

import tw.norbelix.ticket.repo.remote.model.PageInfo;
import tw.norbelix.ticket.repo.remote.response.TicketRecordResponse;

public final class RecordPageCallback<T> implements io.reactivex.functions.Consumer<T> {

  public final TicketRecordViewModel viewModel;

  public RecordPageCallback(TicketRecordViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object o) {
    TicketRecordResponse response = (TicketRecordResponse) o;
    TicketRecordViewModel m = viewModel;
    // the first page replaces any previously loaded records
    if (m.page == 1) {
      m.records.clear();
    }
    m.page++;
    PageInfo pageInfo = response.pageInfo;
    // A response without pageInfo sets the total to 0 rather than keeping the previous count.
    m.totalCount = (pageInfo != null) ? pageInfo.totalItemCount : 0;
    m.records.addAll(response.list);
    m.recordsLiveData.setValue(m.records);
    m.loading = false;
  }
}
