/*
 * Tracks which of the five daily prayers were offered on a chosen date and shows the result as a
 * calendar, a checklist, a level badge, a points label and a line chart of prayers per day across
 * the month. Changing the date or month pushes date strings into DayPrayerViewModel (setDate,
 * setMonth, setPreviousdate), and three observers registered in onViewCreated receive the matching
 * rows. The month rows refill the calendar and rebuild the chart. The day row becomes
 * currententity, which the checklist callbacks change in place and hand back through update or
 * insert. Checking prayers also shows reward dialogs, moves a stored reward level and streak in
 * PrefsManager, and refreshes home screen widgets when the date is today.
 */
package com.almeto.muslim.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.CalendarAdapter;
import com.almeto.muslim.adapters.PrayersAdapter;
import com.almeto.muslim.dialogs.RewardDialog;
import com.almeto.muslim.listeners.CalendarListener;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.viewmodels.DayPrayerViewModel;
import com.almeto.muslim.widgets.ExampleAppWidgetProvider;
import com.almeto.muslim.widgets.NewPrayerAppWidget;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class SalahFragment extends Fragment implements CalendarListener {
    /**
     * Badge icons by prayer count: a count of n (1 to 5) shows iconsLevels[n - 1].
     */
    int[] iconsLevels = new int[]{R.drawable.ic_level_1, R.drawable.ic_level_2, R.drawable.ic_level_3, R.drawable.ic_level_4, R.drawable.ic_level_5};
    DayPrayerViewModel model;
    String monthyear;
    /**
     * Drives everything shown; month navigation moves it to the first day of the new month, and
     * calendar taps set it to the tapped day.
     */
    LocalDate selecteddate;
    String selecteddatestring;
    /**
     * Today's formatted date, compared with the selected or stored date to decide whether the home
     * screen widgets must be refreshed.
     */
    String todaystring;
    /**
     * Cells of the shown month as given to the calendar adapter; a tapped position indexes into
     * it, and null entries mark cells with no date.
     */
    List<LocalDate> daysInMonth;
    TextView selectedatelabel;
    LineChart lineChart;
    /**
     * Latest row delivered for the selected date, or null when none is stored; the checkbox
     * callbacks change it in place before passing it to model.update.
     */
    DayPrayerEntity currententity;
    PrayersAdapter prayersAdapter;
    ImageView ivLevel;
    CheckBox checkBoxSelectAll;
    CalendarAdapter calendarAdapter;
    /**
     * Count from the row of the day before the selected date, or 0 when there is none; as an int
     * field it also starts at 0, so the streak check reads 0 until the observer delivers.
     */
    int previousdayprayers;
    PrefsManager rewardsManager;
    TextView tvSalahPoints;

    public SalahFragment() {
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_salah, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both the reward level and the streak counters are read and written through this shared
        // PrefsManager.
        rewardsManager = PrefsManager.getInstance(getActivity().getApplicationContext());
        model = new ViewModelProvider(SalahFragment.this).get(DayPrayerViewModel.class);
        RecyclerView prayersrecycler = view.findViewById(R.id.prayers_recycler);
        RecyclerView calrecycler = view.findViewById(R.id.calendarRecyclerView);
        selectedatelabel = view.findViewById(R.id.tv_date);
        ivLevel = view.findViewById(R.id.iv_level);
        checkBoxSelectAll = view.findViewById(R.id.checkBox_select_all);
        tvSalahPoints = view.findViewById(R.id.tv_points);

        prayersrecycler.setLayoutManager(new FlexboxLayoutManager(getContext()));
        prayersrecycler.setHasFixedSize(true);

        prayersAdapter = new PrayersAdapter();
        prayersAdapter.setListener(this);
        // The screen opens on today, so the selected date and todaystring start equal and checking
        // a prayer updates the widgets.
        selecteddate = LocalDate.now();
        todaystring = CalendarUtils.formattedDate(selecteddate);
        ((TextView) view.findViewById(R.id.tv_current_date)).setText(todaystring);
        prayersAdapter.setDate(selecteddate);
        selecteddatestring = CalendarUtils.formattedDate(selecteddate);
        model.setDate(selecteddatestring);
        // Loads the day before the selected one so a full day can continue the streak in
        // setprayersrewards.
        loadPreviousDayPrayers();

        prayersrecycler.setAdapter(prayersAdapter);

        calendarAdapter = new CalendarAdapter();
        calendarAdapter.setListener(this);
        // Seven columns lay the month out one week per row, so a tapped position maps straight to
        // an index of daysInMonth.
        calrecycler.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 7));
        calrecycler.setAdapter(calendarAdapter);


        lineChart = view.findViewById(R.id.line_chart);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        // disable scaling
        lineChart.setScaleEnabled(false);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        // Starting both axes at -0.5 keeps the first point and points at zero off the chart's
        // edges.
        xAxis.setAxisMinimum(-0.5f);
        YAxis leftAxis = lineChart.getAxisLeft();
        // The y axis tops out at five, the most prayers a day can hold, and granularity 1 below
        // keeps its labels at whole counts.
        leftAxis.setAxisMaxValue(5f);
        leftAxis.setTextColor(Color.GRAY);

        lineChart.getAxisRight().setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(-0.5f);
        // Runs after the chart is configured because loadmonth ends by scrolling the chart to the
        // selected day.
        loadmonth();

        // The select-all box is hidden, yet the day observer and the checkbox callbacks still keep
        // its checked state equal to whether all five flags are set.
        view.findViewById(R.id.checkBox_select_all).setVisibility(View.GONE);

        view.findViewById(R.id.img_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadprevmonth();
            }
        });

        view.findViewById(R.id.img_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadnextmonth();
            }
        });


        // Every month change arrives here: the rows go to the calendar adapter, which
        // setupLineData then reads through getMap to plot the month.
        model.getMonthlyEntities().observe(getViewLifecycleOwner(), monthEntities -> {
            if (monthEntities != null) {
                // Logging only happens for a non-null list, while a null list is still handed to
                // the adapter below.
                Log.i("dayPrayerEntries", "" + new Gson().toJson(monthEntities));

            }
            calendarAdapter.setEntities(monthEntities);
            calendarAdapter.notifyDataSetChanged();
            setupLineData();
        });

        // A null row means nothing is stored for the date yet; the checkbox callbacks then insert
        // a new row instead of updating one.
        model.getDayEntity().observe(getViewLifecycleOwner(), dayPrayerEntity -> {
            this.currententity = dayPrayerEntity;
            prayersAdapter.setEntity(dayPrayerEntity);
            // The date is set again together with the new row so the adapter shows both for the
            // same day.
            if (selecteddate != null) {
                prayersAdapter.setDate(selecteddate);
            }
            if (dayPrayerEntity != null) {
                checkBoxSelectAll.setChecked(dayPrayerEntity.isFajr() && dayPrayerEntity.isAsar() && dayPrayerEntity.isZuhur() && dayPrayerEntity.isMaghrib() && dayPrayerEntity.isEsha());
                prayersAdapter.setAllPrayers(dayPrayerEntity.isFajr() && dayPrayerEntity.isAsar() && dayPrayerEntity.isZuhur() && dayPrayerEntity.isMaghrib() && dayPrayerEntity.isEsha());
            } else {
                prayersAdapter.setAllPrayers(false);
            }
            prayersAdapter.notifyDataSetChanged();
            setSalahLevelBadge();
            setSalahPoints();
        });
        // Only the previous day's count is kept, which is all the streak check in
        // setprayersrewards uses.
        model.getPreviousDayEntity().observe(getViewLifecycleOwner(), dayPrayerEntity -> {
            if (dayPrayerEntity != null) {
                previousdayprayers = dayPrayerEntity.getPrayersoffered();
            } else {
                previousdayprayers = 0;
            }
        });
        // At this point currententity is still null, so the badge is cleared until the day
        // observer delivers a row.
        setSalahLevelBadge();

    }

    /**
     * Builds one point per non-null calendar date, with x running 0, 1, 2 over dates only, so
     * blank cells leave no gaps. A day with no stored row is plotted as 0. For a month with 30
     * dates this gives x = 0 to 29 plus a trailing point at x = 30 with value 0 and an empty
     * label.
     */
    private void setupLineData() {
        final ArrayList<String> xAxisLabel = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        int j = 0;

        for (int i = 0; i < calendarAdapter.getDays().size(); i++) {
            final LocalDate date = calendarAdapter.getDays().get(i);
            if (date != null) {
                final String datestr = CalendarUtils.formattedDate(date);
                xAxisLabel.add(CalendarUtils.graphformattedDate(date));
                // Rows in the adapter's map are keyed by the same formatted date string, so a date
                // lookup finds that day's count.
                if (calendarAdapter.getMap().containsKey(datestr)) {
                    int count = calendarAdapter.getMap().get(datestr).getPrayersoffered();
                    values.add(new Entry(j, count));
                } else {
                    values.add(new Entry(j, 0));
                }
                j++;
            }
        }
        // The extra empty label and zero point pad the end of the chart after the last day.
        xAxisLabel.add("");
        values.add(new Entry(j, 0));
        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(values, "");
        set1.setFillAlpha(30);
        // set color of filled area
        set1.setFillColor(Color.parseColor("#EFAD95"));
        set1.setColor(Color.parseColor("#EFAD95"));
        set1.setCircleColor(Color.parseColor("#EFAD95"));
        set1.setLineWidth(2f);
        set1.setCircleRadius(5f);
        set1.setCircleHoleRadius(2.5f);
        set1.setDrawCircleHole(true);
        set1.setDrawFilled(true);
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#EFAD95"));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        lineChart.setData(data);
        // At most eight points are visible at a time, so a month's chart scrolls sideways;
        // moveToChart picks the visible part.
        lineChart.setVisibleXRangeMaximum(8f);
        lineChart.invalidate();
        // Maps an x value back to its date label by truncating it to an index; values past the
        // last label, or any error in the lookup, show no label.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (value < xAxisLabel.size()) {
                        return xAxisLabel.get((int) value);
                    }
                } catch (Exception e) {
                }

                return "";
            }
        });
    }

    /**
     * Moves to the first day of the previous month and reloads it; from March 15 this selects
     * February 1.
     */
    private void loadprevmonth() {
        try {
            if (selecteddate != null) {
                selecteddate = selecteddate.minusMonths(1).withDayOfMonth(1);
                selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                loadmonth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the first day of the next month and reloads it; from January 31 plusMonths gives
     * February 28 or 29, and withDayOfMonth then selects February 1.
     */
    private void loadnextmonth() {
        try {
            if (selecteddate != null) {
                selecteddate = selecteddate.plusMonths(1).withDayOfMonth(1);
                selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                loadmonth();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Pushes the selected month and date into the calendar adapter and the view model. The monthly
     * and day observers then refresh the calendar, chart, checklist, badge and points when the new
     * rows arrive.
     */
    private void loadmonth() {

        try {
            if (selecteddate != null) {
                daysInMonth = CalendarUtils.daysInMonthArray(selecteddate);
                monthyear = CalendarUtils.monthYearFromDate(selecteddate);
                // The month key asks the view model for that month's rows, which reach the monthly
                // observer.
                model.setMonth(monthyear);
                calendarAdapter.setSelecteddate(selecteddate);
                calendarAdapter.setDays(daysInMonth);
                selectedatelabel.setText(selecteddatestring);
                calendarAdapter.setDays(daysInMonth);
                calendarAdapter.notifyDataSetChanged();
                // Selecting a date in the new month also replaces the day row, so the checklist
                // shows the first of the month.
                model.setDate(selecteddatestring);
                lineChart.invalidate();
                loadPreviousDayPrayers();
                // Scrolls the chart to the current data while the new month's rows are still
                // loading; setupLineData rebuilds the points when they arrive.
                moveToChart();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Asks the view model for the row of the day before the selected date, which the previous-day
     * observer turns into previousdayprayers. For March 1 this is the last day of February.
     */
    private void loadPreviousDayPrayers() {
        try {
            if (selecteddate != null) {
                LocalDate previousdate = selecteddate.minusDays(1);
                model.setPreviousdate(CalendarUtils.formattedDate(previousdate));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Called by the calendar adapter on a cell tap; taps on blank cells or positions past the list
     * do nothing.
     */
    @Override
    public void ondateClick(int position) {
        try {
            if (daysInMonth != null && position < daysInMonth.size() &&
                    daysInMonth.get(position) != null) {
                selecteddate = daysInMonth.get(position);
                if (selecteddate != null) {
                    selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                    // Changing the date makes the view model deliver that day's row, which
                    // replaces currententity through the day observer.
                    model.setDate(selecteddatestring);
                    loadPreviousDayPrayers();
                    calendarAdapter.setSelecteddate(selecteddate);
                    selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                    selectedatelabel.setText(selecteddatestring);
                    calendarAdapter.notifyDataSetChanged();
                    moveToChart();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Scrolls the chart so the selected day sits near its left edge: the 10th gives x = 8, and the
     * 1st or 2nd clamp to 0. Any error in parsing the day is ignored.
     */
    private void moveToChart() {
        try {
            int i = Integer.parseInt(CalendarUtils.day(selecteddate)) - 2;
            if (i < 0) {
                i = 0;
            }
            lineChart.moveViewToX(i);
        } catch (Exception e) {
        }
    }

    /**
     * Marks prayer index (0 Fajr, 1 Zuhur, 2 Asar, 3 Maghrib, 4 Esha) on or off for the selected
     * date. An existing row is changed and updated. With no row, only a check stores anything: one
     * tap inserts a row with that single prayer, while select-all inserts a row with all five.
     * isShowRewardPopUp is true for single taps and false inside select-all, where it hides
     * dialogs and forces the top badge.
     */
    @Override
    public void addremoveprayerforselecteddate(int index, boolean isChecked, boolean isShowRewardPopUp) {
        // An index outside 0 to 4 changes no flag, but the row is still recounted and updated.
        if (currententity != null) {
            switch (index) {
                case 0:
                    currententity.setFajr(isChecked);
                    break;
                case 1:
                    currententity.setZuhur(isChecked);
                    break;
                case 2:
                    currententity.setAsar(isChecked);
                    break;
                case 3:
                    currententity.setMaghrib(isChecked);
                    break;
                case 4:
                    currententity.setEsha(isChecked);
                    break;
            }
            // The row is recounted before it is stored and before getPrayersoffered is read by
            // setprayersrewards and the widget block below.
            currententity.updatecount();
            model.update(currententity);
            // Rewards follow only checks, never unchecks.
            if (isChecked) {
                setprayersrewards(isShowRewardPopUp);
            }
        } else {
            if (isChecked) {
                if (isShowRewardPopUp) {
                    // The first prayer stored for a date that has no row shows the single-prayer
                    // reward.
                    setfirstprayersrewards();
                    switch (index) {
                        case 0:
                            model.insert(new DayPrayerEntity(selecteddatestring, true, false, false, false, false, 1));
                            break;
                        case 1:
                            model.insert(new DayPrayerEntity(selecteddatestring, false, true, false, false, false, 1));
                            break;
                        case 2:
                            model.insert(new DayPrayerEntity(selecteddatestring, false, false, true, false, false, 1));
                            break;
                        case 3:
                            model.insert(new DayPrayerEntity(selecteddatestring, false, false, false, true, false, 1));
                            break;
                        case 4:
                            model.insert(new DayPrayerEntity(selecteddatestring, false, false, false, false, true, 1));
                            break;
                    }
                } else {
                    // The count is written as 5 directly because all five flags are set.
                    model.insert(new DayPrayerEntity(selecteddatestring, true, true, true, true, true, 5));
                    // All five select-all calls reach here before the row is delivered, so only
                    // the first one gives the reward.
                    if (index == 0) {
                        setfirstprayersrewardsAll();
                    }
                }
                // The inserted row has not reached currententity yet, so the counts written to the
                // widgets come from the flag instead of from the row.
                if (selecteddatestring.equals(todaystring)) {
                    // Refresh the home screen widgets with the new row's count: one prayer, or all
                    // five from select-all. A partial update keeps the widget's date and tap action.
                    Context ctx = getActivity().getApplicationContext();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
                    RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(),
                            R.layout.widget_layout);

                    ComponentName watchWidget = new ComponentName(ctx, ExampleAppWidgetProvider.class);
                    remoteViews.setTextViewText(R.id.prayedq, (isShowRewardPopUp ? 1 : 5) + "/5");
                    remoteViews.setProgressBar(R.id.progressBar1, 5, isShowRewardPopUp ? 1 : 5, false);
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(watchWidget), remoteViews);

                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(
                            new ComponentName(ctx, NewPrayerAppWidget.class)), R.id.widgetListView);
                }
            }
        }
        // currententity is never reassigned in this method, so this block and the insert branch's
        // widget refresh never both run in one call.
        if (currententity != null && currententity.getDate().equals(todaystring)) {
            // Refresh the home screen widgets with today's prayer count
            Context ctx = getActivity().getApplicationContext();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
            RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(),
                    R.layout.widget_layout);

            ComponentName watchWidget = new ComponentName(ctx, ExampleAppWidgetProvider.class);
            remoteViews.setTextViewText(R.id.prayedq, currententity.getPrayersoffered() + "/5");
            remoteViews.setProgressBar(R.id.progressBar1, 5, currententity.getPrayersoffered(), false);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(watchWidget), remoteViews);

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(
                    new ComponentName(ctx, NewPrayerAppWidget.class)), R.id.widgetListView);

        }
        // The badge still shows the count before the update is reloaded, so it is also set again
        // by the day observer.
        setSalahLevelBadge();
        if (currententity != null) {
            checkBoxSelectAll.setChecked(currententity.isFajr() && currententity.isAsar() && currententity.isZuhur() && currententity.isMaghrib() && currententity.isEsha());
            prayersAdapter.setAllPrayers(currententity.isFajr() && currententity.isAsar() && currententity.isZuhur() && currententity.isMaghrib() && currententity.isEsha());
            prayersAdapter.notifyDataSetChanged();
        }
        // In select-all the badge jumps straight to the fifth icon. When everything is unchecked,
        // onClickAll passes true on the last call so this is skipped and setSalahLevelBadge keeps
        // the icon for the stored count.
        if (!isShowRewardPopUp) {
            ivLevel.setImageResource(iconsLevels[4]);
        }
        setSalahPoints();
    }

    /**
     * Gives 1000 points for each prayer flag set on currententity, so Fajr and Maghrib alone show
     * "2000 Points". The label is hidden at zero or when there is no row. The total comes from the
     * flags, not from the stored count.
     */
    private void setSalahPoints() {
        int totalpoints = 0;
        if (currententity != null) {
            if (currententity.isFajr()) {
                totalpoints += 1000;
            }
            if (currententity.isAsar()) {
                totalpoints += 1000;
            }
            if (currententity.isZuhur()) {
                totalpoints += 1000;
            }
            if (currententity.isMaghrib()) {
                totalpoints += 1000;
            }
            if (currententity.isEsha()) {
                totalpoints += 1000;
            }
        }
        if (totalpoints != 0) {
            tvSalahPoints.setVisibility(View.VISIBLE);
            tvSalahPoints.setText(totalpoints + " Points");
        } else {
            tvSalahPoints.setVisibility(View.GONE);
            tvSalahPoints.setText("");
        }
    }

    /**
     * Applies a select-all change one prayer at a time through addremoveprayerforselecteddate, so
     * each step updates the widgets, badge and points.
     */
    @Override
    public void onClickAll(boolean isChecked) {
        // Dialogs are suppressed for all five checks; a row that reaches five still runs the
        // streak and reward level steps in setprayersrewards.
        if (isChecked) {
            addremoveprayerforselecteddate(0, isChecked, false);
            addremoveprayerforselecteddate(1, isChecked, false);
            addremoveprayerforselecteddate(2, isChecked, false);
            addremoveprayerforselecteddate(3, isChecked, false);
            addremoveprayerforselecteddate(4, isChecked, false);
            prayersAdapter.setAllPrayers(true);
        } else {
            addremoveprayerforselecteddate(0, isChecked, false);
            addremoveprayerforselecteddate(1, isChecked, false);
            addremoveprayerforselecteddate(2, isChecked, false);
            addremoveprayerforselecteddate(3, isChecked, false);
            // Only the last uncheck passes true, which stops the forced fifth badge icon;
            // unchecking shows no dialog either way.
            addremoveprayerforselecteddate(4, isChecked, true);
            prayersAdapter.setAllPrayers(false);
        }
        prayersAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the five-prayer reward. The stored level jumps to REWARD_S5 only when no reward has
     * been stored yet.
     */
    private void setfirstprayersrewardsAll() {
        RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_SALAH).show(getChildFragmentManager(), "Test");
        if (rewardsManager.getachievedSlahReward() == PrefsManager.NO_S_REWARD) {
            rewardsManager.saveSlahReward(PrefsManager.REWARD_S5);
        }
    }

    /**
     * Shows the single-prayer reward and stores REWARD_S1 only when no reward has been stored yet,
     * so an earned level is never lowered here.
     */
    private void setfirstprayersrewards() {
        RewardDialog.newInstance(RewardDialog.REWARD_TYPE_1_SALAH).show(getChildFragmentManager(), "Test");
        if (rewardsManager.getachievedSlahReward() == PrefsManager.NO_S_REWARD) {
            rewardsManager.saveSlahReward(PrefsManager.REWARD_S1);
        }
    }

    /**
     * Clears the badge first, so a null row, a count of 0 or any count outside 1 to 5 leaves no
     * icon.
     */
    private void setSalahLevelBadge() {
        ivLevel.setImageResource(0);
        if (currententity != null) {
            switch (currententity.getPrayersoffered()) {
                case 1:
                    ivLevel.setImageResource(iconsLevels[0]);
                    break;
                case 2:
                    ivLevel.setImageResource(iconsLevels[1]);
                    break;
                case 3:
                    ivLevel.setImageResource(iconsLevels[2]);
                    break;
                case 4:
                    ivLevel.setImageResource(iconsLevels[3]);
                    break;
                case 5:
                    ivLevel.setImageResource(iconsLevels[4]);
                    break;
                default:
                    ivLevel.setImageResource(0);
                    break;
            }
        }
    }

    /**
     * Runs after a check on an existing row. Counts 2 to 4 show their dialogs; a count of 1 shows
     * none. At five, a full previous day raises the streak and picks a dialog for 7, 14, 21 or 30
     * days. Otherwise the streak is reset. The stored reward level then moves one step at most.
     */
    private void setprayersrewards(boolean isShowRewardPopUp) {
        int achievedSlahReward = rewardsManager.getachievedSlahReward();
        int currentprayers = currententity.getPrayersoffered();
        // The streak stays 0 unless this call read it after a full previous day; a date already
        // counted reads it unchanged. The streak steps in the second switch therefore never fire
        // on a call that reset the streak or has fewer than five prayers.
        int streak = 0;
        switch (currentprayers) {
            case 2:
                if (isShowRewardPopUp) {
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_2_SALAH).show(getChildFragmentManager(), "Test");
                }
                break;
            case 3:

                if (isShowRewardPopUp) {
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_3_SALAH).show(getChildFragmentManager(), "Test");
                }
                break;
            case 4:

                if (isShowRewardPopUp) {
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_4_SALAH).show(getChildFragmentManager(), "Test");
                }
                break;
            case 5:
                // previousdayprayers is only as current as the last previous-day row delivered,
                // and 0 before one arrives, which takes the reset branch.
                if (previousdayprayers >= 5) {
                    streak = PrefsManager.getInstance(getActivity().getApplicationContext()).incrementSalahStreak(selecteddatestring);
                    switch (streak) {
                        case 7:

                            if (isShowRewardPopUp) {
                                RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_SALAH_1_WEEK).show(getChildFragmentManager(), "Test");
                            }
                            break;
                        case 14:

                            if (isShowRewardPopUp) {
                                RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_SALAH_2_WEEK).show(getChildFragmentManager(), "Test");
                            }
                            break;
                        case 21:
                            if (isShowRewardPopUp) {
                                RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_SALAH_3_WEEK).show(getChildFragmentManager(), "Test");
                            }
                            break;
                        case 30:
                            if (isShowRewardPopUp) {
                                RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_SALAH_1_MONTH).show(getChildFragmentManager(), "Test");
                            }
                            break;
                        default:
                            if (isShowRewardPopUp) {
                                RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_SALAH).show(getChildFragmentManager(), "Test");
                            }
                            break;

                    }
                } else {

                    if (isShowRewardPopUp) {
                        RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_SALAH).show(getChildFragmentManager(), "Test");
                    }
                    // Resetting happens even when dialogs are hidden, so a select-all on a day
                    // after an incomplete one also restarts the streak.
                    PrefsManager.getInstance(getActivity().getApplicationContext()).resetSalahStreak();

                }
                break;
        }
        // Moves the stored level one step at a time. Counts 2 to 5 take REWARD_S1 up to REWARD_S5,
        // then streaks of 7, 14, 21 and 30 take it on to REWARD_SM. For example, a stored
        // REWARD_S2 becomes REWARD_S3 only when this call sees a count of 3. A stored value that
        // matches no case is left as it is.
        switch (achievedSlahReward) {
            case PrefsManager.REWARD_S1:
                if (currentprayers == 2) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_S2);
                }
                break;
            case PrefsManager.REWARD_S2:
                if (currentprayers == 3) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_S3);
                }
                break;
            case PrefsManager.REWARD_S3:

                if (currentprayers == 4) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_S4);
                }
                break;
            case PrefsManager.REWARD_S4:
                if (currentprayers == 5) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_S5);
                }
                break;
            // streak is non-zero only on the five-prayer path after a full previous day, so these
            // steps need both conditions in the same call.
            case PrefsManager.REWARD_S5:
                if (streak == 7) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_SW1);
                }
                break;
            case PrefsManager.REWARD_SW1:
                if (streak == 14) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_SW2);
                }
                break;
            case PrefsManager.REWARD_SW2:
                if (streak == 21) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_SW3);
                }
                break;
            case PrefsManager.REWARD_SW3:
                if (streak == 30) {
                    rewardsManager.saveSlahReward(PrefsManager.REWARD_SM);
                }
                break;
        }
    }

}
