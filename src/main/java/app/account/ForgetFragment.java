/*
 * Forgot-password screen: the done button reads edit_email and posts it to applyRenewPassword
 * through a lazily fetched ResetViewModel, while back and cancel leave through the activity's back
 * handling. The request shows loading, maps the response with ResponseMapper and hides loading in
 * doFinally. Success and failure go to their own consumers, and the subscription joins the
 * fragment's disposables. View lookups go through a per-view cache that is emptied when the view
 * is destroyed.
 */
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

import app.ids.ViewIds;

import network.api.StoreApi;

import rx.mapper.ResponseMapper;

public final class ForgetFragment extends BaseFragment {
  public static final kotlin.reflect.KProperty[] propertyRefs;

  /**
   * Id-to-view cache, null until the first lookup.
   */
  public HashMap viewCache;
  /**
   * Fixed in the constructor and returned by getLayoutRes.
   */
  public final int layoutResId;
  public final kotlin.Lazy viewModel$delegate;

  static {
		kotlin.reflect.KProperty[] refs = new kotlin.reflect.KProperty[1];
		kotlin.jvm.internal.PropertyReference1Impl viewModelRef = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ForgetFragment.class), "viewModel",
				"getViewModel()Ltw/norbelix/ticket/feature/account/ForgetViewModel;");
		kotlin.jvm.internal.Reflection.property1(viewModelRef);
		refs[0] = viewModelRef;
		propertyRefs = refs;
	}

  /**
   * Unlike the authorize requests, the Single keeps its value, and success is handled by
   * ResetPasswordSuccessConsumer.
   */
  public static final void sendResetRequest(ForgetFragment fragment) {
		// Requires a live view; otherwise the lookup returns null and the check throws.
		EditText emailText = (EditText) fragment.findCachedView(ViewIds.edit_email);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(emailText, "edit_email");
		String email = emailText.getText().toString();
		fragment.showLoading();
		kotlin.Lazy viewModelDelegate = fragment.viewModel$delegate;
		ResetViewModel viewModel = (ResetViewModel) viewModelDelegate.getValue();
		if (email == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "email");
			throw null;
		}
		StoreApi storeApi = viewModel.storeApi;
		// The body maps email to the typed text; an empty field is still sent.
		Map map = Collections.singletonMap("email", email);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
		io.reactivex.Single mapped = storeApi.applyRenewPassword(map).map(ResponseMapper.instance);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mapped, "map { response ->\n      \u2026se.error)\n        }\n    }");
		// HideLoadingAction in doFinally runs after success or error, pairing with showLoading
		// above.
		io.reactivex.disposables.Disposable disposable = tw.norbelix.ticket.util.RxSchedulers.applySchedulers(mapped).doFinally(new HideLoadingAction(fragment))
				.subscribe(new ResetPasswordSuccessConsumer<>(fragment), new ForgetErrorConsumer<>(fragment));
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.applyRenewPassword(\u2026or(error) }\n            )");
		// The fragment's CompositeDisposable disposes this subscription together with its others.
		fragment.getDisposables().add(disposable);
	}

	/**
	 * A cache hit returns directly, a miss searches the current view and caches the result, and no
	 * view gives null.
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
	public void onDestroyView() {
		super.onDestroyView();
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

  @Override
	public void onViewCreated(View view, Bundle bundle) {
		if (view == null) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
			throw null;
		}
		((ImageView) findCachedView(ViewIds.but_local_back)).setOnClickListener(
				new ForgetClickListener(0, this));
		((Button) findCachedView(ViewIds.but_cancel)).setOnClickListener(
				new ForgetClickListener(1, this));
		((Button) findCachedView(ViewIds.but_done)).setOnClickListener(
				new ForgetClickListener(2, this));
	}

	/**
	 * The view-model lookup is wrapped in lazy, so construction does not touch the view-model
	 * store.
	 */
	public ForgetFragment() {
		this.layoutResId = tw.norbelix.ticket.R.layout.fragment_forget;
		this.viewModel$delegate = kotlin.LazyKt.lazy(new ForgetViewModelInitializer(this, null, null));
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
