package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/** Job 10: the Dhikr tab (ZikrFragment). */
public class DhikrTest extends AppTest {

    private HomeActivity openDhikrTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.action_dikhar).performClick();
        settle();
        return home;
    }

    private static void tap(HomeActivity home, int times) {
        for (int i = 0; i < times; i++) home.findViewById(R.id.countcircle).performClick();
        settle();
    }

    private static String shown(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void counterWrapsAtTheTargetKeepsItsCountAndResets() {
        HomeActivity home = openDhikrTab();
        assertEquals("0/33", shown(home, R.id.text2));
        tap(home, 33);
        assertEquals("33/33", shown(home, R.id.text2));
        tap(home, 1);
        assertEquals("0/33", shown(home, R.id.text2));
        assertEquals("Total: 33", shown(home, R.id.text3));
        tap(home, 1);

        home.findViewById(R.id.action_home).performClick();
        settle();
        home.findViewById(R.id.action_dikhar).performClick();
        settle();
        assertEquals("1/33", shown(home, R.id.text2));
        assertEquals("Total: 34", shown(home, R.id.text3));

        home.findViewById(R.id.refresh).performClick();
        settle();
        assertEquals("0/33", shown(home, R.id.text2));
        assertEquals("Total: 0", shown(home, R.id.text3));
    }

    @Test
    public void pickedDhikrShowsWithItsOwnTargetFromZero() {
        HomeActivity home = openDhikrTab();
        tap(home, 5);
        home.findViewById(R.id.arabicText).performClick();
        settle();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).scrollToPosition(2);
        settle();
        tapText(home, "Allahu Akbar");
        home.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(home.getString(R.string.allahuakbar), shown(home, R.id.arabicText));
        assertEquals("Allah is greater", shown(home, R.id.englishmeaning));
        assertEquals("0/34", shown(home, R.id.text2));
        assertEquals("Total: 0", shown(home, R.id.text3));
    }

    @Test
    public void habitLinkedDhikrCountsIntoItsHabit() throws Exception {
        DatabaseRepository repository = new DatabaseRepository(MuslimaApp.getInstance());
        repository.insertHabit(new HabitBundleEntity(777, 0, 1, 2, "Dhikr SubhanAllah 33 times", "Dhikr SubhanAllah 33 times",
                "5", "40", 0, CalendarUtils.formattedDate(LocalDate.now()), 0, 0, false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        tapText(home, "Dhikr SubhanAllah 33 times");
        assertEquals("5/33", shown(home, R.id.text2));
        assertEquals("Total: 40", shown(home, R.id.text3));
        assertTrue(home.findViewById(R.id.refresh).getVisibility() != View.VISIBLE);

        tap(home, 1);
        assertEquals("6/33", shown(home, R.id.text2));
        HabitBundleEntity habit = backgroundRead(() -> repository.getEntityByRandomId(777));
        assertEquals("6", habit.getThirdname());
        assertEquals("41", habit.getFourthname());
    }
}
