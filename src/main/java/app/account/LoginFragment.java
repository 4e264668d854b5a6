/*
 * Login screen that wires the email and password form and signs in through an Rx chain that
 * fetches a push token first. On resume it renews any stored refresh token. A successful renewal
 * leads into checkAppVersion, whose AppVersionConsumer either prompts for a store update or opens
 * home, so the order is refresh, then version check, then navigation. Every view lookup goes
 * through findCachedViewById, whose cache is cleared when the view is destroyed. Each subscription
 * is added to the base fragment's disposables, and the view model is resolved lazily through Koin
 * on the first getViewModel call.
 */
package app.account;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ids.ViewIds;
import app.ui.base.AnalyticsTracker;
import app.ui.base.BaseFragment;
import network.api.StoreApi;
import rx.mapper.ResponseMapper;

/**
 * 登录页面.
 */
public final class LoginFragment extends BaseFragment {
    /**
     * Kotlin delegate metadata: one property reference describing the lazy viewModel getter, built
     * once in the static block.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    /**
     * Maps view id to View for findCachedViewById. It is created on the first lookup and emptied
     * in onDestroyView and onViewDestroyed.
     */
    public HashMap viewCache;
    public final int layoutRes;
    /**
     * Lazy holder whose first getValue runs LoginViewModelFactory; later calls return the same
     * instance.
     */
    public final kotlin.Lazy viewModel;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginFragment.class), "viewModel",
                "getViewModel()Ltw/norbelix/ticket/feature/account/LoginViewModel;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public LoginFragment() {
        super();
        layoutRes = tw.norbelix.ticket.R.layout.fragment_login;
        viewModel = kotlin.LazyKt.lazy(new LoginViewModelFactory(this, null, null));
    }

    @Override
public int getLayoutRes() {
        return layoutRes;
    }

/**
 * Records the analytics user id if a tracker exists, then asks for the listed store version and
 * lets AppVersionConsumer route the user. The caller shows the loading indicator beforehand.
 * doFinally hides it whether the Single succeeds, fails or is disposed. Errors go to
 * StackTraceLogger rather than AppVersionConsumer.
 */
public static final void checkAppVersion(LoginFragment fragment) {
        AnalyticsTracker tracker = fragment.getErrorReporter();
        if (tracker != null) {
            tracker.setUserId(fragment.getViewModel().prefs.getOpenId());
        }
        AccountViewModel2 viewModel = fragment.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        io.reactivex.Single version = io.reactivex.Single.create(new ScoreSource<>(viewModel));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(version, "Single.create<Double> { \u2026)\n            }\n        }");
        io.reactivex.disposables.Disposable subscribe = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(version).doFinally(new LoginHideLoadingAction(fragment))
                .subscribe(new AppVersionConsumer<>(fragment), StackTraceLogger.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscribe, "viewModel.fetchAppVersio\u2026          }\n            )");
        // Keeps the subscription in the fragment's disposables container with its other requests.
        fragment.getDisposables().add(subscribe);
    }

    /**
     * Attempt login.
     */
public static final void attemptLogin(LoginFragment fragment) {
        // Both fields are read raw, with no trimming or empty check before the request is sent.
        android.widget.EditText editText2 = (android.widget.EditText) fragment.findCachedViewById(ViewIds.edit_email);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText2, "edit_email");
        java.lang.String obj = editText2.getText().toString();
        android.widget.EditText editText22 = (android.widget.EditText) fragment.findCachedViewById(ViewIds.edit_password);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText22, "edit_password");
        java.lang.String obj2 = editText22.getText().toString();
        fragment.showLoading();
        io.reactivex.disposables.Disposable subscribe;
        AccountViewModel2 r8 = fragment.getViewModel();
        if (r8 == null) throw null;
        // The push token is fetched first on the io scheduler. SignInMapper then receives it
        // through flatMap, together with the email and password captured above.
        io.reactivex.Single token = io.reactivex.Single.create(new PushTokenSource<>(r8)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        SignInMapper mapper = new SignInMapper<>(r8, obj, obj2);

        if (token == null) {
            throw null;
        }
        io.reactivex.Single login = token.flatMap(mapper);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(login, "Single.create<String> { …l(email, password, it)) }");
        // After ResponseMapper unwraps the response, LoginPrefsConsumer runs as a side effect.
        // NewsPrefetchMapper then transforms the value, so whatever is stored is in place before
        // LoginResultConsumer sees the result.
        io.reactivex.Single resultSingle = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(login.map(ResponseMapper.instance).doOnSuccess(new LoginPrefsConsumer<>(r8)).map(new NewsPrefetchMapper<>(r8)));
        // This chain has no doFinally, so it never calls dismissLoading itself; the result and
        // error consumers both receive the fragment.
        subscribe =  resultSingle
                .subscribe(new LoginResultConsumer(fragment, obj),
                        new LoginErrorConsumer(fragment));

        fragment.getDisposables().add(subscribe);
    }

    /**
     * Returns null, without caching, while the root view does not exist yet. A null from
     * findViewById is stored, but it still reads as a miss on the next call, so a missing id is
     * searched again each time.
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
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when a refresh token is stored; with an empty token nothing happens and the
        // login form stays as it is.
        if (getViewModel().prefs.getRefreshToken().length() > 0) {
            showLoading();
            AccountViewModel2 viewModel = getViewModel();
            StoreApi storeApi = viewModel.storeApi;
            // The request body is a single-entry map keyed "token" that holds the stored refresh
            // token.
            Map map = Collections.singletonMap("token", viewModel.prefs.getRefreshToken());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
            io.reactivex.Single mapped = storeApi.refreshToken(map).map(ResponseMapper.instance);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
            // LoginSessionConsumer runs on success and LoginErrorHandler on failure, both as side
            // effects before ignoreElement below drops the value.
            io.reactivex.Single saved = mapped.doOnSuccess(new LoginSessionConsumer<>(viewModel));
            LoginErrorHandler onError = new LoginErrorHandler<>(viewModel);
            io.reactivex.Single refreshed = saved.doOnError(onError);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(refreshed, "storeApi.refreshToken(ma\u2026efs.clearRefreshToken() }");
            io.reactivex.Single scheduled = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(refreshed);
            io.reactivex.Completable completable = scheduled.ignoreElement();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(completable, "storeApi.refreshToken(ma\u2026         .ignoreElement()");
            // The loading shown above is dismissed in either branch. On completion,
            // checkAppVersion's doFinally hides it; on error, it is hidden directly.
            io.reactivex.disposables.Disposable subscribe = completable.subscribe(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    LoginFragment.checkAppVersion(LoginFragment.this);
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object error) {
                    LoginFragment.this.dismissLoading();
                }
            });
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscribe, "viewModel.refreshToken()\u2026n() }, { dismissLoading() })");
            getDisposables().add(subscribe);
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
        android.widget.EditText editText_email = (android.widget.EditText) findCachedViewById(ViewIds.edit_email);
        java.lang.String str = "edit_email";
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editText_email, str);
        // Filters run in order: EmailInputFilter strips disallowed characters first, then
        // LengthFilter caps the field at 64 characters.
        editText_email.setFilters(new android.text.InputFilter[]{new EmailInputFilter(), new android.text.InputFilter.LengthFilter(64)});
        ((android.widget.TextView) findCachedViewById(ViewIds.but_forget)).setOnClickListener(new LoginClickListener(0, this));
        ((android.widget.Button) findCachedViewById(ViewIds.but_sign_up)).setOnClickListener(new android.view.View.OnClickListener() {
            
            @Override
public final void onClick(android.view.View it) {
                // Sign-up first shows an explanatory dialog. The first listener opens
                // RegisterFragment; the second is the no-op EmptyClickListener.
                showDialogRes(tw.norbelix.ticket.R.string.sign_up_desc, 0, new android.view.View.OnClickListener() {
                    
                    @Override
public final void onClick(android.view.View it) {
                        BaseFragment.openFragment(LoginFragment.this, new RegisterFragment(), true);
                    }
                }, EmptyClickListener.INSTANCE);
            }
        });
        ((android.widget.Button) findCachedViewById(ViewIds.but_sign_in)).setOnClickListener(new LoginClickListener(1, this));
        ((android.widget.ImageView) findCachedViewById(ViewIds.ivMail)).setOnClickListener(new LoginClickListener(2, this));
    }

    /**
     * Static accessor that OpenStoreClickListener uses to reach the fragment's view model.
     */
    public static final AccountViewModel2 viewModelOf(LoginFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void onViewDestroyed() {
        // Clears the same cache as onDestroyView, so views from a destroyed hierarchy are not
        // returned.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final AccountViewModel2 getViewModel() {
        return (AccountViewModel2) this.viewModel.getValue();
    }

    /**
     * Input filter that keeps only ASCII letters, digits, underscore, dot, hyphen and @ in text
     * entering the email field.
     */
    public static final class EmailInputFilter implements android.text.InputFilter {
        
        public EmailInputFilter() {
            super();
        }
        
        @Override
        public java.lang.CharSequence filter(java.lang.CharSequence source, int start, int end,
                android.text.Spanned dest, int dstart, int dend) {
            java.lang.String str = "";
            if(source != null) {
                // The pattern matches runs of characters outside the allowed set, and replacing
                // them with "" deletes them. Typing "a b!c" yields "abc".
                java.util.regex.Pattern compile = java.util.regex.Pattern.compile("[^a-zA-Z_0-9.\\-@]*");
                java.lang.String str2 = "Pattern.compile(pattern)";
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(compile, str2);
                str = compile.matcher(source).replaceAll("");
                java.lang.String str3 = "nativePattern.matcher(in…).replaceAll(replacement)";
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(str, str3);
            }
            // A non-null return replaces the incoming text; for a null source, the replacement is
            // the empty string.
            return str;
        }
    }
}
