/*
 * Shows the home screen of a habit tracker: a one-month strip of day cells, a list of habits for
 * the chosen day, and a running rewards total. A HabitViewModel supplies LiveData for habits,
 * daily logs, the previous day's logs, streaks, points logs and a salah count. Observers copy
 * these into fields and into a HabitsAdapter, and pass most of them to the host through
 * OnHomeListener. Tapping a day sets new selected and previous dates on the model, and the
 * daily-log emission that follows reloads the list. Toggling a habit writes or updates a log,
 * adjusts its streak, may show a reward dialog and refreshes the home-screen widget.
 */
package com.almeto.muslim.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.HabitsAdapter;
import com.almeto.muslim.adapters.SingleRowCalendarAdapter;
import com.almeto.muslim.dialogs.RewardDialog;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.listeners.HabitListener;
import com.almeto.muslim.listeners.WeekCalendarListener;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.StreakEntity;
import com.almeto.muslim.utils.CalendarDateModel;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.HorizontalItemDecoration;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.viewmodels.HabitViewModel;
import com.almeto.muslim.widgets.HabitsWidget;
import com.cybozu.labs.langdetect.LangDetectException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Acts as its own WeekCalendarListener for day taps, and as its own HabitListener for the
 * adapter's toggle, bundle and empty-state callbacks.
 */
public class HomeFragment extends Fragment implements WeekCalendarListener, HabitListener {
    /**
     * Day whose habits and logs are shown: today at view creation, and afterwards whichever day
     * cell was last tapped.
     */
    public LocalDate selecteddate;
    ConstraintLayout constraintLayout;
    HabitsAdapter habitsAdapter;
    /**
     * Always one day before selecteddate; its logs decide whether a checked habit extends its
     * streak.
     */
    LocalDate previousdate;
    HabitViewModel model;
    TextView textplaceholder, tvPoints, labelcurrentdate, textViewAll, textViewComplete, textViewIncomplete;
    /**
     * Streak per habit id, rebuilt on each streak emission; null until the first one arrives.
     */
    Map<Integer, StreakEntity> streakMap;
    /**
     * Previous day's log per habit id, rebuilt on each previous-day emission.
     */
    Map<Integer, HabitBundleLog> previousDayLogsMap;
    RecyclerView recyclerViewHomeCalendar, recyclerView2;
    /**
     * Logs from the latest daily-log emission; insertupdateentry also appends newly inserted logs
     * here.
     */
    List<HabitBundleLog> habitBundleLogs;
    ImageButton btSyncUpload;
    /**
     * Anchors the month the day strip shows. It is set to the current moment when the fragment is
     * constructed, and setUpHomeCalendar only reads it, through a clone and getActualMaximum.
     */
    private Calendar cal = Calendar.getInstance(Locale.ENGLISH);
    List<HabitBundleLog> previousdaylogs;
    /**
     * Latest salah count from the model, added into the rewards total.
     */
    Integer totalSalahPoints = 0;
    /**
     * Both come from PrefsManager.getInstance with the application context; rewardsManager is used
     * for reward tiers, prefsManager for period and dua values.
     */
    PrefsManager prefsManager, rewardsManager;
    private SingleRowCalendarAdapter singleRCAdapter;
    /**
     * Dates of the strip's cells in cell order, so a tapped position maps straight back to its
     * Date in ondateClick.
     */
    private ArrayList<Date> datesCalendar = new ArrayList<>();
    /**
     * Cell models backing the strip; refilled in setUpHomeCalendar and re-flagged on every tap.
     */
    private final ArrayList<CalendarDateModel> homeCalendarList = new ArrayList<>();
    private OnHomeListener homeListener;
    /**
     * True from a day tap until the next daily-log emission, which then runs reloadHabits instead
     * of a plain refresh.
     */
    boolean isUpdateOnChangeDate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Prepares the day strip once: a spacing decoration, a snap helper so scrolling settles on a
     * cell, and an adapter whose click handler marks exactly the tapped cell as selected,
     * resubmits the list and forwards the position to ondateClick. Must run before
     * setUpHomeCalendar, which calls setData on this adapter.
     */
    private void setUpHomeCalendarAdapter() {
        int offset = 8;
        recyclerViewHomeCalendar.addItemDecoration(new HorizontalItemDecoration(offset));
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerViewHomeCalendar);

        singleRCAdapter = new SingleRowCalendarAdapter(getContext(), (calendarDateModel, position) -> {
            // Clears every other flag, so only one cell shows as selected.
            for (int i = 0; i < homeCalendarList.size(); i++) {
                if (i == position) {
                    homeCalendarList.get(i).setSelected(true);
                } else
                    homeCalendarList.get(i).setSelected(false);
            }
            // The shared homeCalendarList is resubmitted; its order matches datesCalendar, so the
            // position stays valid for ondateClick.
            singleRCAdapter.setData(homeCalendarList);
            ondateClick(position);
        });
        recyclerViewHomeCalendar.setAdapter(singleRCAdapter);


    }

    /**
     * Builds one cell per day of cal's month, from day 1 up to getActualMaximum, and marks the
     * cell equal to selecteddate as selected. For a 30-day month the loop adds 30 cells, day 1
     * through day 30. datesCalendar and homeCalendarList are filled in step, so index i names the
     * same day in both.
     */
    private void setUpHomeCalendar() {
        ArrayList<CalendarDateModel> list = new ArrayList<>();
        setLabelCurrentDate(selecteddate);
        // Iterates on a clone, so cal keeps its own date.
        Calendar mCal = (Calendar) cal.clone();
        int numDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        datesCalendar.clear();
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        while (datesCalendar.size() < numDaysInMonth) {
            // Both sides become LocalDate in the system zone, so the comparison ignores the time
            // of day.
            LocalDate localDate = mCal.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate selectedlocalDate = CalendarUtils.date(selecteddate).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            datesCalendar.add(mCal.getTime());
            CalendarDateModel model = new CalendarDateModel(mCal.getTime(), localDate.equals(selectedlocalDate));
            list.add(model);
            mCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        homeCalendarList.clear();
        homeCalendarList.addAll(list);
        singleRCAdapter.setData(list);
        // Runs after setData, so the strip scrolls to the new selection.
        scrollHomeCalSelectedDate(list);
    }

    /**
     * Finds the cell whose formatted date equals selecteddate and scrolls so that it sits five
     * places after the first cell shown, clamped at the start: index 12 scrolls to 7, and index 3
     * scrolls to 0. It stops at the first match; with no match nothing scrolls.
     */
    private void scrollHomeCalSelectedDate(ArrayList<CalendarDateModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (CalendarUtils.formattedDate(selecteddate).equals(CalendarUtils.formattedDate(list.get(i).getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()))) {
                // Exceptions while scrolling are caught here, so a failed scroll leaves the strip
                // where it is and setup carries on.
                try {
                    recyclerViewHomeCalendar.getLayoutManager().scrollToPosition(Math.max(i - 5, 0));
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
        }
    }

    /**
     * Wires views, the habit list and the strip, seeds the model with today and yesterday, then
     * registers observers. Order matters: selecteddate is set before setUpHomeCalendar reads it,
     * and the adapter exists before any observer pushes data into it. homeListener must already be
     * set by onAttach, since it is called here without a check.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rewardsManager = PrefsManager.getInstance(getActivity().getApplicationContext());
        textplaceholder = view.findViewById(R.id.textplaceholder);
        tvPoints = view.findViewById(R.id.tv_points);
        btSyncUpload = view.findViewById(R.id.bt_sync_upload);
        textplaceholder.setText(HtmlCompat.fromHtml(getString(R.string.placeholdertext), HtmlCompat.FROM_HTML_MODE_LEGACY));
        constraintLayout = view.findViewById(R.id.constraintLayout);
        prefsManager = PrefsManager.getInstance(getActivity().getApplicationContext());
        recyclerViewHomeCalendar = view.findViewById(R.id.recyclerView);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        labelcurrentdate = view.findViewById(R.id.text1);
        textViewAll = view.findViewById(R.id.textAll);
        textViewComplete = view.findViewById(R.id.textComplete);
        textViewIncomplete = view.findViewById(R.id.textIncomplete);
        // If the adapter constructor throws LangDetectException, the trace is printed and the rest
        // of this block is skipped.
        try {
            habitsAdapter = new HabitsAdapter(getActivity().getApplicationContext(), getContext());
            habitsAdapter.setPeriodCell(prefsManager.getPeriodState(), 1);
            habitsAdapter.setListener(this);
            // The fragment's context is cast to HomeActivity, so the fragment must be hosted by
            // that activity.
            habitsAdapter.setNavigationListener((HomeActivity) getContext());
            recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            recyclerView2.setAdapter(habitsAdapter);
        } catch (LangDetectException e) {
            e.printStackTrace();
        }

        // Scoped to this fragment, so the model lives as long as the fragment and not just its
        // view.
        model = new ViewModelProvider(this).get(HabitViewModel.class);
        selecteddate = LocalDate.now();
        previousdate = selecteddate.minusDays(1);
        homeListener.onUpdateSelectedDate(selecteddate);
        homeListener.onUpdatePreviousDate(previousdate);
        // The model receives dates as CalendarUtils formatted strings, the same format
        // insertupdateentry uses to match log dates.
        model.setPreviousDate(CalendarUtils.formattedDate(previousdate));
        model.setFilterDate(CalendarUtils.formattedDate(selecteddate));
        // Adapter setup has to come before setUpHomeCalendar, which feeds it data.
        setUpHomeCalendarAdapter();
        setUpHomeCalendar();

        FloatingActionButton fab = view.findViewById(R.id.fab);
        // Delegates to the host's ClickListener with ID_SELECT and zero or null arguments; the
        // activity must implement ClickListener.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClickListener) getActivity()).onAction(HomeActivity.ID_SELECT, 0, 0, 0, null);
            }
        });

        model.getAllStreaks().observe(getViewLifecycleOwner(), streakEntities -> {
            // Rebuilt on every emission and shared with the host and the adapter. Collectors.toMap
            // throws IllegalStateException if two streaks share a habit id.
            streakMap = streakEntities.stream().collect(Collectors.toMap(StreakEntity::getHabitid, t -> t));
            homeListener.onUpdateStreakMap(streakMap);
            habitsAdapter.setStreaktMap(streakMap);
            habitsAdapter.notifyDataSetChanged();
        });

        String month = CalendarUtils.monthYearFromDate(selecteddate);
        // Passes the month string of the selected day to the model before the salah count LiveData
        // is observed.
        model.getSalahEntities(month);

        model.getSalahEntities().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                // Only stored here; a new count alone does not recompute the displayed total,
                // which is refreshed when the points observer next runs.
                totalSalahPoints = count;
            }
        });

        // On each habit list emission this toggles the empty placeholder, hands the list to the
        // adapter, wires the sync and points buttons, and observes the points log to recompute the
        // total.
        model.getEntities().observe(getViewLifecycleOwner(), new Observer<List<HabitBundleEntity>>() {
            @Override
            public void onChanged(@Nullable List<HabitBundleEntity> habitEntities) {
                showNoHabitData(habitEntities.size() == 0);
                habitsAdapter.setEntities(habitEntities);
                habitsAdapter.notifyDataSetChanged();

                // These click handlers are attached only once the first habit list has arrived.
                btSyncUpload.setOnClickListener(v ->
                        ((HomeActivity) getActivity()).syncUploadDbFirebase());

                tvPoints.setOnClickListener(v ->
                        ((HomeActivity) getActivity()).moveToRewardsStats());
                // The observer closes over habitEntities from this emission and values each points
                // log against that list.
                model.getPointsLog().observe(getViewLifecycleOwner(), new Observer<List<HabitBundleLog>>() {
                    @Override
                    public void onChanged(List<HabitBundleLog> pointsLogs) {
                        // Each log adds the level of the habit whose uid equals its habit id; a
                        // log with no matching habit adds nothing. Example: logs for habits 3, 3
                        // and 5, with habit 3 at level 2 and habit 5 at level 1, give 2 + 2 + 1 =
                        // 5.
                        int habitpoints = 0;
                        for (int i = 0; i < pointsLogs.size(); i++) {
                            HabitBundleLog log = pointsLogs.get(i);
                            for (int j = 0; j < habitEntities.size(); j++) {
                                if (log.getHabitid() == habitEntities.get(j).getUid())
                                    habitpoints += habitEntities.get(j).getLevel();
                            }
                        }
                        try {
                            // Negative dua and salah values are not counted towards the accumulated points
                            int duaSalahPoints = Math.max(prefsManager.getCurrentDuaPoints(), 0) + Math.max(totalSalahPoints, 0);
                            // Continuing the example, dua points 4 and a salah count of -2 give 5
                            // + 4 + 0 = 9, shown as "9 rewards".
                            int totalPoints = habitpoints + duaSalahPoints;
                            tvPoints.setText(totalPoints + " rewards");
                        } catch (Exception e) {
                            if (e instanceof NullPointerException) {
                                tvPoints.setText(habitpoints + " rewards");
                            } else
                                tvPoints.setText(habitpoints + " rewards");
                        }
                    }
                });
            }
        });

        // Stores the day's logs and shares them with the host and the adapter, then runs a full
        // reload after a day tap or a plain refresh otherwise; the flag is cleared on every
        // emission.
        model.getDailyLog().observe(getViewLifecycleOwner(), new Observer<List<HabitBundleLog>>() {
            @Override
            public void onChanged(List<HabitBundleLog> habitLogList) {
                habitBundleLogs = habitLogList;
                homeListener.onUpdateHabitLogs(habitBundleLogs);
                habitsAdapter.setHabitBundleLogList(habitLogList);
                if (isUpdateOnChangeDate) {
                    reloadHabits();
                } else {
                    habitsAdapter.notifyDataSetChanged();
                }
                isUpdateOnChangeDate = false;
            }
        });

        model.getPreviousDayLog().observe(getViewLifecycleOwner(), new Observer<List<HabitBundleLog>>() {
            @Override
            public void onChanged(List<HabitBundleLog> habitLogList) {
                previousdaylogs = habitLogList;
                // Keys yesterday's logs by habit id for the streak decision in insertupdateentry;
                // toMap throws IllegalStateException if one habit has two logs that day.
                previousDayLogsMap = previousdaylogs.stream().collect(Collectors.toMap(HabitBundleLog::getHabitid, t -> t));
                homeListener.onUpdateHabitLogsMap(previousDayLogsMap);
            }
        });

        // Swipe handling is attached after the adapter has been set on recyclerView2.
        enableSwipeToDeleteAndUndo();

        // Each tab highlights its own label, dims the other two, sets the adapter's filter mode
        // and reloads it; the three handlers differ only in the mode and the highlighted label.
        view.findViewById(R.id.textAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textViewAll.setTextColor(getResources().getColor(R.color.hometexthighlighted));
                textViewComplete.setTextColor(getResources().getColor(R.color.hometextnonhighlighted));
                textViewIncomplete.setTextColor(getResources().getColor(R.color.hometextnonhighlighted));
                habitsAdapter.setMode(HabitsAdapter.MODE_ALL);
                habitsAdapter.reload();
                habitsAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.textIncomplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textViewAll.setTextColor(getResources().getColor(R.color.hometextnonhighlighted));
                textViewComplete.setTextColor(getResources().getColor(R.color.hometextnonhighlighted));
                textViewIncomplete.setTextColor(getResources().getColor(R.color.hometexthighlighted));
                habitsAdapter.setMode(HabitsAdapter.MODE_INCOMPLETE);
                habitsAdapter.reload();
                habitsAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.textComplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textViewAll.setTextColor(getResources().getColor(R.color.hometextnonhighlighted));
                textViewComplete.setTextColor(getResources().getColor(R.color.hometexthighlighted));
                textViewIncomplete.setTextColor(getResources().getColor(R.color.hometextnonhighlighted));
                habitsAdapter.setMode(HabitsAdapter.MODE_COMPLETE);
                habitsAdapter.reload();
                habitsAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void ondateClick(int pos) {
        // Set before the filter date changes, so the daily-log emission that follows runs
        // reloadHabits with the new selected date. The observer clears the flag again.
        isUpdateOnChangeDate = true;
        // Converted in the system zone. Example: tapping the 1st of a month makes previousdate the
        // last day of the month before.
        selecteddate = datesCalendar.get(pos).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        previousdate = selecteddate.minusDays(1);
        homeListener.onUpdateSelectedDate(selecteddate);
        homeListener.onUpdatePreviousDate(previousdate);
        model.setPreviousDate(CalendarUtils.formattedDate(previousdate));
        model.setFilterDate(CalendarUtils.formattedDate(selecteddate));
        // Only the label changes right away; the list waits for the daily-log emission.
        setLabelCurrentDate(selecteddate);
    }

    /**
     * Shows the localized today string when the date equals the device's current date, otherwise
     * the CalendarUtils formatted date.
     */
    private void setLabelCurrentDate(LocalDate selecteddate) {
        if (LocalDate.now().equals(selecteddate))
            labelcurrentdate.setText(R.string.today);
        else
            labelcurrentdate.setText(CalendarUtils.formattedDate(selecteddate));
    }


    /**
     * Each time the fragment returns to the foreground, the strip is redrawn and period
     * preferences are reapplied, so changes made while it was hidden show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        singleRCAdapter.notifyDataSetChanged();
        reloadHabits();
    }

    /**
     * Pushes the current period preferences and the selected date into the adapter, then redraws
     * every row.
     */
    private void reloadHabits() {
        habitsAdapter.setPeriodCell(prefsManager.getPeriodState(), 2);
        habitsAdapter.setNumberofperioddays(prefsManager.numberofPeriodDays());
        habitsAdapter.setPeriodstartdate(prefsManager.getPeriodStartDate());
        habitsAdapter.setPeriodenddate(prefsManager.getPeriodEndDate());
        habitsAdapter.setSelecteddate(selecteddate);
        habitsAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches an ItemTouchHelper to the habit list: swiping a habit row marks it deleted, removes
     * it from the adapter, saves the change and offers an undo in a snackbar.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // The period row is not a habit, so swipes on it are ignored.
                if (!(viewHolder instanceof HabitsAdapter.PeriodCellViewHolder)) {
                    try {
                        final int position = viewHolder.getAbsoluteAdapterPosition();
                        // Below the period row the adapter's filtered list is one index behind the
                        // position; the list matches what the user saw under the current All,
                        // Complete or Incomplete tab.
                        final HabitBundleEntity item = habitsAdapter.getFilteredentites().get(
                                habitsAdapter.getItemViewType(0) == HabitsAdapter.VIEW_TYPE_PERIOD_CELL ? position - 1 : position);
                        // Soft delete: the habit's flag is set and saved through updateHabit, so
                        // undo only has to clear it again. Example: with the period row at index
                        // 0, swiping position 4 takes filtered item 3.
                        item.setIsdeleted(true);

                        // removeItem takes the adapter position, not the filtered index.
                        habitsAdapter.removeItem(position);
                        model.updateHabit(item);

                        Snackbar snackbar = Snackbar
                                .make(constraintLayout, "Item was removed from the list.", Snackbar.LENGTH_LONG);
                        snackbar.setAction("UNDO", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Undo reverses the same steps: it clears the flag, puts the item
                                // back at its old adapter position, scrolls there and saves again.
                                item.setIsdeleted(false);
                                habitsAdapter.restoreItem(item, position);
                                recyclerView2.scrollToPosition(position);
                                model.updateHabit(item);
                            }
                        });

                        snackbar.setActionTextColor(Color.YELLOW);
                        snackbar.show();
                    } catch (Exception e) {
                        // Any failure during the swipe shows a short toast instead of propagating.
                        Toast.makeText(getContext(), "unexpected error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 disables both drag and swipe for the period row; other rows keep the
                // flags from SwipeToDeleteCallback.
                if (viewHolder instanceof HabitsAdapter.PeriodCellViewHolder) {
                    return 0;
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recyclerView2);
    }


    /**
     * Shows the placeholder text only when the habit list is empty.
     */
    @Override
    public void showNoHabitData(boolean show) {
        if (show) {
            textplaceholder.setVisibility(View.VISIBLE);
        } else {
            textplaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards bundle taps to the host, which must implement ClickListener.
     */
    @Override
    public void onBundleClick(HabitBundleEntity habitBundleEntity) {
        ((ClickListener) getActivity()).onBundleClick(habitBundleEntity);
    }

    /**
     * Records a check or uncheck of habit habitid on selecteddate. It updates the matching log if
     * the local list has one and otherwise inserts a new log; then it updates the streak and, for
     * a check, may show a reward; finally it refreshes every habit widget's list.
     */
    @Override
    public void insertupdateentry(int habitid, boolean ischecked) {
        int streakval = 1;
        boolean istodayexistent = false;
        if (habitBundleLogs != null) {
            for (int i = 0; i < habitBundleLogs.size(); i++) {
                HabitBundleLog xlog = habitBundleLogs.get(i);
                // Matches by habit id and the formatted selected date; the first match is updated
                // in place and saved.
                if (xlog.habitid == habitid && xlog.datelog.equals(CalendarUtils.formattedDate(selecteddate))) {
                    istodayexistent = true;
                    xlog.performed = ischecked;
                    model.updateLog(xlog);
                    break;
                }
            }
        }
        if (!istodayexistent) {
            HabitBundleLog logobj = new HabitBundleLog();
            logobj.habitid = habitid;
            logobj.datelog = CalendarUtils.formattedDate(selecteddate);
            logobj.performed = ischecked;
            model.insertLog(logobj);
            // Appended so that a second toggle before the next daily-log emission finds this log
            // instead of inserting another; this step expects habitBundleLogs to have been set by
            // the daily-log observer.
            habitBundleLogs.add(logobj);
        }

        if (ischecked) {
            // streakMap and previousDayLogsMap must already be filled by their observers before a
            // habit can be toggled; both are null until then.
            StreakEntity streakobj = streakMap.get(habitid);
            if (streakobj != null) {
                HabitBundleLog habitBundleLog;
                // A streak continues only if yesterday's log for the habit exists and was
                // performed; otherwise it restarts at 1. Example: a streak of 6 with yesterday
                // performed becomes 7.
                if (previousDayLogsMap.containsKey(habitid)) {
                    habitBundleLog = previousDayLogsMap.get(habitid);
                    if (habitBundleLog.isPerformed()) {
                        streakobj.streak++;
                        streakval = streakobj.streak;
                    } else {
                        streakobj.streak = 1;
                        streakval = streakobj.streak;
                    }
                } else {
                    streakobj.streak = 1;
                    streakval = streakobj.streak;
                }
                model.updateStreak(streakobj);
            } else
                model.initializeStreak(habitid);

            // A streak milestone dialog replaces the completed-count reward, so at most one reward
            // dialog shows per check.
            if (!managestreakrewards(streakval)) {
                managerewards();
            }
        } else {
            StreakEntity streakobj = streakMap.get(habitid);
            if (streakobj != null) {
                // Unchecking lowers the streak by one, floored at zero: 0 becomes -1 and is reset
                // to 0. Rewards are not touched on uncheck.
                streakobj.streak--;
                if (streakobj.streak < 0)
                    streakobj.streak = 0;
                model.updateStreak(streakobj);
            }
        }

        // Tells every placed HabitsWidget that its widgetListView data changed so it reloads; this
        // runs for both check and uncheck.
        Context context = getActivity().getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        ComponentName thisWidget = new ComponentName(context, HabitsWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetListView);
    }

    /**
     * Shows a milestone dialog when streakval is exactly 7, 14, 21 or 30 and returns true; any
     * other value shows nothing and returns false. The stored periodic tier advances one step, and
     * only from the tier just below it, so tiers are earned in order: if the stored tier is still
     * NO_H_REWARD when a streak reaches 14, the dialog shows but nothing is saved.
     */
    private boolean managestreakrewards(int streakval) {
        boolean streakaccessed = false;
        switch (streakval) {
            case 7:
                streakaccessed = true;
                RewardDialog.newInstance(RewardDialog.HABIT_1_WEEK).show(getChildFragmentManager(), "Test");
                if (rewardsManager.getachievedPeriodicHabitReward() == PrefsManager.NO_H_REWARD) {
                    rewardsManager.savePeriodicHabitReward(PrefsManager.REWARD_GW1);
                }
                break;
            case 14:
                streakaccessed = true;
                RewardDialog.newInstance(RewardDialog.HABIT_2_WEEK).show(getChildFragmentManager(), "Test");
                if (rewardsManager.getachievedPeriodicHabitReward() == PrefsManager.REWARD_GW1) {
                    rewardsManager.savePeriodicHabitReward(PrefsManager.REWARD_GW2);
                }
                break;
            case 21:
                streakaccessed = true;
                RewardDialog.newInstance(RewardDialog.HABIT_3_WEEK).show(getChildFragmentManager(), "Test");
                if (rewardsManager.getachievedPeriodicHabitReward() == PrefsManager.REWARD_GW2) {
                    rewardsManager.savePeriodicHabitReward(PrefsManager.REWARD_GW3);
                }
                break;
            case 30:
                streakaccessed = true;
                RewardDialog.newInstance(RewardDialog.HABIT_1_MONTH).show(getChildFragmentManager(), "Test");
                if (rewardsManager.getachievedPeriodicHabitReward() == PrefsManager.REWARD_GW3) {
                    rewardsManager.savePeriodicHabitReward(PrefsManager.REWARD_GM);
                }
                break;
        }
        return streakaccessed;
    }


    /**
     * Counts performed logs in habitBundleLogs, shows the dialog for that count when it is 1 to
     * 17, and advances the stored habit tier one step when the count is exactly one above the
     * current tier. Example: stored REWARD_H2 with 3 performed logs saves REWARD_H3; with 5 it
     * saves nothing. A null list does nothing.
     */
    private void managerewards() {
        // Read before any dialog is shown or any tier is saved.
        int achievedreward = rewardsManager.getachievedHabitReward();
        if (habitBundleLogs != null) {
            // Starts from the list size and subtracts each unperformed log: 5 logs with 2
            // unperformed give 3.
            int completedhabits = habitBundleLogs.size();
            for (int i = 0; i < habitBundleLogs.size(); i++) {
                if (!habitBundleLogs.get(i).isPerformed())
                    completedhabits = completedhabits - 1;
            }
            // A count of 0, or one above 17, matches no case and shows no dialog.
            switch (completedhabits) {
                case 1:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_1_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 2:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_2_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 3:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_3_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 4:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_4_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 5:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 6:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_6_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 7:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_7_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 8:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_8_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 9:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_9_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 10:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_10_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 11:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_11_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 12:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_12_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 13:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_13_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 14:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_14_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 15:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_15_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 16:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_16_HABIT).show(getChildFragmentManager(), "Test");
                    break;
                case 17:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_17_HABIT).show(getChildFragmentManager(), "Test");
                    break;
            }
            // Only the case for the current tier can save, and only the next tier; REWARD_H17 or
            // any other stored value matches no case.
            switch (achievedreward) {
                case PrefsManager.NO_H_REWARD:
                    if (completedhabits == 1)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H1);
                    break;
                case PrefsManager.REWARD_H1:
                    if (completedhabits == 2)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H2);
                    break;
                case PrefsManager.REWARD_H2:
                    if (completedhabits == 3)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H3);
                    break;
                case PrefsManager.REWARD_H3:
                    if (completedhabits == 4)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H4);
                    break;
                case PrefsManager.REWARD_H4:
                    if (completedhabits == 5)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H5);
                    break;
                case PrefsManager.REWARD_H5:
                    if (completedhabits == 6)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H6);
                    break;
                case PrefsManager.REWARD_H6:
                    if (completedhabits == 7)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H7);
                    break;
                case PrefsManager.REWARD_H7:
                    if (completedhabits == 8)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H8);
                    break;
                case PrefsManager.REWARD_H8:
                    if (completedhabits == 9)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H9);
                    break;
                case PrefsManager.REWARD_H9:
                    if (completedhabits == 10)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H10);
                    break;
                case PrefsManager.REWARD_H10:
                    if (completedhabits == 11)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H11);
                    break;
                case PrefsManager.REWARD_H11:
                    if (completedhabits == 12)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H12);
                    break;
                case PrefsManager.REWARD_H12:
                    if (completedhabits == 13)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H13);
                    break;
                case PrefsManager.REWARD_H13:
                    if (completedhabits == 14)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H14);
                    break;
                case PrefsManager.REWARD_H14:
                    if (completedhabits == 15)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H15);
                    break;
                case PrefsManager.REWARD_H15:
                    if (completedhabits == 16)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H16);
                    break;
                case PrefsManager.REWARD_H16:
                    if (completedhabits == 17)
                        rewardsManager.saveHabitReward(PrefsManager.REWARD_H17);
            }
        }
    }

    /**
     * homeListener is set only when the host implements OnHomeListener; onViewCreated and the
     * observers call it without a check, so the host must implement it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeListener) {
            homeListener = (OnHomeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached host.
        homeListener = null;
    }

    /**
     * Callbacks through which the host receives the selected and previous dates, the day's logs,
     * the previous day's logs by habit id and the streaks by habit id, each time they change.
     */
    public interface OnHomeListener {
        void onUpdateStreakMap(Map<Integer, StreakEntity> streakMap);

        void onUpdateHabitLogs(List<HabitBundleLog> habitLogs);

        void onUpdateHabitLogsMap(Map<Integer, HabitBundleLog> habitLogsMap);

        void onUpdatePreviousDate(LocalDate previousDate);

        void onUpdateSelectedDate(LocalDate selectedDate);
    }

}
