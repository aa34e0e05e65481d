/*
 * Tests HomeActivity's shell: the bottom bar switching the shown fragment, a "widget" intent extra
 * choosing the first tab, and back handling. A back press pops a pushed screen, while on a tab
 * root it raises the "ExitApp" dialog. The dialog's btn2 keeps the activity open and its btn1
 * finishes it.
 */
package com.almeto.muslim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.almeto.muslim.AppTest;
import com.almeto.muslim.R;
import com.almeto.muslim.ui.reward_stats.RewardStatsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeShellTest extends AppTest {

    @Test
    public void fiveBottomTabsOpenTheirScreens() {
        HomeActivity home = startHome();
        assertTrue(current(home) instanceof HomeFragment);
        // Tabs and expected screens are parallel arrays; ending on action_home also checks that
        // Home comes back after the other tabs.
        int[] tabs = {R.id.action_salah, R.id.action_dikhar, R.id.action_rewards, R.id.action_settings, R.id.action_home};
        Class<?>[] screens = {FragmentTabbedSalah.class, ZikrFragment.class, RewardStatsFragment.class, MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            openTab(home, tabs[i]);
            assertEquals(screens[i], current(home).getClass());
            assertTrue(current(home).getView().isShown());
        }
    }

    @Test
    public void aWidgetsTabShowsInTheBottomBarAndStaysLeftOnceLeft() {
        // A launch carrying the extra "widget" = "salah" opens on the salah screen with its tab
        // selected.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(context(), HomeActivity.class).putExtra("widget", "salah")).setup();
        settle();
        HomeActivity home = controller.get();
        assertTrue(current(home) instanceof FragmentTabbedSalah);
        assertEquals(R.id.action_salah, home.<BottomNavigationView>findViewById(R.id.bottom_navigation_view).getSelectedItemId());

        // After the user moves to Home, a pause and resume must not switch back to salah, though
        // the activity's intent still carries the extra.
        openTab(home, R.id.action_home);
        controller.pause().resume();
        settle();
        assertTrue(current(home) instanceof HomeFragment);
    }

    @Test
    public void backPopsAPushedScreenAndAsksToExitOnATabRoot() {
        HomeActivity home = startHome();
        // The FAB pushes TabbedFragment; one back press returns to Home without the exit dialog.
        home.findViewById(R.id.fab).performClick();
        later();
        assertTrue(current(home) instanceof TabbedFragment);
        home.getOnBackPressedDispatcher().onBackPressed();
        later();
        assertTrue(current(home) instanceof HomeFragment);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ExitApp"));

        // On a tab root, back shows ExitApp; btn2 closes it and leaves the activity running.
        back(home);
        exitDialog(home).findViewById(R.id.btn2).performClick();
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ExitApp"));
        assertFalse(home.isFinishing());

        // A tab opened over a pushed screen is a root too, though the back stack is not empty.
        home.findViewById(R.id.fab).performClick();
        later();
        home.findViewById(R.id.action_salah).performClick();
        later();
        back(home);
        assertTrue(current(home) instanceof FragmentTabbedSalah);
        // btn1 on the same dialog finishes the activity.
        exitDialog(home).findViewById(R.id.btn1).performClick();
        assertTrue(home.isFinishing());
    }

    /**
     * Fails unless the ExitApp dialog is showing; if the fragment is absent, the cast result is
     * null and getDialog throws.
     */
    private static Dialog exitDialog(HomeActivity home) {
        Dialog dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ExitApp")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
