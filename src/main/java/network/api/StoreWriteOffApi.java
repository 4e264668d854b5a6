/*
 * Monthly write-off calls. get_status returns a list of per-month details, and post_checkok sends
 * a map whose values are Integers.
 */
package network.api;

import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

import tw.norbelix.ticket.repo.remote.model.StoreMonthlyWriteOffRespDetail;
import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

import io.reactivex.Single;

public interface StoreWriteOffApi {

    @POST("store_write_off/get_status")
    public Single<ApiResult<List<StoreMonthlyWriteOffRespDetail>, ApiError>> getStatus(@retrofit2.http.Body Map<String,String> map);

    /**
     * With Integer values, the JSON body carries numbers here rather than the strings the other
     * map bodies send.
     */
    @POST("store_write_off/post_checkok")
    public Single<ApiResult<Map<String,String>, ApiError>> postCheckOk(@retrofit2.http.Body Map<String,Integer> map);

}
