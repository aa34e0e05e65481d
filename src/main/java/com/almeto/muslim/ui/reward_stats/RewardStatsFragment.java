/*
 * Shows a month calendar grid, a rewards total for the selected date and a line chart of points
 * per day, all fed by HabitViewModel LiveData. onViewCreated sets up the views and chart axes,
 * loads the current month, then registers observers; the habit-list observers each subscribe to
 * the points log and then to the salah value, so a total or chart update needs all three sources
 * to have emitted. The selected date is shared state: month navigation and date clicks change it,
 * push it to the model through setDate, setMonth and setPreviousdate, and scroll the chart to it.
 * totalSalahPoints is written by several observers and read by the chart builder.
 */
package com.almeto.muslim.ui.reward_stats;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.CalendarAdapter;
import com.almeto.muslim.listeners.CalendarListener;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.viewmodels.HabitViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registered on the calendar adapter as its CalendarListener, so taps on grid cells arrive in
 * ondateClick.
 */
public class RewardStatsFragment extends Fragment implements CalendarListener {

    TextView tvRewardsPoints, tvDate;
    CalendarAdapter calendarAdapter;
    /**
     * selecteddate and selecteddatestring are always updated together; the string form is what
     * gets compared with log dates and sent to the model.
     */
    LocalDate selecteddate;
    String todaystring,selecteddatestring;
    TextView selectedatelabel;

    List<LocalDate> daysInMonth;
    String monthyear;

    int previousdayprayers;

    HabitViewModel model;
    LineChart lineChart;

    PrefsManager rewardsManager;

    /**
     * Starts at 0 and every observer maps a null emission to 0, so setupLineData can unbox it.
     */
    Integer totalSalahPoints = 0;
    // The points log and salah observers that each list emission registers, kept to be removed
    // at the next one.
    LiveData<List<HabitBundleLog>> rewardsPointsLog, chartPointsLog;
    Observer<Integer> rewardsSalahObserver, chartSalahObserver;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_reward_stats, container, false);
    }

    /**
     * The calendar adapter and line chart are created before loadMonth runs, because loadMonth
     * uses both; loadMonth catches its own exceptions, so a missing view would only skip its later
     * steps.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize PrefsManager
        rewardsManager = PrefsManager.getInstance(getActivity().getApplicationContext());

        model = new ViewModelProvider(this).get(HabitViewModel.class);

        tvRewardsPoints = view.findViewById(R.id.tv_rewards_points);

        // Find views
        RecyclerView recyclerView = view.findViewById(R.id.calendarRecyclerView);
        selectedatelabel = view.findViewById(R.id.tv_date);
        selecteddate = LocalDate.now();
        todaystring =CalendarUtils.formattedDate(selecteddate);
        tvDate = view.findViewById(R.id.tv_current_date);
        tvDate.setText(todaystring);
        selecteddatestring = CalendarUtils.formattedDate(selecteddate);
        loadPreviousDayPrayers();
        calendarAdapter = new CalendarAdapter();
        calendarAdapter.setListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 7));
        recyclerView.setAdapter(calendarAdapter);

        lineChart = view.findViewById(R.id.line_chart);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9);
        // Starts the x axis half a unit before the first point at x 0, so that point is not drawn
        // on the left edge.
        xAxis.setAxisMinimum(-0.5f);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setAxisMinimum(0);
        // With a granularity of 5000, the y axis shows at most six grid steps: 0, 5000, and so on
        // up to 25000.
        yAxis.setAxisMaxValue(25000);
        yAxis.setTextColor(Color.GRAY);
        YAxis yAxisR = lineChart.getAxisRight();
        yAxisR.setEnabled(false);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setGranularity(5000f);

        loadMonth();
        view.findViewById(R.id.img_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPrevMonth();
            }
        });
        view.findViewById(R.id.img_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNextMonth();
            }
        });

        // Keeps totalSalahPoints current even between habit or log emissions.
        model.getSalahEntities().observe(getViewLifecycleOwner(), salahEntityInteger -> {

            totalSalahPoints = salahEntityInteger;

            if(totalSalahPoints == null){
                totalSalahPoints = 0;
            }

        });

        model.getEntities().observe(getViewLifecycleOwner(), habitEntities -> {

            // The nested observers of the previous emission are removed, so only this one's stay.
            if (rewardsPointsLog != null) rewardsPointsLog.removeObservers(getViewLifecycleOwner());
            rewardsPointsLog = model.getPointsLog();
            // Each points-log emission discards its own previous salah observer before adding a
            // new one, so exactly one total-computing observer stays per chain.
            rewardsPointsLog.observe(getViewLifecycleOwner(), habitLogEntities -> {

                getSalahPoints();

                if (rewardsSalahObserver != null) model.getSalahEntities().removeObserver(rewardsSalahObserver);
                model.getSalahEntities().observe(getViewLifecycleOwner(), rewardsSalahObserver = salahEntityInteger -> {

                    totalSalahPoints = salahEntityInteger;

                    if(totalSalahPoints == null){
                        totalSalahPoints = 0;
                    }



                    int currPoints = 0;

                    // Adds the level of every log's matching habit, but only for logs dated on the
                    // selected day. Unlike the chart, it does not check performed. Example: two
                    // logs on that day for habits with levels 3 and 5 give currPoints 8.
                    if (!habitLogEntities.isEmpty()) {
                        // Iterate through HabitLogEntity list
                        for (int i = 0; i < habitLogEntities.size(); i++) {
                            HabitBundleLog logEntity = habitLogEntities.get(i);

                            // Iterate through HabitEntity list to find matching UID
                            for (int j = 0; j < habitEntities.size(); j++) {

                                if (logEntity.getHabitid() == habitEntities.get(j).getUid() &&
                                    logEntity.datelog.equals(selecteddatestring)) {
                                    HabitBundleEntity habitEntity = habitEntities.get(j);
                                    currPoints += habitEntity.getLevel();
                                }
                            }
                        }
                    }
                    try {
                        // Negative dua or salah values are clamped to 0. Example: dua 10, salah -4
                        // and habits 8 shows "Rewards: 18".
                        int duapoints = Math.max(rewardsManager.getCurrentDuaPoints(), 0);
                        int salahpoints = Math.max(totalSalahPoints, 0);
                        int rewardPoints = duapoints + currPoints + salahpoints;
                        tvRewardsPoints.setText("Rewards: " + rewardPoints);
                    } catch (Exception e) {
                        // Both branches show the habit points alone, so any exception while
                        // reading the stored dua points falls back to that figure.
                        if (e instanceof NullPointerException) {
                            tvRewardsPoints.setText("Rewards: " + currPoints);
                        } else {
                            tvRewardsPoints.setText("Rewards: " + currPoints);
                        }
                    }


                });

            });


        });

        model.getAllEntities().observe(getViewLifecycleOwner(), habitEntities -> {

            if (chartPointsLog != null) chartPointsLog.removeObservers(getViewLifecycleOwner());
            chartPointsLog = model.getPointsLog();
            chartPointsLog.observe(getViewLifecycleOwner(), habitLogEntities -> {


                getSalahPoints();

                if (chartSalahObserver != null) model.getSalahEntities().removeObserver(chartSalahObserver);
                model.getSalahEntities().observe(getViewLifecycleOwner(), chartSalahObserver = salahEntityInteger -> {

                    totalSalahPoints = salahEntityInteger;

                    if(totalSalahPoints == null){
                        totalSalahPoints = 0;
                    }

                    // The adapter is filled before setupLineData, which reads its day list and log
                    // and habit maps.
                    calendarAdapter.setHabitLogEntities(habitLogEntities);
                    calendarAdapter.setHabitEntities(habitEntities);
                    calendarAdapter.notifyDataSetChanged();


                    setupLineData();


                });

            });

        });
    }

    private void getSalahPoints(){

        model.getSalahEntityByDate(selecteddatestring);

    }

    /**
     * Builds one chart point per non-null day in the adapter's day list; null cells take no x
     * slot, so i counts only real days. Only the selected day gets a value: the levels of habits
     * with a performed log on that day, plus totalSalahPoints. Every other day is 0, so the line
     * shows a single peak.
     */
    private void setupLineData(){

        ArrayList<Entry> salahreward = new ArrayList<>();
        ArrayList<String> xAxisLabel = new ArrayList<>();

        Map<String, HabitBundleLog> logEntityMap = calendarAdapter.getHabitLogMap();
        Map<String, HabitBundleEntity> habitEntityMap = calendarAdapter.getHabitMap();
        int i = 0;
        for (int d = 0; d < calendarAdapter.getDays().size(); d++) {
            LocalDate date = calendarAdapter.getDays().get(d);
            if (date != null) {
                String dateString = CalendarUtils.formattedDate(date);
                xAxisLabel.add(CalendarUtils.graphformattedDate(date));

                int sum = 0;

                // Log keys are split on "-": the part before it must equal the habit key's part
                // before its "-", and the two space-separated tokens after it must equal the first
                // two tokens of the day's formatted date.
                for (Map.Entry<String, HabitBundleLog> logentry : logEntityMap.entrySet()) {
                    String logkey = logentry.getKey();
                    HabitBundleLog logEntity = logentry.getValue();

                    if (logEntity.performed){
                        if (logkey.split("-")[1].split(" ")[0].equals(dateString.split(" ")[0]) && logkey.split("-")[1].split(" ")[1].equals(dateString.split(" ")[1])) {
                            totalSalahPoints.intValue();
                            for (Map.Entry<String, HabitBundleEntity> habitentry : habitEntityMap.entrySet()) {
                                String habitkey = habitentry.getKey();
                                HabitBundleEntity habitEntity = habitentry.getValue();
                                if (Objects.equals(logkey.split("-")[0], habitkey.split("-")[0])) {
                                    sum += habitEntity.getLevel();
                                }
                            }
                        }
                    }
                }
                if (selecteddatestring.equals(dateString)){
                    salahreward.add(new Entry(i, sum + totalSalahPoints));
                }else{
                    salahreward.add(new Entry(i, 0));

                }


                i++;
                }
            }

        // Adds a trailing zero point with a blank label after the last day, so the line drops back
        // to 0 and the formatter still has a label for that x.
        xAxisLabel.add("");

// Add an extra empty entry at the end
        salahreward.add(new Entry(i, 0));


        LineDataSet set1;

        set1 = new LineDataSet(salahreward, "");

        set1.setFillAlpha(30);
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

        LineData data = new LineData(dataSets);

        lineChart.setData(data);
        lineChart.setVisibleXRangeMaximum(8);
        lineChart.invalidate();

        // Axis values are truncated to a label index. Values at or past the list size give "". A
        // value such as -1.5 casts to -1, and the resulting index error is caught and also gives
        // "".
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (value < xAxisLabel.size()) {
                        return xAxisLabel.get((int) value);
                    }
                }catch (Exception e){

                }
                return "";
            }
        };

        lineChart.getXAxis().setValueFormatter(formatter);

    }

    /**
     * Moves the selection to the 1st of the previous month, whatever day was selected, so the
     * rewards total and chart peak then refer to that day.
     */
    private void loadPrevMonth() {
        try {
            if (selecteddate != null) {
                selecteddate = selecteddate.minusMonths(1).withDayOfMonth(1);
                selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                tvDate.setText(selecteddatestring);

                loadMonth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadPrevMonth but forward one month, landing on the 1st.
     */
    private void loadNextMonth() {
        try {
            if (selecteddate != null) {
                selecteddate = selecteddate.plusMonths(1).withDayOfMonth(1);
                selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                tvDate.setText(selecteddatestring);

                loadMonth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the grid from selecteddate, sends the month and the date to the model, refreshes
     * the previous-day date and scrolls the chart. If any step throws, the trace is printed and
     * the steps after it do not run.
     */
    private void loadMonth() {
        try {

            daysInMonth = CalendarUtils.daysInMonthArray(selecteddate);
            monthyear = CalendarUtils.monthYearFromDate(selecteddate);

            model.setMonth(monthyear);

            calendarAdapter.setSelecteddate(selecteddate);
            calendarAdapter.setDays(daysInMonth);
            selectedatelabel.setText(selecteddatestring);
            tvDate.setText(selecteddatestring);
            // setDays runs twice with the same list; the second call comes right before the
            // adapter refresh.
            calendarAdapter.setDays(daysInMonth);
            calendarAdapter.notifyDataSetChanged();
            model.setDate(selecteddatestring);



            lineChart.invalidate();

            loadPreviousDayPrayers();
            moveToChart();



        }catch (Exception e){
            e.printStackTrace();


        }
    }

    /**
     * minusDays rolls over month and year, so selecting the 1st of a month sends the last day of
     * the previous month.
     */
    private void loadPreviousDayPrayers(){

        LocalDate previousdate = selecteddate.minusDays(1);

        model.setPreviousdate(CalendarUtils.formattedDate(previousdate));


    }

    /**
     * pos indexes daysInMonth. A null list, pos at or past its size, or a null padding cell is
     * ignored. A negative pos throws an index error, which the catch prints.
     */
    @Override
    public void ondateClick(int pos) {
        try {
            if (daysInMonth != null && pos < daysInMonth.size() && daysInMonth.get(pos) != null) {
                selecteddate = daysInMonth.get(pos);
                if (selecteddate != null) {

                    selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                    tvDate.setText(selecteddatestring);
                    model.setDate(selecteddatestring);
                    // monthyear is resent unchanged, because a clicked cell always belongs to the
                    // month already shown.
                    model.setMonth(monthyear);
                    loadPreviousDayPrayers();
                    calendarAdapter.setSelecteddate(selecteddate);
                    selecteddatestring = CalendarUtils.formattedDate(selecteddate);
                    selectedatelabel.setText(selecteddatestring);
                    tvDate.setText(selecteddatestring);
                    calendarAdapter.notifyDataSetChanged();
                    moveToChart();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Puts x = day number minus 2 at the chart's left edge, so the selected day is near the start
     * of the visible range. Example: day 10 moves to x 8; day 1 gives -1, which is clamped to 0. A
     * parse failure leaves the chart where it is.
     */
    private void moveToChart(){
        try {
            int day = Integer.parseInt(CalendarUtils.day(selecteddate))-2;

            if (day < 0){
                day = 0;
            }
            lineChart.moveViewToX(day);
        }catch (Exception ignored){}
    }

    /**
     * Left empty, so prayer toggle events from the calendar do nothing in this fragment.
     */
    @Override
    public void addremoveprayerforselecteddate(int pos,boolean checked,boolean isShowRewardPopUp) {

    }

    /**
     * Also empty, so select-all events are ignored here.
     */
    @Override
    public void onClickAll(boolean isChecked) {

    }

}
