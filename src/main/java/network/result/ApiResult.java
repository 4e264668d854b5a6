package network.result;

/**
 * What a network call ends in: the body, the server's error with its HTTP code, an IO failure, or
 * any other throwable. RxCallAdapter turns every call into one of these instead of an error signal.
 */
public abstract class ApiResult<T, E> {

    public static final class ApiResultSuccess<T, E> extends ApiResult<T, E> {
        public final T data;

        public ApiResultSuccess(T data) {
            this.data = data;
        }
    }

    public static final class ApiFailure<T, E> extends ApiResult<T, E> {
        /**
         * The server's error body, of type E, alongside its HTTP status code.
         */
        public final E error;
        public final int code;

        public ApiFailure(E error, int code) {
            this.error = error;
            this.code = code;
        }
    }

    /**
     * Kept separate from other throwables so that a network failure can be told apart from any
     * other error.
     */
    public static final class ApiResultIoError<T, E> extends ApiResult<T, E> {
        public final java.io.IOException exception;

        public ApiResultIoError(java.io.IOException exception) {
            this.exception = exception;
        }
    }

    public static final class ApiResultUnknownError<T, E> extends ApiResult<T, E> {
        public final Throwable throwable;

        public ApiResultUnknownError(Throwable throwable) {
            this.throwable = throwable;
        }
    }
}
