/*
 * Provides two ViewPager2 pages, a SalahFragment at position 0 and a FragmentSalahTimings at
 * position 1. It keeps a reference to the last instance of each that it created, so callers can
 * reach those pages.
 */
package com.almeto.muslim.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.almeto.muslim.ui.FragmentSalahTimings;
import com.almeto.muslim.ui.SalahFragment;

public class SalahTabbedFragmentAdapter extends FragmentStateAdapter {
    SalahFragment salahFragment;
    FragmentSalahTimings fragmentSalahTimings;

    public SalahTabbedFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // getItemCount limits positions to 0 and 1, the two cases handled below.
        Fragment fragment = null;
        switch (position) {
            case 0:
                salahFragment = new SalahFragment();
                fragment = salahFragment;
                break;
            case 1:
                fragmentSalahTimings = new FragmentSalahTimings();
                fragment = fragmentSalahTimings;
                break;

        }
        return fragment;
    }

    /**
     * Null until ViewPager2 has asked for page 0; after that it holds the instance from the most
     * recent createFragment call.
     */
    public SalahFragment getSalahFragment() {
        return salahFragment;
    }

    public FragmentSalahTimings getFragmentSalahTimings(){return fragmentSalahTimings;}

    @Override
    public int getItemCount() {
        return 2;
    }


}
