/*
 * Runs the QR scanning screen. On resume it requests camera permission through RxPermissions, and
 * startCameraSource builds a camera source whose barcode processor reports to scanCallback. The
 * callback turns only the first non-null code per resume into one verify-ticket request, guarded
 * by the scanned flag. On view creation it also loads store data and passes each result to
 * ServiceFlagSaver. Views come from a per-id cache cleared when the view is destroyed, and every
 * Rx subscription is added to the base class's disposables.
 */
package app.ticket.scan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ids.ViewIds;
import camera.barcode.detection.BarcodeScanningProcessor;
import camera.barcode.detection.FrameProcessor;
import app.ticket.scan.ui.ScanCallback;
import app.main.ticket.camera.source.ScanCameraSource;
import network.api.StoreApi;
import app.ui.base.BaseFragment;
import rx.mapper.ResponseMapper;
import tw.norbelix.ticket.R;
import tw.norbelix.ticket.common.camera.CameraSourcePreview;
import tw.norbelix.ticket.common.camera.GraphicOverlay;
import tw.norbelix.ticket.repo.remote.model.VerifyTicket;
import tw.norbelix.ticket.repo.remote.request.VerifyTicketReq;

public final class ScanFragment extends BaseFragment {

    /**
     * Resolves the view model through ScanViewModelProvider on the first getValue call, so the
     * lookup runs once per fragment instance and never before first use.
     */
    public final kotlin.Lazy viewModelDelegate = kotlin.LazyKt.lazy(new ScanViewModelProvider(this, null, null));

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_scan;
    }

    /**
     * Camera source built by startCameraSource and released in onDestroy.
     */
    public ScanCameraSource scanner;
    /**
     * Set once a code is accepted so later frames are ignored; cleared again in onResume.
     */
    public boolean scanned;
    /**
     * Maps view ids to views that have been found; created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Builds a fresh camera source bound to the activity and the overlay view, then swaps in a
     * barcode processor that reports to scanCallback. A FirebaseMLException is logged and leaves
     * the screen running without the new processor.
     */
    public static final void startCameraSource(ScanFragment fragment) {
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        GraphicOverlay overlay = (GraphicOverlay) fragment.findCachedView(ViewIds.fireFaceOverlay);
        fragment.scanner = new ScanCameraSource(activity, overlay);
        try {
            // Keeps the checked exception catchable for the compiler
            if (false) {
                throw (com.google.firebase.ml.common.FirebaseMLException) null;
            }
            Object[] args = new Object[0];
            com.orhanobut.logger.Logger.i("Using Barcode Detector Processor", args);
            ScanCameraSource cameraSource = fragment.scanner;
            if (cameraSource != null) {
                BarcodeScanningProcessor processor = new BarcodeScanningProcessor(fragment.scanCallback);
                // Under processorLock the overlay is cleared, the previous processor stopped and
                // the new one stored, so other code locking the same object never sees a stopped
                // processor still installed.
                synchronized (cameraSource.processorLock) {
                    cameraSource.graphicOverlay.clear();
                    FrameProcessor frameProcessor = cameraSource.frameProcessor;
                    if (frameProcessor != null) {
                        frameProcessor.stop();
                    }
                    cameraSource.frameProcessor = processor;
                }
            }
        } catch (com.google.firebase.ml.common.FirebaseMLException e) {
            com.orhanobut.logger.Logger.e(e, "can not create camera source:");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on each resume lets a code be scanned again after the user returns to
        // this screen.
        this.scanned = false;
        // The permission result goes to CameraPermissionHandler, and the subscription is kept with
        // the base disposables alongside the others.
        io.reactivex.disposables.Disposable disposable = new com.tbruyelle.rxpermissions2.RxPermissions(this).request(android.Manifest.permission.CAMERA)
                .subscribe(new CameraPermissionHandler<>(this));
        getDisposables().add(disposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the source held by the preview view and leaves the fragment's scanner for
        // onDestroy to release; the preview is found through the view cache, so it must still be
        // reachable here.
        CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) findCachedView(ViewIds.firePreview);
        ScanCameraSource cameraSource = cameraSourcePreview.cameraSource;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens only on destroy, after onPause has already stopped the preview's source.
        ScanCameraSource cameraSource = this.scanner;
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((TextView) findCachedView(ViewIds.but_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentActivity activity = ScanFragment.this.requireActivity();
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        });

        ScanViewModel viewModel = (ScanViewModel) viewModelDelegate.getValue();
        StoreApi storeApi = viewModel.storeApi;
        // The request body is a single-entry map keyed openId that holds the session's id.
        Map map = Collections.singletonMap("openId", viewModel.session.getOpenId());
        io.reactivex.Single loaded = storeApi.editStore(map).map(ResponseMapper.instance);
        // Each successful mapped response is passed to ServiceFlagSaver together with the view
        // model before completion.
        io.reactivex.Single withServiceFlag = loaded.doOnSuccess(new ServiceFlagSaver<>(viewModel));
        io.reactivex.Single scheduled = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(withServiceFlag);
        // Only completion matters; the result is dropped
        io.reactivex.Completable completable = scheduled.ignoreElement();
        io.reactivex.disposables.Disposable disposable = completable.subscribe(EmptyAction.INSTANCE, ErrorConsumer.INSTANCE);
        getDisposables().add(disposable);
    }

    /**
     * Called for each decoded value; it turns the first non-null code into one verify-ticket
     * request.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onCodeScanned(String qrcode) {
            ScanFragment fragment = ScanFragment.this;
            // Later detections while a request is pending or after one succeeded return here, as
            // do null values.
            if (fragment.scanned || qrcode == null) {
                return;
            }
            // Set before the request starts, so frames that arrive during the network call cannot
            // start a second one.
            fragment.scanned = true;

            com.orhanobut.logger.Logger.d("QRCode: " + qrcode);
            fragment.showLoading();

            ScanViewModel viewModel = (ScanViewModel) fragment.viewModelDelegate.getValue();
            VerifyTicketReq req = new VerifyTicketReq(viewModel.session.getOpenId(), qrcode);
            io.reactivex.Single mapped = viewModel.storeApi.verifyTicket(req).map(ResponseMapper.instance);
            // On success QrCodeSaver receives the view model and the scanned code along with the
            // response.
            io.reactivex.Single withCode = mapped.doOnSuccess(new QrCodeSaver<>(viewModel, qrcode));

            // VerifyTicketFinally runs after success, error or disposal, while VerifyTicketSuccess
            // and VerifyTicketFailure receive the result or the error.
            io.reactivex.disposables.Disposable disposable = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(withCode).doFinally(
                    new VerifyTicketFinally(fragment)
                    ).subscribe(
                    new VerifyTicketSuccess<>(fragment),
                    new VerifyTicketFailure<>(fragment)
            );

            fragment.getDisposables().add(disposable);
        }
    };

    /**
     * Static bridge to showError2 for helper classes that hold only the fragment.
     */
    public static final void showError(ScanFragment fragment, Throwable th, View.OnClickListener onClickListener) {
        fragment.showError2(th, onClickListener);
    }

    /**
     * Passes the verify result as a Parcelable under the key data, which VerifyTicketFragment
     * reads in onActivityCreated, and opens the new fragment through openFragment with its flag
     * set to true.
     */
    public static final void navigateToVerify(ScanFragment fragment, VerifyTicket data) {
        Fragment verifyFragment = new VerifyTicketFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        verifyFragment.setArguments(bundle);
        BaseFragment.openFragment(fragment, verifyFragment, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed hierarchy, so a recreated view is looked up again
        // instead of returning stale objects.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a view by id from the cache, or finds it in the current root view and caches it;
     * with no root view it returns null without caching. Example: the first call for firePreview
     * searches and stores it, and the second returns the stored object.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            // A null result from findViewById is stored as well, but since a null get counts as a
            // miss, the id is searched again next time.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Kotlin property metadata for the delegated viewModel property; the static block fills its
     * single entry.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanFragment.class), "viewModel",
                "getViewModel()Ltw/norbelix/ticket/feature/ticket_scan/ScanViewModel;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }
}
