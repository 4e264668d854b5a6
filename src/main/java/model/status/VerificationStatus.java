/*
 * Verification states, each paired with an integer code from 0 to 2.
 */
package model.status;

public enum VerificationStatus {
    NOT_VERIFICATION_YET(0),
    VERIFICATION_FINISH(1),
    WAIT_FOR_VERIFICATION(2);
    
    public int code;

    VerificationStatus(int code) {
        this.code = code;
    }
}
