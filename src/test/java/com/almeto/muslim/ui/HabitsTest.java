/*
 * Robolectric tests of Home's habit list. Each test stores habits, logs or streaks through the
 * repository and calls settle() before opening Home, so the screen is built from data already
 * saved. It then drives the list by checkbox, row tap, filter buttons, date strip or swipe.
 * Finally it checks the resulting HabitBundleLog, tbl_streak and habit_bundle rows, the reward
 * dialog, the reward count text and the widget refresh. The row helpers find a text anywhere in
 * the list and climb to the list's direct child, so every lookup acts on a whole row.
 */
package com.almeto.muslim.ui;

import static com.almeto.muslim.WidgetsTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.AppTest;
import com.almeto.muslim.R;
import com.almeto.muslim.WidgetsTest;
import com.almeto.muslim.adapters.HabitsAdapter;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.reward_stats.RewardStatsFragment;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.Constants;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.widgets.HabitsWidget;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

public class HabitsTest extends AppTest {

    /**
     * Evaluated once when the class loads, so every test and every expected row use the same day;
     * TODAY_TEXT is that day in the format the app stores in datelog and startDate.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final String TODAY_TEXT = CalendarUtils.formattedDate(TODAY);

    /** A general habit (level 50) from `start` that never ends; uids are given in order from 1. */
    private void habit(String name, LocalDate start) {
        // The tests expect habitid 1, 2, ... in insertion order, whatever the first constructor
        // argument holds. Level 50 is what one tick adds to the reward count, from "0 rewards" to
        // "50 rewards".
        HabitBundleEntity habit = new HabitBundleEntity(name.hashCode(), 1, 1, 8, name, name, "", "", 0,
                CalendarUtils.formattedDate(start), 0, 0, false);
        habit.setLevel(50);
        repository().insertHabit(habit);
    }

    /**
     * The date goes through the same formatter as the habit's start date, so logs match what Home
     * reads for that day.
     */
    private void log(int habitId, LocalDate date, boolean performed) {
        repository().insertLog(habitLog(habitId, CalendarUtils.formattedDate(date), performed));
    }

    private HomeFragment home() {
        return (HomeFragment) current(startHome());
    }

    private static RecyclerView list(HomeFragment home) {
        return home.getView().findViewById(R.id.recyclerView2);
    }

    /** The list item that shows this text. */
    private static View item(RecyclerView list, String text) {
        // The assertion message lists every text in the list, so a missing row shows what was
        // there instead.
        View view = find(list, text);
        assertNotNull(text + " not in " + texts(list), view);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    private static View row(HomeFragment home, String name) {
        return item(list(home), name);
    }

    private static void tick(HomeFragment home, String name) {
        // Clicks the row's own checkbox rather than the row; settle() lets the log, streak, reward
        // and widget updates finish before anything is asserted.
        row(home, name).findViewById(R.id.checkBox).performClick();
        settle();
    }

    private static String rewardShown(HomeFragment home) {
        // The reward dialog is looked up under the tag "Test" in Home's child fragment manager.
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("Test");
        // Returns null when no dialog was added or it is no longer showing, which is how an untick
        // is shown to give no reward.
        if (dialog == null || !dialog.getDialog().isShowing()) return null;
        String text = ((TextView) dialog.getDialog().findViewById(R.id.text2)).getText().toString();
        // Dismissing and settling means a later call returns null unless a new tick shows a fresh
        // dialog.
        dialog.dismiss();
        settle();
        return text;
    }

    /**
     * The WidgetHost shadow records which widget lists were told to refresh, read through
     * host().listsChanged.
     */
    @Test
    @Config(shadows = WidgetsTest.WidgetHost.class)
    public void checkingAHabitLogsItStartsItsStreakRewardsAndRefreshesTheWidget() {
        habit("Walk after Fajr", TODAY);
        settle();
        // Binds widget id 7 to HabitsWidget so a tick has a widget to refresh; clearing
        // listsChanged afterwards keeps only the tick's refresh.
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        widget.provider = new ComponentName(context(), HabitsWidget.class);
        host().addBoundWidget(7, widget);
        host().listsChanged.clear();
        HomeFragment home = home();
        TextView points = home.getView().findViewById(R.id.tv_points);
        assertEquals("0 rewards", points.getText().toString());

        tick(home, "Walk after Fajr");
        // One performed log for habit 1 today and a streak of 1, with the first-day message and
        // reward value.
        assertEquals(Arrays.asList("1|" + TODAY_TEXT + "|1"), rows("SELECT habitid, datelog, performed FROM HabitBundleLog"));
        assertEquals(Arrays.asList("1|1"), rows("SELECT habitid, streak FROM tbl_streak"));
        assertEquals(Constants.ACHIEVEMENT_MSGS[5], rewardShown(home));
        assertEquals(161, PrefsManager.getInstance(context()).getachievedHabitReward());
        assertEquals(Map.of(7, Arrays.asList(R.id.widgetListView)), host().listsChanged);
        assertEquals("50 rewards", points.getText().toString());

        // A second tick unchecks the row. The same log row flips to performed 0 rather than a
        // second row being added, the streak drops to 0, no dialog appears and the count returns
        // to "0 rewards".
        tick(home, "Walk after Fajr");
        assertFalse(((CheckBox) row(home, "Walk after Fajr").findViewById(R.id.checkBox)).isChecked());
        assertEquals(Arrays.asList("1|" + TODAY_TEXT + "|0"), rows("SELECT habitid, datelog, performed FROM HabitBundleLog"));
        assertEquals(Arrays.asList("1|0"), rows("SELECT habitid, streak FROM tbl_streak"));
        assertNull(rewardShown(home));
        assertEquals("0 rewards", points.getText().toString());

        // Tapping the reward count switches to the reward stats screen and also selects the
        // rewards tab in the bottom bar.
        points.performClick();
        settle();
        HomeActivity activity = (HomeActivity) points.getContext();
        assertTrue(current(activity) instanceof RewardStatsFragment);
        assertEquals(R.id.action_rewards, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
    }

    /**
     * Both habits started ten days ago with a stored streak of 6, but only habit 1 has a performed
     * log for yesterday. So Kept goes on to 7, while Broken starts over at 1 with the first-day
     * message.
     */
    @Test
    public void aStreakGoesOnOnlyAfterAPerformedYesterday() {
        habit("Kept", TODAY.minusDays(10));
        habit("Broken", TODAY.minusDays(10));
        repository().insertStreak(streak(1, 6));
        repository().insertStreak(streak(2, 6));
        log(1, TODAY.minusDays(1), true);
        settle();
        HomeFragment home = home();

        tick(home, "Kept");
        assertEquals(Arrays.asList("1|7"), rows("SELECT habitid, streak FROM tbl_streak WHERE habitid = 1"));
        assertEquals(Constants.ACHIEVEMENT_MSGS[26], rewardShown(home));
        assertEquals(184, PrefsManager.getInstance(context()).getachievedPeriodicHabitReward());

        tick(home, "Broken");
        assertEquals(Arrays.asList("2|1"), rows("SELECT habitid, streak FROM tbl_streak WHERE habitid = 2"));
        assertEquals(Constants.ACHIEVEMENT_MSGS[6], rewardShown(home));
    }

    /**
     * The adapter is moved to tomorrow and every row rebound; a tap on a row showing a future date
     * must write no log.
     */
    @Test
    public void aRowBoundForTodayTakesNoTapOnceItShowsAFutureDate() {
        habit("Visit the sick", TODAY);
        settle();
        HomeFragment home = home();
        HabitsAdapter adapter = (HabitsAdapter) list(home).getAdapter();
        adapter.setSelecteddate(TODAY.plusDays(1));
        adapter.notifyDataSetChanged();
        settle();

        row(home, "Visit the sick").performClick();
        settle();
        assertEquals(Arrays.asList(), rows("SELECT habitid, datelog FROM HabitBundleLog"));
    }

    /**
     * "Done" has a performed log for today and "Open" has none, so each filter shows exactly one
     * of them or both.
     */
    @Test
    public void filtersShowAllCompleteOrIncompleteHabits() {
        habit("Done", TODAY);
        habit("Open", TODAY);
        log(1, TODAY, true);
        settle();
        HomeFragment home = home();
        View root = home.getView();

        click(root, "Complete");
        assertNotNull(find(list(home), "Done"));
        assertNull(find(list(home), "Open"));
        click(root, "Incomplete");
        assertNull(find(list(home), "Done"));
        assertNotNull(find(list(home), "Open"));
        click(root, "All");
        assertNotNull(find(list(home), "Done"));
        assertNotNull(find(list(home), "Open"));
    }

    @Test
    public void theDateStripChangesHomesDay() {
        // Yesterday, unless today is the 1st, then tomorrow: on the 15th, other is the 14th; on
        // the 1st, the 2nd. Either way other and today share the month the habit starts in on its
        // 1st day.
        LocalDate other = TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.minusDays(1);
        habit("Sadaqah", TODAY.withDayOfMonth(1));
        log(1, other, true);
        settle();
        HomeFragment home = home();
        View root = home.getView();
        // Before any strip tap the header reads the "today" string, and the checkbox is clear
        // because the only log is on the other day.
        assertEquals(context().getString(R.string.today), ((TextView) root.findViewById(R.id.text1)).getText().toString());
        assertFalse(((CheckBox) row(home, "Sadaqah").findViewById(R.id.checkBox)).isChecked());

        RecyclerView strip = root.findViewById(R.id.recyclerView);
        // Strip items show the day as two digits, e.g. 5 becomes "05", so the click and item
        // lookups use the same format.
        String day = String.format("%02d", other.getDayOfMonth());
        click(strip, day);
        assertEquals(CalendarUtils.formattedDate(other), ((TextView) root.findViewById(R.id.text1)).getText().toString());
        assertTrue(((CheckBox) row(home, "Sadaqah").findViewById(R.id.checkBox)).isChecked());
        // Only the selected day's item gets a background; today's item loses its highlight once
        // another day is picked.
        assertNotNull(item(strip, day).getBackground());
        assertNull(item(strip, String.format("%02d", TODAY.getDayOfMonth())).getBackground());
    }

    @Test
    public void aSwipeDeletesAHabitAndUndoRestoresIt() {
        habit("Fast Monday", TODAY);
        habit("Call parents", TODAY);
        settle();
        HomeFragment home = home();
        RecyclerView list = list(home);
        View row = row(home, "Fast Monday");

        // The swipe starts 5 px inside the row's right edge at its vertical middle.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getRight() - 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a further tenth of the row's width to the left: for a 1000
        // px row, x-100, x-200, up to x-1000, then the lift at t+110.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        later();
        assertNull(find(list, "Fast Monday"));
        assertNotNull(find(list, "Call parents"));
        // Deletion is soft: the row stays in habit_bundle with isdeleted 1, and the other habit is
        // untouched.
        assertEquals(Arrays.asList("Fast Monday|1", "Call parents|0"), rows("SELECT principalname, isdeleted FROM habit_bundle ORDER BY uid"));

        // UNDO is searched from the window's decor view because it is not inside the list; undoing
        // sets isdeleted back to 0 and the row returns.
        click(home.getActivity().getWindow().getDecorView(), "UNDO");
        assertNotNull(find(list, "Fast Monday"));
        assertEquals(Arrays.asList("Fast Monday|0", "Call parents|0"), rows("SELECT principalname, isdeleted FROM habit_bundle ORDER BY uid"));
    }
}
