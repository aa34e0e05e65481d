/*
 * Builds reminder notifications that reopen HomeActivity with the reminder's details as extras.
 * The constructor registers a high-importance channel under a fixed id, so the channel exists
 * before any builder from getChannelNotification is posted. getManager fetches the system
 * NotificationManager on first use and caches it. getChannelNotification only returns a builder,
 * so the caller still has to build and post it.
 */
package com.almeto.muslim.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.almeto.muslim.R;
import com.almeto.muslim.ui.HomeActivity;

public class NotificationHelper extends ContextWrapper {

    /**
     * Both the channel registration and every builder use this id, and the two must match for
     * notifications to land in the registered channel.
     */
    public static final String channelID = "channelID";
    public static final String channelName = "Channel Name";
    private NotificationManager mManager;

    public NotificationHelper(Context base) {
        super(base);
        createChannel();
    }

    private void createChannel() {

        NotificationChannel channel = new NotificationChannel(channelID,
                channelName, NotificationManager.IMPORTANCE_HIGH);

        // Creating a channel whose id already exists does not add a second one, so constructing
        // the helper repeatedly registers the channel only once.
        getManager().createNotificationChannel(channel);
    }

    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public NotificationCompat.Builder getChannelNotification(String message, String alarmtype, int pos, String sname, int catId, int id) {

        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("kalarmtype", alarmtype);

        // A pos or catId of -1, or a null sname, means absent: the extra is left out, so the
        // receiver finds no key instead of a sentinel value.
        if (pos != -1) {
            intent.putExtra("pos", pos);
        }
        if (sname != null) {
            intent.putExtra("sname", sname);
        }
        if (catId != -1) {
            intent.putExtra("catid", catId);
        }
        intent.putExtra("kalarmcontent", message);
        intent.putExtra("kalarmid", id);
        // CLEAR_TOP combined with SINGLE_TOP brings an existing HomeActivity to the front and
        // delivers the intent to it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The habit's id as request code gives each habit's notification its own PendingIntent.
        // UPDATE_CURRENT replaces its extras with the newest call's values, and IMMUTABLE is
        // required on newer Android versions.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                id,
                intent,
                PendingIntent.FLAG_ONE_SHOT |
                        PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_IMMUTABLE);

        // setAutoCancel removes the notification when it is tapped; the large icon is decoded from
        // the same drawable as the small icon on every call.
        return new NotificationCompat.Builder(getApplicationContext(), channelID)
                .setContentTitle("Muslima365 Reminder!").setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification))
                .setColorized(true)
                .setColor(ContextCompat.getColor(this, R.color.themeprimarycolor));
    }

}
