/*
 * Success hook in RegisterFragment.attemptLogin that stores the returned LoginModel through
 * PreferenceStore.saveLogin. As a doOnSuccess step, it finishes before SignInResponseConsumer
 * runs.
 */
package app.account;

import tw.norbelix.ticket.repo.remote.model.LoginModel;

public final class SaveLoginInfoConsumer<T> implements io.reactivex.functions.Consumer {
    public final RegisterViewModel viewModel;
    
    public SaveLoginInfoConsumer(RegisterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        LoginModel it = (LoginModel) p0;
        storage.prefs.PreferenceStore prefs = viewModel.prefs;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        prefs.saveLogin(it);
    }
}
