/*
 * Error callback for ApplyResultFragment: casts the item to Throwable and shows it through
 * BaseFragment.showErrorOrDefault with a null third argument.
 */
package app.store.apply;

import app.ui.base.BaseFragment;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
  public final ApplyResultFragment owner;

  public ErrorConsumer(ApplyResultFragment owner) {
		this.owner = owner;
	}

	@Override
	public void accept(Object obj) {
		Throwable error = (Throwable) obj;
		ApplyResultFragment fragment = this.owner;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(error, "error");
		BaseFragment.showErrorOrDefault(fragment, error, null);
	}
}
