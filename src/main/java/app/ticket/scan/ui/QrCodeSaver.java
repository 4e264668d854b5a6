package app.ticket.scan.ui;

import tw.norbelix.ticket.repo.remote.model.VerifyTicket;

/**
 * Puts the scanned code and the store's service flag on the verified ticket, which carries no
 * wire key for either.
 */
public final class QrCodeSaver<T> implements io.reactivex.functions.Consumer<T> {
    public final ScanViewModel viewModel;
    public final String qrcode;

    public QrCodeSaver(ScanViewModel viewModel, String qrcode) {
        this.viewModel = viewModel;
        this.qrcode = qrcode;
    }

    @Override
    public void accept(T response) {
        VerifyTicket ticket = (VerifyTicket) response;
        // These are set on the same object that goes on downstream, because the server's answer
        // does not carry them.
        ticket.qrcode = qrcode;
        ticket.serviceFlag = viewModel.serviceFlag;
    }
}
