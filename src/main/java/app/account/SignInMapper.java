/*
 * Turns the push token from PushTokenSource into a sign-in request carrying the captured account
 * and password, and returns the store API's sign-in call.
 */
package app.account;

import tw.norbelix.ticket.repo.remote.model.SignInModel;

public final class SignInMapper<T, R> implements io.reactivex.functions.Function {
    public final AccountViewModel2 $viewModel;
    public final String $account;
    public final String $password;

    public SignInMapper(AccountViewModel2 accountViewModel2, String account, String password) {
        this.$viewModel = accountViewModel2;
        this.$account = account;
        this.$password = password;
    }

    @Override
    public Object apply(Object o) {
        String token = (String) o;
        // A null token fails here instead of sending a sign-in without one.
        if (token != null) {
            return this.$viewModel.storeApi.signIn(new SignInModel(this.$account, this.$password, token, 0, 8));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
