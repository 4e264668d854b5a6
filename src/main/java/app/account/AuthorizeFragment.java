/*
 * Captcha step of account authorization: the email arrives through arguments set by the companion
 * factory, and the two buttons wired in onViewCreated either request a new captcha or submit the
 * typed one. Both requests show loading and take the AccountViewModel from a lazy Koin delegate.
 * They then map the API response with ResponseMapper, apply schedulers and keep only completion.
 * Each subscription is added to the fragment's CompositeDisposable. View lookups go through a
 * cache that is emptied when the view is destroyed.
 */
package app.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseFragment;

import app.ids.ViewIds;

import rx.mapper.ResponseMapper;

public final class AuthorizeFragment extends BaseFragment {
  /**
   * Reflection handle for the viewModel property, filled once in the static initializer.
   */
  public static final kotlin.reflect.KProperty[] propertyRefs;
  /**
   * Shared factory that builds instances with the email argument already set.
   */
  public static final Companion companion;

  static {
		kotlin.reflect.KProperty[] refs = new kotlin.reflect.KProperty[1];
		kotlin.jvm.internal.PropertyReference1Impl viewModelRef = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthorizeFragment.class), "viewModel",
				"getViewModel()Ltw/norbelix/ticket/feature/account/AuthorizeViewModel;");
		kotlin.jvm.internal.Reflection.property1(viewModelRef);
		refs[0] = viewModelRef;
		propertyRefs = refs;
		companion = new Companion(null);
	}

  /**
   * Maps view ids to views found in the current view tree; it is null until the first lookup and
   * emptied on view destruction so stale views are not returned.
   */
  public HashMap viewCache;
  /**
   * Defers the view-model lookup until first getValue, since the initializer asks Koin for it
   * through this fragment's view-model store.
   */
  public final kotlin.Lazy viewModel$delegate = kotlin.LazyKt.lazy(new AuthorizeViewModelInitializer(this, null, null));
  /**
   * Enqueues two pops on the parent fragment manager, so one click removes the top two back-stack
   * entries.
   */
  public final View.OnClickListener retryClickListener = new View.OnClickListener() {
  	@Override
  	public final void onClick(View view) {
  		getParentFragmentManager().popBackStack();
  		getParentFragmentManager().popBackStack();
  	}
  };

  /**
   * Requests a new captcha for the stored email; the finally action and success handler are
   * ResendCodeRunnable with codes 0 and 1, and errors go to ShowErrorConsumer.
   */
  public static final void sendRetry(AuthorizeFragment fragment) {
		Bundle arguments = fragment.getArguments();
		String email;
		// A missing arguments bundle or email key falls back to an empty string, so the request is
		// still sent.
		if (arguments == null || (email = arguments.getString("email")) == null) {
			email = "";
		}
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(email, "arguments?.getString(KEY_EMAIL) ?: EMPTY");
		fragment.showLoading();
		kotlin.Lazy viewModelDelegate = fragment.viewModel$delegate;
		kotlin.reflect.KProperty property = propertyRefs[0];
		AccountViewModel viewModel = (AccountViewModel) viewModelDelegate.getValue();
		if (viewModel == null) {
			throw null;
		}
		// The request body is a one-entry immutable map from email to the stored address.
		Map map = Collections.singletonMap("email", email);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
		// ResponseMapper transforms each response before schedulers are applied.
		io.reactivex.Single mapped = viewModel.storeApi.renewCaptcha(map).map(ResponseMapper.instance);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
		io.reactivex.Single scheduled = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(mapped);
		// ignoreElement drops the mapped value, so the subscriber only sees completion or error.
		io.reactivex.Completable completable = scheduled.ignoreElement();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(completable, "storeApi.renewCaptcha(req).toDa\u2026edulers().ignoreElement()");
		// doFinally runs after either outcome, so its work happens on success and error alike.
		io.reactivex.disposables.Disposable disposable = completable.doFinally(new unnamed.ResendCodeRunnable(0, fragment))
				.subscribe(new unnamed.ResendCodeRunnable(1, fragment), new ShowErrorConsumer<>(fragment));
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.renewCaptcha(email)\n \u2026or(error) }\n            )");
		io.reactivex.disposables.CompositeDisposable compositeDisposable = fragment.getDisposables();
		if (compositeDisposable == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "compositeDisposable");
			throw null;
		}
		// Joining the fragment's CompositeDisposable means it is disposed along with the other
		// subscriptions held there.
		compositeDisposable.add(disposable);
	}

  /**
   * Submits the stored email with the typed captcha to verifyAccount, using the same chain as
   * sendRetry but with AuthorizeRunnable and LoadErrorConsumer.
   */
  public static final void verifyCaptcha(AuthorizeFragment fragment) {
		Bundle arguments = fragment.getArguments();
		String email;
		if (arguments == null || (email = arguments.getString("email")) == null) {
			email = "";
		}
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(email, "arguments?.getString(KEY_EMAIL) ?: EMPTY");
		// Must run while the view exists: findCachedView returns null without a view, and the
		// check below then throws.
		EditText captchaText = (EditText) fragment.findCachedView(ViewIds.edit_captcha);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(captchaText, "edit_captcha");
		// The captcha is read before loading is shown; an empty field is sent as an empty string.
		String captcha = captchaText.getText().toString();
		fragment.showLoading();
		kotlin.Lazy viewModelDelegate = fragment.viewModel$delegate;
		kotlin.reflect.KProperty property = propertyRefs[0];
		AccountViewModel viewModel = (AccountViewModel) viewModelDelegate.getValue();
		if (viewModel == null) {
			throw null;
		}
		if (captcha == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "captcha");
			throw null;
		}
		// Example: email x with captcha 1234 gives the body {email=x, captcha=1234}.
		Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("email", email), new kotlin.Pair<>("captcha", captcha));
		io.reactivex.Single mapped = viewModel.storeApi.verifyAccount(map).map(ResponseMapper.instance);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
		io.reactivex.Single scheduled = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(mapped);
		io.reactivex.Completable completable = scheduled.ignoreElement();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(completable, "storeApi.verifyAccount(r\u2026         .ignoreElement()");
		io.reactivex.disposables.Disposable disposable = completable.doFinally(new unnamed.AuthorizeRunnable(0, fragment))
				.subscribe(new unnamed.AuthorizeRunnable(1, fragment), new LoadErrorConsumer<>(fragment));
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.verifyAccount(\u2026or -> showError(error) })");
		io.reactivex.disposables.CompositeDisposable compositeDisposable = fragment.getDisposables();
		if (compositeDisposable == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "compositeDisposable");
			throw null;
		}
		compositeDisposable.add(disposable);
	}

  @Override
	public void onViewCreated(View view, Bundle bundle) {
		if (view == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
		((Button) findCachedView(ViewIds.but_retry)).setOnClickListener(
				new AuthorizeClickListener(0, this));
		((Button) findCachedView(ViewIds.but_done)).setOnClickListener(
				new AuthorizeClickListener(1, this));
	}

	public static final class Companion {
		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
		}

	  /**
	   * Stores the email under key email, where both request methods read it back; a null email
	   * throws.
	   */
	  public final AuthorizeFragment newInstance(String email) {
			if (email == null) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "email");
				throw null;
			}
			AuthorizeFragment authFragment = new AuthorizeFragment();
			Bundle bundle = new Bundle();
			bundle.putString("email", email);
			authFragment.setArguments(bundle);
			return authFragment;
		}
	}

	@Override
	public void onDestroyView() {
		// Clears the cache after super so views from the destroyed tree are not reused by the next
		// view.
		super.onDestroyView();
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * A cache hit is returned directly; a miss searches the current view and stores the result.
	 * With no view it returns null without caching, and a cached null is searched again because
	 * null counts as a miss.
	 */
	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(Integer.valueOf(i));
		if (view == null) {
			View view2 = this.getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			this.viewCache.put(Integer.valueOf(i), view);
		}
		return view;
	}

	@Override
	public void onViewDestroyed() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public int getLayoutRes() {
		return tw.norbelix.ticket.R.layout.fragment_authorizae;
	}
}
