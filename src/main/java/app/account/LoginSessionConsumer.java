/*
 * Writes each login result emitted by the sign-in stream into the view model's preference store,
 * doing the same work as LoginPrefsConsumer.
 */
package app.account;

import storage.prefs.PreferenceStore;
import tw.norbelix.ticket.repo.remote.model.LoginModel;

public final class LoginSessionConsumer<T> implements io.reactivex.functions.Consumer {
    public final AccountViewModel2 $viewModel;

    public LoginSessionConsumer(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    @Override
    public void accept(Object o) {
        LoginModel loginModel = (LoginModel) o;
        PreferenceStore preferenceStore = this.$viewModel.prefs;
        // Fails on a null result before the store is touched.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(loginModel, "it");
        preferenceStore.saveLogin(loginModel);
    }
}
