package app.home;

import android.view.View;

import java.util.Collections;
import java.util.Map;

import network.api.StoreApi;
import rx.mapper.ResponseMapper;

/**
 * Confirms sign-out: closes the screen at once, then revokes the refresh token on the server and
 * clears stored data.
 */
public final class SignOutClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  @Override
  public final void onClick(View view) {
    this.fragment.finishActivity();
    HomeViewModel viewModel = HomeFragment.access$getViewModel$p(this.fragment);
    StoreApi storeApi = viewModel.storeApi;
    // The refresh token is read before ClearStoreDataAction runs, as that action wipes the
    // preferences.
    Map map = Collections.singletonMap("token", viewModel.prefs.getRefreshToken());
    v.a.j signOut = storeApi.signOut(map).c(new ClearStoreDataAction(viewModel));
    v.a.j response = signOut.e(ResponseMapper.INSTANCE);
    v.a.j scheduled = v.a.u.a.g(response);
    v.a.b completable = new v.a.s.e.a.a<>(scheduled);
    // Action 0 closes the activity on subscribe; both success and error end in the activity's
    // back-press handling.
    v.a.p.b disposable = completable.b(new SignOutAction(0, this)).c(new SignOutAction(1, this), new SignOutErrorConsumer<>(this));
    y.r.c.h.b(disposable, "viewModel.signOut()\n    …) }, { onBackPressed() })");
    v.a.p.a compositeDisposable = this.fragment.compositeDisposable;
    if (compositeDisposable == null) {
      y.r.c.h.f("compositeDisposable");
      throw null;
    }
    // Tied to the fragment's disposables, so the request is cancelled if they are disposed.
    compositeDisposable.c(disposable);
  }

  public SignOutClickListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }
}
