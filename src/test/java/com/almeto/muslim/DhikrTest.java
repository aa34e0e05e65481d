/*
 * Tests for the Dhikr counter on HomeActivity's Dhikr tab. The counter circle is tapped and the
 * "count/target" and "Total: n" texts are read back. A pick from the dhikr list is checked to
 * bring its own target. The count is checked to survive a tab switch, and a dhikr started from a
 * habit row is checked to write its counts into that habit.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;

import org.junit.Test;

import java.time.LocalDate;

/** The Dhikr tab (ZikrFragment). */
public class DhikrTest extends AppTest {

    private HomeActivity openDhikrTab() {
        HomeActivity home = startHome();
        openTab(home, R.id.action_dikhar);
        return home;
    }

    /**
     * Clicks the counter the given number of times, then settles once so the texts reflect every
     * tap.
     */
    private static void tap(HomeActivity home, int times) {
        for (int i = 0; i < times; i++) home.findViewById(R.id.countcircle).performClick();
        settle();
    }

    @Test
    public void counterWrapsAtTheTargetKeepsItsCountAndResets() {
        HomeActivity home = openDhikrTab();
        // The default dhikr's target is 33.
        assertEquals("0/33", text(home, R.id.text2));
        tap(home, 33);
        assertEquals("33/33", text(home, R.id.text2));
        // The tap after 33/33 wraps the count to 0 without adding to the total, so the total is 33
        // after 34 taps.
        tap(home, 1);
        assertEquals("0/33", text(home, R.id.text2));
        assertEquals("Total: 33", text(home, R.id.text3));
        // One more tap counts normally, giving 1/33 and a total of 34.
        tap(home, 1);

        // Leaving the tab and coming back must restore both numbers, so they are kept outside the
        // fragment's views.
        openTab(home, R.id.action_home);
        openTab(home, R.id.action_dikhar);
        assertEquals("1/33", text(home, R.id.text2));
        assertEquals("Total: 34", text(home, R.id.text3));

        // The refresh button clears both the count and the total.
        home.findViewById(R.id.refresh).performClick();
        settle();
        assertEquals("0/33", text(home, R.id.text2));
        assertEquals("Total: 0", text(home, R.id.text3));
    }

    @Test
    public void pickedDhikrShowsWithItsOwnTargetFromZero() {
        HomeActivity home = openDhikrTab();
        tap(home, 5);
        // Tapping the Arabic text opens the list of dhikrs to pick from.
        home.findViewById(R.id.arabicText).performClick();
        settle();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).scrollToPosition(2);
        settle();
        tapText(home, "Allahu Akbar");
        back(home);
        assertEquals(home.getString(R.string.allahuakbar), text(home, R.id.arabicText));
        assertEquals("Allah is greater", text(home, R.id.englishmeaning));
        // The picked dhikr starts from zero with its own target, 34, and the earlier 5 taps are
        // not carried over.
        assertEquals("0/34", text(home, R.id.text2));
        assertEquals("Total: 0", text(home, R.id.text3));
    }

    @Test
    public void habitLinkedDhikrCountsIntoItsHabit() throws Exception {
        // The third and fourth text fields, "5" and "40", hold the habit's saved count and total.
        repository().insertHabit(new HabitBundleEntity(777, 0, 1, 2, "Dhikr SubhanAllah 33 times", "Dhikr SubhanAllah 33 times",
                "5", "40", 0, CalendarUtils.formattedDate(LocalDate.now()), 0, 0, false));
        HomeActivity home = startHome();
        tapText(home, "Dhikr SubhanAllah 33 times");
        assertEquals("5/33", text(home, R.id.text2));
        assertEquals("Total: 40", text(home, R.id.text3));
        // The refresh button is hidden for a habit-linked dhikr.
        assertTrue(home.findViewById(R.id.refresh).getVisibility() != View.VISIBLE);

        // One tap raises the count to 6 and the total to 41, and both are written back into the
        // habit's third and fourth fields.
        tap(home, 1);
        assertEquals("6/33", text(home, R.id.text2));
        HabitBundleEntity habit = backgroundRead(() -> repository().getEntityByRandomId(777));
        assertEquals("6", habit.getThirdname());
        assertEquals("41", habit.getFourthname());
    }
}
