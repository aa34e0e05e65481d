/*
 * Robolectric test of the rewards tab. It seeds two habits with levels, a log for each and prayer
 * records for two days, then checks the points text and the month line chart, first for today and
 * then for last month. chart reads the y values of the chart's first data set. observers counts a
 * LiveData's observers through its private mObservers map, read by reflection.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.viewmodels.HabitViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class RewardStatsTest extends AppTest {

    /**
     * Collects the y value of every entry in the line chart's first data set, in index order, so
     * index 0 is day 1.
     */
    private static List<Float> chart(HomeActivity home) {
        List<Float> values = new ArrayList<>();
        ILineDataSet set = home.<LineChart>findViewById(R.id.line_chart).getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        return values;
    }

    /**
     * Reads LiveData's private mObservers field, a SafeIterableMap, and returns its size; this
     * relies on that internal field name.
     */
    private static int observers(LiveData<?> data) throws Exception {
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        return ((SafeIterableMap<?, ?>) field.get(data)).size();
    }

    @Test
    public void rewardsTabShowsThePointsOfTheSelectedDateAndTheirChart() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(1);
        String todayString = CalendarUtils.formattedDate(today);
        // The level is also passed as the first constructor argument and then set with setLevel.
        for (int level : new int[]{300, 50}) {
            HabitBundleEntity habit = new HabitBundleEntity(level, 4, 0, 4, "General", "Habit " + level, "", "", 0, todayString, 0, 0, false);
            habit.setLevel(level);
            repository().insertHabit(habit);
        }
        for (HabitBundleEntity habit : backgroundRead(repository()::getentitiesList)) {
            // The last argument is true only for the level-300 habit, which the test treats as
            // performed.
            repository().insertLog(habitLog(habit.getUid(), todayString, habit.getLevel() == 300));
        }
        // Today is stored with 2 prayers offered and the first day of last month with 1.
        repository().insert(new DayPrayerEntity(todayString, true, true, false, false, false, 2));
        repository().insert(new DayPrayerEntity(CalendarUtils.formattedDate(lastMonth), true, false, false, false, false, 1));
        settle();
        HomeActivity home = startHome();
        home.<BottomNavigationView>findViewById(R.id.bottom_navigation_view).setSelectedItemId(R.id.action_rewards);
        settle();

        // The performed habit and two prayers count; the habit not performed does not.
        assertTrue(texts(home).contains("Rewards: 2300"));
        List<Float> days = chart(home);
        // The chart has one entry more than the month has days, for example 31 entries for a
        // 30-day month.
        assertEquals(today.lengthOfMonth() + 1, days.size());
        // 2300 is the level-300 habit plus two prayers at 1000 each, which matches last month's
        // 1000 for one prayer; since the month's sum is also 2300, no other day has points.
        assertEquals(2300f, days.get(today.getDayOfMonth() - 1), 0);
        assertEquals(2300f, days.stream().reduce(0f, Float::sum), 0);

        // Going back a month shows its first day, the date whose prayer record was seeded.
        home.findViewById(R.id.img_prev).performClick();
        settle();
        assertTrue(texts(home).contains(CalendarUtils.formattedDate(lastMonth)));
        assertTrue(texts(home).contains("Rewards: 1000"));
        assertEquals(lastMonth.lengthOfMonth() + 1, chart(home).size());
        // Index 0 is day 1, the seeded day.
        assertEquals(1000f, chart(home).get(0), 0);

        // Going forward returns to the current month, and tapping today selects it again.
        home.findViewById(R.id.img_next).performClick();
        settle();
        clickCalendarDay(home, today);
        assertTrue(texts(home).contains(todayString));
        assertTrue(texts(home).contains("Rewards: 2300"));
        // The salah total keeps its three observers, however often the lists emit.
        clickCalendarDay(home, today);
        // The view model comes from a ViewModelProvider on the current fragment.
        assertEquals(3, observers(new ViewModelProvider(current(home)).get(HabitViewModel.class).getSalahEntities()));
    }
}
