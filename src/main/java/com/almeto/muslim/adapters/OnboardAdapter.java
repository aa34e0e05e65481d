/*
 * Supplies a ViewPager2 with three onboarding pages, asking OnboardFragment.getFragment for the
 * page at each position.
 */
package com.almeto.muslim.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.almeto.muslim.ui.OnboardFragment;

public class OnboardAdapter extends FragmentStateAdapter {

    public OnboardAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return OnboardFragment.getFragment(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at three, so createFragment only ever receives positions 0 to 2.
        return 3;
    }
}
