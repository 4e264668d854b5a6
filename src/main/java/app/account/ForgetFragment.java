package app.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseFragment;

import res.ViewIds;

import network.api.StoreApi;

import rx.mapper.ResponseMapper;

public final class ForgetFragment extends BaseFragment {
  public static final y.t.e[] propertyRefs;

  public HashMap viewCache;
  public final int layoutResId;
  public final y.c viewModel$delegate;

  static {
		y.t.e[] refs = new y.t.e[1];
		y.r.c.k viewModelRef = new y.r.c.k(y.r.c.o.a(ForgetFragment.class), "viewModel",
				"getViewModel()Ltw/norbelix/ticket/feature/account/ForgetViewModel;");
		y.r.c.o.b(viewModelRef);
		refs[0] = viewModelRef;
		propertyRefs = refs;
	}

  /**
   * Sends the email from the field as typed, with no format check.
   */
  public static final void sendResetRequest(ForgetFragment fragment) {
		EditText emailText = (EditText) fragment.findCachedView(ViewIds.edit_email);
		y.r.c.h.b(emailText, "edit_email");
		String email = emailText.getText().toString();
		fragment.showLoading();
		y.c viewModelDelegate = fragment.viewModel$delegate;
		y.t.e property = propertyRefs[0];
		// Reading the delegate here resolves the view model on first use.
		ResetViewModel viewModel = (ResetViewModel) viewModelDelegate.getValue();
		if (email == null) {
			y.r.c.h.f("email");
			throw null;
		}
		StoreApi storeApi = viewModel.storeApi;
		Map map = Collections.singletonMap("email", email);
		y.r.c.h.b(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
		v.a.j mapped = storeApi.resetPassword(map).e(ResponseMapper.instance);
		y.r.c.h.b(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
		// The hook is attached before subscribing, so it sees the request start.
		v.a.p.b disposable = v.a.u.a.g(mapped).c(new ResetRequestHook(fragment))
				.g(new ResetSuccessConsumer<>(fragment), new ResetErrorConsumer<>(fragment));
		y.r.c.h.b(disposable, "viewModel.resetPassword(\u2026or(error) }\n            )");
		// Unlike AuthorizeFragment, a null composite is passed on without a check here.
		v.a.u.a.d(disposable, fragment.compositeDisposable);
	}

	public View findCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		// Missing ids are looked up again each time until the root view exists.
		View view = (View) this.viewCache.get(Integer.valueOf(i));
		if (view == null) {
			View view2 = this.J;
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			this.viewCache.put(Integer.valueOf(i), view);
		}
		return view;
	}

	@Override
	public void T() {
		// The base teardown runs before the cache is cleared.
		super.T();
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

  @Override
	public void i0(View view, Bundle bundle) {
		if (view == null) {
			y.r.c.h.f("view");
			throw null;
		}
		((ImageView) findCachedView(ViewIds.but_local_back)).setOnClickListener(
				new ForgetClickListener(0, this));
		((Button) findCachedView(ViewIds.but_cancel)).setOnClickListener(
				new ForgetClickListener(1, this));
		((Button) findCachedView(ViewIds.but_done)).setOnClickListener(
				new ForgetClickListener(2, this));
	}

	public ForgetFragment() {
		// The layout is fixed at construction and returned by getLayoutRes.
		this.layoutResId = tw.norbelix.ticket.R.layout.fragment_forget;
		// The view model resolves lazily on first access.
		this.viewModel$delegate = v.a.u.a.Z(new ForgetViewModelInitializer(this, null, null));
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
		return this.layoutResId;
	}
}
