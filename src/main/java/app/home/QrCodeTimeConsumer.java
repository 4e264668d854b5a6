/*
 * Success side effect of HomeViewModel.loadUrl. It ignores the emitted value and stores the
 * current time in milliseconds under qrcode_time, written through apply.
 */
package app.home;

import storage.prefs.PreferenceStore;

public final class QrCodeTimeConsumer<T> implements io.reactivex.functions.Consumer<T> {
  public final HomeViewModel viewModel;

  public QrCodeTimeConsumer(HomeViewModel homeViewModel) {
    this.viewModel = homeViewModel;
  }

  @Override
  public void accept(T obj) {
    PreferenceStore prefs = this.viewModel.prefs;
    long currentTimeMillis = System.currentTimeMillis();
    prefs.getPrefs().edit().putLong("qrcode_time", currentTimeMillis).apply();
  }
}
