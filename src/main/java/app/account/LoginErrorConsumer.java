package app.account;

import app.ui.base.BaseFragment;

/**
 * Error consumer for login: hides the loading indicator, then shows the throwable's message or a default.
 */
public final class LoginErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginFragment $view;

    public LoginErrorConsumer(LoginFragment loginFragment) {
        this.$view = loginFragment;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        LoginFragment _loginFragment = this.$view;
        _loginFragment.dismissLoading();
        // Mask 2 leaves the second argument to its default.
        BaseFragment.showErrorOrDefault(_loginFragment, th, null);
    }
}
