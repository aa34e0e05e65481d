/*
 * Turns an alarm broadcast into a notification for the stored habit record the alarm points to.
 * onReceive saves the context in a field, copies the extras and starts AsyncTaskCustom. The task
 * fetches the record by its random id on a background thread. Back on the main thread, it builds
 * and posts the notification through NotificationHelper unless the record is flagged deleted. A
 * broadcast without extras does nothing.
 */
package com.almeto.muslim.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.almeto.muslim.MuslimaApp;
import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.HabitBundleEntity;

public class AlarmReceiver extends BroadcastReceiver {
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must happen before the task starts, because onPostExecute later reads this field to
        // build NotificationHelper.
        this.context = context;

        if (intent.getExtras() != null) {
            int id = intent.getExtras().getInt(Constants.KEY_ALARM_ENTITY_ID, 0);
            String content = intent.getExtras().getString(Constants.KEY_ALARMTEXT, "");
            String alarmType = intent.getExtras().getString(Constants.KEY_ALARMTYPE, "");

            // A missing key yields -1 instead of getInt's default 0, so "no position" stays
            // distinct from position 0; name and catId below use null and -1 the same way.
            int position = intent.getExtras().containsKey(Constants.KEY_ALARM_POS) ? intent.getExtras().getInt(Constants.KEY_ALARM_POS, 0) : -1;

            String name = intent.getExtras().containsKey(Constants.KEY_ALARM_NAME) ? intent.getExtras().getString(Constants.KEY_ALARM_NAME, "") : null;

            int catId = intent.getExtras().containsKey(Constants.KEY_ALARM_CAT_ID) ? intent.getExtras().getInt(Constants.KEY_ALARM_CAT_ID, 0) : -1;

            new AsyncTaskCustom(id,alarmType,content,position,name,catId).execute(id);
        }
    }

   class AsyncTaskCustom extends AsyncTask<Integer, Void, HabitBundleEntity> {
        String contentType;
        int pos, catId, entityId;
        String content, name;

        public AsyncTaskCustom(int entityId,String contentType, String content, int pos, String name, int catId) {
            this.contentType = contentType;
            this.pos = pos;
            this.name = name;
            this.catId = catId;
            this.content = content;
            this.entityId  = entityId;
        }

        @Override
        protected HabitBundleEntity doInBackground(Integer... id) {
            return new DatabaseRepository(MuslimaApp.getInstance()).getEntityByRandomId(id[0]);
        }

        @Override
        protected void onPostExecute(HabitBundleEntity entity) {
            if (!entity.isIsdeleted()) {
                NotificationHelper notificationHelper = new NotificationHelper(context);
                NotificationCompat.Builder nb = notificationHelper.getChannelNotification(entity.getPrincipalname(), contentType, pos, name, catId, entityId);
                // The record's randomid doubles as the notification id, so a repeat alarm for the
                // same record replaces its earlier notification instead of adding a second one.
                notificationHelper.getManager().notify(entity.randomid, nb.build());
            }
        }
    }
}
