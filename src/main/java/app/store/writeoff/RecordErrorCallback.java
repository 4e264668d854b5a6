/*
 * Error callback for TicketRecordFragment: casts the received object to Throwable and shows it
 * through the fragment's showErrorOrDefault helper.
 */
package app.store.writeoff;

import app.ui.base.BaseFragment;

public final class RecordErrorCallback<T> implements v.a.r.b {

  public final TicketRecordFragment owner;

  public RecordErrorCallback(TicketRecordFragment owner) {
    this.owner = owner;
  }

  @Override
  public void d(Object o) {
    Throwable error = (Throwable) o;
    BaseFragment.showErrorOrDefault$default(owner, error, null, 2, null);
  }
}
