/*
 * Clears the stored refresh token when a login stream fails; the throwable itself is not used.
 */
package app.account;

public final class LoginErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final AccountViewModel2 $viewModel;

    public LoginErrorHandler(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        this.$viewModel.prefs.saveRefreshToken("");
    }
}
