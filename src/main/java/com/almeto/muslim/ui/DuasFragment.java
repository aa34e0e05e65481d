/*
 * Shows the duas of one chapter, which is handed in through setEntity before the view is created,
 * and lets the user toggle that chapter as a favourite, saved through
 * DuaViewModel.updateDuaChapter. Chapters of categories 9 and 14 are shown one dua per page in a
 * horizontal ViewPager2 with an indicator and next/previous links; other chapters use a vertical
 * RecyclerView. Reaching the last page marks the chapter read in the stored "mdc" or "edc" map.
 * When checkForReward then finds every chapter of that map read, it clears the map, dua points are
 * added and a RewardDialog is shown.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.DuasAdapter;
import com.almeto.muslim.dialogs.RewardDialog;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.viewmodels.DuaViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator3;

public class DuasFragment extends Fragment {

    DuasAdapter adapter;
    RecyclerView recyclerView;
    TextView titleView;
    TextView nextTextView;
    TextView previousTextView;
    LinearLayoutManager manager;
    /**
     * This is not kept in the arguments, so it stays null unless setEntity ran, and nothing
     * restores it if the system recreates the fragment.
     */
    DuaChapterEntity entity;
    DuaViewModel duaViewModel;
    RelativeLayout duaMorningEveningLayout;
    ViewPager2 duaMorningEveningViewPager;
    CircleIndicator3 duaMorningEveningIndicator;
    PrefsManager prefsManager;

    public void setEntity(DuaChapterEntity entity) {
        this.entity = entity;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        prefsManager = PrefsManager.getInstance(getContext());

        // Shows the favourite toggle row, since this screen uses the same fragment_generic layout
        // as the chapter list.
        view.findViewById(R.id.selectlayout).setVisibility(View.VISIBLE);
        titleView = view.findViewById(R.id.text1);
        // Any exception while filling the header is reported with a toast, and view setup
        // continues.
        try{
            if(entity !=null) {
                ((TextView)view.findViewById(R.id.rowid)).setText(""+entity.getId());
                if(entity.getIsfavourite() == 1) ((ImageView)view.findViewById(R.id.select)).setImageResource(R.drawable.selectfill);
                else ((ImageView)view.findViewById(R.id.select)).setImageResource(R.drawable.select);
                titleView.setText(entity.getName());
            }
        }catch (Exception e){
            Toast.makeText(getContext(), "unexpected error occurred, please try again", Toast.LENGTH_SHORT).show();
        }
        view.findViewById(R.id.backgroundlayout).setBackgroundColor(getResources().getColor(R.color.backgroundfragmets1));
        recyclerView = view.findViewById(R.id.recyclerView);
        duaMorningEveningLayout = view.findViewById(R.id.morningEveningDuaView);

        //initialize the viewPager and indicators
        duaMorningEveningViewPager = view.findViewById(R.id.duaViewPager);
        duaMorningEveningIndicator = view.findViewById(R.id.indicator);

        //initialize the next and previous buttons
        nextTextView = view.findViewById(R.id.next);
        previousTextView = view.findViewById(R.id.previous);



        view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // toggle flips the favourite flag on the in-memory entity, the icon follows that flag, and
        // update persists the change. With no entity the click does nothing.
        view.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(entity != null) {
                    entity.toggle();
                    if(entity.getIsfavourite() == 1) ((ImageView)view).setImageResource(R.drawable.selectfill);
                    else ((ImageView)view).setImageResource(R.drawable.select);
                    update();
                }
            }
        });
        duaViewModel = new ViewModelProvider(this).get(DuaViewModel.class);


        //chapters 97 and 98 are loaded together
        if(entity!=null) {
            // Opening either 97 or 98 loads the duas of both, which is why markChapterRead marks
            // both ids as read.
            if(entity.getId()==98 || entity.getId()==97)
                duaViewModel.setChapterByMultipleIds(97,98);
            else
            duaViewModel.setChapterid(entity.getId());
        }
        // With no entity no chapter is chosen, and the observer builds nothing.
        if(duaViewModel!=null && duaViewModel.getDuas() !=null)
            duaViewModel.getDuas().observe(getViewLifecycleOwner(), (d)->{
            // The adapter is rebuilt on every emission; this vertical manager is the one the
            // RecyclerView branch uses.
            manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            if(entity!=null) {
                // Categories 9 and 14 are the ones DuaChapterFragment seeds into the "mdc" and
                // "edc" maps, so only they get the paged view and read tracking.
                if (entity.getCategoryId() == 9 || entity.getCategoryId() == 14) {
                    // Pager pages get MATCH_PARENT height, while the list branch below passes
                    // WRAP_CONTENT.
                    adapter = new DuasAdapter(d, entity.getName(),getContext(),
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                    duaMorningEveningViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    duaMorningEveningLayout.setVisibility(View.VISIBLE);
                    manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    duaMorningEveningViewPager.setAdapter(adapter);
                    duaMorningEveningIndicator.setViewPager(duaMorningEveningViewPager);
                    duaMorningEveningViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            // While FragmentNewBundle.BUNDLE_OPEN is set, page changes neither
                            // track reading nor update the next/previous links.
                            if(FragmentNewBundle.BUNDLE_OPEN) return;
                            // Only the last page counts as reading the chapter, and selecting it
                            // again repeats the marking and the reward check.
                            if (position == duaMorningEveningViewPager.getAdapter().getItemCount() - 1) {
                                if (entity.getCategoryId() == 9) {
                                    // Marking comes before the check so that the current chapter
                                    // already counts as read.
                                    markChapterRead("mdc");
                                    if (checkForReward("mdc")) {
                                        try {
                                            int currentPoints = prefsManager.getCurrentDuaPoints();
                                            // A non-negative total gains 1000 and a negative one
                                            // gains 1001, so 250 becomes 1250 and -1 becomes 1000.
                                            if (currentPoints >= 0)
                                                prefsManager.setCurrentDuaPoints(
                                                        currentPoints + 1000);
                                            else prefsManager.setCurrentDuaPoints(
                                                    currentPoints + 1001);

                                        } catch (Exception e) {
                                            // Only a NullPointerException resets the total to
                                            // 1000; other exceptions leave the points unchanged,
                                            // and the dialog is shown either way.
                                            if (e instanceof NullPointerException) {
                                                prefsManager.setCurrentDuaPoints(1000);
                                            }
                                        }
                                        showRewardDialog(RewardDialog.MORNING_DUA_COMPLETION_REWARD);
                                    }
                                } else if(entity.getCategoryId() == 14){
                                    // Same flow as the morning branch, using the "edc" map and the
                                    // evening reward type.
                                    markChapterRead("edc");
                                    if (checkForReward("edc")) {
                                        try {
                                            int currentPoints = prefsManager
                                                    .getCurrentDuaPoints();
                                            if (currentPoints >= 0)
                                                prefsManager.setCurrentDuaPoints(
                                                        currentPoints + 1000);
                                            else prefsManager.setCurrentDuaPoints(
                                                    currentPoints + 1001);

                                        } catch (Exception e) {
                                            if (e instanceof NullPointerException) {
                                                Toast.makeText(getContext(), "null", Toast.LENGTH_SHORT).show();
                                                prefsManager.setCurrentDuaPoints(1000);
                                            }
                                        }
                                        showRewardDialog(RewardDialog.EVENING_DUA_COMPLETION_REWARD);
                                    }
                                }
                                // The next link is hidden on the last page and the previous link
                                // on the first; both are shown on pages in between.
                                nextTextView.setVisibility(View.GONE);
                            } else
                                nextTextView.setVisibility(View.VISIBLE);
                            if (position == 0)
                                previousTextView.setVisibility(View.GONE);
                            else
                                previousTextView.setVisibility(View.VISIBLE);
                        }

                    });
                    nextTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both links stay within 0..count-1, so taps at either end do nothing.
                            int next = duaMorningEveningViewPager.getCurrentItem() + 1;
                            if (next < duaMorningEveningViewPager.getAdapter().getItemCount())
                                duaMorningEveningViewPager.setCurrentItem(next, true);
                        }
                    });
                    previousTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int prev = duaMorningEveningViewPager.getCurrentItem() - 1;
                            if (prev >= 0)
                                duaMorningEveningViewPager.setCurrentItem(prev, true);
                        }
                    });
                } else {
                    // Other categories list all duas vertically with WRAP_CONTENT rows and hide
                    // the pager block.
                    adapter = new DuasAdapter(d, entity.getName(), getContext(),
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                    duaMorningEveningLayout.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adapter);
                    adapter.setLayoutParams();
                }
            }
        });

    }


    /**
     * show reward dialog fragment after user have completed reading dua
     * @param rewardType reward type passed to the dialog
     */
    private void showRewardDialog(int rewardType) {
        // No dialog is shown while FragmentNewBundle.BUNDLE_OPEN is set; the child fragment
        // manager ties the dialog to this fragment.
        if (FragmentNewBundle.BUNDLE_OPEN)
            return;
        RewardDialog.newInstance(rewardType)
                .show(getChildFragmentManager(),
                        "Test");
    }

    /**
     * checks with sharedPref if all the chapters in a category such as
     * mdc or edc are completed. If true, it clears the data structure
     * and returns for other chapters to be read
     * @param key "mdc" or "edc"
     * @return flag completed
     */
    private Boolean checkForReward(String key) {
        // Starts as true, so a map with no entries has no unread chapter and counts as complete,
        // which also clears it.
        boolean completed = true;
        //retrieve map with current read status from sharedPref
        HashMap<String, Boolean> mdcMap = prefsManager.getMorningEveningDuaChaptersMap
                ("mdc");
        HashMap<String, Boolean> edcMap = prefsManager.getMorningEveningDuaChaptersMap
                ("edc");

        //check all chapters for completion in mdc category
        if (Objects.equals(key, "mdc")) {
            // One false value is enough to stop the scan. Example: {"95": true, "97": true, "98":
            // true} is complete, so it is cleared and true is returned. {"95": false, "97": true}
            // returns false and keeps the map.
            for (Map.Entry<String, Boolean> entry : mdcMap.entrySet()) {
                if (!entry.getValue()) {
                    completed = false;
                    break;
                }
            }
        //clearing data structure to start again if all completed
        if (completed) prefsManager.clearMorningEveningDuaChaptersMap(key);

        //check all chapters for completion in edc category
        } else if (Objects.equals(key, "edc")) {
            for (Map.Entry<String, Boolean> entry : edcMap.entrySet()) {
                if (!entry.getValue()) {
                    completed = false;
                    break;
                }
            }
        //clearing data structure to start again if all completed
            if (completed) prefsManager.clearMorningEveningDuaChaptersMap(key);
        } else {
            // Any key other than "mdc" or "edc" never yields a reward.
            completed = false;
        }

        return completed;
    }

    /**
     * method to be called when one of the chapters is marked read by user, this changes the
     * status from false to true after current chapter is marked read.
     * After this function for all chapters which have completed, next call to checkForReward
     * will return a true flag showing completion.
     * @param keyChapterRead "mdc" or "edc" tells the category of chapter currently being read
     */
    private void markChapterRead(String keyChapterRead) {
        //retrieve map with current read status from sharedPref
        HashMap<String, Boolean> mdcMap = prefsManager.getMorningEveningDuaChaptersMap
                ("mdc");
        HashMap<String, Boolean> edcMap = prefsManager.getMorningEveningDuaChaptersMap
                ("edc");

        //update status to true for current category
        if (Objects.equals(keyChapterRead, "mdc")) {
            // The entry is written as true whether or not the id was seeded, so a chapter missing
            // from the map gets added.
            if(entity != null && mdcMap != null){
                mdcMap.put(String.valueOf(entity.getId()), true);
                // Chapters 97 and 98 share one pager, so reaching its end reads both.
                if (entity.getId() == 97 || entity.getId() == 98) {
                    mdcMap.put("97", true);
                    mdcMap.put("98", true);
                }
            }
            // Saving the map back is what lets the following checkForReward call see the chapter
            // as read.
            prefsManager.setMorningEveningDuaChaptersMap(keyChapterRead, mdcMap);
        }

        //update status to true for current category
        if (Objects.equals(keyChapterRead, "edc")) {
            // Evening chapters are marked one id at a time; no ids are grouped here.
            if(entity != null && edcMap != null){
                edcMap.put(String.valueOf(entity.getId()), true);
            }
            prefsManager.setMorningEveningDuaChaptersMap(keyChapterRead, edcMap);
        }

    }

    /**
     * Persists the entity's current favourite flag; does nothing before setEntity.
     */
    private void update(){
        if(entity!=null) duaViewModel.updateDuaChapter(entity);
    }


}
