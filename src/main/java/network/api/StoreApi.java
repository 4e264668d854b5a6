/*
 * Declares the store account calls as Retrofit POST endpoints under "store/", each returning an
 * RxJava Single that wraps an ApiResult holding either a typed payload or an ApiError. Most bodies
 * are plain string maps that the configured converter serializes as JSON objects. Sign-in, store
 * save and the two ticket calls send typed request objects instead, and contactService is
 * multipart. No request is sent until the Single is subscribed. ResponseMapper.get() can unwrap
 * each result into its payload or an error.
 */
package network.api;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.Map;

import tw.norbelix.ticket.repo.remote.model.LoginModel;
import tw.norbelix.ticket.repo.remote.model.SaveStore;
import tw.norbelix.ticket.repo.remote.model.SignInModel;
import tw.norbelix.ticket.repo.remote.model.UseTicket;
import tw.norbelix.ticket.repo.remote.model.VerifyTicket;
import tw.norbelix.ticket.repo.remote.request.UseTicketReq;
import tw.norbelix.ticket.repo.remote.request.VerifyTicketReq;
import tw.norbelix.ticket.repo.remote.response.ApiError;

import network.result.ApiResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface StoreApi {

    @POST("store/signin")
    public io.reactivex.Single<ApiResult<LoginModel,ApiError>> signIn(@retrofit2.http.Body SignInModel signInModel);

    /**
     * Refreshing answers with a LoginModel, the same type sign-in returns, so
     * PreferenceStore.saveLogin can store either result.
     */
    @POST("store/refresh_token")
    public io.reactivex.Single<ApiResult<LoginModel, ApiError>> refreshToken(@retrofit2.http.Body Map<String,String> map);

    @POST("store/signout")
    public io.reactivex.Single<ApiResult<Object, ApiError>> signOut(@retrofit2.http.Body Map<String,String> map);

    @POST("store/contact_service")
    @retrofit2.http.Multipart
    public io.reactivex.Single<ApiResult<Object, ApiError>> contactService(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

    @POST("store/apply_account")
    public io.reactivex.Single<ApiResult<Map<String,String>, ApiError>> applyAccount(@retrofit2.http.Body Map<String,String> map);

    @POST("store/renew_captcha")
    public io.reactivex.Single<ApiResult<Map<String,String>, ApiError>> renewCaptcha(@retrofit2.http.Body Map<String,String> map);

    @POST("store/apply_renew_pwsd")
    public io.reactivex.Single<ApiResult<Map<String,String>, ApiError>> applyRenewPassword(@retrofit2.http.Body Map<String,String> map);


    @POST("store/verify_account")
    public io.reactivex.Single<ApiResult<Map<String,String>, ApiError>> verifyAccount(@retrofit2.http.Body Map<String,String> map);

    @POST("store/save")
    public io.reactivex.Single<ApiResult<Object, ApiError>> saveStore(@retrofit2.http.Body SaveStore saveStore);

    /**
     * The store comes back as a SaveStore, the same model that store/save sends and
     * PreferenceStore caches as JSON.
     */
    @POST("store/edit")
    public io.reactivex.Single<ApiResult<SaveStore, ApiError>> editStore(@retrofit2.http.Body Map<String, String> map);

    /**
     * Both ticket calls send typed request bodies and receive typed models back, unlike the
     * map-based account calls.
     */
    @POST("store/verify_ticket")
    public io.reactivex.Single<ApiResult<VerifyTicket, ApiError>> verifyTicket(@retrofit2.http.Body VerifyTicketReq verifyTicketReq);

    @POST("store/use_ticket")
    public io.reactivex.Single<ApiResult<UseTicket, ApiError>> useTicket(@retrofit2.http.Body UseTicketReq req);

}
