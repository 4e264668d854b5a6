/*
 * Clears the view model's PreferenceStore. Sign-out runs it through doFinally, so both success and
 * failure clear it.
 */
package app.home;

public final class ClearStoreDataAction implements io.reactivex.functions.Action {
  public final HomeViewModel viewModel;

  @Override
  public final void run() {
    this.viewModel.prefs.clear();
  }

  public ClearStoreDataAction(HomeViewModel homeViewModel) {
    this.viewModel = homeViewModel;
  }
}
