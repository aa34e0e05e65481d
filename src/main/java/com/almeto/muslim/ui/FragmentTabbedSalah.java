/*
 * Hosts a two-tab salah screen: a ViewPager2 backed by SalahTabbedFragmentAdapter, linked to a
 * TabLayout through TabLayoutMediator, with this fragment supplying the tab titles. Each time the
 * view is created, the "keyselectedayahs" preference is cleared before the pager is set up.
 * Selecting page 1 asks the adapter's timings fragment to fetch the location. When the view is
 * destroyed, that same fragment is told to remove its callbacks before the view goes away.
 */
package com.almeto.muslim.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.SalahTabbedFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

public class FragmentTabbedSalah extends Fragment implements TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Both fields are assigned in onViewCreated and stay null until then, which is what the null
     * checks in onDestroyView guard against.
     */
    private ViewPager2 viewPager;
    private SalahTabbedFragmentAdapter fragmentStateAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tabbed,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Putting null into a SharedPreferences editor removes the key. commit writes
        // synchronously, so the key is gone before the pages below are created.
        getActivity().getSharedPreferences("prefs",Context.MODE_PRIVATE).edit().putString("keyselectedayahs",null).commit();

        FragmentActivity fragmentActivity=getActivity();
        // Fails fast with NullPointerException if the fragment is not attached to an activity; the
        // activity itself is not used further.
        Objects.requireNonNull(fragmentActivity);
        // Built from this fragment, so the pages live in its child manager and go with it.
        fragmentStateAdapter=new SalahTabbedFragmentAdapter(this);
        viewPager=view.findViewById(R.id.pager);
        viewPager.setAdapter(fragmentStateAdapter);


        TabLayout tabLayout=view.findViewById(R.id.tab_layout);
        // Passing this makes onConfigureTab supply the titles. attach must come after setAdapter,
        // because TabLayoutMediator throws IllegalStateException when the ViewPager2 has no
        // adapter.
        TabLayoutMediator tabLayoutMediator=new TabLayoutMediator(tabLayout,viewPager,this);
        tabLayoutMediator.attach();

        ((TextView)view.findViewById(R.id.text1)).setText("Salah");

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // the timings tab fetches the location when it is shown
                if(fragmentStateAdapter.getFragmentSalahTimings()!=null){
                    // Position 1 is the "Salah Timings" tab, as set in onConfigureTab.
                    if(position==1){
                        fragmentStateAdapter.getFragmentSalahTimings().getLocation();
                    }

                }
            }


        });
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Any position other than 0 is titled "Salah Timings", which fits an adapter with two
        // pages.
        if(position==0){
            tab.setText("Manage Salah");
        }else {
            tab.setText("Salah Timings");
        }
    }

    @Override
    public void onDestroyView() {

        // Runs before super.onDestroyView so the timings fragment stops its callbacks while this
        // view still exists.
        if(fragmentStateAdapter!=null && fragmentStateAdapter.getFragmentSalahTimings()!=null) fragmentStateAdapter.getFragmentSalahTimings().removeCallbacks();

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
