package app.ticket.scan.ui;

import tw.norbelix.ticket.repo.remote.model.SaveStore;

/**
 * Keeps the loaded store's service flag in the scan view model.
 */
public final class ServiceFlagSaver<T> implements io.reactivex.functions.Consumer<T> {
    public final ScanViewModel viewModel;

    public ServiceFlagSaver(ScanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(T store) {
        // The cast throws ClassCastException if this is used on anything but SaveStore.
        viewModel.serviceFlag = ((SaveStore) store).serviceFlag;
    }
}
