package network.api;

import c0.k0.m_2;

import tw.norbelix.ticket.repo.remote.request.NewsListReq;
import tw.norbelix.ticket.repo.remote.response.ApiError;
import tw.norbelix.ticket.repo.remote.response.NewsListResponse;

import network.result.ApiResult;

/**
 * News endpoint; the request goes as the body and the result carries either the list or an
 * ApiError.
 */
public interface NewsApi {

    @m_2("news")
    public v.a.j<ApiResult<NewsListResponse, ApiError>> getNews(@c0.k0.a NewsListReq newsListReq);


}
