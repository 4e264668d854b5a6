package app.data.model.status;

/**
 * State of a month's write-off receipt, sent as its code.
 */
public enum ReceiptStatus {
    NOT_UPLOADED(0),
    UPLOADED(1),
    CHECKED(2);

    /**
     * The number that stands for this state on the wire.
     */
    public final int code;

    ReceiptStatus(int code) {
        this.code = code;
    }
}
