/*
 * Round-trip test of cloud sync. Two habits with their logs and streaks, today's prayer row and
 * three reward counters are written locally and uploaded to Firestore under users/u1 with Home's
 * upload button. They are then changed or deleted locally and restored by the sync action. rows()
 * turns the Room rows into maps and appends the rewards as one list, so the whole local state can
 * be compared with Set equality before and after.
 */
package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.almeto.muslim.dao.HabitDAO;
import com.almeto.muslim.database.MuslimaDatabase;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.StreakEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SyncTest extends AppTest {
    private final MuslimaDatabase database = MuslimaDatabase.getInstance(context());
    private final HabitDAO habits = database.HabitDao();
    /**
     * The date is formatted as the app formats it, so the inserted logs and prayer row fall on the
     * day it reads.
     */
    private final String today = CalendarUtils.formattedDate(LocalDate.now());

    @Test
    public void homeSyncButtonUploadsAndAction38DownloadsRowsAndRewardPrefs() throws Exception {
        // The upload writes under users/<user_id>, and documents() reads users/u1, so this id must
        // match.
        context().getSharedPreferences("prefs", 0).edit().putString("user_id", "u1").commit();
        backgroundRead(() -> {
            // uid n gets randomid 100 + n and level 10 × n, so uids 1 and 2 give 101/10 and
            // 102/20. Each habit also gets a log for today and a streak built from 3 + n.
            for (int uid = 1; uid <= 2; uid++) {
                HabitBundleEntity habit = new HabitBundleEntity(100 + uid, 1, 1, 8, "Walk " + uid, "Walk " + uid, "", "", 0, today, 0, -1, false);
                habit.setLevel(10 * uid);
                habits.insert(habit);
                habits.insertLog(habitLog(uid, today, true));
                habits.insertStreak(streak(uid, 3 + uid));
            }
            database.DayPrayerDao().insert(new DayPrayerEntity(today, true, true, false, false, true, 3));
            return null;
        });
        PrefsManager prefs = PrefsManager.getInstance(context());
        prefs.saveHabitReward(163);
        prefs.saveSlahReward(2);
        prefs.savePeriodicHabitReward(184);
        // This snapshot is what gets uploaded. The final check compares the restored state with
        // it.
        Set<Object> uploaded = rows();

        HomeActivity home = startHome();
        // The button is clicked twice, with settle() after each click, so the counts below show
        // what a repeated upload leaves.
        home.findViewById(R.id.bt_sync_upload).performClick();
        settle();
        home.findViewById(R.id.bt_sync_upload).performClick();
        settle();
        // The second upload replaces the first one's documents.
        assertEquals(2, documents("habits"));
        assertEquals(2, documents("habitlogs"));
        assertEquals(2, documents("streaks"));
        assertEquals(1, documents("dayprayers"));

        // Habit 1 changed (update paths), habit 2 and the day prayer gone (insert paths).
        backgroundRead(() -> {
            // getEntityByRandomId(101) finds the habit with uid 1, since the loop above gave uid n
            // the randomid 100 + n.
            HabitBundleEntity first = habits.getEntityByRandomId(101);
            first.setPrincipalname("Run");
            habits.update(first);
            habits.updateLog(habitLog(1, today, false));
            habits.updateStreak(streak(1, 1));
            // The deletes use raw SQL on the open helper's writable database. Each string is a
            // table and its key column, so the statement becomes DELETE FROM <table> WHERE
            // <column> = ? with 2 bound.
            SupportSQLiteDatabase sql = database.getOpenHelper().getWritableDatabase();
            for (String table : new String[]{"habit_bundle WHERE uid", "HabitBundleLog WHERE habitid", "tbl_streak WHERE habitid"}) {
                sql.execSQL("DELETE FROM " + table + " = ?", new Object[]{2});
            }
            // Only the date of this entity agrees with the stored row; its other fields differ.
            database.DayPrayerDao().delete(new DayPrayerEntity(today, false, false, false, false, false, 0));
            return null;
        });
        // Changed rewards make the prefs entry of the snapshot differ too, so the restore has to
        // bring back 163, 2 and 184.
        prefs.saveHabitReward(160);
        prefs.saveSlahReward(0);
        prefs.savePeriodicHabitReward(160);
        assertFalse(uploaded.equals(rows()));

        // onAction is called directly with ID_SYNC. A dialog is showing right after the call and
        // is closed once settle() has run.
        home.onAction(HomeActivity.ID_SYNC, 0, 0, 0, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Equality with the first snapshot means updated rows were overwritten and deleted rows
        // were reinserted from the documents, with the rewards restored as well.
        assertEquals(uploaded, rows());
    }

    /** The Room rows and the reward prefs, as maps. */
    private Set<Object> rows() throws Exception {
        Set<Object> rows = backgroundRead(() -> {
            Set<Object> all = new HashSet<>();
            // Maps go into the set, so equality compares the field values that toMap gives.
            habits.getAllHabitsList().forEach(habit -> all.add(HabitBundleEntity.toMap(habit)));
            habits.getDailyLogList().forEach(log -> all.add(HabitBundleLog.toMap(log)));
            habits.getStreaks().forEach(streak -> all.add(StreakEntity.toMap(streak)));
            // findEntityforMonth is passed "%" to take prayer rows of any month.
            database.DayPrayerDao().findEntityforMonth("%").forEach(day -> all.add(DayPrayerEntity.toMap(day)));
            return all;
        });
        PrefsManager prefs = PrefsManager.getInstance(context());
        // The three rewards go in as one ordered list, so a swap between them also breaks
        // equality.
        rows.add(Arrays.asList(prefs.getachievedHabitReward(), prefs.getachievedSlahReward(), prefs.getachievedPeriodicHabitReward()));
        return rows;
    }

    private static int documents(String collection) {
        // getResult() throws on a Task that has not completed, which is why settle() comes before
        // it.
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("users").document("u1").collection(collection).get();
        settle();
        return task.getResult().size();
    }
}
