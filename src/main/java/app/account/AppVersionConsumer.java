/*
 * Takes the version reported for the store listing and picks the next screen after login. A newer
 * listing shows an update dialog; otherwise the user goes on to home.
 */
package app.account;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.ui.base.BaseFragment;

public final class AppVersionConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoginFragment fragment;
    
    public AppVersionConsumer(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        // Unboxing in the comparison below throws a NullPointerException if the emitted value is
        // null.
        java.lang.Double it = (java.lang.Double) p0;
        com.orhanobut.logger.Logger.d("google play: " + it + ", app: " + "2.08");
        // The comparison is numeric, so 2.1 counts as more than 2.08.
        if (it > Double.parseDouble("2.08")) {
            LoginFragment fragment = this.fragment;
            BaseFragment.showDialog(fragment, "前往GooglePlay下載最新版本", "", new OpenStoreClickListener(this));
        }
        else {
            // Equal or lower versions continue. For example, a reported 2.08 is not greater than
            // 2.08, so HomeFragment opens with the login fragment's arguments passed on unchanged.
            LoginFragment fragment = this.fragment;
            HomeFragment.Companion companion = HomeFragment.Companion;
            android.os.Bundle bundle = fragment.getArguments();
            if (companion == null) {
                throw null;
            }
            Fragment fragment2 = new HomeFragment();
            fragment2.setArguments(bundle);
            BaseFragment.openFragment(fragment, fragment2, true);
        }
    }
}
