/*
 * RxJava mapping function that unwraps an ApiResult. A success yields its data, and every other
 * variant is thrown as an IllegalStateException with a message describing the failure. Because the
 * throw happens inside map, it reaches subscribers as onError. One stateless instance is shared,
 * and get() returns it typed for ApiResult<T, ApiError>, so it fits directly into
 * .map(ResponseMapper.get()) on the Singles the API interfaces return.
 */
package rx.mapper;

import java.io.IOException;
import java.net.UnknownHostException;

import network.error.ApiErrorException;
import network.result.ApiResult;

import tw.norbelix.ticket.repo.remote.response.ApiError;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapper<T, R> implements Function<T, R> {
    /**
     * The instance is raw-typed so get() can return it for any T; apply keeps no state between
     * calls.
     */
    public static final ResponseMapper instance = new ResponseMapper<>();

    /**
     * The shared instance, typed for a result whose error is an ApiError.
     */
    public static <T> ResponseMapper<ApiResult<T, ApiError>, T> get() {
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult == null) {
            Intrinsics.checkNotNullParameter(null, "response");
            throw null;
        } else if (apiResult instanceof ApiResult.ApiResultSuccess) {
            return ((ApiResult.ApiResultSuccess) apiResult).data;
        } else {
            if (apiResult instanceof ApiResult.ApiFailure) {
                // The ApiError is wrapped in ApiErrorException only to build the message. The
                // thrown type is IllegalStateException carrying that exception's toString, so
                // downstream code gets the text, not the ApiError object.
                ApiErrorException apiErrorException = new ApiErrorException((ApiError) ((ApiResult.ApiFailure) apiResult).error);
                throw new IllegalStateException(apiErrorException.toString());
            } else if (apiResult instanceof ApiResult.ApiResultIoError) {
                IOException ioException = ((ApiResult.ApiResultIoError) apiResult).exception;
                // An unknown host, as when the device has no network, gets a fixed user-facing
                // message instead of the exception text.
                if (ioException instanceof UnknownHostException) {
                    throw new IllegalStateException("無法取得網路服務".toString());
                }
                throw new IllegalStateException(ioException.toString());
            } else if (apiResult instanceof ApiResult.ApiResultUnknownError) {
                Throwable throwable = ((ApiResult.ApiResultUnknownError) apiResult).throwable;
                throw new IllegalStateException(throwable.toString());
            } else {
                // This branch is reached only by an ApiResult subtype that none of the checks
                // above matched.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
