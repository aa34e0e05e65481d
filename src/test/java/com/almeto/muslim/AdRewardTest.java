/*
 * Taps the "Watch Ad" tile of the habit picker, confirms its reward dialog, and then checks the
 * database rows and Home's points label.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.almeto.muslim.dao.HabitDAO;
import com.almeto.muslim.database.MuslimaDatabase;
import com.almeto.muslim.dialogs.AdRewardDialog;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

public class AdRewardTest extends AppTest {

    @Test
    public void watchAdTileRewardsAHabitPerformedTodayAndItsPoints() throws Exception {
        HomeActivity home = startHome();
        home.findViewById(R.id.fab).performClick();
        settle();
        // Row 6 of the picker's category grid holds the "Watch Ad" tile.
        View tile = row(pagedList(home), 6);
        assertTrue(texts(tile).contains("Watch Ad"));
        tile.performClick();
        settle();
        // The dialog is found by the tag "Test" that it was shown with.
        AdRewardDialog dialog = (AdRewardDialog) home.getSupportFragmentManager().findFragmentByTag("Test");
        dialog.requireView().findViewById(R.id.btn1).performClick();
        settle();

        HabitDAO dao = MuslimaDatabase.getInstance(context()).HabitDao();
        // All three reads run on the serial executor behind the writes the app has queued, so they
        // see the finished reward.
        Object[] read = backgroundRead(() -> new Object[]{dao.getAllHabitsList(), dao.getDailyLogList(), dao.getStreaks()});
        List<HabitBundleEntity> habits = (List<HabitBundleEntity>) read[0];
        List<HabitBundleLog> logs = (List<HabitBundleLog>) read[1];
        assertEquals(1, habits.size());
        assertEquals("Reward Ad Viewed", habits.get(0).getPrincipalname());
        // The reward habit has level 10, which Home shows as "10 rewards" once the picker is
        // closed.
        assertEquals(10, habits.get(0).getLevel());
        assertEquals(1, logs.size());
        assertEquals(habits.get(0).getUid(), logs.get(0).getHabitid());
        assertEquals(CalendarUtils.formattedDate(LocalDate.now()), logs.get(0).getDatelog());
        assertTrue(logs.get(0).isPerformed());
        // One streak row was written for the reward.
        assertEquals(1, ((List<?>) read[2]).size());

        // Back closes the picker, so Home's points label can be read.
        back(home);
        assertEquals("10 rewards", text(home, R.id.tv_points));
    }
}
