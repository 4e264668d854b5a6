package ticket.client.core.di;

import app.di.RxCallAdapter;

import com.squareup.moshi.Types;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.result.ApiResult;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Call-adapter factory for Rx calls that return an ApiResult: builds the RxCallAdapter on the
 * next Rx adapter (for the body) and the next body converter (for the error), and leaves every
 * other return type to the factories after it.
 */
public final class AppConverterFactory extends CallAdapter.Factory {

    /**
     * The factory holds no state, and the argument is never read.
     */
    public AppConverterFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rxType = getRawType(returnType);
        // Null leaves the type to the later factories; only the four Rx types with a type argument
        // go on.
        if ((rxType != Observable.class && rxType != Single.class && rxType != Maybe.class && rxType != Flowable.class)
                || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // The element must be ApiResult<Body, Error>, e.g. Single<ApiResult<User, Err>> gives
        // bodyType User and errorType Err.
        if (getRawType(resultType) != ApiResult.class || !(resultType instanceof ParameterizedType)) {
            return null;
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) resultType);
        Type errorType = getParameterUpperBound(1, (ParameterizedType) resultType);
        // Observable<Body> is always asked for, whatever rxType is; passing this skips this
        // factory, so it cannot pick itself again.
        CallAdapter delegate = retrofit.nextCallAdapter(this, Types.newParameterizedType(Observable.class, bodyType), annotations);
        // The three flags say which type the call returns; all false means Observable.
        return new RxCallAdapter(bodyType, delegate, retrofit.nextResponseBodyConverter(null, errorType, annotations),
                rxType == Flowable.class, rxType == Single.class, rxType == Maybe.class);
    }
}
