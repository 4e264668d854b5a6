/*
 * Retrofit declaration of the news list call. The NewsListReq body is POSTed to "news", and the
 * Single yields the list response or an ApiError.
 */
package network.api;

import retrofit2.http.POST;

import tw.norbelix.ticket.repo.remote.request.NewsListReq;
import tw.norbelix.ticket.repo.remote.response.ApiError;
import tw.norbelix.ticket.repo.remote.response.NewsListResponse;

import network.result.ApiResult;

public interface NewsApi {

    @POST("news")
    public io.reactivex.Single<ApiResult<NewsListResponse, ApiError>> getNews(@retrofit2.http.Body NewsListReq newsListReq);


}
