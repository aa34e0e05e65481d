/*
 * Tests the new-habit flow from Home's FAB through the "Custom" category grid into each category's
 * form. Each test fills the form, saves, and checks the habit_bundle rows, toasts, field errors
 * and, for reminders, the scheduled alarm. open() starts a fresh HomeActivity and stores it in
 * home, which screen(), label() and back() all read. saveAndSeeOnHome() expects one back press
 * after saving to land on Home with the new habit listed for today.
 */
package com.almeto.muslim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.AppTest;
import com.almeto.muslim.R;
import com.almeto.muslim.utils.CalendarUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

public class NewHabitTest extends AppTest {

    /**
     * Today in the format stored in startDate.
     */
    private static final String TODAY = CalendarUtils.formattedDate(LocalDate.now());
    /**
     * Set by open(), so each test must call open() before any other helper.
     */
    private HomeActivity home;

    private View screen() {
        // flFragment holds the current screen, so lookups stay within it and skip the bottom bar.
        return home.findViewById(R.id.flFragment);
    }

    private String label(int id) {
        return text(screen(), id);
    }

    private void back() {
        home.getOnBackPressedDispatcher().onBackPressed();
        later();
    }

    /** Home's FAB, then the tile of this category in the "Custom" grid: the category's form. */
    private void open(String category) {
        // Every open() starts a new HomeActivity, so each test begins on Home with an empty
        // database.
        home = startHome();
        home.findViewById(R.id.fab).performClick();
        later();
        assertNotNull(find(screen(), "Custom"));
        RecyclerView grid = screen().findViewById(R.id.recyclerView);
        // The grid is scrolled to the category's index in R.array.categories first, so its tile is
        // laid out before it is clicked by text.
        grid.scrollToPosition(Arrays.asList(context().getResources().getStringArray(R.array.categories)).indexOf(category));
        later();
        click(grid, category);
        // The form's header repeats the category name, which confirms the right form opened.
        assertEquals(category, label(R.id.text2));
    }

    /** Save, then Back from the category grid to Home, which lists the new habit for today. */
    private void saveAndSeeOnHome(String habit) {
        click(screen(), "Save");
        // The toast text is checked before going back, as a failed save leaves a different toast.
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        back();
        assertTrue(current(home) instanceof HomeFragment);
        // On failure the message lists every text on the screen.
        assertNotNull(texts(screen()).toString(), find(screen().findViewById(R.id.recyclerView2), habit));
    }

    @Test
    public void aGeneralHabitWithItsDifficultyIsSavedAndShowsOnHome() {
        open("Health");
        ((EditText) screen().findViewById(R.id.edittext1)).setText("Walk 20 minutes");
        // The high difficulty choice is saved as level 200, which Home also shows on the habit's
        // row.
        screen().findViewById(R.id.layout_high).performClick();
        saveAndSeeOnHome("Walk 20 minutes");
        assertEquals(Arrays.asList("1|8|Walk 20 minutes|200|" + TODAY),
                rows("SELECT type, category, principalname, level, startDate FROM habit_bundle"));
        assertNotNull(find(screen().findViewById(R.id.recyclerView2), "200"));
    }

    @Test
    public void theFormKeepsRecurrenceStartAndReminderAndNeedsAName() {
        open("Health");
        // Saving with no name only toasts and writes no row.
        click(screen(), "Save");
        assertEquals("Please Input Description", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), rows("SELECT * FROM habit_bundle"));

        ((EditText) screen().findViewById(R.id.edittext1)).setText("Visit the sick");
        click(screen(), "Tomorrow");
        click(screen(), "Weekly");
        // Weekly starts at a period of 1; the plus raises it to 2, saved as recurrenceperiod 2
        // beside recurrencemode 1.
        screen().findViewById(R.id.btnplus).performClick();
        assertEquals("2 Week(s)", label(R.id.text14));
        // The notification permission is granted before Set Reminder, so the reminder step runs
        // with it in place.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(screen(), "Set Reminder");
        pickTime(7, 5);
        // The picked 7:05 shows in 12-hour form, and setting a reminder also turns the reminder
        // switch on.
        assertEquals("07:05 AM", label(R.id.text16));
        assertEquals("Weekly", label(R.id.text17));
        assertTrue(((Switch) screen().findViewById(R.id.switchbutton)).isChecked());

        click(screen(), "Save");
        assertEquals(Arrays.asList("Visit the sick|1|2|" + CalendarUtils.formattedDate(LocalDate.now().plusDays(1))),
                rows("SELECT principalname, recurrencemode, recurrenceperiod, startDate FROM habit_bundle"));
        // The alarm carries the habit's name under "kalarmtxt" and fires at 7 * 60 + 5 = 425
        // minutes past local midnight.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("Visit the sick", reminder.getStringExtra("kalarmtxt"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7 * 60 + 5, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // As in saveAndSeeOnHome, one back reaches Home; a habit starting tomorrow is not listed
        // for today.
        back();
        assertNull(find(screen(), "Visit the sick"));
    }

    @Test
    public void aNafilPrayerPickedIntoTheSalahForm() {
        open("Salah");
        // The Salah form preselects Tahajjud; the picker's Duha is confirmed with image1 and names
        // the habit "Offer Duha".
        assertEquals("Tahajjud", label(R.id.text4));
        screen().findViewById(R.id.selectlayout).performClick();
        later();
        assertEquals("Select Nafil Salah", label(R.id.text1));
        click(screen(), "Duha");
        screen().findViewById(R.id.image1).performClick();
        later();
        assertEquals("Duha", label(R.id.text4));
        saveAndSeeOnHome("Offer Duha");
        assertEquals(Arrays.asList("0|Offer Duha"), rows("SELECT category, principalname FROM habit_bundle"));
    }

    @Test
    public void aSurahPickedIntoTheQuranForm() {
        open("Quran");
        // The Quran form preselects Al-Fatihah; picking a surah and going back fills it in and
        // names the habit "Recite <surah>".
        assertEquals("Al-Fatihah", label(R.id.text4));
        screen().findViewById(R.id.selectlayout).performClick();
        later();
        click(screen(), "Ali 'Imran");
        back();
        assertEquals("Ali 'Imran", label(R.id.text4));
        saveAndSeeOnHome("Recite Ali 'Imran");
        assertEquals(Arrays.asList("1|Recite Ali 'Imran|2"), rows("SELECT category, principalname, zikartimes FROM habit_bundle"));
    }

    @Test
    public void anOwnDhikrAddedAndPickedIntoTheDhikrFormWithItsCount() {
        open("Dhikr");
        click(screen(), "Save");
        // Saving without a count marks text4c with "Invalid Input" and writes nothing.
        assertEquals("Invalid Input", ((EditText) screen().findViewById(R.id.text4c)).getError().toString());
        assertEquals(Collections.emptyList(), rows("SELECT * FROM habit_bundle"));

        screen().findViewById(R.id.selectlayout).performClick();
        later();
        click(screen(), "Add your own Dhikr");
        DialogFragment add = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AddDhikrDialog");
        View dialog = add.getDialog().getWindow().getDecorView();
        // Wide enough for its title, fields and button to read whole.
        assertTrue(dialog.getWidth() >= 300 * context().getResources().getDisplayMetrics().density);
        ((EditText) dialog.findViewById(R.id.edittextEn)).setText("Ya Lateef");
        ((EditText) dialog.findViewById(R.id.edittextFrequency)).setText("100");
        ((EditText) dialog.findViewById(R.id.edittextReward)).setText("10");
        click(dialog, "Add");
        RecyclerView list = screen().findViewById(R.id.recyclerView);
        // A newly added dhikr is listed last, so the list is scrolled to its final item before the
        // click.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later();
        click(list, "Ya Lateef");
        back();
        assertEquals("Ya Lateef", label(R.id.text4));
        ((EditText) screen().findViewById(R.id.text4c)).setText("100");
        saveAndSeeOnHome("Dhikr Ya Lateef 100 times");
        assertEquals(Arrays.asList("2|17"), rows("SELECT category, zikartimes FROM habit_bundle"));
    }

    @Test
    public void aDuaPickedIntoTheDuaForm() {
        open("Dua");
        // The Dua form preselects "Upon committing a sin".
        assertEquals("Upon committing a sin", label(R.id.text4d));
        screen().findViewById(R.id.selectlayout4).performClick();
        later();
        click(screen(), "Travel");
        View chapter = find(screen(), "When boarding a vehicle");
        while (chapter.findViewById(R.id.checkBox) == null) chapter = (View) chapter.getParent();
        chapter.findViewById(R.id.checkBox).performClick();
        // Two backs: one out of the chapter list, one out of the category list, back to the form.
        back();
        back();
        assertEquals("When boarding a vehicle", label(R.id.text4d));
        saveAndSeeOnHome("Pray Dua When boarding a vehicle");
        assertEquals(Arrays.asList("7|3|3"), rows("SELECT category, secondaryname, zikartimes FROM habit_bundle"));
    }
}
