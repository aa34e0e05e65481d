/*
 * Robolectric tests of the Salah tab. Ticking prayers in its list stores a DayPrayerEntity for the
 * shown date, and the tests check the points text, the level badge, the chart count, the saved
 * reward value, the reward dialog's type, the five-prayer streak and the home-screen widgets. The
 * class runs with the WidgetHost shadow from WidgetsTest, whose helpers create widgets and read
 * their texts and list-change records. The helpers share the home field set by openSalahTab and
 * find the tab's pages as child fragments tagged f0 (the prayer list) and f1 (the timings).
 * Expected timings are built from the adhan library's PrayerTimes for the same coordinates.
 */
package com.almeto.muslim;

import static com.almeto.muslim.WidgetsTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.almeto.muslim.dialogs.RewardDialog;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.SalahFragment;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.widgets.ExampleAppWidgetProvider;
import com.almeto.muslim.widgets.NewPrayerAppWidget;
import com.batoulapps.adhan.PrayerTimes;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import es.dmoral.prefs.Prefs;

@Config(shadows = WidgetsTest.WidgetHost.class)
public class SalahTest extends AppTest {
    /**
     * Row after the five prayer rows 0 to 4; ticking it fills the whole day or clears it.
     */
    private static final int SELECT_ALL = 5;
    private HomeActivity home;

    /**
     * Starts the home activity and selects the Salah item in the bottom navigation; the other
     * helpers need this to have run first.
     */
    private void openSalahTab() {
        home = startHome();
        home.<BottomNavigationView>findViewById(R.id.bottom_navigation_view).setSelectedItemId(R.id.action_salah);
        settle();
    }

    private View prayerRow(int position) {
        return row(home.findViewById(R.id.prayers_recycler), position);
    }

    private void tick(int position) {
        prayerRow(position).findViewById(R.id.checkBox).performClick();
        settle();
    }

    /**
     * Reads the stored day through backgroundRead; null means no record exists for that date.
     */
    private static DayPrayerEntity day(LocalDate date) throws Exception {
        return backgroundRead(() -> repository().getEntityByDate(CalendarUtils.formattedDate(date)));
    }

    /**
     * Returns the resource id the badge drawable was created from, or 0 when the badge has no
     * drawable, so it can be compared with R.drawable ids.
     */
    private int levelBadge() {
        ImageView badge = home.findViewById(R.id.iv_level);
        return badge.getDrawable() == null ? 0 : shadowOf(badge.getDrawable()).getCreatedFromResId();
    }

    /**
     * The chart index is the day of the month minus one, so day 2 is index 1.
     */
    private float chartCount(int dayOfMonth) {
        return home.<LineChart>findViewById(R.id.line_chart).getData().getDataSetByIndex(0).getEntryForIndex(dayOfMonth - 1).getY();
    }

    /**
     * The reward dialog is a child of the f0 page with the tag Test, and its KEY_REWARD_TYPE
     * argument says which reward was shown; a dialog must have been shown before this is called.
     */
    private int lastRewardDialog() {
        Fragment salah = current(home).getChildFragmentManager().findFragmentByTag("f0");
        return salah.getChildFragmentManager().findFragmentByTag("Test").getArguments().getInt(RewardDialog.KEY_REWARD_TYPE);
    }

    /**
     * Returns 0 when the streak key has never been written.
     */
    private static int salahStreak() {
        return Prefs.with(context()).readInt(PrefsManager.KEY_FIVE_SALAH_STREAK, 0);
    }

    @Test
    public void tickingPrayersRecordsTheDayWithPointsBadgeChartRewardsAndWidgets() throws Exception {
        // Both widgets exist before the tab opens, so the tick is expected to update them.
        int prayerWidget = host().createWidget(ExampleAppWidgetProvider.class, R.layout.widget_layout);
        int listWidget = host().createWidget(NewPrayerAppWidget.class, R.layout.new_prayer_app_widget);
        openSalahTab();
        // Clearing the records that came from opening the tab means the later check proves the
        // tick itself reached the list widget.
        host().listsChanged.clear();
        LocalDate today = LocalDate.now();

        tick(0);
        assertTrue(day(today).isFajr());
        assertEquals(1, day(today).getPrayersoffered());
        assertTrue(texts(home).contains("1000 Points"));
        assertEquals(R.drawable.ic_level_1, levelBadge());
        assertEquals(1f, chartCount(today.getDayOfMonth()), 0);
        // Across these tests the saved reward value goes 16, 17 and 20 for one, two and five
        // prayers.
        assertEquals(16, PrefsManager.getInstance(context()).getachievedSlahReward());
        assertEquals(RewardDialog.REWARD_TYPE_1_SALAH, lastRewardDialog());
        assertEquals("1/5", WidgetsTest.text(prayerWidget, R.id.prayedq));
        assertTrue(host().listsChanged.containsKey(listWidget));

        // Clicking the row itself, not its checkbox, also ticks the prayer.
        prayerRow(1).performClick();
        settle();
        assertTrue(day(today).isZuhur());
        assertEquals(2, day(today).getPrayersoffered());
        assertTrue(texts(home).contains("2000 Points"));
        assertEquals(R.drawable.ic_level_2, levelBadge());
        assertEquals(2f, chartCount(today.getDayOfMonth()), 0);
        assertEquals(17, PrefsManager.getInstance(context()).getachievedSlahReward());
        assertEquals(RewardDialog.REWARD_TYPE_2_SALAH, lastRewardDialog());
        assertEquals("2/5", WidgetsTest.text(prayerWidget, R.id.prayedq));
    }

    @Test
    public void calendarMonthsLeaveFutureDaysLockedAndSelectAllFillsAndClearsAPastDay() throws Exception {
        openSalahTab();
        // The first day of next month is in the future, so its checkbox is disabled and clicking
        // the row stores nothing.
        LocalDate nextMonth = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        home.findViewById(R.id.img_next).performClick();
        settle();
        assertEquals(CalendarUtils.formattedDate(nextMonth), text(home, R.id.tv_date));
        assertFalse(prayerRow(0).findViewById(R.id.checkBox).isEnabled());
        prayerRow(0).performClick();
        settle();
        assertNull(day(nextMonth));

        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        // Two steps back from next month reach last month, and day 2 is picked so that chart index
        // 1 can be checked.
        home.findViewById(R.id.img_prev).performClick();
        home.findViewById(R.id.img_prev).performClick();
        settle();
        clickCalendarDay(home, lastMonth.plusDays(1));
        assertEquals(CalendarUtils.formattedDate(lastMonth.plusDays(1)), text(home, R.id.tv_date));
        tick(SELECT_ALL);
        assertEquals(5, day(lastMonth.plusDays(1)).getPrayersoffered());
        // The ticks are stored under the selected date, and today gets no record.
        assertNull(day(LocalDate.now()));
        assertTrue(texts(home).contains("5000 Points"));
        assertEquals(R.drawable.ic_level_5, levelBadge());
        assertEquals(5f, chartCount(2), 0);
        assertEquals(20, PrefsManager.getInstance(context()).getachievedSlahReward());
        // Select All fills five prayers at once but leaves only one dialog tagged Test, not one
        // for each prayer.
        assertEquals(1, current(home).getChildFragmentManager().findFragmentByTag("f0").getChildFragmentManager().getFragments().stream().filter(f -> "Test".equals(f.getTag())).count());
        assertEquals(RewardDialog.REWARD_TYPE_5_SALAH, lastRewardDialog());

        // Select All on a full day clears all five prayers, leaving a count of 0 and no Points
        // text.
        tick(SELECT_ALL);
        assertEquals(0, day(lastMonth.plusDays(1)).getPrayersoffered());
        assertFalse(texts(home).toString().contains("Points"));
        assertEquals(0f, chartCount(2), 0);
    }

    @Test
    public void aFullDayExtendsTheSalahStreakOnlyAfterAFullDay() throws Exception {
        LocalDate today = LocalDate.now();
        // Yesterday is full, today has four of five, the streak starts at 6 and the reward at 20;
        // ticking row 4 completes today, taking the streak to 7 and the reward to 21.
        repository().insert(new DayPrayerEntity(CalendarUtils.formattedDate(today.minusDays(1)), true, true, true, true, true, 5));
        repository().insert(new DayPrayerEntity(CalendarUtils.formattedDate(today), true, true, true, true, false, 4));
        Prefs.with(context()).writeInt(PrefsManager.KEY_FIVE_SALAH_STREAK, 6);
        PrefsManager.getInstance(context()).saveSlahReward(20);
        openSalahTab();

        tick(4);
        assertEquals(7, salahStreak());
        assertEquals(21, PrefsManager.getInstance(context()).getachievedSlahReward());
        assertEquals(RewardDialog.REWARD_TYPE_5_SALAH_1_WEEK, lastRewardDialog());
        // The day counts once: not again for Select All after Fajr is unticked, nor for a retick.
        tick(0);
        tick(SELECT_ALL);
        tick(4);
        tick(4);
        assertEquals(7, salahStreak());

        // Row 4 is unticked and yesterday is rewritten with four prayers, which breaks the chain,
        // so completing today again restarts the streak at 1 with no new reward value.
        tick(4);
        repository().insert(new DayPrayerEntity(CalendarUtils.formattedDate(today.minusDays(1)), true, true, true, true, false, 4));
        clickCalendarDay(home, today);
        tick(4);
        assertEquals(1, salahStreak());
        assertEquals(21, PrefsManager.getInstance(context()).getachievedSlahReward());
        assertEquals(RewardDialog.REWARD_TYPE_5_SALAH, lastRewardDialog());
    }

    @Test
    public void leavingAndReopeningTheSalahTabKeepsOneSetOfPages() {
        openSalahTab();
        openTab(home, R.id.action_home);
        openTab(home, R.id.action_salah);
        // No SalahFragment is held directly by the activity's fragment manager; the only one is
        // the f0 child of the current fragment, so reopening the tab adds no second set of pages.
        assertFalse(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SalahFragment));
        assertTrue(current(home).getChildFragmentManager().findFragmentByTag("f0") instanceof SalahFragment);
    }

    @Test
    public void salahTimingsListsTheFiveTimesForTheDeviceLocationElseTheStoredOne() {
        // The stored location takes longitude first, as the reversed order of the expected timings
        // shows.
        PrefsManager.getInstance(context()).setLocation(-0.1276, 51.5072);
        openSalahTab();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        settle();
        View timings = current(home).getChildFragmentManager().findFragmentByTag("f1").getView();
        assertEquals(timings(51.5072, -0.1276), texts(timings.findViewById(R.id.recyclerView)));

        // Once a device location is granted, reselecting the timings tab rebuilds the list from it
        // rather than from the stored location.
        WidgetsTest.grantLocation(21.4225, 39.8262);
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        settle();
        assertEquals(timings(21.4225, 39.8262), texts(timings.findViewById(R.id.recyclerView)));
    }

    /**
     * Builds the expected rows: each prayer's name followed by its time in hh:mm a format, from
     * Fajr to Isha, using SimpleDateFormat's default zone and locale.
     */
    private static List<String> timings(double latitude, double longitude) {
        PrayerTimes times = WidgetsTest.prayerTimes(latitude, longitude);
        Date[] dates = {times.fajr, times.dhuhr, times.asr, times.maghrib, times.isha};
        String[] names = {"Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"};
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            rows.add(names[i]);
            rows.add(new SimpleDateFormat("hh:mm a").format(dates[i]));
        }
        return rows;
    }
}
