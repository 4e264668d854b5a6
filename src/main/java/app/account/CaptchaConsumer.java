/*
 * Success hook on the registration response map. It copies the "captcha" entry into
 * RegisterViewModel.captcha for CaptchaSubmitAction to read; a null or missing entry keeps the
 * earlier value.
 */
package app.account;

public final class CaptchaConsumer<T> implements io.reactivex.functions.Consumer {
    public final RegisterViewModel viewModel;
    
    public CaptchaConsumer(RegisterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
    
    @Override()
public void accept(java.lang.Object p0) {
        java.util.Map map = (java.util.Map) p0;
        java.lang.String it = (java.lang.String) map.get("captcha");
        if (it != null) {
            viewModel.captcha = it;
        }
    }
}
