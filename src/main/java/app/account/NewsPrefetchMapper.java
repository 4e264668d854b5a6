package app.account;

import tw.norbelix.ticket.repo.remote.model.LoginModel;
import tw.norbelix.ticket.repo.remote.request.NewsListReq;

/**
 * Fires a first-page news request for the logged-in openId, then passes the login result through
 * unchanged.
 */
public final class NewsPrefetchMapper<T, R> implements io.reactivex.functions.Function {
    public final AccountViewModel2 $viewModel;

    public NewsPrefetchMapper(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    @Override
    public Object apply(Object o) {
        LoginModel loginModel = (LoginModel) o;
        if (loginModel != null) {
            // The request's result is only null-checked; its content is dropped.
            if (this.$viewModel.newsApi.getNews(new NewsListReq(1, loginModel.openId, 0, 4)) == null) {
                throw null;
            }
            return loginModel;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
