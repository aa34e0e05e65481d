/*
 * Hosts the fasting screens in a swipeable ViewPager2 with a tab strip. This activity's
 * onConfigureTab labels page 0 "Learning/Reading" and every other page "Add Habit". A page-change
 * callback shows the save button only on page 1. Pressing that button calls saveFastingHabit on
 * the fragment the fragment manager holds at index 1. The header image acts like the system back
 * button.
 */
package com.almeto.muslim.ui.fasting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.FastingTabbedFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FastingTabbedActivity extends AppCompatActivity implements TabLayoutMediator.TabConfigurationStrategy {
    Button btnSave;
    /**
     * Supplies the pager's fragments; kept in a field so it lives as long as the activity.
     */
    FastingTabbedFragmentAdapter fragmentStateAdapter;
    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tabbed);

        fragmentStateAdapter = new FastingTabbedFragmentAdapter(this);
        btnSave = findViewById(R.id.btn_save);
        viewPager = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(fragmentStateAdapter);
        // The activity itself serves as the TabConfigurationStrategy; attach() must come after
        // setAdapter, since the mediator builds one tab per page from the pager's adapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, this);
        tabLayoutMediator.attach();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page 1 is the add-habit page, so the save button appears only while it is
                // selected and is removed from layout on any other page.
                if (position == 1) {
                    btnSave.setVisibility(View.VISIBLE);
                } else {
                    btnSave.setVisibility(View.GONE);
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assumes the fragment manager lists the pager's fragments in page order, so index
                // 1 is the habit page; get(1) needs at least two fragments to exist, and the cast
                // requires that one to be a FragmentNewFastingHabit.
                FragmentNewFastingHabit fragmentNewFastingHabit = (FragmentNewFastingHabit) getSupportFragmentManager().getFragments().get(1);
                if (fragmentNewFastingHabit != null) {
                    fragmentNewFastingHabit.saveFastingHabit();
                }
            }
        });

        TextView title_txt = findViewById(R.id.text1);
        title_txt.setText("Fasting");
        findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed goes through the normal back handling, just as the system back
                // button does.
                onBackPressed();
            }
        });
    }
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Any position other than 0 gets the "Add Habit" label.
        if (position == 0) {
            tab.setText("Learning/Reading");
        } else {
            tab.setText("Add Habit");
        }
    }


}
