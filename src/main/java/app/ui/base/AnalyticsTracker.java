/*
 * Contract for logging events, reporting errors, setting the user id and sharing text from an
 * activity.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;

public interface AnalyticsTracker {
    void logEvent(String str, Bundle bundle);

    void reportError(Throwable th);

    void setUserId(String str);

    void shareContent(Activity activity, String title, String content);
}
