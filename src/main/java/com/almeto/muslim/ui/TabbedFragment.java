/*
 * Hosts a tabbed ViewPager2 whose pages come from TabbedFragmentAdapter, with the mode taken from
 * the "ktype" argument. That mode picks the heading and the tab titles. Switching pages writes two
 * static fields that are shared across all instances.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.TabbedFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TabbedFragment extends Fragment implements TabLayoutMediator.TabConfigurationStrategy {

    TabbedFragmentAdapter fragmentStateAdapter;
    ViewPager2 viewPager;
    int type;
    /**
     * Starts as true, matching page 0, which the page callback also maps to true.
     */
    public static boolean isSpecialBundleMode = true;
    public static final int TYPE_DUA = 0;
    public static final int TYPE_HABBIT = 1;
    public static final int TYPE_SUPER_HABIT = 2;

    /**
     * Static and shared, so it holds the habit type of whichever pager page was selected last,
     * across instances.
     */
    public static int HABIT_TYPE = TYPE_HABBIT;

    public static final int TYPE_CUSTOM_HABIT = 1;

    /**
     * The factory is the only place that sets "ktype"; onViewCreated reads it with no null check,
     * so the fragment must be created through this method.
     */
    public static TabbedFragment getTabbedFragment(int type) {
        TabbedFragment fragment = new TabbedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ktype", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabbed, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("ktype");
        // Only the habit mode replaces the heading; the other modes keep the text from the layout.
        if (type == TYPE_HABBIT) {
            ((TextView) view.findViewById(R.id.text1)).setText("Select Habit");
        }
        fragmentStateAdapter = new TabbedFragmentAdapter(this);
        // The type is given to the adapter before it is attached, so the pages it builds already
        // know the mode.
        fragmentStateAdapter.setType(type);
        viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(fragmentStateAdapter);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // attach() calls onConfigureTab for each page, which reads type, so type has to be set
        // above first.
        new TabLayoutMediator(tabLayout, viewPager, this).attach();
        view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon hands off to the host activity's normal back handling.
                getActivity().onBackPressed();
            }
        });

        // The first page holds the custom habits, the second one the super habits
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.e("ViewPager2", "Page changed to position: " + position);
                // This runs in every mode, including TYPE_DUA, so paging through the dua tabs also
                // rewrites the static habit fields.
                if (position == 0) {
                    isSpecialBundleMode = true;
                    HABIT_TYPE = TYPE_HABBIT;
                } else {
                    isSpecialBundleMode = false;
                    HABIT_TYPE = TYPE_SUPER_HABIT;
                }
            }
        });
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Any type other than TYPE_DUA, including TYPE_SUPER_HABIT, gets the habit titles, and any
        // position other than 0 gets the second title.
        if (type == TYPE_DUA) {
            if (position == 0) {
                tab.setText("All Dua's");
            } else {
                tab.setText("Bookmarks");
            }
        } else {
            if (position == 0) {
                tab.setText("Custom");
            } else {
                tab.setText("Super Habits");
            }
        }
    }
}
