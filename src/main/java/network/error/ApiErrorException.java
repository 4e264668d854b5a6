package network.error;

import tw.norbelix.ticket.repo.remote.response.ApiError;

/**
 * The server's error answer as an exception; its text is what the user is shown.
 */
public final class ApiErrorException extends RuntimeException {
    public final ApiError error;

    public ApiErrorException(ApiError error) {
        // Falls back to title when detail is empty. detail must not be null.
        super(error.detail.length() > 0 ? error.detail : error.title);
        this.error = error;
    }

    @Override
    public String toString() {
        // Gives only the message, without the class name, so it can be shown as is.
        return getMessage();
    }
}
