/*
 * Bank account calls for a store. getBankAccount reads the account with a string-map body.
 * updateBankAccount sends a multipart request in which the map entries become text parts and one
 * MultipartBody.Part carries the file.
 */
package network.api;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.Map;

import tw.norbelix.ticket.repo.remote.model.StoreBankAccountResponse;
import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface StoreBankAccountApi {

    @POST("store_bank_account/get_bank_account")
    public io.reactivex.Single<ApiResult<StoreBankAccountResponse, ApiError>> getBankAccount(@retrofit2.http.Body Map<String,String> map);

    @POST("store_bank_account/update_bank_account")
    @retrofit2.http.Multipart
    public io.reactivex.Single<ApiResult<Object, ApiError>> updateBankAccount(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

}
