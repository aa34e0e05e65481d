/*
 * Robolectric tests of the surah list and surah reading, driven in a started HomeActivity mostly
 * by tapping visible texts. Habit and bundle creation begins through HomeActivity.onAction with
 * the select-new-habit or select-new-bundle id. The test then picks a surah or an ayah and goes
 * back to the form. The pick is checked in the form's text, in the bundle's visible list or in the
 * habit saved to the repository.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.HomeActivity;

import org.junit.Test;

import java.util.List;

/** The surah list, reading a surah, and picking a surah or an ayah for a habit or bundle. */
public class QuranTest extends AppTest {

    @Test
    public void moreQuranListsTheSurahsAndOpensOneToRead() {
        HomeActivity home = startHome();
        openTab(home, R.id.action_settings);
        tapText(home, "Quran");
        tapText(home, "Al-Baqarah");
        List<String> shown = texts(home);
        // The first visible text is the surah title, followed by a verse's translation and its
        // Arabic ending in the verse number inside 《》 marks.
        assertEquals("Al-Baqarah", shown.get(0));
        assertTrue(shown.toString(), shown.contains("Alif, Lam, Meem"));
        assertTrue(shown.toString(), shown.contains("الٓمٓ《1》"));

        back(home);
        // Back returns to the list, whose rows combine a surah's English name with its verse
        // count.
        assertTrue(texts(home).contains("The Opener  7 Verses"));
    }

    @Test
    public void surahPickedForAQuranHabitIsSavedWithIt() throws Exception {
        HomeActivity home = startHome();
        home.onAction(HomeActivity.ID_SELECT_NEW_HABIT, 1, 0, 0, "Quran");
        settle();
        tapText(home, "Al-Fatihah");
        tapText(home, "An-Nisa");
        back(home);
        // The picked surah shows in the form's text4 field once the list is closed.
        assertEquals("An-Nisa", text(home, R.id.text4));

        home.findViewById(R.id.btn1).performClick();
        settle();
        List<HabitBundleEntity> habits = backgroundRead(repository()::getentitiesList);
        assertEquals("Recite An-Nisa", habits.get(0).getPrincipalname());
        assertEquals(3, habits.get(0).getZikartimes());
    }

    @Test
    public void ayahPickedForAMorningBundleShowsOnIt() {
        HomeActivity home = startHome();
        home.onAction(HomeActivity.ID_SELECT_NEW_BUNDLE, 0, 0, 0, "Morning");
        settle();
        tapText(home, "Ya-Sin verse 1");
        tapText(home, "Al-Baqarah");
        tapText(home, "This is the Book about which there is no doubt, a guidance for those conscious of Allah");
        // Two backs leave the verse list and then the surah list, returning to the bundle, which
        // should now list the chosen verse.
        back(home);
        back(home);
        assertTrue(texts(home).toString(), texts(home).contains("Al-Baqarah verse 2"));
        // At-Tawbah has no Bismillah row, so its third row is verse 3.
        tapText(home, "Al-Baqarah verse 2");
        clickRow(list(home), 8);
        clickRow(list(home), 2);
        back(home);
        back(home);
        assertTrue(texts(home).toString(), texts(home).contains("At-Tawbah verse 3"));
    }
}
