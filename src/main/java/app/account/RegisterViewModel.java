/*
 * Holds the API client, the preferences store and the captcha from the last registration response.
 * CaptchaConsumer writes the captcha and CaptchaSubmitAction reads it.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import network.api.StoreApi;

public final class RegisterViewModel extends ViewModel {
    public final StoreApi storeApi;
    public final storage.prefs.PreferenceStore prefs;
    public java.lang.String captcha;
    
    public RegisterViewModel(StoreApi storeApi, storage.prefs.PreferenceStore prefs) {
        super();
        if (storeApi == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "storeApi");
            throw null;
        }
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "prefs");
            throw null;
        }
        this.storeApi = storeApi;
        this.prefs = prefs;
        // Starts empty so the length check in CaptchaSubmitAction treats "no captcha yet" as
        // missing instead of failing on null.
        this.captcha = "";
    }
}
