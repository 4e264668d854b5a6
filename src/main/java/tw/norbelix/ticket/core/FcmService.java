package tw.norbelix.ticket.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import storage.prefs.PreferenceStore;

import b0.b.c.e;

import com.google.firebase.messaging.FirebaseMessagingService;

import r.h.e.h;
import r.h.e.i;
import r.h.e.m_2;

import s.c.c.q.p;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.feature.home.HomeActivity;

import y.r.c.o;

public final class FcmService extends FirebaseMessagingService implements e {

    /**
     * The preference store is fetched when the service is constructed, from the same container
     * that d() returns.
     */
    public PreferenceStore tokenApi = (PreferenceStore) v.a.u.a.G().b.b(o.a(PreferenceStore.class), null, null);

    @Override
    public void f(p remoteMessage) {

        Intent intent = new Intent(this, HomeActivity.class);
        // The "jumpTo" data value becomes the "page" extra that HomeActivity receives; it is null
        // when the message does not carry it.
        intent.putExtra("page", (String) remoteMessage.k().get("jumpTo"));
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // so older notifications get the extras of the latest one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_UPDATE_CURRENT);

        h bigTextStyle = new h();
        bigTextStyle.b((CharSequence) remoteMessage.k().get("body"));

        // The channel id must match a channel that has already been created for the notification
        // to appear on Android 8 and later.
        i notificationBuilder = new i(getBaseContext(), "write_off_notification");
        notificationBuilder.q = "write_off_notification";
        notificationBuilder.t.icon = R.drawable.ic_stat_app_04;
        notificationBuilder.d((CharSequence) remoteMessage.k().get("title"));
        notificationBuilder.f = pendingIntent;
        notificationBuilder.g(bigTextStyle);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.f(defaultSoundUri);
        notificationBuilder.c(true);
        notificationBuilder.i = 1;

        Context baseContext = getBaseContext();
        m_2 notificationManager = new m_2(baseContext);
        // The current time, cast to int, acts as the id, so each message posts a separate
        // notification instead of replacing the last.
        int notificationId = (int) System.currentTimeMillis();
        Notification notification = notificationBuilder.a();
        Bundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Side-channel notifications are handed to the shared handler instead of being posted directly
            m_2.a task = new m_2.a(notificationManager.a_5.getPackageName(), notificationId, null, notification);
            synchronized (m_2.f) {
                if (m_2.g == null) {
                    m_2.g = new m_2.c(notificationManager.a_5.getApplicationContext());
                }
                // Posting under the lock makes sure the shared handler is created only once.
                m_2.g.c.obtainMessage(0, task).sendToTarget();
            }
            // The side-channel copy is shown elsewhere, so any direct copy with this id is
            // removed.
            notificationManager.b.cancel(null, notificationId);
        } else {
            notificationManager.b.notify(null, notificationId, notification);
        }
    }

    @Override
    public void h(String token) {
        if (token != null) {
            s.e.a.e.a("token: " + token);
            // The new messaging token is saved through the JWT token setter.
            tokenApi.saveJwtToken(token);
        } else {
            y.r.c.h.f("token");
            throw null;
        }
    }

    @Override
    public b0.b.c.a d() {
        return v.a.u.a.G();
    }

}
