/*
 * Tests for the Duas screen, reached from the settings tab. A category leads to its chapters and a
 * chapter to its duas. Starring a chapter puts it on the bookmarks tab until it is unstarred. In
 * the Morning and Evening pagers, reaching the last page awards 1000 points, kept in PrefsManager,
 * and shows a reward dialog.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.PrefsManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Dua categories, chapters, duas, bookmarks and the morning / evening pager. */
public class DuasTest extends AppTest {

    /**
     * Starts Home, switches to the settings tab and taps "Duas" to show the category grid.
     */
    private HomeActivity openDuas() {
        HomeActivity home = startHome();
        openTab(home, R.id.action_settings);
        tapText(home, "Duas");
        return home;
    }

    @Test
    public void categoryOpensItsChaptersAndAChapterItsDuas() {
        HomeActivity home = openDuas();
        List<String> grid = texts(home);
        // Entries 3 to 5 of the grid's texts are expected to be the Morning, Evening and Praising
        // Allah tiles, in that order.
        assertEquals(List.of("Morning", "Evening", "Praising Allah"), grid.subList(3, 6));
        assertFalse(grid.contains("General"));

        tapText(home, "Travel");
        tapText(home, "When boarding a vehicle");
        List<String> duas = texts(home);
        assertEquals("When boarding a vehicle", duas.get(0));
        // The chapter title comes first, and the first dua's English text is expected at entry 3.
        assertTrue(duas.toString(), duas.get(3).startsWith("Glory is to Him who has subjected this to us"));
    }

    private static List<String> openBookmarks(HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // Idling lets the pager finish its scroll before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll
        return texts(home.findViewById(R.id.pager));
    }

    @Test
    public void starredChapterShowsInBookmarksUntilUnstarred() {
        HomeActivity home = openDuas();
        tapText(home, "Travel");
        tapText(home, "When boarding a vehicle");
        // The select button toggles the chapter's star; two backs return to the screen with the
        // tabs.
        home.findViewById(R.id.select).performClick();
        settle();
        back(home);
        back(home);
        assertTrue(openBookmarks(home).contains("When boarding a vehicle"));

        // Tapping the chapter from the bookmarks opens it again, and a second select removes the
        // star.
        tapText(home, "When boarding a vehicle");
        home.findViewById(R.id.select).performClick();
        settle();
        back(home);
        assertFalse(openBookmarks(home).contains("When boarding a vehicle"));
    }

    @Test
    public void morningDuasPageThroughBothMorningChapters() {
        HomeActivity home = openDuas();
        tapText(home, "Morning");
        // The Morning category hides the combined morning-and-evening chapter.
        assertFalse(texts(home).contains("Remembrance in the morning and evening"));
        // The "mdc" map starts with chapters 97 and 98 both marked as not read.
        assertEquals(Map.of("97", false, "98", false), PrefsManager.getInstance(context()).getMorningEveningDuaChaptersMap("mdc"));
        tapText(home, "Upon waking up");
        ViewPager2 pager = home.findViewById(R.id.duaViewPager);
        // Three pages, matching the three duas that chapters 97 and 98 hold between them.
        assertEquals(3, pager.getAdapter().getItemCount());
        tapText(home, "Next");
        // After the first Next, the points stay at -1, so nothing is awarded before the last page.
        assertEquals(-1, PrefsManager.getInstance(context()).getCurrentDuaPoints());
        tapText(home, "Next");
        assertEquals(2, pager.getCurrentItem());
        // The Next button is hidden on the last page.
        assertEquals(View.GONE, home.findViewById(R.id.next).getVisibility());
        // The pager shows chapters 97 and 98, so its last page reads both.
        assertEquals(1000, PrefsManager.getInstance(context()).getCurrentDuaPoints());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You have earned 1000 points for reading all the duas of morning"));
        // The reward dialog is dismissed so that the Previous button can be tapped.
        ShadowDialog.getLatestDialog().dismiss();
        tapText(home, "Previous");
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void eveningDuasReadToTheEndEarnTheReward() {
        HomeActivity home = openDuas();
        tapText(home, "Evening");
        tapText(home, "Before sleeping");
        // In this chapter a single Next reaches the last page and awards the evening reward.
        tapText(home, "Next");
        assertEquals(1000, PrefsManager.getInstance(context()).getCurrentDuaPoints());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You have earned 1000 points for reading all the duas of evening"));
    }
}
