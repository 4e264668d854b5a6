package app.account;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ViewIds;
import app.ui.base.AnalyticsTracker;
import app.ui.base.BaseFragment;
import network.api.StoreApi;
import rx.mapper.ResponseMapper;

/**
 * 登录页面.
 */
public final class LoginFragment extends BaseFragment {
    /**
     * Login screen. On resume it tries a saved refresh token and then checks the app version; the
     * user can also sign in by hand.
     */
    public static final y.t.e[] $$delegatedProperties;
    public HashMap viewCache;
    public final int layoutRes;
    public final y.c viewModel;

    static {
        y.t.e[] properties = new y.t.e[1];
        y.r.c.k property = new y.r.c.k(y.r.c.o.a(LoginFragment.class), "viewModel",
                "getViewModel()Ltw/norbelix/ticket/feature/account/LoginViewModel;");
        y.r.c.o.b(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public LoginFragment() {
        super();
        layoutRes = tw.norbelix.ticket.R.layout.fragment_login;
        viewModel = v.a.u.a.Z(new LoginViewModelFactory(this, null, null));
    }

    @Override
public int getLayoutRes() {
        return layoutRes;
    }

/**
 * Tags analytics with the stored user id, then compares the store version with this build. The
 * result decides whether to prompt for an update or go home.
 */
public static final void checkAppVersion(LoginFragment fragment) {
        AnalyticsTracker tracker = fragment.tracker;
        if (tracker != null) {
            tracker.setUserId(fragment.getViewModel().prefs.getUserId());
        }
        LoginViewModel viewModel = fragment.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        v.a.j version = v.a.j.b(new AppVersionSource<>(viewModel));
        y.r.c.h.b(version, "Single.create<Double> { \u2026)\n            }\n        }");
        // Loading is hidden in the finally step whatever the result. Version errors go to a
        // separate consumer, so no dialog is shown here.
        v.a.p.b subscribe = v.a.u.a.g(version).c(new LoginHideLoadingAction(fragment))
                .g(new AppVersionConsumer<>(fragment), VersionErrorConsumer.INSTANCE);
        y.r.c.h.b(subscribe, "viewModel.fetchAppVersio\u2026          }\n            )");
        v.a.u.a.d(subscribe, fragment.disposables);
    }

    /**
     * Attempt login.
     */
public static final void attemptLogin(LoginFragment fragment) {
        android.widget.EditText editText2 = (android.widget.EditText) fragment.findCachedViewById(ViewIds.edit_email);
        y.r.c.h.b(editText2, "edit_email");
        java.lang.String obj = editText2.getText().toString();
        android.widget.EditText editText22 = (android.widget.EditText) fragment.findCachedViewById(ViewIds.edit_password);
        y.r.c.h.b(editText22, "edit_password");
        java.lang.String obj2 = editText22.getText().toString();
        fragment.showLoading();
        v.a.p.b subscribe;
        LoginViewModel r8 = fragment.getViewModel();
        if (r8 == null) throw null;
        v.a.j token = v.a.j.b(new PushTokenSource<>(r8)).f(v.a.v.a.b_3);
        SignInMapper mapper = new SignInMapper<>(r8, obj, obj2);

        if (token == null) {
            throw null;
        }
        v.a.s.b.b.a(mapper, "mapper is null");
        v.a.j login = new v.a.s.e.d.h<>(token, mapper);
        y.r.c.h.b(login, "Single.create<String> { …l(email, password, it)) }");
        // Steps in order: map the response, save the login to prefs, then prefetch news before the
        // result reaches the UI.
        v.a.j resultSingle = v.a.u.a.g(login.e(ResponseMapper.instance).d(new LoginPrefsConsumer<>(r8)).e(new NewsPrefetchMapper<>(r8)));
        subscribe =  resultSingle
                .g(new LoginResultConsumer(fragment, obj),
                        new LoginErrorConsumer(fragment));

        v.a.u.a.d(subscribe, fragment.disposables);
    }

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

    @Override
    public void e0() {
        H = true;
        if (getViewModel().prefs.getRefreshToken().length() > 0) {
            showLoading();
            LoginViewModel viewModel = getViewModel();
            StoreApi storeApi = viewModel.storeApi;
            Map map = Collections.singletonMap("token", viewModel.prefs.getRefreshToken());
            y.r.c.h.b(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
            v.a.j mapped = storeApi.refreshToken(map).e(ResponseMapper.instance);
            y.r.c.h.b(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
            // On success the new tokens are saved. On error the stored refresh token is cleared,
            // so the next resume does not retry it.
            v.a.j saved = mapped.d(new RefreshTokenConsumer<>(viewModel));
            ClearRefreshTokenConsumer onError = new ClearRefreshTokenConsumer<>(viewModel);
            v.a.s.b.b.a(onError, "onError is null");
            v.a.s.e.d.e refreshed = new v.a.s.e.d.e<>(saved, onError);
            y.r.c.h.b(refreshed, "storeApi.refreshToken(ma\u2026efs.clearRefreshToken() }");
            v.a.j scheduled = v.a.u.a.g(refreshed);
            v.a.b completable = new v.a.s.e.a.a<>(scheduled);
            y.r.c.h.b(completable, "storeApi.refreshToken(ma\u2026         .ignoreElement()");
            // Only after a successful refresh does the version check run, and that check hides
            // loading. On failure loading is hidden at once.
            v.a.p.b subscribe = completable.c(new v.a.r.a() {
                @Override
                public final void run() {
                    LoginFragment.checkAppVersion(LoginFragment.this);
                }
            }, new v.a.r.b() {
                @Override
                public void d(Object error) {
                    LoginFragment.this.hideLoading();
                }
            });
            y.r.c.h.b(subscribe, "viewModel.refreshToken()\u2026n() }, { hideLoading() })");
            v.a.u.a.d(subscribe, disposables);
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
        android.widget.EditText editText_email = (android.widget.EditText) findCachedViewById(ViewIds.edit_email);
        java.lang.String str = "edit_email";
        y.r.c.h.b(editText_email, str);
        // Limits email input to 64 characters and, through EmailInputFilter, to letters, digits
        // and _.-@.
        editText_email.setFilters(new android.text.InputFilter[]{new EmailInputFilter(), new android.text.InputFilter.LengthFilter(64)});
        ((android.widget.TextView) findCachedViewById(ViewIds.but_forget)).setOnClickListener(new LoginClickListener(0, this));
        ((android.widget.Button) findCachedViewById(ViewIds.but_sign_up)).setOnClickListener(new android.view.View.OnClickListener() {
            
            @Override
public final void onClick(android.view.View it) {
                // Sign up first shows the explanation dialog. Only its confirm button opens
                // registration; the second button does nothing.
                showDialogRes(tw.norbelix.ticket.R.string.sign_up_desc, 0, new android.view.View.OnClickListener() {
                    
                    @Override
public final void onClick(android.view.View it) {
                        BaseFragment.openFragment$default(LoginFragment.this, new RegisterFragment(), false, 2, null);
                    }
                }, EmptyClickListener.INSTANCE);
            }
        });
        ((android.widget.Button) findCachedViewById(ViewIds.but_sign_in)).setOnClickListener(new LoginClickListener(1, this));
        ((android.widget.ImageView) findCachedViewById(ViewIds.ivMail)).setOnClickListener(new LoginClickListener(2, this));
    }

    public static final LoginViewModel viewModelOf(LoginFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final LoginViewModel getViewModel() {
        y.c viewModel = this.viewModel;
        y.t.e property = $$delegatedProperties[0];
        return (LoginViewModel) viewModel.getValue();
    }

    public static final class EmailInputFilter implements android.text.InputFilter {
        
        public EmailInputFilter() {
            super();
        }
        
        @Override
        public java.lang.CharSequence filter(java.lang.CharSequence source, int start, int end,
                android.text.Spanned dest, int dstart, int dend) {
            // A null source returns "", so nothing is inserted.
            java.lang.String str = "";
            if(source != null) {
                java.util.regex.Pattern compile = java.util.regex.Pattern.compile("[^a-zA-Z_0-9.\\-@]*");
                java.lang.String str2 = "Pattern.compile(pattern)";
                y.r.c.h.b(compile, str2);
                str = compile.matcher(source).replaceAll("");
                java.lang.String str3 = "nativePattern.matcher(in…).replaceAll(replacement)";
                y.r.c.h.b(str, str3);
            }
            return str;
        }
    }
}
