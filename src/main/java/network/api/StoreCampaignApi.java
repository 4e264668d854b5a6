/*
 * A single campaign lookup: a string map is POSTed to "store_Campaign", whose path case is kept as
 * written, and the answer is a string map or an ApiError.
 */
package network.api;

import retrofit2.http.POST;

import java.util.Map;

import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

public interface StoreCampaignApi {

    @POST("store_Campaign")
    public io.reactivex.Single<ApiResult<Map<String,String>, ApiError>> getCampaign(@retrofit2.http.Body Map<String,String> map);

}
