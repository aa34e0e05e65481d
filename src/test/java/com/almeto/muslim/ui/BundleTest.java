/*
 * Tests of super habit bundles built from the Super Habits tab of Home's new-habit form. They
 * cover saving a bundle, the dated tasks it stores, ticking tasks into the bundle's daily log, and
 * opening each task's screen. Each test starts Home in @Before and reaches the form through the
 * fab and tab 1. Stored habits and tasks are read back through the repository with backgroundRead.
 * listWith finds on-screen lists by a text they show rather than by id.
 */
package com.almeto.muslim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.almeto.muslim.AppTest;
import com.almeto.muslim.R;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.HabitBundleTaskEntity;
import com.almeto.muslim.utils.CalendarUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Super habit bundles made from the Super Habits tab, and their daily tasks. */
@Config(qualifiers = "h1000dp")
public class BundleTest extends AppTest {

    private HomeActivity home;

    @Before
    public void openHome() {
        home = startHome();
    }

    @Test
    public void superHabitsTabSavesAMorningBundleWithThePickedAllahName() {
        openBundleForm(0);
        // Row 2 of the Allah names list is Al-Malik. The form then shows it in text97, and the
        // task name carries it.
        pickAllahName(2);
        assertEquals("Al-Malik", text(home, R.id.text97));
        save();
        // Back leaves the form, so Home's list shows the saved bundle by its title.
        home.onBackPressed();
        settle();

        assertTrue(texts(home).contains("Morning Super Habits"));
        HabitBundleEntity bundle = bundles().get(0);
        // A bundle with tasks stores 2 in its bundle field, while Pearl below stores 0 and has no
        // tasks.
        assertEquals(2, bundle.getBundle());
        // The level of 5000 is what shows as "5000 rewards" once every task is ticked.
        assertEquals(5000, bundle.getLevel());
        List<HabitBundleTaskEntity> tasks = tasks(bundle, LocalDate.now());
        assertEquals(6, tasks.size());
        HabitBundleTaskEntity allahName = task(tasks, "Recite Allah Name Al-Malik");
        // The task keeps the picked list position, 2, which AllahNamesActivity later receives as
        // kindex.
        assertEquals(2, allahName.getAllahNameIndex());
        // "Every Day" runs to the end of the year.
        LocalDate yearEnd = LocalDate.of(LocalDate.now().getYear(), 12, 31);
        // Tasks are stored as one set per date, so the year's last day still has all six and the
        // next day has none.
        assertEquals(6, tasks(bundle, yearEnd).size());
        assertEquals(0, tasks(bundle, yearEnd.plusDays(1)).size());
    }

    @Test
    public void eachSuperHabitSavesItsOwnTasks() {
        openBundleForm(1);
        EditText times = home.findViewById(R.id.text10);
        times.setText("");
        save();
        // An empty count fails with "Invalid Input" and nothing is saved.
        assertEquals("Invalid Input", String.valueOf(times.getError()));
        assertTrue(bundles().isEmpty());
        // 99999999999 is above Integer.MAX_VALUE, 2,147,483,647, and the form must refuse it
        // without saving.
        times.setText("99999999999");
        save();
        assertTrue(bundles().isEmpty());
        // 100 is accepted and becomes the evening bundle's SubhanAllah count checked below.
        times.setText("100");
        save();
        // After a save the bundle list is shown again, so rows are clicked there: row 2, saved as
        // weekly, gives Jummah, and row 3 gives Pearl.
        clickRow(list("Morning Super Habits"), 2);
        home.findViewById(R.id.btnWeekly).performClick();
        save();
        clickRow(list("Morning Super Habits"), 3);
        assertFalse(texts(home).contains("Name of Allah"));
        save();

        List<HabitBundleEntity> bundles = bundles();
        // bundles() is taken in save order: evening, then Jummah, then Pearl.
        HabitBundleEntity evening = bundles.get(0), jummah = bundles.get(1), pearl = bundles.get(2);
        List<HabitBundleTaskEntity> eveningTasks = tasks(evening, LocalDate.now());
        // Each task keeps its own target: surah index 66, the count of 100 typed into the form,
        // and dua category 14.
        assertEquals(66, task(eveningTasks, "Surah Al-Mulk").quranSurahIndex);
        assertEquals(100, task(eveningTasks, "Dhikr SubhanAllah - 100 times").getZikrTotal());
        assertEquals(14, task(eveningTasks, "Pray Dua Before sleeping").getDuaCat());
        // Weekly is seven dated sets of the six Jummah tasks.
        assertEquals(17, task(tasks(jummah, LocalDate.now().plusDays(6)), "Surah Al-Kahf").quranSurahIndex);
        // plusDays(6) is the last of the seven days starting today, so plusDays(7) has no tasks.
        assertEquals(0, tasks(jummah, LocalDate.now().plusDays(7)).size());
        // Pearl keeps its ayah and dua in the habit itself, with no tasks.
        assertEquals(0, pearl.getBundle());
        assertEquals("Pearl Al-Fatiha verse 1 , Pray Dua ", pearl.getPrincipalname());
        assertEquals(0, tasks(pearl, LocalDate.now()).size());
    }

    @Test
    public void tickingEveryTaskOfABundleLogsTheBundleDone() {
        openBundleForm(0);
        save();
        home.onBackPressed();
        settle();
        // Row 0 of Home's habit list is the saved bundle, and tapping it opens its task list.
        clickRow(home.findViewById(R.id.recyclerView2), 0);
        RecyclerView tasks = home.findViewById(R.id.rvBundleTasks);
        assertEquals(6, tasks.getAdapter().getItemCount());
        // After all six tasks are ticked, the bundle's log for today is performed and its level of
        // 5000 shows as rewards.
        for (int i = 0; i < 6; i++) {
            row(tasks, i).findViewById(R.id.checkBox).performClick();
            settle();
        }
        int uid = bundles().get(0).getUid();
        assertTrue(log(uid).performed);
        assertTrue(texts(home).contains("5000 rewards"));

        // Unticking any one task turns the log back to not performed, and the rewards fall to 0.
        row(tasks, 0).findViewById(R.id.checkBox).performClick();
        settle();
        assertFalse(log(uid).performed);
        assertTrue(texts(home).contains("0 rewards"));
    }

    @Test
    public void eachTaskOpensItsScreen() {
        openBundleForm(0);
        pickAllahName(2);
        save();
        home.onBackPressed();
        settle();
        clickRow(home.findViewById(R.id.recyclerView2), 0);

        // Positions 1, 2 and 4 open fragments inside Home. Position 3, the Allah name task, starts
        // AllahNamesActivity instead, with kindex 2.
        assertTrue(openTask(1, ChapterFragment.class).contains("Ya, Seen"));
        assertTrue(openTask(2, ZikrFragment.class).contains("0/33"));
        assertTrue(openTask(4, DuasFragment.class).contains("Remembrance in the morning and evening"));
        row(home.findViewById(R.id.rvBundleTasks), 3).performClick();
        Intent allahName = shadowOf(home).getNextStartedActivity();
        assertEquals(AllahNamesActivity.class.getName(), allahName.getComponent().getClassName());
        assertEquals(2, allahName.getIntExtra("kindex", -1));
    }

    /** Taps a task of the open bundle, returns the texts of the screen it opens and goes back. */
    private List<String> openTask(int position, Class<? extends Fragment> screen) {
        clickRow(home.findViewById(R.id.rvBundleTasks), position);
        // current(home) is the fragment now on top. Its texts are taken before Back removes it.
        Fragment top = current(home);
        assertEquals(screen, top.getClass());
        List<String> texts = texts(top.getView());
        home.onBackPressed();
        settle();
        return texts;
    }

    private void openBundleForm(int position) {
        // The fab opens the new-habit form. Tab 1 of its TabLayout is Super Habits, and the bundle
        // is then picked from its list by row.
        home.findViewById(R.id.fab).performClick();
        settle();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        clickRow(list("Morning Super Habits"), position);
    }

    private void pickAllahName(int position) {
        home.findViewById(R.id.selectlayout98).performClick();
        settle();
        // The row's check box is ticked and image1 is clicked. After settle(), the form shows the
        // picked name, as the first test checks.
        row(list("Al-Malik"), position).findViewById(R.id.checkBox).performClick();
        home.findViewById(R.id.image1).performClick();
        settle();
    }

    private void save() {
        home.findViewById(R.id.btn1).performClick();
        settle();
    }

    private List<HabitBundleEntity> bundles() {
        return backgroundRead(() -> repository().getentitiesList());
    }

    private List<HabitBundleTaskEntity> tasks(HabitBundleEntity bundle, LocalDate date) {
        // Tasks are looked up by the bundle's randomid and a date string in the dd MMM yyyy
        // pattern.
        return backgroundRead(() -> repository().getEntityTaskListByDate(bundle.getRandomid(), date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))));
    }

    private HabitBundleLog log(int habitId) {
        // Scans today's logs for the habit id and throws if none is found, so a missing log fails
        // with a message instead of a null.
        for (HabitBundleLog log : backgroundRead(() -> repository().getDailyHabitLogList(CalendarUtils.formattedDate(LocalDate.now())))) {
            if (log.habitid == habitId) return log;
        }
        throw new AssertionError("no log for " + habitId);
    }

    private static HabitBundleTaskEntity task(List<HabitBundleTaskEntity> tasks, String name) {
        List<String> names = new ArrayList<>();
        for (HabitBundleTaskEntity task : tasks) {
            // Returns the first task with exactly this name. The names seen are collected so a
            // failure message lists them.
            if (task.getName().equals(name)) return task;
            names.add(task.getName());
        }
        throw new AssertionError(name + " not in " + names);
    }

    private RecyclerView list(String text) {
        return listWith(home.getWindow().getDecorView(), text);
    }

    private static RecyclerView listWith(View view, String text) {
        // A RecyclerView counts only if it is shown, holds the text, and is not a ViewPager2's own
        // inner list, whose pages could otherwise match first.
        if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2) && view.isShown() && texts(view).contains(text)) {
            return (RecyclerView) view;
        }
        // Searches depth first through children in order. The first match wins, and null means no
        // shown list holds the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
