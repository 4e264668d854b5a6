package app.account;

import storage.prefs.PreferenceStore;
import tw.norbelix.ticket.repo.remote.model.LoginModel;

/**
 * Persists the login result; same effect as LoginPrefsConsumer.
 */
public final class LoginSessionConsumer<T> implements v.a.r.b {
    public final AccountViewModel2 $viewModel;

    public LoginSessionConsumer(AccountViewModel2 accountViewModel2) {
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
