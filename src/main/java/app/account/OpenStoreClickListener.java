/*
 * Update-dialog button handler that opens the view model's storeUrl with an ACTION_VIEW intent. It
 * reaches the login fragment through the AppVersionConsumer that created it.
 */
package app.account;

public final class OpenStoreClickListener implements android.view.View.OnClickListener {
    public final AppVersionConsumer versionConsumer;
    
    public OpenStoreClickListener(AppVersionConsumer versionConsumer) {
        super();
        this.versionConsumer = versionConsumer;
    }
    
    @Override()
public final void onClick(android.view.View c) {
        versionConsumer.fragment.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(LoginFragment.viewModelOf(versionConsumer.fragment).storeUrl)));
    }
}
