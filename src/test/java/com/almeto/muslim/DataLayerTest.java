/*
 * Tests for DatabaseRepository, which reads the Quran and dua content copied from the Quran.db
 * asset and stores habits, logs and streaks. LiveData queries are read through the value helper,
 * which keeps an observer attached and settles until a value arrives. Habit reads go through
 * backgroundRead instead. One test closes the Quran database and clears its singleton, so the next
 * repository reopens the copied file and must still hold a bookmark written before.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.database.QuranDatabase;
import com.almeto.muslim.models.DuaCategoryEntity;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.models.DuaEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.QuranAyahEntity;
import com.almeto.muslim.models.QuranChapterEntity;
import com.almeto.muslim.models.StreakEntity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The repository over both databases and the Quran.db asset. */
public class DataLayerTest extends AppTest {

    /**
     * Each test gets its own repository from AppTest's repository().
     */
    private final DatabaseRepository repository = repository();

    /**
     * Room LiveData only runs its query while it has an active observer, so one is attached and
     * never removed.
     */
    private static <T> T value(LiveData<T> data) {
        data.observeForever(value -> { });
        // Settles at most 20 times; if no value has arrived by then, null is returned and the
        // caller's assertions fail.
        for (int i = 0; i < 20 && data.getValue() == null; i++) settle();
        return data.getValue();
    }

    @Test
    public void quranSurahsAndVersesComeFromTheAssetInOrder() {
        List<QuranChapterEntity> surahs = value(repository.getAllChapters());
        assertEquals(114, surahs.size());
        assertEquals("Al-Fatihah", surahs.get(0).getEnglish_name());
        assertEquals(7, surahs.get(0).getTotal_verses());
        assertEquals("An-Nas", surahs.get(113).getEnglish_name());

        List<QuranAyahEntity> verses = value(repository.getAllAyahs(2));
        assertEquals(286, verses.size());
        // Verse ids run without gaps from 1, so in surah 2 entry i holds verse i + 1, ending at
        // 286.
        for (int i = 0; i < verses.size(); i++) assertEquals(i + 1, verses.get(i).getVerse_id());
        assertEquals("Alif, Lam, Meem", verses.get(0).getEnglish_text());
    }

    @Test
    public void duaCategoriesChaptersAndDuasComeFromTheAsset() {
        List<DuaCategoryEntity> categories = value(repository.getAllCategories());
        assertEquals(12, categories.size());
        for (DuaCategoryEntity category : categories) {
            // Categories 1 and 13 are left out of the list, leaving 12.
            assertTrue(category.getId() != 1 && category.getId() != 13);
            List<DuaChapterEntity> chapters = value(repository.getAllChaptersInCat(category.getId()));
            assertFalse(category.getName(), chapters.isEmpty());
            for (DuaChapterEntity chapter : chapters) {
                List<DuaEntity> duas = value(repository.getAllDuasinChapter(chapter.getId()));
                assertFalse(chapter.getName(), duas.isEmpty());
                for (DuaEntity dua : duas) assertNotNull(dua.getEnglishText());
            }
        }
        assertEquals("Morning", categories.get(7).getName());
        assertEquals("Evening", categories.get(11).getName());
        // Category 9's first chapter is 97, one of the two chapters read together below.
        assertEquals(97, value(repository.getAllChaptersInCat(9)).get(0).getId());
        assertEquals("Before sleeping", value(repository.getAllChaptersInCat(14)).get(0).getName());
        List<Integer> chapterIds = new ArrayList<>();
        // The two chapter ids give three duas in chapter order, two from 97 and then one from 98.
        for (DuaEntity dua : value(repository.getAllDuasinChapterByMultipleIds(97, 98))) chapterIds.add(dua.getChapterId());
        assertEquals(List.of(97, 97, 98), chapterIds);
    }

    @Test
    public void bookmarkIsKeptWhenTheDatabaseIsOpenedAgain() throws Exception {
        DuaChapterEntity chapter = value(repository.getAllChaptersInCat(3)).get(0);
        // toggle flips the chapter's bookmark flag, and update writes it back so that the
        // favourites query finds it.
        chapter.toggle();
        repository.update(chapter);
        assertEquals(chapter.getName(), value(repository.getAllFavouriteChapters()).get(0).getName());

        // A new process: the copied database is opened again, not copied anew from the asset.
        Field instance = QuranDatabase.class.getDeclaredField("instance");
        // The private static "instance" field of QuranDatabase is made writable so the singleton
        // can be reset.
        instance.setAccessible(true);
        // The open database is closed before the reference is dropped, so the file is not left
        // held by a stale connection.
        QuranDatabase.getInstance(context()).close();
        instance.set(null, null);
        // A fresh repository() call builds a new database object over the existing file, and the
        // bookmark must still be there.
        List<DuaChapterEntity> favourites = value(repository().getAllFavouriteChapters());
        assertEquals(1, favourites.size());
        assertEquals(chapter.getId(), favourites.get(0).getId());
    }

    @Test
    public void habitLogAndStreakAreWrittenInOrderAndTheStreakIsRaised() throws Exception {
        // Random id 501 is the key that getEntityByRandomId uses below.
        repository.insertHabit(new HabitBundleEntity(501, 0, 1, 3, "Walk", "Walk", "", "", 0, "01 March 2024", 0, 0, false));
        repository.insertLog(habitLog(1, "01 March 2024", true));
        StreakEntity streak = streak(1, 1);
        repository.insertStreak(streak);
        // The streak is raised on the same object and written with updateStreak, so the read below
        // must show 2, not 1.
        streak.streak = 2;
        repository.updateStreak(streak);

        assertEquals("Walk", backgroundRead(() -> repository.getEntityByRandomId(501)).getPrincipalname());
        HabitBundleLog read = backgroundRead(() -> repository.getDailyHabitLogList("01 March 2024")).get(0);
        assertEquals(1, read.getHabitid());
        assertTrue(read.isPerformed());
        assertEquals(2, backgroundRead(() -> repository.getStreakByHabit(1)).getStreak());
        // Only one streak row exists, so the update changed the inserted row instead of adding a
        // second one.
        assertEquals(1, backgroundRead(repository::getStreaks).size());
    }
}
