/*
 * Robolectric tests that start content screens through AppTest's helpers and check what each one
 * shows. The topic lists (Dhul Hijjah, Fasting, Ramadan) are exercised by tapping a title and
 * starting the detail screen from the intent that the tap fired. The Fasting test then switches to
 * the form tab, checks that an empty save is refused, and reads the saved habit back through the
 * repository. The Allah names test compares adapter counts with and without a "kindex" extra. The
 * Donate test writes a Firestore document for the current year and month, then starts a new screen
 * to see the goal and progress.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.ui.AllahNamesActivity;
import com.almeto.muslim.ui.DhulHijjahHabitActivity;
import com.almeto.muslim.ui.DonateActivity;
import com.almeto.muslim.ui.RamadanSection;
import com.almeto.muslim.ui.fasting.FastingTabbedActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Dhul Hijjah, Fasting and Ramadan topics, the 99 Names of Allah, Donate. */
public class ContentScreensTest extends AppTest {

    /** Taps a topic and opens the screen it starts. */
    private static Activity openTopic(Activity list, String topic) throws Exception {
        // The tap must start an activity; if it does not, next is null and the following line
        // throws.
        tapText(list, topic);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The class is resolved from the intent's component, and asSubclass fails fast if it is
        // not an Activity; the same intent is passed on so its extras reach the detail screen.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    @Test
    public void dhulHijjahTopicOpensItsDetails() throws Exception {
        Activity topics = start(DhulHijjahHabitActivity.class, null);
        Activity details = openTopic(topics, "Only for the Hajjis?");
        List<String> shown = texts(details);
        assertEquals("Only for the Hajjis?", shown.get(0));
        // The body text is expected to be entry 3 of the dhulhijjahdata string array.
        assertEquals(context().getResources().getStringArray(R.array.dhulhijjahdata)[3], shown.get(1));
    }

    @Test
    public void fastingTopicOpensItsDetailsAndAFastingHabitIsAdded() throws Exception {
        FastingTabbedActivity fasting = start(FastingTabbedActivity.class, null);
        Activity details = openTopic(fasting, "Reflection");
        assertEquals("Reflection", texts(details).get(0));
        assertTrue(texts(details).get(1).startsWith("Umar ibn Khattab (RA)"));

        ((TabLayout) fasting.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // Without idling, the pager would still be scrolling and the save button on the new page
        // might not be reachable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll
        // With the description still empty, the first save must only show a toast and leave the
        // activity open.
        fasting.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Please Input Description", ShadowToast.getTextOfLatestToast());
        ((EditText) fasting.findViewById(R.id.edittext1)).setText("Monday fast");
        fasting.findViewById(R.id.btn_save).performClick();
        settle();
        // A valid save finishes the activity, which shows the habit was accepted.
        assertTrue(fasting.isFinishing());
        List<HabitBundleEntity> habits = backgroundRead(repository()::getentitiesList);
        assertEquals(1, habits.size());
        assertEquals("Monday fast", habits.get(0).getPrincipalname());
        // Habits added from the Fasting screen are stored with category 4.
        assertEquals(4, habits.get(0).getCategory());
    }

    @Test
    public void ramadanSectionStartedByIntentOpensATopic() throws Exception {
        // Unlike the other screens here, this one is started with an explicit intent rather than
        // null.
        Activity topics = start(RamadanSection.class, new Intent(context(), RamadanSection.class));
        Activity details = openTopic(topics, "Ramadan Bloom");
        assertEquals("Ramadan Bloom", texts(details).get(0));
        assertTrue(texts(details).get(1).startsWith("As part of our Noor Circle Project"));
        // This topic's details also show the image block.
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_layout).getVisibility());
    }

    @Test
    public void allahNamesListAllOrTheOneAskedFor() {
        Activity all = start(AllahNamesActivity.class, null);
        assertEquals(99, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The "kindex" extra 2 narrows the list to a single name, expected to be Al-Malik.
        Activity one = start(AllahNamesActivity.class, new Intent(context(), AllahNamesActivity.class).putExtra("kindex", 2));
        assertEquals(1, ((RecyclerView) one.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(texts(one).toString(), texts(one).containsAll(List.of("Al-Malik", "The King")));
    }

    @Test
    public void donateShowsTheMonthsGoalProgressAndOpensTheLinks() {
        DonateActivity before = start(DonateActivity.class, null);
        // With no Firestore data yet, the progress text stays empty.
        assertEquals("", text(before, R.id.progressText));

        // The document is named by the current year, and its field by the three-letter English
        // month abbreviation, so the screen finds this month's numbers.
        String month = new SimpleDateFormat("MMM", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        FirebaseFirestore.getInstance().collection("donations").document(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))
                .set(Map.of(month, Map.of("donationReceived", 120, "donationGoal", 500)));
        settle();
        // A new activity is started so that it reads the stored document when it is created; the
        // first screen was created before the data existed.
        DonateActivity donate = start(DonateActivity.class, null);
        // The text is received/goal, here 120 over 500, and the same pair sets the bar's progress
        // and max.
        assertEquals("120/500", text(donate, R.id.progressText));
        ProgressBar bar = donate.findViewById(R.id.prograssBar);
        assertEquals(500, bar.getMax());
        assertEquals(120, bar.getProgress());
        assertTrue(donate.findViewById(R.id.adView).isShown());

        // Each amount button opens its link with ACTION_VIEW rather than starting an in-app
        // screen.
        donate.findViewById(R.id.btn10Euro).performClick();
        Intent link = shadowOf(donate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://donate.example/monthly-10", link.getDataString());
    }
}
