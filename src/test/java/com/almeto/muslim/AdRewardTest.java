package com.almeto.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.adapters.GenericCategoriesAdapter;
import com.almeto.muslim.dao.HabitDAO;
import com.almeto.muslim.database.MuslimaDatabase;
import com.almeto.muslim.dialogs.AdRewardDialog;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.FutureTask;

public class AdRewardTest extends AppTest {

    @Test
    public void watchAdTileRewardsAHabitPerformedTodayAndItsPoints() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.fab).performClick();
        settle();
        RecyclerView grid = categoryGrid(home.getWindow().getDecorView());
        grid.scrollToPosition(6);
        settle();
        View tile = grid.findViewHolderForAdapterPosition(6).itemView;
        assertTrue(texts(tile).contains("Watch Ad"));
        tile.performClick();
        settle();
        AdRewardDialog dialog = (AdRewardDialog) home.getSupportFragmentManager().findFragmentByTag("Test");
        dialog.requireView().findViewById(R.id.btn1).performClick();
        settle();

        HabitDAO dao = MuslimaDatabase.getInstance(context()).HabitDao();
        FutureTask<Object[]> read = new FutureTask<>(() -> new Object[]{dao.getAllHabitsList(), dao.getDailyLogList(), dao.getStreaks()});
        AsyncTask.SERIAL_EXECUTOR.execute(read);
        List<HabitBundleEntity> habits = (List<HabitBundleEntity>) read.get()[0];
        List<HabitBundleLog> logs = (List<HabitBundleLog>) read.get()[1];
        assertEquals(1, habits.size());
        assertEquals("Reward Ad Viewed", habits.get(0).getPrincipalname());
        assertEquals(10, habits.get(0).getLevel());
        assertEquals(1, logs.size());
        assertEquals(habits.get(0).getUid(), logs.get(0).getHabitid());
        assertEquals(CalendarUtils.formattedDate(LocalDate.now()), logs.get(0).getDatelog());
        assertTrue(logs.get(0).isPerformed());
        assertEquals(1, ((List<?>) read.get()[2]).size());

        home.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals("10 rewards", ((TextView) home.findViewById(R.id.tv_points)).getText().toString());
    }

    private static RecyclerView categoryGrid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof GenericCategoriesAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = categoryGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
