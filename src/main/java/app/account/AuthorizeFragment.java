package app.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseFragment;

import res.ViewIds;

import rx.mapper.ResponseMapper;

public final class AuthorizeFragment extends BaseFragment {
  public static final y.t.e[] propertyRefs;
  public static final Companion companion;

  static {
		// propertyRefs[0] is the viewModel property and is read by sendRetry and verifyCaptcha.
		y.t.e[] refs = new y.t.e[1];
		y.r.c.k viewModelRef = new y.r.c.k(y.r.c.o.a(AuthorizeFragment.class), "viewModel",
				"getViewModel()Ltw/norbelix/ticket/feature/account/AuthorizeViewModel;");
		y.r.c.o.b(viewModelRef);
		refs[0] = viewModelRef;
		propertyRefs = refs;
		companion = new Companion(null);
	}

  public HashMap viewCache;
  /**
   * The view model is only resolved on first getValue, after the fragment exists.
   */
  public final y.c viewModel$delegate = v.a.u.a.Z(new AuthorizeViewModelInitializer(this, null, null));
  public final View.OnClickListener retryClickListener = new View.OnClickListener() {
  	@Override
  	public final void onClick(View view) {
  		// Goes back two steps, like SubmitClickListener.
  		v().Y();
  		v().Y();
  	}
  };

  /**
   * Asks the server to send the verification again for the email passed in the arguments.
   */
  public static final void sendRetry(AuthorizeFragment fragment) {
		Bundle arguments = fragment.j_2;
		String email;
		// A missing bundle or missing key becomes an empty email, which is still sent.
		if (arguments == null || (email = arguments.getString("email")) == null) {
			email = "";
		}
		y.r.c.h.b(email, "arguments?.getString(KEY_EMAIL) ?: EMPTY");
		fragment.showLoading();
		y.c viewModelDelegate = fragment.viewModel$delegate;
		y.t.e property = propertyRefs[0];
		AccountViewModel viewModel = (AccountViewModel) viewModelDelegate.getValue();
		// A null view model fails at once before any request is made.
		if (viewModel == null) {
			throw null;
		}
		Map map = Collections.singletonMap("email", email);
		y.r.c.h.b(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
		// ResponseMapper maps each response before any callback runs.
		v.a.j mapped = viewModel.storeApi.retry(map).e(ResponseMapper.instance);
		y.r.c.h.b(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
		v.a.j scheduled = v.a.u.a.g(mapped);
		// Only completion or an error matter, so the value is dropped.
		v.a.b completable = new v.a.s.e.a.a<>(scheduled);
		y.r.c.h.b(completable, "storeApi.retry(req).toDa\u2026edulers().ignoreElement()");
		// Callback 0 is passed to b(), while callback 1 and the error consumer go to c().
		v.a.p.b disposable = completable.b(new unnamed.RetryCallbacks(0, fragment))
				.c(new unnamed.RetryCallbacks(1, fragment), new RetryErrorConsumer<>(fragment));
		y.r.c.h.b(disposable, "viewModel.retry(email)\n \u2026or(error) }\n            )");
		v.a.p.a compositeDisposable = fragment.compositeDisposable;
		// Subscribing happens before this check, so a missing composite throws after the request
		// has started.
		if (compositeDisposable == null) {
			y.r.c.h.f("compositeDisposable");
			throw null;
		}
		// Adding the disposable to the composite ties the request to the fragment's lifetime.
		compositeDisposable.c(disposable);
	}

  /**
   * Sends the typed captcha along with the email to verify the account.
   */
  public static final void verifyCaptcha(AuthorizeFragment fragment) {
		Bundle arguments = fragment.j_2;
		String email;
		if (arguments == null || (email = arguments.getString("email")) == null) {
			email = "";
		}
		y.r.c.h.b(email, "arguments?.getString(KEY_EMAIL) ?: EMPTY");
		EditText captchaText = (EditText) fragment.findCachedView(ViewIds.edit_captcha);
		y.r.c.h.b(captchaText, "edit_captcha");
		// The captcha text is sent as is, without trimming or an empty check.
		String captcha = captchaText.getText().toString();
		fragment.showLoading();
		y.c viewModelDelegate = fragment.viewModel$delegate;
		y.t.e property = propertyRefs[0];
		AccountViewModel viewModel = (AccountViewModel) viewModelDelegate.getValue();
		if (viewModel == null) {
			throw null;
		}
		if (captcha == null) {
			y.r.c.h.f("captcha");
			throw null;
		}
		// The request map holds two keys, email and captcha.
		Map map = y.m.e.j(new y.e<>("email", email), new y.e<>("captcha", captcha));
		v.a.j mapped = viewModel.storeApi.verifyAccount(map).e(ResponseMapper.instance);
		y.r.c.h.b(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
		v.a.j scheduled = v.a.u.a.g(mapped);
		v.a.b completable = new v.a.s.e.a.a<>(scheduled);
		y.r.c.h.b(completable, "storeApi.verifyAccount(r\u2026         .ignoreElement()");
		v.a.p.b disposable = completable.b(new unnamed.VerifyCallbacks(0, fragment))
				.c(new unnamed.VerifyCallbacks(1, fragment), new VerifyErrorConsumer<>(fragment));
		y.r.c.h.b(disposable, "viewModel.verifyAccount(\u2026or -> showError(error) })");
		v.a.p.a compositeDisposable = fragment.compositeDisposable;
		if (compositeDisposable == null) {
			y.r.c.h.f("compositeDisposable");
			throw null;
		}
		compositeDisposable.c(disposable);
	}

  @Override
	public void i0(View view, Bundle bundle) {
		if (view == null) {
			y.r.c.h.f("view");
			throw null;
		}
		((Button) findCachedView(ViewIds.but_retry)).setOnClickListener(
				new AuthorizeClickListener(0, this));
		((Button) findCachedView(ViewIds.but_done)).setOnClickListener(
				new AuthorizeClickListener(1, this));
	}

	public static final class Companion {
		public Companion(y.r.c.f_2 marker) {
		}

	  /**
	   * The email is required here because both requests read it back from the arguments.
	   */
	  public final AuthorizeFragment newInstance(String email) {
			if (email == null) {
				y.r.c.h.f("email");
				throw null;
			}
			AuthorizeFragment authFragment = new AuthorizeFragment();
			Bundle bundle = new Bundle();
			bundle.putString("email", email);
			authFragment.t0(bundle);
			return authFragment;
		}
	}

	@Override
	public void T() {
		super.T();
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * Lookups are cached by id, and a miss before the view exists returns null without caching it.
	 */
	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(Integer.valueOf(i));
		if (view == null) {
			View view2 = this.J;
			if (view2 == null) {
				return null;
			}
			// A null result from findViewById is cached too, so it is looked up again on later
			// calls.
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
