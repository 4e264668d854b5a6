/*
 * Error callback for AccountDataFragment: casts the received object to Throwable and passes it to
 * the fragment's showErrorOrDefault helper.
 */
package app.store.writeoff;

import app.ui.base.BaseFragment;

public final class ErrorCallback<T> implements v.a.r.b {

  public final AccountDataFragment owner;

  public ErrorCallback(AccountDataFragment owner) {
    this.owner = owner;
  }

  @Override
  public void d(Object o) {
    Throwable error = (Throwable) o;
    BaseFragment.showErrorOrDefault$default(owner, error, null, 2, null);
  }
}
