/*
 * Turns each successful response body into a one-item Observable of ApiResultSuccess, which the
 * flatMap in RxCallAdapter flattens. The stateless INSTANCE is shared.
 */
package app.di;

import network.result.ApiResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessMapper<T, R> implements Function {
    public static final SuccessMapper INSTANCE = new SuccessMapper();

    @Override
    public Object apply(Object obj) {
        // A null item throws through the check call.
        if (obj != null) {
            return Observable.just(new ApiResult.ApiResultSuccess(obj));
        }
        Intrinsics.checkNotNullParameter(null, "result");
        throw null;
    }
}
