/*
 * Tests for the Home tab's habit list and for the grids reached from it. When a period is on, its
 * "Day N of M" row sits at adapter position 0, so habits start at position 1; a swipe or a tick
 * must reach the habit under the finger. Other tests cover the streak shown after a tick, and a
 * second rewarded ad, with uncaught exceptions from any thread collected. They also cover the
 * category tile colours and the unearned badge icons. Habits are inserted through
 * QuranAndDuaTest.insert, and swipes are driven by raw touch events so ItemTouchHelper reads them
 * as a user's drag.
 */
package com.almeto.muslim;

import static com.almeto.muslim.QuranAndDuaTest.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.PeriodsData;
import com.almeto.muslim.models.PeriodsLog;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The Home tab and its category and badge grids. */
public class HomeTabTest extends AppTest {

    /** Below the "Day N of M" row, a swipe deletes and a tick logs the habit touched. */
    @Test
    public void belowThePeriodRowSwipeAndTickReachTheHabitTouched() throws InterruptedException {
        // Today as epoch milliseconds at UTC midnight; one day is 86,400,000 ms.
        long today = LocalDate.now().toEpochDay() * 86_400_000L;
        HashMap<String, PeriodsData> periods = new HashMap<>();
        // The period is keyed by the current month string and runs from today to two days later
        // with length 3, so the row reads "Day 1 of 3".
        periods.put(CalendarUtils.getCurrentDateInMonthFormat(), new PeriodsData(true, today, today + 2 * 86_400_000L, 3));
        PrefsManager.getInstance(context()).setPeriodsOn(new PeriodsLog(periods));
        insertHabit(1, "Walk", 5);
        insertHabit(2, "Read", 5);
        HomeActivity home = startHome();
        // Walk and Read are inserted in that order, so Walk is at position 1 under the period row.
        RecyclerView habits = home.findViewById(R.id.recyclerView2);
        assertEquals("Day 1 of 3", texts(habits).get(0));

        // The swipe starts at position 1's top, so it must remove Walk and not the period row or
        // Read.
        swipeLeft(habits, habits.findViewHolderForAdapterPosition(1).itemView.getTop());
        assertFalse(texts(habits).toString(), texts(habits).contains("Walk"));
        assertTrue(texts(habits).contains("Read"));

        // After the swipe Read has moved up to position 1, and ticking it adds its level 5 to the
        // rewards.
        habits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox).performClick();
        settle();
        assertEquals("5 rewards", text(home, R.id.tv_points));
    }

    /** A ticked habit's row shows the streak made for it. */
    @Test
    public void tickedHabitShowsItsStreak() throws InterruptedException {
        // Level 0, so the tick below only makes the streak.
        insertHabit(4242, "Walk", 0);
        HomeActivity home = startHome();
        RecyclerView habits = home.findViewById(R.id.recyclerView2);
        habits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox).performClick();
        settle();
        assertTrue(texts(habits).toString(), texts(habits).contains("1 days streak"));
    }

    /** A second rewarded ad does not log the first reward again (a key conflict). */
    @Test
    public void secondRewardedAdLogsTheFirstRewardOnlyOnce() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from any thread, including posted callbacks, are collected instead of ending
        // the test; the old handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            HomeActivity home = startHome();
            home.findViewById(R.id.fab).performClick();
            settle();
            for (int ad = 0; ad < 2; ad++) {
                // Each pass opens the reward ad tile and presses the first button of the dialog
                // tagged "Test".
                clickRow(pagedList(home), 6); // reward ad tile
                ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Test"))
                        .requireView().findViewById(R.id.btn1).performClick();
                settle();
            }
            // An empty list means neither reward write threw, not even the second one.
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** Each habit category tile keeps its own colour. */
    @Test
    public void habitCategoryTilesKeepTheirOwnColours() {
        HomeActivity home = startHome();
        home.findViewById(R.id.fab).performClick();
        settle();
        RecyclerView grid = pagedList(home);
        // The expected colours are read in tile order from the categoriescolors array.
        TypedArray colours = context().getResources().obtainTypedArray(R.array.categoriescolors);
        for (int i = 0; i < 2; i++) {
            // Each tile's background is a GradientDrawable, whose fill colour must match its own
            // array entry; only the first two tiles are checked.
            GradientDrawable tile = (GradientDrawable) grid.findViewHolderForAdapterPosition(i).itemView.getBackground();
            assertEquals(colours.getColor(i, 0), tile.getColor().getDefaultColor());
        }
    }

    /** A badge not yet earned shows the unachieved icon, in the grid and in its detail. */
    @Test
    public void unearnedBadgeShowsTheUnachievedIcons() {
        HomeActivity home = startHome();
        openTab(home, R.id.action_settings);
        clickRow(list(home), 8); // Rewards
        RecyclerView badges = list(home);
        // Row 1's level-1 icon must be the unselected resource while no badge is earned.
        ImageView level1 = badges.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image1);
        assertEquals(R.drawable.unselected_icon_level1, shadowOf(level1.getDrawable()).getCreatedFromResId());
        clickRow(badges, 1);
        // The badge's detail opens in the current fragment, whose large image must also be the
        // unselected one.
        ImageView detail = current(home).requireView().findViewById(R.id.image);
        assertEquals(R.drawable.fullicon_level_1_unselected, shadowOf(detail.getDrawable()).getCreatedFromResId());
    }

    private static void insertHabit(int randomid, String name, int level) throws InterruptedException {
        // The habit is dated today so it appears in today's list; only its random id, name and
        // level vary between callers.
        HabitBundleEntity habit = new HabitBundleEntity(randomid, 1, 1, 9, name, "", "", "", 0,
                CalendarUtils.formattedDate(LocalDate.now()), 0, -1, false);
        habit.setLevel(level);
        insert(habit);
    }

    /** Drags a finger from the right edge across the row at top, as ItemTouchHelper reads a swipe. */
    private static void swipeLeft(RecyclerView list, int top) {
        // Starts 5 px from the right edge and 10 px below the row's top, so the touch lands inside
        // that row.
        float x = list.getWidth() - 5, y = top + 10;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each x/10 further left; for a 480 px list, x goes 475, 427.5, and
        // so on down to 0.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x - step * x / 10, y, 0));
        }
        // The finger lifts at x 0 after 110 ms, past the whole width, so the drag counts as a full
        // swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // Idling one second lets the swipe animation end before the removal is settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }
}
