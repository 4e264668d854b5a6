/*
 * Receives a TicketRecordResponse and hands it with the owning TicketRecordFragment to the
 * fragment's static bindSummary; any other object type fails the cast.
 */
package app.store.writeoff;

import tw.norbelix.ticket.repo.remote.response.TicketRecordResponse;

public final class RecordResponseCallback<T> implements v.a.r.b {

  public final TicketRecordFragment owner;

  public RecordResponseCallback(TicketRecordFragment ticketRecordFragment) {
    owner = ticketRecordFragment;
  }

  @Override
  public void d(Object o) {
    TicketRecordResponse response = (TicketRecordResponse) o;
    TicketRecordFragment.bindSummary(owner, response);
  }
}
