/*
 * Supplies the two pages of a ViewPager2 for the fasting screen: page 0 is a
 * FastingSectionFragment, and page 1 is a habit fragment made by
 * FragmentNewFastingHabit.getHabitFragment with 4 and "Fasting".
 */
package com.almeto.muslim.adapters;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.almeto.muslim.ui.fasting.FastingSectionFragment;
import com.almeto.muslim.ui.fasting.FragmentNewFastingHabit;

public class FastingTabbedFragmentAdapter extends FragmentStateAdapter {

    public FastingTabbedFragmentAdapter(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }

    @Override
    public Fragment createFragment(int position) {

        switch (position) {

            case 0:
                return new FastingSectionFragment();

            case 1:
                return FragmentNewFastingHabit.getHabitFragment(4,"Fasting");
        }

        // Reached only for positions other than 0 and 1, which ViewPager2 does not request while
        // getItemCount returns 2.
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
