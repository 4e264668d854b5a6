// Stand-in for Firebase ML's exception (no registry serves Firebase ML Vision): the message with
// which the detector reports a frame it cannot take.
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
    public FirebaseMLException(String message) {
        super(message);
    }
}
