/*
 * Home screen for a store account, run in two passes. onViewCreated wires the header icons and
 * five cards, four of which only show an unregistered-account snackbar. onResume, when the
 * store_enable preference is true, swaps in the enabled icons and sets real navigation on the
 * store cards. Agreement, write-off and scan flags are read from the HomeViewModel's preferences
 * on each click or resume, so changes take effect without rebuilding the view. The view model is
 * created lazily through HomeViewModelProvider, and views come from a lookup cache that is emptied
 * when the view is destroyed.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.store.apply.ApplyStoreFragment;
import app.ui.base.BackPressHandler;
import app.ui.base.BaseFragment;
import app.store.writeoff.AccountDataFragment;
import app.store.writeoff.WriteOffFragment;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.common.dialog.MessageDialog;
import tw.norbelix.ticket.feature.home.AgreeFragment;

import kotlin.jvm.internal.Reflection;

import common.util.ext.Extensions;

public final class HomeFragment extends BaseFragment implements BackPressHandler {

  /**
   * Holds the single property reference for the delegated viewModel property; it is built in the
   * static initializer.
   */
  public static final kotlin.reflect.KProperty[] $$delegatedProperties;

  public static final Companion Companion;

  static {
    final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
    final kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeFragment.class), "viewModel", "getViewModel()Ltw/norbelix/ticket/feature/home/HomeViewModel;");
    Reflection.property1(property);
    properties[0] = property;
    $$delegatedProperties = properties;
    Companion = new Companion(null);
  }

  public final int layoutResId = R.layout.fragment_home;

  /**
   * kotlin.Lazy runs HomeViewModelProvider on the first getViewModel call and returns that same
   * instance afterwards. The two nulls mean no qualifier and no parameters.
   */
  public final kotlin.Lazy viewModel$delegate =
      kotlin.LazyKt.lazy(new HomeViewModelProvider(this, null, null));

  /**
   * Set in onAttach when the host context implements PageNavigator, otherwise null. While it is
   * null, onResume opens no page.
   */
  public PageNavigator navigator;

  /**
   * View lookups by id. The map is created on first use and cleared when the view is destroyed, so
   * views of an earlier hierarchy are never returned.
   */
  public HashMap _$_findViewCache;

  // Tells the store that its partner status has expired and offers to call customer service.
  public static final void showExpiredDialog(HomeFragment fragment) {
    // A missing expired_utc gives an empty string, which is still passed on to
    // Extensions.formatDate.
    String expiredTime = fragment.getViewModel().prefs.getPrefs().getString("expired_utc", "");
    if (expiredTime == null) {
      expiredTime = "";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("您的合作業者資格已於");
    sb.append(Extensions.formatDate(expiredTime, null, null, 3));
    sb.append("下架\n");
    sb.append("如有重新上架需求請聯繫農遊券業者客服專線 02-5550100");
    String message = sb.toString();
    MessageDialog dialog = new MessageDialog();
    Bundle bundle = new Bundle();
    bundle.putString("title", "");
    bundle.putString("message", message);
    // The done and cancel entries hold string resource ids. They pair with the listeners set
    // below: done dials customer service, and cancel does nothing.
    bundle.putInt("done", R.string.contact_customer_service);
    bundle.putInt("cancel", R.string.done);
    dialog.setArguments(bundle);
    dialog.onDoneListener = new CallServiceClickListener(fragment);
    dialog.onCancelListener = NoopClickListener.INSTANCE;
    // NavigationClickListener calls this when scan or delivery is tapped while enable_scan is
    // false.
    dialog.show(fragment.getParentFragmentManager(), "message");
  }

  @Override
  public int getLayoutRes() {
    return layoutResId;
  }

  @Override
  public boolean handleBack() {
    // Back always opens the same sign-out confirmation as the sign-out icon, and the method
    // returns true in every case. Confirming runs SignOutClickListener; the other button does
    // nothing.
    showDialogRes(R.string.sign_out_desc, R.string.system_alert, new SignOutClickListener(this), DefaultClickListener.INSTANCE);
    return true;
  }

  public final HomeViewModel getViewModel() {
    kotlin.Lazy delegate = viewModel$delegate;
    return (HomeViewModel) delegate.getValue();
  }

  @Override
  public void onAttach(final Context context) {
    if (context == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    super.onAttach(context);
    // A host that doesn't implement PageNavigator leaves navigator null, which only turns off page
    // opening in onResume.
    PageNavigator pageNavigator = context instanceof PageNavigator ? (PageNavigator) context : null;
    navigator = pageNavigator;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache once the view is gone makes later lookups search the new view instead of
    // returning destroyed views.
    HashMap cache = _$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onViewDestroyed() {
    HashMap cache = _$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onResume() {
    // onResume runs after onViewCreated. When store_enable is true, the listeners set below
    // overwrite the snackbar ones on but_ticket_scan, cvAccountData, cvTicketRecord and
    // cvWriteOffManagement. When it is false, those cards keep showing the snackbar.
    super.onResume();
    // Store features are only wired up once the store is enabled.
    if (getViewModel().prefs.getPrefs().getBoolean("store_enable", false)) {
      ((ImageView) _$_findCachedViewById(ViewIds.ivAccountData)).setImageResource(R.drawable.btn_account);
      ((ImageView) _$_findCachedViewById(ViewIds.ivTicketRecord)).setImageResource(R.drawable.btn_ticket_record);
      ((ImageView) _$_findCachedViewById(ViewIds.img_write_off)).setImageResource(R.drawable.btn_ticket_exchange);
      // The scan and delivery icons change only when enable_scan is also true. Their click
      // listeners are set either way, and without enable_scan they show the expired dialog.
      if (getViewModel().isScanEnabled()) {
        ((ImageView) _$_findCachedViewById(ViewIds.img_scan_ticket)).setImageResource(R.drawable.btn_scan_ticket);
        ((ImageView) _$_findCachedViewById(ViewIds.img_ticket_delivery)).setImageResource(R.drawable.btn_ticket);
      }
      ((CardView) _$_findCachedViewById(ViewIds.but_ticket_scan)).setOnClickListener(new NavigationClickListener(0, this));
      ((CardView) _$_findCachedViewById(ViewIds.cvDelivery)).setOnClickListener(new NavigationClickListener(1, this));
      ((CardView) _$_findCachedViewById(ViewIds.cvAccountData)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // Account data requires the agree flag. If the flag is set, the page opens directly;
          // otherwise AgreeFragment is shown, and its next button saves the agreement before
          // opening the page.
          if (HomeFragment.access$getViewModel$p(HomeFragment.this).prefs.getPrefs().getBoolean("agree", false)) {
            BaseFragment.openFragment(HomeFragment.this, new AccountDataFragment(), true);
          } else {
            DialogInterface.OnClickListener nextClickListener =
                new DialogInterface.OnClickListener() {
                  @Override
                  public final void onClick(DialogInterface dialog, int which) {
                    // Because agree is saved first, later taps on this card or the store-data card
                    // skip the agreement dialog.
                    HomeFragment.access$getViewModel$p(HomeFragment.this).setAgreed(true);
                    BaseFragment.openFragment(HomeFragment.this, new AccountDataFragment(), true);
                  }
                };
            AgreeFragment agreeFragment = new AgreeFragment();
            agreeFragment.nextClickListener = nextClickListener;
            FragmentManager fragmentManager = HomeFragment.this.getParentFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "parentFragmentManager");
            agreeFragment.show(fragmentManager, agreeFragment.getClass().getSimpleName());
          }
        }
      });
      ((CardView) _$_findCachedViewById(ViewIds.cvTicketRecord)).setOnClickListener(new NavigationClickListener(2, this));
      ((CardView) _$_findCachedViewById(ViewIds.cvWriteOffManagement)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // Without the write_off permission, a dialog is shown whose listener clicks
          // cvAccountData. That routes the user through the account-data flow, including its
          // agreement check, instead of into write-off.
          if (!HomeFragment.access$getViewModel$p(HomeFragment.this).prefs.getPrefs().getBoolean("write_off", false)) {
            BaseFragment.showDialogResOrDefault(HomeFragment.this, R.string.write_off_not_permission, 0, new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                ((CardView) HomeFragment.this._$_findCachedViewById(ViewIds.cvAccountData)).performClick();
              }
            }, null);
          } else {
            BaseFragment.openFragment(HomeFragment.this, new WriteOffFragment(), true);
          }
        }
      });
      // The page argument is opened only once. The arguments are cleared right after, so if page
      // was set, the first resume passes it and later resumes pass null.
      PageNavigator pageNavigator = this.navigator;
      if (pageNavigator != null) {
        Bundle bundle = this.getArguments();
        pageNavigator.openPage(bundle != null ? bundle.getString("page", null) : null);
      }
      Bundle bundle2 = this.getArguments();
      if (bundle2 != null) {
        bundle2.clear();
      }
    }
    ImageButton imageButton = (ImageButton) _$_findCachedViewById(ViewIds.view_news_notify);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageButton, "view_news_notify");
    // The news badge is refreshed on every resume, whether or not the store is enabled.
    imageButton.setVisibility(getViewModel().prefs.getPrefs().getBoolean("have_news", false) ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onViewCreated(View view, final Bundle bundle) {
    if (view == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    }
    ((ImageView) _$_findCachedViewById(ViewIds.ivMail)).setOnClickListener(new ServiceClickListener(0, this));
    ((ImageView) _$_findCachedViewById(ViewIds.but_news)).setOnClickListener(new ServiceClickListener(1, this));
    ((ImageView) _$_findCachedViewById(ViewIds.but_sign_out)).setOnClickListener(new ServiceClickListener(2, this));
    ((CardView) _$_findCachedViewById(ViewIds.but_store_data)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Same agreement gate as cvAccountData, but it leads to ApplyStoreFragment and works
        // whether or not the store is enabled.
        if (HomeFragment.access$getViewModel$p(HomeFragment.this).prefs.getPrefs().getBoolean("agree", false)) {
          BaseFragment.openFragment(HomeFragment.this, new ApplyStoreFragment(), true);
        } else {
          DialogInterface.OnClickListener nextClickListener =
              new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                  HomeFragment.access$getViewModel$p(HomeFragment.this).setAgreed(true);
                  BaseFragment.openFragment(HomeFragment.this, new ApplyStoreFragment(), true);
                }
              };
          AgreeFragment agreeFragment = new AgreeFragment();
          agreeFragment.nextClickListener = nextClickListener;
          FragmentManager fragmentManager = HomeFragment.this.getParentFragmentManager();
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "parentFragmentManager");
          agreeFragment.show(fragmentManager, agreeFragment.getClass().getSimpleName());
        }
      }
    });
    ((CardView) _$_findCachedViewById(ViewIds.but_ticket_scan)).setOnClickListener(new ServiceClickListener(3, this));
    ((CardView) _$_findCachedViewById(ViewIds.cvAccountData)).setOnClickListener(new ServiceClickListener(4, this));
    ((CardView) _$_findCachedViewById(ViewIds.cvTicketRecord)).setOnClickListener(new ServiceClickListener(5, this));
    ((CardView) _$_findCachedViewById(ViewIds.cvWriteOffManagement)).setOnClickListener(new ServiceClickListener(6, this));
  }

  public HomeFragment() {
    super();
  }

  public static final HomeViewModel access$getViewModel$p(HomeFragment homeFragment) {
    return homeFragment.getViewModel();
  }

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
  }

  /**
   * Returns the cached view for id, or finds it under the current root and caches it. While
   * getView() is null, it returns null without caching. A failed findViewById caches null, so the
   * next call searches again.
   */
  public View _$_findCachedViewById(int id) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap<>();
    }
    View view = (View) _$_findViewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      _$_findViewCache.put(id, view);
    }
    return view;
  }
}
