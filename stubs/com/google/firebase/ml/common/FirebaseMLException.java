// Stand-in for Firebase ML's exception (no registry serves Firebase ML Vision): a message and a
// status code, as the detector reports a frame it cannot take.
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
    private final int code;

    public FirebaseMLException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
