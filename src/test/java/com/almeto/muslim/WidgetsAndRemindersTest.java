/*
 * Tests how home-screen widgets and reminder notifications route into HomeActivity. Widget views
 * come from Robolectric's widget manager shadow or from WidgetsTest's host. Reminders are raised
 * by sending AlarmReceiver the broadcast an alarm would send, and the posted notifications are
 * fired through their content intents. The intent each route starts is then used to launch
 * HomeActivity, and the fragment it shows is checked.
 */
package com.almeto.muslim;

import static com.almeto.muslim.QuranAndDuaTest.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.ChapterFragment;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.HomeFragment;
import com.almeto.muslim.utils.AlarmReceiver;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.widgets.ExampleAppWidgetProvider;
import com.almeto.muslim.widgets.HabitsWidget;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;
import java.util.List;

/** The home-screen widgets and reminders. */
public class WidgetsAndRemindersTest extends AppTest {

    /** With the prayer widget placed first, the habits widget still opens the Home tab. */
    @Test
    public void habitsWidgetOpensHomeBesideThePrayerWidget() {
        // The prayer widget is created first, so the habits widget gets a later id. Its click must
        // still carry the habits target rather than the prayer one.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context()));
        widgets.createWidget(ExampleAppWidgetProvider.class, R.layout.widget_layout);
        int habits = widgets.createWidget(HabitsWidget.class, R.layout.habits_widget);
        settle();
        widgets.getViewFor(habits).findViewById(R.id.parent_layout_habits).performClick();
        // The widget's PendingIntent starts its activity through the application, so the intent is
        // read from the application's shadow rather than an activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity home = start(HomeActivity.class, opened);
        assertTrue(current(home) instanceof HomeFragment);
    }

    /**
     * The location and Salah tab refreshes keep the prayer widget's date, and Select All on
     * a new day shows the day's count.
     */
    @Test
    @Config(shadows = WidgetsTest.WidgetHost.class)
    public void widgetRefreshesKeepTheDateAndSelectAllShowsTheDaysCount() {
        // As on a device, a full update replaces the widget's views.
        WidgetsTest.host().setAlwaysRecreateViewsDuringUpdate(true);
        // The @Config above makes createWidget go through WidgetsTest.WidgetHost, so provider-wide
        // and partial updates also reach this widget's views.
        int id = WidgetsTest.host().createWidget(ExampleAppWidgetProvider.class, R.layout.widget_layout);
        settle();
        // CalendarUtils.day gives the text the widget's dateText should hold for today, before and
        // after each refresh.
        String day = CalendarUtils.day(LocalDate.now());
        // grantLocation grants both location permissions and sets a current GPS fix, so Home's
        // start-up location refresh runs against this widget.
        WidgetsTest.grantLocation(3.139, 101.6869);
        HomeActivity home = startHome();
        assertEquals(day, WidgetsTest.text(id, R.id.dateText));
        openTab(home, R.id.action_salah);
        // Ticking Select All on a day with nothing logged yet must leave the widget reading 5/5
        // after settle(), with the date unchanged.
        row(home.findViewById(R.id.prayers_recycler), 5).findViewById(R.id.checkBox).performClick(); // Select All
        settle();
        assertEquals("5/5", WidgetsTest.text(id, R.id.prayedq));
        assertEquals(day, WidgetsTest.text(id, R.id.dateText));
    }

    /**
     * Each of two reminders opens its own target, the older one too, and from a cold start
     * the Quran reminder opens its surah.
     */
    @Test
    public void eachReminderOpensItsOwnTargetFromAColdStart() throws Exception {
        addHabit(11, "Read Al-Kahf");
        addHabit(22, "Dua for forgiveness");
        // The two alarms carry the ids of the habits inserted above. The quran one adds surah
        // position 17 and a surah name, and the dua one adds category 1.
        context().sendBroadcast(alarm(11, "quran").putExtra("pos", 17).putExtra("sname", "Al-Kahf"));
        context().sendBroadcast(alarm(22, "dua").putExtra("pos", 1).putExtra("catid", 1).putExtra("sname", "Seeking forgiveness"));
        settle();
        List<Notification> posted = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, posted.size());
        Intent[] opened = new Intent[2];
        for (Notification notification : posted) {
            // send() fires the notification's PendingIntent. The intent it started is read right
            // after and placed by its kalarmtype, so the order in which notifications were posted
            // does not matter.
            notification.contentIntent.send();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened["quran".equals(intent.getStringExtra("kalarmtype")) ? 0 : 1] = intent;
        }
        // kalarmtxt was sent empty, yet kalarmcontent holds the name of the habit whose id the
        // alarm carried. That shows each notification led to its own habit.
        assertEquals("Read Al-Kahf", opened[0].getStringExtra("kalarmcontent"));
        assertEquals("Dua for forgiveness", opened[1].getStringExtra("kalarmcontent"));

        // The quran intent starts a fresh Home, as a cold start would. Home must open
        // ChapterFragment with the surah name from sname.
        HomeActivity home = start(HomeActivity.class, opened[0]);
        assertTrue(current(home) instanceof ChapterFragment);
        assertEquals("Al-Kahf", text(current(home).requireView(), R.id.text1));
    }

    /**
     * randomid is the id the alarm's kalarmid refers to, and the habit is dated today.
     */
    private static void addHabit(int randomid, String name) throws InterruptedException {
        insert(new HabitBundleEntity(randomid, 0, 1, 9, name, "", "", "", 0,
                CalendarUtils.formattedDate(LocalDate.now()), 0, -1, false));
    }

    /** The broadcast the reminder's alarm sends, as FragmentNewHabit schedules it. */
    private static Intent alarm(int randomid, String type) {
        return new Intent(context(), AlarmReceiver.class).putExtra("kalarmid", randomid)
                .putExtra("kalarmtxt", "").putExtra("kalarmtype", type);
    }
}
