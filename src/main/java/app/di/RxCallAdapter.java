/*
 * Wraps a Retrofit RxJava call adapter so that every call yields an ApiResult instead of failing.
 * Successes pass through SuccessMapper, and errors are turned into failure, IO-error or
 * unknown-error results. Three flags then choose the returned type: a Flowable, a Single, a Maybe
 * or the plain Observable. Error bodies are decoded with the converter given at construction.
 */
package app.di;

import network.result.ApiResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.internal.operators.observable.ObservableSingleMaybe;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

public final class RxCallAdapter<T, U> implements CallAdapter<T, Object> {
    /**
     * The delegate produces the raw Observable of response bodies that this adapter reshapes.
     */
    public final CallAdapter<T, Observable<T>> delegateAdapter;
    public final boolean isAsyncResult;
    public final boolean isSingle;
    /**
     * This converter decodes only HTTP error bodies. Success bodies are already converted by the
     * delegate.
     */
    public final Converter<ResponseBody, U> responseConverter;
    public final Type responseType;
    public final boolean useLatestBackpressure;

    public RxCallAdapter(Type type, CallAdapter<T, Observable<T>> callAdapter, Converter<ResponseBody, U> converter, boolean latestBackpressure, boolean single, boolean asyncResult) {
        this.responseType = type;
        this.delegateAdapter = callAdapter;
        this.responseConverter = converter;
        this.useLatestBackpressure = latestBackpressure;
        this.isSingle = single;
        this.isAsyncResult = asyncResult;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call<T> call) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(null, "call");
            throw null;
        }
        // flatMap uses no delay on errors and an unbounded concurrency, and each item maps to a
        // single ApiResultSuccess.
        Observable observable = this.delegateAdapter.adapt(call).flatMap(SuccessMapper.INSTANCE, false, Integer.MAX_VALUE);
        Function errorMapper = new Function() {
            @Override
            public Object apply(Object obj) {
                Throwable throwable = (Throwable) obj;
                Object errorBody = null;
                if (throwable == null) {
                    Intrinsics.checkNotNullParameter(null, "throwable");
                    throw null;
                } else if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    Response<?> response = httpException.response();
                    ResponseBody body = response != null ? response.errorBody() : null;
                    // An empty error body is not handed to the converter
                    if (body != null && body.contentLength() != 0L) {
                        try {
                            errorBody = RxCallAdapter.this.responseConverter.convert(body);
                        } catch (Exception e) {
                            // A body that cannot be decoded is reported as an IO error carrying a
                            // fixed user-facing message, with the cause attached.
                            return Observable.just(new ApiResult.ApiResultIoError(new IOException("伺服器忙碌中，請稍後再試", e)));
                        }
                    }
                    if (errorBody != null) {
                        Response<?> failedResponse = httpException.response();
                        // The raw HTTP code is used, for example 422, and 500 only when the
                        // exception carries no response.
                        return Observable.just(new ApiResult.ApiFailure(errorBody, failedResponse != null ? failedResponse.raw().code() : 500));
                    }
                    // This is reached when the body was empty or missing, or when the converter
                    // returned null.
                    return Observable.just(new ApiResult.ApiResultUnknownError(throwable));
                } else if (throwable instanceof IOException) {
                    return Observable.just(new ApiResult.ApiResultIoError((IOException) throwable));
                } else {
                    return Observable.just(new ApiResult.ApiResultUnknownError(throwable));
                }
            }
        };
        ObjectHelper.requireNonNull(errorMapper, "resumeFunction is null");
        // The third argument, false, sets allowFatal off. Any error is replaced by the single
        // ApiResult from errorMapper, so the stream completes normally.
        ObservableOnErrorNext onErrorNext = new ObservableOnErrorNext<>(observable, errorMapper, false);
        // The checks run in this order: backpressure wins over single, and single wins over the
        // Maybe form. Only the first true flag takes effect.
        if (this.useLatestBackpressure) {
            return onErrorNext.toFlowable(BackpressureStrategy.LATEST);
        }
        if (this.isSingle) {
            // With no default item, a stream that completes empty makes the Single fail rather
            // than succeed.
            return new ObservableSingleSingle<>(onErrorNext, null);
        }
        if (this.isAsyncResult) {
            return new ObservableSingleMaybe<>(onErrorNext);
        }
        return onErrorNext;
    }
}
