package app.ticket.scan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.main.ticket.ViewIds;
import app.main.ticket.camera.barcode.BarcodeScanProcessor;
import app.main.ticket.camera.barcode.FrameProcessor;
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

/**
 * Scans a QR code with the camera, verifies it with the server, then opens VerifyTicketFragment
 * with the result.
 */
public final class ScanFragment extends BaseFragment {

    public final y.c viewModelDelegate = v.a.u.a.Z(new ScanViewModelProvider(this, null, null));

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_scan;
    }

    public ScanCameraSource scanner;
    /**
     * Lets only the first code through per resume, because the processor keeps reporting frames;
     * it is reset in e0.
     */
    public boolean scanned;
    public HashMap viewCache;

    /**
     * Swaps in a barcode processor under processorLock, stopping the old one so two processors
     * never run on the same frames.
     */
    public static final void startCameraSource(ScanFragment fragment) {
        r.l.d.e activity = fragment.o0();
        GraphicOverlay overlay = (GraphicOverlay) fragment.findCachedView(ViewIds.fireFaceOverlay);
        fragment.scanner = new ScanCameraSource(activity, overlay);
        try {
            // Keeps the checked exception catchable for the compiler
            if (false) {
                throw (s.c.c.r.a.a) null;
            }
            Object[] args = new Object[0];
            s.e.a.e.a.b(4, null, "Using Barcode Detector Processor", args);
            ScanCameraSource cameraSource = fragment.scanner;
            if (cameraSource != null) {
                BarcodeScanProcessor processor = new BarcodeScanProcessor(fragment.scanCallback);
                synchronized (cameraSource.processorLock) {
                    cameraSource.graphicOverlay.clear();
                    FrameProcessor frameProcessor = cameraSource.frameProcessor;
                    if (frameProcessor != null) {
                        frameProcessor.stop();
                    }
                    cameraSource.frameProcessor = processor;
                }
            }
        } catch (s.c.c.r.a.a e) {
            s.e.a.e.c(e, "can not create camera source:");
        }
    }

    @Override
    public void e0() {
        H = true;
        this.scanned = false;
        v.a.p.b disposable = new s.g.a.e(this).a("android.permission.CAMERA")
                .h(new CameraPermissionHandler<>(this));
        v.a.u.a.d(disposable, disposables);
    }

    @Override
    public void a0() {
        H = true;
        CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) findCachedView(ViewIds.firePreview);
        ScanCameraSource cameraSource = cameraSourcePreview.cameraSource;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * The camera is only released here, and a0 just stops it, so it can restart on resume.
     */
    @Override
    public void S() {
        H = true;
        ScanCameraSource cameraSource = this.scanner;
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    public void i0(View view, Bundle bundle) {
        ((TextView) findCachedView(ViewIds.but_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentActivity activity = ScanFragment.this.o0();
                activity.i_3.a();
            }
        });

        ScanViewModel viewModel = (ScanViewModel) viewModelDelegate.getValue();
        StoreApi storeApi = viewModel.storeApi;
        // Loads the store for this operator and lets ServiceFlagSaver keep its service flag in the
        // view model.
        Map map = Collections.singletonMap("openId", viewModel.session.getOpenId());
        v.a.j loaded = storeApi.loadStore(map).e(ResponseMapper.INSTANCE);
        v.a.j withServiceFlag = loaded.d(new ServiceFlagSaver<>(viewModel));
        v.a.j scheduled = v.a.u.a.g(withServiceFlag);
        // Only completion matters; the result is dropped
        v.a.b completable = new v.a.s.e.a.a<>(scheduled);
        // Load errors are swallowed on purpose, and scanning goes on without the data.
        v.a.p.b disposable = completable.c(EmptyAction.INSTANCE, ErrorConsumer.INSTANCE);
        v.a.u.a.d(disposable, disposables);
    }

    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onCodeScanned(String qrcode) {
            ScanFragment fragment = ScanFragment.this;
            // Drops duplicate or empty scans while a verify request is already in flight.
            if (fragment.scanned || qrcode == null) {
                return;
            }
            fragment.scanned = true;

            s.e.a.e.a("QRCode: " + qrcode);
            fragment.showLoading();

            ScanViewModel viewModel = (ScanViewModel) fragment.viewModelDelegate.getValue();
            VerifyTicketReq req = new VerifyTicketReq(viewModel.session.getOpenId(), qrcode);
            v.a.j mapped = viewModel.storeApi.verifyTicket(req).e(ResponseMapper.INSTANCE);
            // Keeps the scanned code in the view model along with the response.
            v.a.j withCode = mapped.d(new QrCodeSaver<>(viewModel, qrcode));

            v.a.p.b disposable = v.a.u.a.g(withCode).c(
                    new VerifyTicketFinally(fragment)
                    ).g(
                    new VerifyTicketSuccess<>(fragment),
                    new VerifyTicketFailure<>(fragment)
            );

            v.a.u.a.d(disposable, fragment.disposables);
        }
    };

    public static final void showError(ScanFragment fragment, Throwable th, View.OnClickListener onClickListener) {
        fragment.showError2(th, onClickListener);
    }

    /**
     * The ticket travels as a Parcelable under "data", the key VerifyTicketFragment.I reads.
     */
    public static final void navigateToVerify(ScanFragment fragment, VerifyTicket data) {
        Fragment verifyFragment = new VerifyTicketFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        verifyFragment.t0(bundle);
        BaseFragment.addFragmentOrDefault(fragment, verifyFragment, false, 2, null);
    }

    @Override
    public void T() {
        super.T();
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

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = this.J;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public static final y.t.e[] delegatedProperties;

    static {
        y.t.e[] properties = new y.t.e[1];
        y.r.c.k property = new y.r.c.k(y.r.c.o.a(ScanFragment.class), "viewModel",
                "getViewModel()Ltw/norbelix/ticket/feature/ticket_scan/ScanViewModel;");
        y.r.c.o.b(property);
        properties[0] = property;
        delegatedProperties = properties;
    }
}
