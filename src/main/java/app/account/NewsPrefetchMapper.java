/*
 * Maps a login result to itself and, as a side step, fetches the first news page and sets the
 * unread news badge in preferences. The fetch blocks the thread running this function until the
 * news call returns.
 */
package app.account;

import network.result.ApiResult;
import tw.norbelix.ticket.repo.remote.model.LoginModel;
import tw.norbelix.ticket.repo.remote.model.NewsRecord;
import tw.norbelix.ticket.repo.remote.request.NewsListReq;
import tw.norbelix.ticket.repo.remote.response.ApiError;
import tw.norbelix.ticket.repo.remote.response.NewsListResponse;

public final class NewsPrefetchMapper<T, R> implements io.reactivex.functions.Function {
    public final AccountViewModel2 $viewModel;

    public NewsPrefetchMapper(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    @Override
    public Object apply(Object o) {
        LoginModel loginModel = (LoginModel) o;
        if (loginModel != null) {
            // The first page sets the home news mark: on while it holds a news id not yet read.
            ApiResult<NewsListResponse, ApiError> answer = this.$viewModel.newsApi.getNews(new NewsListReq(1, loginModel.openId, 0, 4)).blockingGet();
            java.util.Set<Integer> readIds = this.$viewModel.prefs.getNewsIds();
            boolean unread = false;
            // A failed call leaves unread false, so the badge is cleared rather than kept.
            if (answer instanceof ApiResult.ApiResultSuccess) {
                for (NewsRecord news : ((ApiResult.ApiResultSuccess<NewsListResponse, ApiError>) answer).data.list) {
                    // Example: read ids {3, 5} and page ids 3, 5, 7 give true, because 7 is not in
                    // the set.
                    unread |= !readIds.contains(news.id);
                }
            }
            this.$viewModel.prefs.setNewsBadge(unread);
            return loginModel;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
