/*
 * Registration screen that also offers signing in with the same email and password fields.
 * Registering first checks that both passwords match, then posts the email and password. The
 * returned captcha is stored in RegisterViewModel, and CaptchaSubmitAction then moves to the
 * authorization screen. Signing in saves the LoginModel to preferences before
 * SignInResponseConsumer chooses between home and the unverified-account dialog. Views are found
 * through a per-view cache that is cleared when the view is destroyed.
 */
package app.account;

import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import app.ids.ViewIds;
import app.ui.base.BaseFragment;
import rx.mapper.ResponseMapper;
import tw.norbelix.ticket.repo.remote.model.SignInModel;

public final class RegisterFragment extends BaseFragment {
    /**
     * Kotlin delegate metadata: one property reference for the lazy viewModel getter, filled in
     * the static block.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    /**
     * View-id-to-View cache for findCachedViewById, emptied in onDestroyView and onViewDestroyed.
     */
    public HashMap viewCache;
    /**
     * Resolved through Koin on the first getViewModel call and reused afterwards.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new RegisterViewModelFactory(this, null, null));

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegisterFragment.class), "viewModel",
                "getViewModel()Ltw/norbelix/ticket/feature/account/RegisterViewModel;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * Email and password are read raw, with no trimming or empty check.
     */
    public static final void attemptLogin(RegisterFragment fragment) {
        EditText editEmail = (EditText) fragment.findCachedViewById(ViewIds.edit_email);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editEmail, "edit_email");
        String email = editEmail.getText().toString();
        EditText editPassword = (EditText) fragment.findCachedViewById(ViewIds.edit_password);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editPassword, "edit_password");
        String password = editPassword.getText().toString();
        fragment.showLoading();
        RegisterViewModel viewModel = fragment.getViewModel();
        io.reactivex.Single mapped = viewModel.storeApi.signIn(new SignInModel(email, password, null, 0, 12)).map(ResponseMapper.instance);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
        // SaveLoginInfoConsumer writes the LoginModel to preferences as a side effect, so the
        // login is stored before SignInResponseConsumer navigates.
        io.reactivex.Single saved = mapped.doOnSuccess(new SaveLoginInfoConsumer<>(viewModel));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(saved, "storeApi.signIn(SignInMod\u2026prefs.saveLogin(it) }");
        // CompleteRunnable runs in doFinally, after success, error or disposal.
        io.reactivex.disposables.Disposable subscribe = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(saved).doFinally(new CompleteRunnable(fragment))
                .subscribe(new SignInResponseConsumer<>(fragment, email), new RegisterErrorConsumer<>(fragment));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscribe, "viewModel.login(email, p\u2026or -> showError(error) })");
        fragment.getDisposables().add(subscribe);
    }

    public static final void attemptRegister(RegisterFragment fragment) {
        EditText editEmail = (EditText) fragment.findCachedViewById(ViewIds.edit_email);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editEmail, "edit_email");
        String email = editEmail.getText().toString();
        EditText editPassword = (EditText) fragment.findCachedViewById(ViewIds.edit_password);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editPassword, "edit_password");
        String password = editPassword.getText().toString();
        EditText editConfirmPassword = (EditText) fragment.findCachedViewById(ViewIds.edit_confirm_password);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editConfirmPassword, "edit_confirm_password");
        // Uses Kotlin string equality. A mismatch such as "abc1" against "abc2" shows the
        // password-not-equal dialog, and no request is sent.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(password, editConfirmPassword.getText().toString())) {
            BaseFragment.showDialogResOrDefault(fragment, tw.norbelix.ticket.R.string.password_not_equal, 0, null, null);
        } else {
            fragment.showLoading();
            RegisterViewModel viewModel = fragment.getViewModel();
            if (viewModel == null) {
                throw null;
            }
            Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("email", email), new kotlin.Pair<>("pwsd", password));
            io.reactivex.Single mapped = viewModel.storeApi.applyAccount(map).map(ResponseMapper.instance);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
            // This must come before ignoreElement, which drops the response. The captcha has to be
            // copied into the view model here for CaptchaSubmitAction to find it on completion.
            io.reactivex.Single withCaptcha = mapped.doOnSuccess(new CaptchaConsumer<>(viewModel));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(withCaptcha, "storeApi.applyAccount(re\u2026aptcha = this }\n        }");
            io.reactivex.Single scheduled = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(withCaptcha);
            io.reactivex.Completable completable = scheduled.ignoreElement();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(completable, "storeApi.applyAccount(re\u2026edulers().ignoreElement()");
            RegisterHideLoadingAction hideLoading = new RegisterHideLoadingAction(fragment);
            // doAfterTerminate hides loading only after CaptchaSubmitAction or
            // ApplyAccountErrorConsumer has run, so the dialog or next screen appears first.
            io.reactivex.disposables.Disposable subscribe = completable.doAfterTerminate(hideLoading)
                    .subscribe(new CaptchaSubmitAction(fragment, email), new ApplyAccountErrorConsumer<>(fragment));
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscribe, "viewModel.register(email\u2026or -> showError(error) })");
            fragment.getDisposables().add(subscribe);
        }
    }

    /**
     * Returns null, without caching, before the root view exists. A null findViewById result is
     * looked up again on the next call.
     */
    public android.view.View findCachedViewById(int p0) {
        if(viewCache == null)
            viewCache = new HashMap<>();

        android.view.View view = (android.view.View) viewCache.get(p0);
        if(view == null) {
            android.view.View mainView = getView();

            if(mainView == null)
                return null;

            view = mainView.findViewById(p0);

            viewCache.put(p0, view);
            return view;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing keeps views from a destroyed hierarchy from being returned after the view is
        // recreated.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * @param view : The View returned by [onCreateView].
     * @param savedInstanceState : A mapping from String keys to values of various
     * types.
     */
@Override
public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        ((android.widget.Button) findCachedViewById(ViewIds.but_sign_in)).setOnClickListener(new RegisterClickListener(0, this));
        ((android.widget.Button) findCachedViewById(ViewIds.but_register)).setOnClickListener(new RegisterClickListener(1, this));
    }

    /**
     * Static accessor that CaptchaSubmitAction uses to read the captcha from the view model.
     */
    public static final RegisterViewModel viewModelOf(RegisterFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void onViewDestroyed() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
public int getLayoutRes() {
        return tw.norbelix.ticket.R.layout.fragment_register;
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) viewModel.getValue();
    }
}
