package app.account;

import storage.prefs.PreferenceStore;
import tw.norbelix.ticket.repo.remote.model.LoginModel;

/**
 * Saves every received login result into the preference store.
 */
public final class LoginPrefsConsumer<T> implements v.a.r.b {
    public final AccountViewModel2 $viewModel;

    public LoginPrefsConsumer(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    @Override
    public void d(Object o) {
        LoginModel loginModel = (LoginModel) o;
        PreferenceStore preferenceStore = this.$viewModel.prefs;
        y.r.c.h.b(loginModel, "it");
        preferenceStore.saveLogin(loginModel);
    }
}
