package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.database.MuslimaDatabase;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.DuasFragment;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;

import org.junit.Test;

import java.time.LocalDate;

/** The Quran and dua screens. */
public class QuranAndDuaTest extends AppTest {

    /** At-Tawbah (index 8) has no Bismillah row, Yunus (index 9) has one. */
    @Test
    public void atTawbahAndYunusEndWithTheirLastVerse() {
        HomeActivity home = startHome();
        openTab(home, R.id.action_settings);
        clickRow(list(home), 3); // Quran
        for (int[] surah : new int[][]{{8, 129}, {9, 109}}) {
            clickRow(list(home), surah[0]);
            RecyclerView verses = list(home);
            String text = texts(row(verses, verses.getAdapter().getItemCount() - 1)).get(0);
            assertTrue(text, text.endsWith("《" + surah[1] + "》"));
            back(home);
        }
    }

    /** A dua habit opens its chapter; starring that chapter opens nothing more. */
    @Test
    public void starringTheChapterOfADuaHabitOpensNoSecondDuaScreen() throws InterruptedException {
        insert(new HabitBundleEntity(7001, 0, 1, 7, "Seeking forgiveness", "1", "", "", 1,
                CalendarUtils.formattedDate(LocalDate.now()), 0, -1, false));
        HomeActivity home = startHome();
        clickRow(home.findViewById(R.id.recyclerView2), 0);
        Fragment duas = current(home);
        assertTrue(duas instanceof DuasFragment);
        duas.requireView().findViewById(R.id.select).performClick();
        settle();
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Puts a habit in the database and waits for it (the first write also creates the database). */
    static void insert(HabitBundleEntity habit) throws InterruptedException {
        Thread insert = new Thread(() -> MuslimaDatabase.getInstance(context()).HabitDao().insert(habit));
        insert.start();
        insert.join();
    }
}
