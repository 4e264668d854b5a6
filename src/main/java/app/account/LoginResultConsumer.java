package app.account;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.LoginModel;

import app.ui.base.BaseFragment;

/**
 * Success consumer for a login attempt, bound to the fragment and the account that was typed.
 */
public final class LoginResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final String $account;
    public final LoginFragment $view;

    public LoginResultConsumer(LoginFragment loginFragment, String account) {
        this.$view = loginFragment;
        this.$account = account;
    }

    @Override
    public void accept(Object o) {
        LoginModel loginModel = (LoginModel) o;
        // Status 1: the account has not been verified yet.
        if (!(loginModel.status == 1)) {
            LoginFragment.checkAppVersion(this.$view);
        } else {
            // The loading indicator is hidden before the dialog shows; the login screen stays.
            this.$view.dismissLoading();
            // The mask 10 lets the second and fourth dialog arguments take their defaults; the
            // resend listener keeps this consumer to reach the account.
            BaseFragment.showDialogResOrDefault(this.$view, R.string.account_not_verified, 0, new ResendClickListener(this), null);
        }
    }
}
