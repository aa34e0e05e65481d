/*
 * Shows the tasks of one habit bundle for a chosen date and tells the host activity whether every
 * task is done. The caller sets the entity and date before the view is created; onViewCreated
 * takes the bundle id from the entity, asks the view model to load tasks for that id and the
 * formatted date, and observes the view model's task list to fill the adapter. A checkbox tap sets
 * updateFromUser, saves the task and reloads, so only the next list delivery computes completion
 * and calls insertUpdateEntry on the activity. Taps on a task are routed by its type to the
 * activity's ClickListener, and the static BUNDLE_DETAIL_OPEN flag is raised in onViewCreated and
 * cleared on back or destroy.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.HabitTasksAdapter;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.listeners.HabitTaskListener;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.HabitBundleTaskEntity;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.viewmodels.HabitViewModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;

public class FragmentBundleTasksDetail extends Fragment implements HabitTaskListener {
    RecyclerView rvBundleTasks;
    HabitViewModel model;
    TextView titleView;
    String bundleName;
    HabitTasksAdapter adapter;
    /**
     * Stays -1 when no entity was set, and then no task list is requested.
     */
    int habitBundleId = -1;
    /**
     * Set only by a checkbox tap and cleared after every list delivery, so one tap causes at most
     * one completion write.
     */
    boolean updateFromUser = false;
    /**
     * Static, so it is shared by every instance and readable across the package.
     */
    static boolean  BUNDLE_DETAIL_OPEN = false;
    HabitBundleEntity entity;
    LocalDate dateSelected;
    PrefsManager prefsManager;
    /**
     * These setters must run before onViewCreated, which reads entity and dateSelected only once;
     * dateSelected must be non-null whenever an entity is set, because getDate calls format on it.
     */
    public void setEntity(HabitBundleEntity entity) {
        this.entity = entity;
    }
    public void setDateSelected(LocalDate dateSelected) {
        this.dateSelected = dateSelected;
    }
    public void setHabitLogs(List<HabitBundleLog> list) {
        this.habitBundleLogs = list;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bundle_detail, container, false);
    }
    List<HabitBundleLog> habitBundleLogs;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        BUNDLE_DETAIL_OPEN = true;
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        prefsManager = PrefsManager.getInstance(getActivity().getApplicationContext());
        // Reset on every view creation so a view built without an entity does not reuse an earlier
        // id.
        habitBundleId = -1;
        if(entity!=null) {
            habitBundleId = entity.getRandomid();
        }
        if(entity!=null)
        bundleName = entity.getPrincipalname();
        // ViewModelProvider(this) scopes the model to this fragment, so its task list is separate
        // from other fragments' HabitViewModel instances.
        model = new ViewModelProvider(this).get(HabitViewModel.class);
        titleView = view.findViewById(R.id.text1);
        titleView.setText(bundleName);
        view.findViewById(R.id.image1).setOnClickListener(view1->{
            BUNDLE_DETAIL_OPEN = false;
            getActivity().onBackPressed();
        });

        rvBundleTasks = view.findViewById(R.id.rvBundleTasks);
        View parent = view.findViewById(R.id.backgroundlayout);
        parent.setBackgroundColor(getResources().getColor(R.color.backgroundfragmets1));

        adapter = new HabitTasksAdapter();
        adapter.setContext(getActivity().getApplicationContext());
        // The adapter gets the same date that is used for the query.
        adapter.setSelecteddate(dateSelected);
        adapter.setListener(this);
        rvBundleTasks.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvBundleTasks.setLayoutManager(layoutManager);
        rvBundleTasks.setHasFixedSize(true);
        // The loaded tasks are read through the getAllTaskEntities observer below.
        if(model!=null && habitBundleId!=-1)
            model.getHabitTasksList(habitBundleId, getDate(dateSelected));
        if(model!=null && model.getAllTaskEntities()!=null)
            model.getAllTaskEntities().observe(this, habitTaskEntities -> {
                adapter.setTasks(habitTaskEntities);
                if(updateFromUser)
                updateHabit(habitTaskEntities);
                updateFromUser = false;
                adapter.notifyDataSetChanged();
            });
    }
    /**
     * True only when the completed count equals the list size: 2 of 3 done gives false, 3 of 3
     * gives true, and an empty list gives 0 == 0, true.
     */
    private void updateHabit(List<HabitBundleTaskEntity> habitTaskEntities){
        int completed = 0;
        for (HabitBundleTaskEntity p: habitTaskEntities){
            if(p.isCompleted())
                completed++;
        }

        // The host activity must implement ClickListener, or this cast throws ClassCastException.
        if(entity!=null)
            ((ClickListener)Objects.requireNonNull(getActivity())).insertUpdateEntry(entity.getUid(),completed==habitTaskEntities.size());

    }
    @Override
    public void onClickTaskCheck(HabitBundleTaskEntity entity) {
        // The flag is set before the save and reload so that the delivery the reload causes sees
        // it.
        updateFromUser = true;
        model.updateHabitTask(entity);
        model.getHabitTasksList(habitBundleId, getDate(dateSelected));
    }

    @Override
    public void onClickTask(HabitBundleTaskEntity entity) {
        // Type 1 opens ID_QURAN_SURAH, 2 ID_DHIKR, 4 ID_DUA and 3 ID_SELECT_ALLAH_NAME_INDEX; any
        // other type does nothing.
        if(entity.getType()==1) {
            // With an ayah range stored, onExtendedQuran also gets that range; the title is the
            // name text before the first "verse", so "Al-Fatiha verse 1" gives "Al-Fatiha " with
            // its trailing space.
            if(!TextUtils.isEmpty(entity.quranSurahAyahsIndex)){
            ((ClickListener) Objects.requireNonNull(getActivity())).onExtendedQuran(HomeActivity.ID_QURAN_SURAH,
                    entity.quranSurahIndex, 0,
                    entity.getQuranSurahAyahIndex(), entity.getName().split("verse")[0], entity.quranSurahAyahsIndex);
            }else{
                ((ClickListener) Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_QURAN_SURAH,
                        entity.quranSurahIndex, 0,
                        entity.getQuranSurahAyahIndex(), entity.getName().split("verse")[0]);
            }
        }else
        if(entity.getType()==2)
        ((ClickListener)Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_DHIKR,entity.getZikrIndex(),entity.getZikrTotal(),entity.getZikrId(),"");
        else
        if(entity.getType()==4)
            ((ClickListener)Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_DUA,entity.getDuaCat(),entity.getDuaIndex(),0,entity.getName());
        else
        if(entity.getType()==3)
            ((ClickListener)Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_SELECT_ALLAH_NAME_INDEX,entity.getAllahNameIndex(),0,0,entity.getName());
    }
    /**
     * Two-digit day, short month name, four-digit year; the month text follows the default locale,
     * and this string is the key passed to getHabitTasksList.
     */
    private String getDate(LocalDate date){
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter
                .ofPattern("dd MMM yyyy");
        return date.format(dateTimeFormatter);
    }

    @Override
    public void onDestroy() {
        // Clears the flag when the fragment is destroyed without the back icon being tapped.
        BUNDLE_DETAIL_OPEN = false;
        super.onDestroy();
    }
}
