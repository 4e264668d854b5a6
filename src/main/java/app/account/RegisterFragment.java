package app.account;

import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import app.ViewIds;
import app.ui.base.BaseFragment;
import rx.mapper.ResponseMapper;
import tw.norbelix.ticket.repo.remote.model.SignInModel;

/**
 * Screen for registering a new account; it also offers a sign-in button that logs in with the same
 * email and password fields.
 */
public final class RegisterFragment extends BaseFragment {
    public static final y.t.e[] $$delegatedProperties;
    public HashMap viewCache;
    public final y.c viewModel = v.a.u.a.Z(new RegisterViewModelFactory(this, null, null));

    static {
        y.t.e[] properties = new y.t.e[1];
        y.r.c.k property = new y.r.c.k(y.r.c.o.a(RegisterFragment.class), "viewModel",
                "getViewModel()Ltw/norbelix/ticket/feature/account/RegisterViewModel;");
        y.r.c.o.b(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * Signs in with the typed email and password, stores the returned login info, then either goes
     * home or shows the unverified dialog. The subscription is added to the fragment's disposables
     * so it is disposed with the fragment.
     */
    public static final void attemptLogin(RegisterFragment fragment) {
        EditText editEmail = (EditText) fragment.findCachedViewById(ViewIds.edit_email);
        y.r.c.h.b(editEmail, "edit_email");
        String email = editEmail.getText().toString();
        EditText editPassword = (EditText) fragment.findCachedViewById(ViewIds.edit_password);
        y.r.c.h.b(editPassword, "edit_password");
        String password = editPassword.getText().toString();
        fragment.showLoading();
        RegisterViewModel viewModel = fragment.getViewModel();
        // The trailing 12 and the null/0 arguments fill in default values for the model's
        // remaining fields.
        v.a.j mapped = viewModel.storeApi.login(new SignInModel(email, password, null, 0, 12)).e(ResponseMapper.instance);
        y.r.c.h.b(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
        v.a.j saved = mapped.d(new SaveLoginInfoConsumer<>(viewModel));
        y.r.c.h.b(saved, "storeApi.login(SignInMod\u2026prefs.saveLoginInfo(it) }");
        // The finally action hides loading on both success and error, so each consumer need not do
        // it.
        v.a.p.b subscribe = v.a.u.a.g(saved).c(new SignInFinallyAction(fragment))
                .g(new SignInResponseConsumer<>(fragment, email), new RegisterErrorConsumer<>(fragment));
        y.r.c.h.b(subscribe, "viewModel.login(email, p\u2026or -> showError(error) })");
        v.a.u.a.d(subscribe, fragment.disposables);
    }

    /**
     * Registers only when both password fields match exactly; otherwise it shows a dialog and
     * sends no request.
     */
    public static final void attemptRegister(RegisterFragment fragment) {
        EditText editEmail = (EditText) fragment.findCachedViewById(ViewIds.edit_email);
        y.r.c.h.b(editEmail, "edit_email");
        String email = editEmail.getText().toString();
        EditText editPassword = (EditText) fragment.findCachedViewById(ViewIds.edit_password);
        y.r.c.h.b(editPassword, "edit_password");
        String password = editPassword.getText().toString();
        EditText editConfirmPassword = (EditText) fragment.findCachedViewById(ViewIds.edit_confirm_password);
        y.r.c.h.b(editConfirmPassword, "edit_confirm_password");
        if (!y.r.c.h.a(password, editConfirmPassword.getText().toString())) {
            BaseFragment.showDialogResOrDefault$default(fragment, tw.norbelix.ticket.R.string.password_not_equal, 0, null, null, 14, null);
        } else {
            fragment.showLoading();
            RegisterViewModel viewModel = fragment.getViewModel();
            if (viewModel == null) {
                throw null;
            }
            // The server expects the password under the key "pwsd", so this key must not be
            // renamed.
            Map map = y.m.e.j(new y.e<>("email", email), new y.e<>("pwsd", password));
            v.a.j mapped = viewModel.storeApi.applyAccount(map).e(ResponseMapper.instance);
            y.r.c.h.b(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
            // Stores the captcha from the response on the view model; CaptchaSubmitAction reads it
            // after completion.
            v.a.j withCaptcha = mapped.d(new CaptchaConsumer<>(viewModel));
            y.r.c.h.b(withCaptcha, "storeApi.applyAccount(re\u2026aptcha = this }\n        }");
            v.a.j scheduled = v.a.u.a.g(withCaptcha);
            // The response value is dropped and only completion or error is kept, so the next step
            // reads the captcha from the view model.
            v.a.b completable = new v.a.s.e.a.a<>(scheduled);
            y.r.c.h.b(completable, "storeApi.applyAccount(re\u2026edulers().ignoreElement()");
            RegisterHideLoadingAction hideLoading = new RegisterHideLoadingAction(fragment);
            v.a.r.b<Object> emptyConsumer = v.a.s.b.a.d;
            v.a.r.a emptyAction = v.a.s.b.a.c;
            // Hides loading once the stream terminates, before either the completion action or the
            // error consumer runs.
            v.a.p.b subscribe = completable.a(emptyConsumer, emptyConsumer, emptyAction, emptyAction, hideLoading, emptyAction)
                    .c(new CaptchaSubmitAction(fragment, email), new ApplyAccountErrorConsumer<>(fragment));
            y.r.c.h.b(subscribe, "viewModel.register(email\u2026or -> showError(error) })");
            v.a.u.a.d(subscribe, fragment.disposables);
        }
    }

    /**
     * Looks a view up once and caches it by id. Returns null while the root view J is null, and a
     * missed lookup is cached as null and looked up again next time.
     */
    public android.view.View findCachedViewById(int p0) {
        if(viewCache == null)
            viewCache = new HashMap<>();

        android.view.View view = (android.view.View) viewCache.get(p0);
        if(view == null) {
            android.view.View mainView = J;

            if(mainView == null)
                return null;

            view = mainView.findViewById(p0);

            viewCache.put(p0, view);
            return view;
        }

        return view;
    }

    @Override
    public void T() {
        super.T();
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
            y.r.c.h.f("view");
            throw null;
        }
        ((android.widget.Button) findCachedViewById(ViewIds.but_sign_in)).setOnClickListener(new RegisterClickListener(0, this));
        ((android.widget.Button) findCachedViewById(ViewIds.but_register)).setOnClickListener(new RegisterClickListener(1, this));
    }

    public static final RegisterViewModel viewModelOf(RegisterFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void clearFindViewByIdCache() {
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
        y.c viewModel = this.viewModel;
        y.t.e property = $$delegatedProperties[0];
        return (RegisterViewModel) viewModel.getValue();
    }
}
