/*
 * Robolectric tests of the three widget providers and their two RemoteViews list services. They
 * cover what the prayer, prayer-list and habits widgets show, how their lists rebuild when told,
 * and which Home tab a tap opens. WidgetHost replaces Robolectric's AppWidgetManager shadow, so
 * updates sent to a provider and partial updates reach the views made by createWidget. List rows
 * are read by building each factory's RemoteViews into real views. Expected prayer names are
 * computed with the adhan library.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.PeriodsData;
import com.almeto.muslim.models.PeriodsLog;
import com.almeto.muslim.ui.FragmentTabbedSalah;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.HomeFragment;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.widgets.ExampleAppWidgetProvider;
import com.almeto.muslim.widgets.HabitRemoteService;
import com.almeto.muslim.widgets.HabitsWidget;
import com.almeto.muslim.widgets.MyWidgetRemoteViewsService;
import com.almeto.muslim.widgets.NewPrayerAppWidget;
import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@Config(shadows = WidgetsTest.WidgetHost.class)
public class WidgetsTest extends AppTest {
    /**
     * Computed once when the class loads. Inserted rows use this date so they fall on the day the
     * widgets read.
     */
    static final String TODAY = CalendarUtils.formattedDate(LocalDate.now());

    /**
     * Robolectric's widget host applies updates by widget id only; this one also applies those the
     * app sends to a provider, partial updates, and notes the lists told to reload.
     */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /** The lists told to reload: each widget's list view ids, in order. */
        public final Map<Integer, List<Integer>> listsChanged = new HashMap<>();

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up every widget id bound to the provider and passes the views to the per-id
            // update that the base shadow applies.
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            // reapply runs only the actions in views on the existing view tree, which is what
            // separates a partial update from a full one.
            for (int id : ids) views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int id, RemoteViews views) {
            partiallyUpdateAppWidget(new int[]{id}, views);
        }

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] ids, int viewId) {
            // computeIfAbsent creates a widget's list on its first notice, so later notices append
            // in call order and duplicates are kept.
            for (int id : ids) listsChanged.computeIfAbsent(id, key -> new ArrayList<>()).add(viewId);
        }
    }

    public static WidgetHost host() {
        // The cast holds only while WidgetHost is the active shadow, which @Config sets on this
        // class and on tests that name it.
        return (WidgetHost) shadowOf(AppWidgetManager.getInstance(context()));
    }

    static String text(int widgetId, int viewId) {
        // Reads a TextView from the widget's current view tree, as last updated through the host.
        return ((TextView) host().getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    static PrayerTimes prayerTimes(double latitude, double longitude) {
        // Uses Muslim World League angles, the Shafi madhab and Fajr moved by 2 minutes, for the
        // current date. Tests compare the widget's prayer names with this result.
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        parameters.madhab = Madhab.SHAFI;
        parameters.adjustments.fajr = 2;
        return new PrayerTimes(new Coordinates(latitude, longitude), DateComponents.from(new Date()), parameters);
    }

    static void grantLocation(double latitude, double longitude) {
        // Permissions are granted on the app object, and a GPS fix stamped with the current time
        // becomes the last known location.
        shadowOf(MuslimaApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Taps the widget's root, opens the activity its PendingIntent starts and returns the tab shown. */
    private static Fragment tap(int widgetId, int rootId, String widgetExtra) {
        host().getViewFor(widgetId).findViewById(rootId).performClick();
        Intent opened = shadowOf(MuslimaApp.getInstance()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // The widget extra is how Home is told which tab to open: "salah" leads to
        // FragmentTabbedSalah and "habits" to HomeFragment.
        assertEquals(widgetExtra, opened.getStringExtra("widget"));
        return current(start(HomeActivity.class, opened));
    }

    /** The list rows as the widget host draws them: the text, then "+" when ticked. */
    private static List<String> rows(RemoteViewsService.RemoteViewsFactory factory) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // apply inflates the RemoteViews into a real view under a throwaway parent, so the row
            // can be read as a launcher would draw it.
            View row = factory.getViewAt(i).apply(context(), new FrameLayout(context()));
            ImageView tick = row.findViewById(R.id.checkBox);
            // A ticked row shows R.drawable.checked. The check compares the resource the drawable
            // was created from, because drawables are not compared directly.
            boolean ticked = shadowOf(tick.getDrawable()).getCreatedFromResId() == R.drawable.checked;
            rows.add(((TextView) row.findViewById(R.id.text1)).getText() + (ticked ? "+" : ""));
        }
        return rows;
    }

    /** Keeps the app's background queue busy for a second and a half, as on a slow or busy device. */
    private static void busyQueue() {
        // The sleep is queued on AsyncTask's serial executor, so anything posted there afterwards
        // waits at least 1.5 s behind it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void prayerWidgetShowsTodaysCountAndItsTapOpensTheSalahTab() {
        // Three prayers are marked done and the last argument is 3, which the widget shows as 3/5.
        repository().insert(new DayPrayerEntity(TODAY, true, true, true, false, false, 3));
        settle();
        int id = host().createWidget(ExampleAppWidgetProvider.class, R.layout.widget_layout);
        settle();

        assertEquals(CalendarUtils.day(LocalDate.now()), text(id, R.id.dateText));
        assertEquals(CalendarUtils.getWeekDay(LocalDate.now()), text(id, R.id.appwidget_text));
        assertEquals("3/5", text(id, R.id.prayedq));
        // The progress bar shows the same count, 3.
        assertEquals(3, ((ProgressBar) host().getViewFor(id).findViewById(R.id.progressBar1)).getProgress());
        assertTrue(tap(id, R.id.parent_layout_salah, "salah") instanceof FragmentTabbedSalah);
    }

    @Test
    public void prayerListWidgetTicksTodaysPrayersAndRereadsThemWhenTold() throws Exception {
        repository().insert(new DayPrayerEntity(TODAY, true, false, true, false, false, 2));
        settle();
        int id = host().createWidget(NewPrayerAppWidget.class, R.layout.new_prayer_app_widget);
        // The factory is built from the service as a host would bind it, with an empty intent.
        // onCreate is called by hand before any rows are read.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(MyWidgetRemoteViewsService.class).onGetViewFactory(new Intent());
        factory.onCreate();
        settle();

        // The expected name comes from the stored location, using the same parameters as
        // prayerTimes.
        String next = prayerTimes(PrefsManager.getInstance(context()).getlatitude(), PrefsManager.getInstance(context()).getlongitude()).nextPrayer().name();
        // The widget never shows SUNRISE or NONE. If nextPrayer() is SUNRISE the expected label is
        // "Next prayer DHUHR", and if it is NONE the label is "Next prayer FAJR".
        assertEquals("Next prayer " + (next.equals("SUNRISE") ? "DHUHR" : next.equals("NONE") ? "FAJR" : next), text(id, R.id.prayerName));
        // Only Fajr and Asr were true in today's row, so only they carry the + tick.
        assertEquals(List.of("Fajr+", "Dhuhr", "Asr+", "Maghrib", "Isha"), rows(factory));

        repository().insert(new DayPrayerEntity(TODAY, true, true, true, true, true, 5));
        // onDataSetChanged is called by hand, as a launcher would after a reload notice. The
        // factory must reread the row now stored for today.
        factory.onDataSetChanged();
        settle();
        assertEquals(List.of("Fajr+", "Dhuhr+", "Asr+", "Maghrib+", "Isha+"), rows(factory));
        assertTrue(tap(id, R.id.parent_layout_new_prayer, "salah") instanceof FragmentTabbedSalah);
    }

    /** In the evening after Isha, the prayer list widget names the next day's Fajr. */
    @Test
    public void prayerListWidgetNamesFajrAfterIsha() {
        // A place on its time zone's meridian, where it is now past 22:00.
        int offset = Math.floorMod(22 - LocalTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // offset is the whole-hour UTC offset, in -12..11, at which the local time is now 22:xx.
        // For example, at 09:xx UTC, floorMod(22 − 9 + 12, 24) − 12 = 1 − 12 = −11, and at UTC−11
        // it is 22:xx. The default zone is restored in finally so later tests are unaffected.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        try {
            // The place sits at latitude 0 on its zone's meridian, at 15 degrees per hour; −11
            // hours gives −165. There clock time matches solar time, so 22:xx is past Isha and the
            // widget must name the next day's Fajr.
            PrefsManager.getInstance(context()).setLocation(offset * 15, 0);
            // The label is read straight after createWidget, with no settle(), so the provider
            // must have written it by then.
            int id = host().createWidget(NewPrayerAppWidget.class, R.layout.new_prayer_app_widget);
            assertEquals("Next prayer FAJR", text(id, R.id.prayerName));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A refresh of the prayer list returns with today's ticks read, on a busy device too. */
    @Test
    public void prayerListRefreshReturnsWithTodaysTicks() {
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(MyWidgetRemoteViewsService.class).onGetViewFactory(new Intent());
        factory.onCreate();
        settle();
        repository().insert(new DayPrayerEntity(TODAY, true, false, false, false, false, 1));
        busyQueue();
        // Rows are read right after onDataSetChanged with no settle(). The call must therefore
        // return with today's Fajr tick already read while the queue is still sleeping.
        factory.onDataSetChanged();
        assertEquals(List.of("Fajr+", "Dhuhr", "Asr", "Maghrib", "Isha"), rows(factory));
    }

    @Test
    public void habitsWidgetListsTodaysHabitsHidingSalahHabitsOnPeriodDays() throws Exception {
        // Duha is filed under "Salah" and Walk under "General". On a period day only the Salah one
        // is hidden, as the second check shows.
        repository().insertHabit(new HabitBundleEntity(1, 0, 1, 0, "Salah", "Duha", "", "", 0, TODAY, 0, 0, false));
        repository().insertHabit(new HabitBundleEntity(2, 4, 0, 4, "General", "Walk", "", "", 0, TODAY, 0, 0, false));
        // The habits are read back to get their uids for the logs. Only Walk's log is marked done,
        // which gives the "Walk+" row.
        for (HabitBundleEntity habit : backgroundRead(repository()::getentitiesList)) {
            repository().insertLog(habitLog(habit.getUid(), TODAY, habit.getSecondaryname().equals("Walk")));
        }
        settle();
        int id = host().createWidget(HabitsWidget.class, R.layout.habits_widget);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(HabitRemoteService.class).onGetViewFactory(new Intent());
        factory.onCreate();
        settle();

        assertEquals(CalendarUtils.day(LocalDate.now()), text(id, R.id.dateText));
        assertEquals(List.of("Duha", "Walk+"), rows(factory));

        // Today's start in UTC epoch milliseconds: epoch day × 86,400,000, so day 20000 gives
        // 1,728,000,000,000.
        long today = LocalDate.now().toEpochDay() * 86_400_000L;
        HashMap<String, PeriodsData> periods = new HashMap<>();
        // A period entry under the current month key, built with today's millis for both times,
        // makes today a period day for the habits list.
        periods.put(CalendarUtils.getCurrentDateInMonthFormat(), new PeriodsData(true, today, today, 1));
        PrefsManager.getInstance(context()).setPeriodsOn(new PeriodsLog(periods));
        factory.onDataSetChanged();
        settle();
        assertEquals(List.of("Walk+"), rows(factory));
        assertTrue(tap(id, R.id.parent_layout_habits, "habits") instanceof HomeFragment);
    }

    /** A refresh of the habits list returns with today's habits read, on a busy device too. */
    @Test
    public void habitsListRefreshReturnsWithTodaysHabits() {
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(HabitRemoteService.class).onGetViewFactory(new Intent());
        factory.onCreate();
        settle();
        // The habit is inserted after onCreate, and the list is read with no settle() after
        // onDataSetChanged, so the refresh must read it itself while the queue sleeps.
        repository().insertHabit(new HabitBundleEntity(2, 4, 0, 4, "General", "Walk", "", "", 0, TODAY, 0, 0, false));
        busyQueue();
        factory.onDataSetChanged();
        assertEquals(List.of("Walk"), rows(factory));
    }

    @Test
    public void deviceLocationIsStoredAndItsCurrentPrayerWrittenToThePrayerWidget() {
        // The widget exists before Home starts, so Home's location step is what must write the
        // current prayer into it.
        int id = host().createWidget(ExampleAppWidgetProvider.class, R.layout.widget_layout);
        settle();
        // Half a day of longitude from the stored default location, so the current prayer differs.
        grantLocation(3.139, 101.6869);
        startHome();

        // The device fix replaces the stored location, matching to within 1e-9 degrees.
        assertEquals(3.139, PrefsManager.getInstance(context()).getlatitude(), 1e-9);
        assertEquals(101.6869, PrefsManager.getInstance(context()).getlongitude(), 1e-9);
        // The widget shows the enum name of currentPrayer() for the device fix, not a display
        // label.
        assertEquals(prayerTimes(3.139, 101.6869).currentPrayer().name(), text(id, R.id.prayerName));
    }
}
