/*
 * Receives push messages and new device tokens. Each message becomes a high-priority,
 * auto-cancelling notification on the write_off_notification channel. Its title and expanded body
 * come from the data map's title and body keys, and tapping it opens HomeActivity with jumpTo as
 * the page extra. A new token is logged and stored through the PreferenceStore that Koin supplies
 * when the service is built.
 */
package tw.norbelix.ticket.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import storage.prefs.PreferenceStore;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.feature.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FcmService extends FirebaseMessagingService implements KoinComponent {

    /**
     * This is resolved from Koin's global context when the service is constructed, so Koin must
     * already be started by then.
     */
    public PreferenceStore prefs = (PreferenceStore) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Intent intent = new Intent(this, HomeActivity.class);
        // Only the data payload is read. A missing key yields null, which is passed on as is.
        intent.putExtra("page", remoteMessage.getData().get("jumpTo"));
        // Every message uses request code 0, and FLAG_UPDATE_CURRENT gives a matching existing
        // PendingIntent the new extras. As a result, older notifications open with the latest page
        // value.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(remoteMessage.getData().get("body"));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getBaseContext(), "write_off_notification");
        notificationBuilder.setChannelId("write_off_notification");
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_app_04);
        notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setStyle(bigTextStyle);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        Context baseContext = getBaseContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(baseContext);
        // The cast keeps only the low 32 bits of the millisecond clock, so an id can be negative.
        int notificationId = (int) System.currentTimeMillis();
        Notification notification = notificationBuilder.build();
        // NotificationManagerCompat hands side-channel notifications to its shared handler and
        // posts the others directly.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onNewToken(String token) {
        if (token != null) {
            com.orhanobut.logger.Logger.d("token: " + token);
            prefs.saveJwtToken(token);
        } else {
            Intrinsics.checkNotNullParameter(null, "token");
            throw null;
        }
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
