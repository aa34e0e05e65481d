/*
 * Robolectric tests of the More tab, driving its rows in a started HomeActivity and checking the
 * screen or action each one reaches. Each test sets up its state first (habits in the repository,
 * Firestore documents, preferences), then starts the activity into the shared home field, then
 * checks visible texts, stored preferences or the intents recorded by the Robolectric shadow. row
 * selects the More tab on every call before it looks up a row, and open clicks that row and then
 * settles. pickDay and monthGrid drive the Material date-range picker by tapping cells whose items
 * are days as epoch millis, and size reads a shared file's length through the content resolver.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

/** The More tab: each row reaches its screen or action. */
public class MoreTest extends AppTest {

    /**
     * Each test sets this from startHome before it calls row or open, because both helpers read
     * it.
     */
    private HomeActivity home;

    /** Opens the More tab and returns the row at the position of Constants.MoreMenulabels. */
    private View row(int position) {
        // Selecting the More tab (the action_settings item) on every call lets a test fetch a row
        // again after it has gone to the home tab, as the period test does.
        openTab(home, R.id.action_settings);
        return row(home.findViewById(R.id.recyclerView), position);
    }

    private void open(int position) {
        row(position).performClick();
        settle();
    }

    @Test
    public void periodDaysSwitchLogsTheRangeAndHomeShowsItsDayWithoutSalahHabits() {
        String today = CalendarUtils.formattedDate(LocalDate.now());
        // Both habits are dated today; the test expects the period to hide Fajr and to leave Walk
        // on the home list.
        repository().insertHabit(new HabitBundleEntity(1, 0, 1, 0, "Fajr", "Fajr", "", "", 0, today, 0, -1, false));
        repository().insertHabit(new HabitBundleEntity(2, 1, 1, 8, "Walk", "Walk", "", "", 0, today, 0, -1, false));
        home = startHome();
        assertTrue(texts(home).containsAll(List.of("Fajr", "Walk")));

        // The switch opens the date-range picker: the whole month is picked and saved.
        row(1).findViewById(R.id.switchbutton).performClick();
        settle();
        // The range picker is the DialogFragment tagged DatePickerTag, and its view is the tree
        // that pickDay searches for day cells.
        View picker = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DatePickerTag")).requireView();
        LocalDate now = LocalDate.now();
        // Picking the first day and then the last day selects the whole current month, for example
        // day 1 and then day 30 in a 30-day month.
        pickDay(picker, now.withDayOfMonth(1));
        pickDay(picker, now.withDayOfMonth(now.lengthOfMonth()));
        picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        settle();
        assertTrue(PrefsManager.getInstance(context()).getPeriodState());

        openTab(home, R.id.action_home);
        List<String> texts = texts(home);
        // The home header counts today within the saved range: if today is the 14th of a 31-day
        // month, it reads Day 14 of 31.
        assertTrue(texts.toString(), texts.contains("Day " + now.getDayOfMonth() + " of " + now.lengthOfMonth()));
        assertTrue(texts.contains("Walk"));
        assertFalse(texts.contains("Fajr"));

        // Switched off, the period ends: salah habits come back.
        row(1).findViewById(R.id.switchbutton).performClick();
        openTab(home, R.id.action_home);
        assertTrue(texts(home).toString(), texts(home).containsAll(List.of("Fajr", "Walk")));
        assertFalse(PrefsManager.getInstance(context()).getPeriodState());
    }

    /** Taps a day in the picker's month grid, as a user does. */
    private static void pickDay(View picker, LocalDate date) {
        // Grid items are matched against the day as epoch millis at UTC midnight, boxed so that
        // equals can compare it with the adapter's objects.
        Long day = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        // The search returns the grid that holds this day, so a grid for another month is passed
        // over.
        GridView grid = monthGrid(picker, day);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            // performItemClick goes through the grid's item-click listener as a tap would; if no
            // item matches, nothing is clicked.
            if (day.equals(grid.getAdapter().getItem(position))) grid.performItemClick(null, position, position);
        }
        settle();
    }

    /**
     * Searches the view tree depth-first for the first GridView whose adapter has an item equal to
     * day, and returns null if none does.
     */
    private static GridView monthGrid(View view, Long day) {
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            for (int position = 0; position < grid.getAdapter().getCount(); position++) {
                if (day.equals(grid.getAdapter().getItem(position))) return grid;
            }
        }
        // The ViewGroup check is part of the loop condition, so a leaf view ends the search at its
        // level without looking at any children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView grid = monthGrid(((ViewGroup) view).getChildAt(i), day);
            if (grid != null) return grid;
        }
        return null;
    }

    @Test
    public void readingRowsOpenTheQuranTheDuasAndThePeriodDaysDuas() {
        home = startHome();
        // Row positions follow the menu order: 3 opens the Quran, 4 the duas and 5 the period-days
        // duas, as the asserted titles show.
        open(3);
        assertTrue(texts(home).containsAll(List.of("Holy Quran", "Al-Fatihah")));
        back(home);
        open(4);
        assertTrue(texts(home).containsAll(List.of("All Dua's", "Bookmarks", "Morning")));
        back(home);
        open(5);
        // Dua category 13, left out of the category grid, holds the period days chapters.
        assertTrue(texts(home).toString(), texts(home).containsAll(List.of("Period Days Dua’s", "Dhikr during period days")));
    }

    @Test
    public void messagesRowBadgesTheUnreadAndOpeningMarksThemRead() {
        for (String id : new String[]{"2024-03-05-a", "2024-04-10-b", "2024-05-15-c"}) {
            FirebaseFirestore.getInstance().collection("Message").document(id)
                    .set(Map.of("id", id, "title", "Title " + id, "description", "Text", "imagePath", "file:///none.png"));
        }
        // With one of the three messages counted as read, the badge should show 3 − 1 = 2 unread.
        PrefsManager.getInstance(context()).saveNumberOfMessagesRead(1);
        home = startHome();
        TextView badge = row(6).findViewById(R.id.text2);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        row(6).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).containsAll(List.of("Messages", "Title 2024-04-10-b", "10 Apr")));
        // Opening the list stores the full count, 3, as read.
        assertEquals(3, PrefsManager.getInstance(context()).getNumberOfMessagesRead());
    }

    @Test
    public void rewardsRowOpensTheBadgeGridAndABadgesDetail() {
        home = startHome();
        open(8);
        assertTrue(texts(home).containsAll(List.of("Rewards", "Levels Badges")));
        // Clicking row 1 of the badge grid opens the Level 1 Badge detail, which the next
        // assertion checks.
        clickRow(home.findViewById(R.id.recyclerView), 1);
        assertTrue(texts(home).toString(), texts(home).containsAll(List.of("Level 1 Badge",
                "Recieve this badge when you Complete 1 habit daily.")));
    }

    @Test
    public void motivationalQuoteIsSharedAsAnImage() throws Exception {
        home = startHome();
        open(9);
        assertTrue(texts(home).contains("Motivational Quotes"));
        clickRow(home.findViewById(R.id.recyclerView), 1);
        home.findViewById(R.id.btn_share).performClick();
        settle();
        // The started activity wraps the SEND intent, so the intent under test is taken from its
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // A size above zero shows that the image was written and can be read back through the
        // stream URI.
        assertTrue(size(share.getParcelableExtra(Intent.EXTRA_STREAM)) > 0);
    }

    /** The size of a shared file, as the receiving app reads it through the FileProvider. */
    private static long size(Uri uri) {
        // Queries the URI with no projection and reads OpenableColumns.SIZE from the first row;
        // try-with-resources closes the cursor.
        try (Cursor cursor = context().getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
        }
    }

    @Test
    public void generalRowsOpenThePrivacyPolicyStoreMailAndShare() throws Exception {
        home = startHome();
        // Rows 10 to 13 are the privacy policy, the store page, mail and sharing the app; each one
        // records a started intent that is read in turn.
        open(10);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("content", privacy.getData().getScheme());
        assertTrue(privacy.getType().endsWith("wordprocessingml.document"));
        // The URI resolves through the FileProvider to a full copy of the assets docx.
        try (InputStream asset = context().getAssets().open("m365privacypolicy.docx")) {
            assertEquals(asset.readAllBytes().length, size(privacy.getData()));
        }

        open(11);
        // The store row opens the market: URI for this app's package.
        assertEquals("market://details?id=com.almeto.muslim", shadowOf(home).getNextStartedActivity().getDataString());

        open(12);
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The selector limits the chooser to mailto: handlers, while the SEND intent carries the
        // recipient list, which is expected to hold exactly one address.
        assertEquals("mailto:", email.getSelector().getDataString());
        assertEquals(1, email.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        open(13);
        Intent shareApp = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shareApp.getType());
        assertTrue(shareApp.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.almeto.muslim"));
    }
}
