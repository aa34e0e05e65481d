/*
 * Tests reminders end to end. A reminder is either set on a new habit's form, whose alarm is then
 * fired, or sent to AlarmReceiver directly for habits stored through the repository. The resulting
 * notification is then tapped. tap() fires the notification's intent, checks that it starts
 * HomeActivity, and hands that intent to the running activity through the kept controller. The
 * screen shown and its texts are then compared with the habit's kind.
 */
package com.almeto.muslim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.almeto.muslim.AppTest;
import com.almeto.muslim.R;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.utils.AlarmReceiver;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

/**
 * A habit's reminder fires AlarmReceiver, which posts a notification whose tap opens the
 * habit's screen in the running app. One notification at a time: a tap while the app is not
 * running, and an older notification among newer ones, are checked in WidgetsAndRemindersTest.
 */
public class ReminderTest extends AppTest {

    /**
     * Kept so tap() can deliver the notification's intent to the running activity with newIntent.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Granted before each test so reminders can post notifications.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settle();
    }

    @Test
    public void quranReminderNotificationOpensTheSurah() {
        home.findViewById(R.id.fab).performClick();
        settle();
        // FAB, then the Quran tile opens its form with Al-Fatihah preselected; btn1 saves it with
        // a 7:30 reminder.
        tapText(home, "Quran");
        setReminder(7, 30);
        home.findViewById(R.id.btn1).performClick();
        settle();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // 7 * 60 + 30 = 450 minutes past local midnight.
        assertEquals(7 * 60 + 30, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        fire(alarm.operation);

        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Recite Al-Fatihah", notification.extras.getString(Notification.EXTRA_TEXT));
        // The opened surah screen shows Al-Fatihah's first verse.
        assertTrue(tap(notification).contains("In the name of Allah, the Entirely Merciful, the Especially Merciful"));
        assertEquals(ChapterFragment.class, current(home).getClass());
    }

    @Test
    public void dhikrAndDuaRemindersOpenTheirScreensAndADeletedHabitStaysSilent() {
        // Habits 11 to 14 are stored directly; 13 is marked deleted, and 14's name has no count
        // between "SubhanAllah" and "times".
        habit(11, "Dhikr Allahu Akbar 100 times", false);
        habit(12, "Pray Dua Remembrance in the morning and evening", false);
        habit(13, "Dhikr SubhanAllah 33 times", true);
        habit(14, "Dhikr SubhanAllah  times", false);
        // The deleted habit's reminder posts no notification at all.
        home.sendBroadcast(reminder(13, "dhikr").putExtra("pos", 0));
        settle();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        // A dhikr with no count opens no counter, as its row on Home does.
        home.sendBroadcast(reminder(14, "dhikr").putExtra("pos", 0));
        settle();
        // Notifications are looked up by the same id passed as kalarmid.
        tap(shadowOf(notifications()).getNotification(14));
        assertEquals(HomeFragment.class, current(home).getClass());

        home.sendBroadcast(reminder(11, "dhikr").putExtra("pos", 2));
        settle();
        List<String> dhikr = tap(shadowOf(notifications()).getNotification(11));
        assertEquals(ZikrFragment.class, current(home).getClass());
        // The dhikr counter opens at 0 of the habit's 100.
        assertTrue(dhikr.toString(), dhikr.contains("Allah is greater") && dhikr.contains("0/100"));
        // A dua reminder also carries pos, catid and sname, and opens the duas screen showing
        // sname.
        home.sendBroadcast(reminder(12, "dua").putExtra("pos", 97).putExtra("catid", 9)
                .putExtra("sname", "Remembrance in the morning and evening"));
        settle();
        List<String> dua = tap(shadowOf(notifications()).getNotification(12));
        assertEquals(DuasFragment.class, current(home).getClass());
        assertTrue(dua.contains("Remembrance in the morning and evening"));
    }

    @Test
    public void bundleReminderNotifiesWithTheBundleAndOpensHome() {
        home.findViewById(R.id.fab).performClick();
        settle();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick(); // Super Habits
        settle();
        tapText(home, "Evening Super Habits");
        setReminder(21, 0);
        home.findViewById(R.id.btn1).performClick();
        settle();
        home.onBackPressed();
        settle();

        fire(shadowOf(alarms()).getNextScheduledAlarm().operation);
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        // A bundle's notification text begins with the bundle name followed by its habits, here
        // starting with Isha Salah.
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith("Evening Super Habits Isha Salah"));
        assertTrue(tap(notification).contains("Evening Super Habits"));
        assertEquals(HomeFragment.class, current(home).getClass());
    }

    /** Set Reminder on a new habit form, then OK on the time picker. */
    private void setReminder(int hour, int minute) {
        // text18 is the form's Set Reminder control; pickTime then confirms the time picker.
        home.findViewById(R.id.text18).performClick();
        settle();
        pickTime(hour, minute);
    }

    private void fire(PendingIntent alarm) {
        try {
            alarm.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Taps the notification while the app runs and returns the texts of the screen it opens. */
    private List<String> tap(Notification notification) {
        // The content intent must start HomeActivity; delivering it with newIntent stands for a
        // tap while the app is already running.
        fire(notification.contentIntent);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        controller.newIntent(started);
        settle();
        return texts(home);
    }

    /**
     * randomid becomes the kalarmid that reminder() sends and the id its notification is posted
     * under.
     */
    private void habit(int randomid, String name, boolean deleted) {
        repository().insertHabit(new HabitBundleEntity(randomid, 0, 1, 2,
                name, name, "0", "0", 0, "01 January 2025", 1, 0, deleted));
        settle();
    }

    /** The alarm as the new habit forms schedule it. */
    private Intent reminder(int randomid, String type) {
        // The same "kalarmid" and "kalarmtype" extras the forms' alarms carry, sent as an explicit
        // broadcast to AlarmReceiver.
        return new Intent(home, AlarmReceiver.class).putExtra("kalarmid", randomid).putExtra("kalarmtype", type);
    }

    private AlarmManager alarms() {
        return (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notifications() {
        return (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
