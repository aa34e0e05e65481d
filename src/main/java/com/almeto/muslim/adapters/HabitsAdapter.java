/*
 * Shows the habits that apply on a selected date, optionally led by one "Day N of M" row while
 * that date lies inside a period. reload() rebuilds filteredentites from entities using the
 * deleted flag, start date, recurrence window and completion mode, then tells the listener whether
 * the result is empty. setSelecteddate and setEntities call reload; the other setters only matter
 * at the next reload or bind. While showperiodcell is true, each list index is the adapter
 * position minus one, and binding, clicks, counting, removeItem and restoreItem all apply that
 * shift.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.HabitListener;
import com.almeto.muslim.listeners.HabitNavigationListener;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.StreakEntity;
import com.almeto.muslim.ui.FragmentNewHabit;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.DetectorUtils;
import com.cybozu.labs.langdetect.LangDetectException;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class HabitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {
    /**
     * The period view type is only ever returned for position 0, and only while showperiodcell is
     * true.
     */
    public static final int VIEW_TYPE_PERIOD_CELL = 0;
    public static final int VIEW_TYPE_NORMAL_CELL = 1;

    /**
     * The mode values are used by reload: MODE_COMPLETE keeps only habits with a performed log,
     * MODE_INCOMPLETE keeps only habits without one, and MODE_ALL skips that check.
     */
    public static final int MODE_ALL=0;
    public static final int MODE_COMPLETE=1;
    public static final int MODE_INCOMPLETE=2;
    int mode;

    List<HabitBundleEntity> entities;
    List<HabitBundleLog> habitBundleLogList;

    Context context;
    LocalDate selecteddate;
    DetectorUtils detectorUtils;

    HabitListener listener;
    List<HabitBundleEntity> filteredentites;
    /**
     * Maps a habit uid to its streak. While this map is null, binding leaves text2 as the layout
     * or a recycled row had it.
     */
    Map<Integer, StreakEntity> map;
    /**
     * Only ever increased in this class: each bind of a row performed on the selected date adds
     * that habit's level again.
     */
    int totalPoints=0;

    HabitNavigationListener navigationListener;

    /**
     * Recomputed by reload. When true, the adapter holds one extra row at position 0.
     */
    boolean showperiodcell=false;
    Context activityContext;

    LocalDate periodstartdate;
    LocalDate periodenddate;
    /**
     * Used only for the period row's text. It is supplied from outside and does not trigger a
     * reload.
     */
    int numberofperioddays;
    /**
     * One-based day of the period for the selected date, computed in reload.
     */
    int indexofperioddays;
    /**
     * Row backgrounds, picked by list index modulo 5.
     */
    static int bgitems[] = {
            R.drawable.habit1,
            R.drawable.habit2,
            R.drawable.habit3,
            R.drawable.habit4,
            R.drawable.habit5
    };
    /**
     * Starts true in the constructor. While false, reload never shows the period row.
     */
    boolean periodCell;
    List<StreakEntity> streakEntities;

    /**
     * Builds and initialises a DetectorUtils, which can throw LangDetectException. Starts with the
     * period row allowed and every completion state shown.
     */
    public HabitsAdapter(Context context, Context activityContext)
            throws LangDetectException {
        this.context = context;
        this.activityContext=activityContext;
        detectorUtils = new DetectorUtils(context);
        detectorUtils.clear();
        detectorUtils.init();
        periodCell=true;
        mode=MODE_ALL;
    }
    public int getTotalPoints(){
        return totalPoints;
    }
    public void setStreaktMap(Map<Integer, StreakEntity> map){
        this.map=map;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNavigationListener(HabitNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setListener(HabitListener listener) {
        this.listener = listener;
    }

    public List<HabitBundleEntity> getFilteredentites() {
        return filteredentites;
    }

    public void setNumberofperioddays(int numberofperioddays) {
        this.numberofperioddays = numberofperioddays;
    }


    public List<HabitBundleLog> getHabitBundleLogList() {
        return habitBundleLogList;
    }

    /**
     * Rebuilds the list at once. reload never notifies the RecyclerView, so the caller must
     * refresh it.
     */
    public void setSelecteddate(LocalDate selecteddate) {
        this.selecteddate = selecteddate;
        reload();
    }

    /**
     * Does not reload, so the completion filter sees the new list only at the next reload.
     * Checkmarks use it from the next bind.
     */
    public void setHabitBundleLogList(List<HabitBundleLog> habitBundleLogList) {
        this.habitBundleLogList = habitBundleLogList;
    }

    /**
     * Recomputes showperiodcell and indexofperioddays, rebuilds filteredentites, then calls
     * showNoHabitData. With no selected date, the previous list is kept, but the listener is still
     * told whether it is empty.
     */
    public void reload() {

        try {
            if (selecteddate != null) {
                if (periodCell) {
                    // Example: period start 5 March, selected 7 March, end 10 March gives day 3
                    // and shows the row. If the selected date is before the start or after the
                    // end, the row is hidden.
                    if (periodstartdate != null && (selecteddate.equals(periodstartdate) || selecteddate.isAfter(periodstartdate))) {
                        indexofperioddays = (int) ChronoUnit.DAYS.between(periodstartdate, selecteddate) + 1;
                        showperiodcell = (periodenddate != null && periodenddate.isAfter(selecteddate)) || Objects.equals(periodenddate, selecteddate);
                    } else {
                        showperiodcell = false;
                    }
                } else {
                    showperiodcell = false;
                }


                //get habits that has just been started
                //get recursive habitbundle that are applicable for today
                filteredentites = new ArrayList<>();
                // With no entities, this returns before the listener call, leaving an empty
                // filtered list.
                if (entities == null) return;
                for (HabitBundleEntity habitBundleEntity : entities) {
                    boolean remove = false;
                    if(habitBundleEntity.isdeleted)continue;
                    DateTimeFormatter Formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy");

                    // The stored start date is first converted to the device language, so that its
                    // month name matches the default-locale "dd MMMM yyyy" formatter.
                    LocalDate mDate = LocalDate.parse(compareLocale(habitBundleEntity.startDate), Formatter);


                    //only show the daily for periodic bundles if showperiodcell is true
                    if (showperiodcell &&
                            habitBundleEntity.getCategory() == 0 && habitBundleEntity.getBundle() == 1) {
                        remove = true;
                    }

                    //remove habits that are after the current date
                    if (!remove) {
                        // Habits starting after the selected date are dropped. Category 1001 is
                        // also dropped on any date other than its start date.
                        if (mDate.isAfter(selecteddate)) remove = true;
                        if (!(mDate.isEqual(selecteddate))) {
                            //category 1001 entries only show on their start date
                            if (habitBundleEntity.category == 1001) remove = true;
                        }
                    }

                    if (!remove) {

                        // Example: a 3-day habit starting 1 March keeps days 0 to 2, so it shows
                        // up to 3 March and is dropped on 4 March. Weekly mode multiplies by 7, so
                        // a period of 2 keeps 14 days. A period of 0 never ends.
                        int days = (int) ChronoUnit.DAYS.between(mDate, selecteddate);
                        int totaldays = habitBundleEntity.recurrenceperiod;
                        if (habitBundleEntity.recurrencemode == FragmentNewHabit.RECURRENCE_MODE_WEEKLY)
                            totaldays = habitBundleEntity.recurrenceperiod * 7;
                        if (totaldays != 0 && (days < 0 || days > totaldays - 1))
                            remove = true;
                    }
                    // Logs are matched here by habit id only, without checking datelog as binding
                    // does. The first performed log decides the outcome.
                    if (!remove && mode != MODE_ALL) {
                        boolean complete = false;
                        if (habitBundleLogList != null)
                            for (int i = 0; i < habitBundleLogList.size(); i++) {
                                HabitBundleLog log = habitBundleLogList.get(i);
                                if (habitBundleEntity.getUid() == log.habitid) {
                                    if (log.performed) {
                                        if (mode == MODE_COMPLETE) {
                                            complete = true;
                                            remove = false;
                                            break;
                                        }
                                        complete = true;
                                        remove = true;
                                        break;
                                    }
                                }
                            }

                        // Without a performed log, a habit is dropped in complete mode and kept in
                        // incomplete mode.
                        if (!complete) {
                            if (mode == MODE_COMPLETE) remove = true;
                            else remove = false;
                        }
                    }

                    if (!remove) {
                        filteredentites.add(habitBundleEntity);
                    }
                }
            }
            if(filteredentites==null)listener.showNoHabitData(true);
            else listener.showNoHabitData(filteredentites.isEmpty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The period start and end setters do not reload. They take effect at the next reload.
     */
    public void setPeriodstartdate(LocalDate periodstartdate) {
        this.periodstartdate = periodstartdate;
    }

    public void setPeriodenddate(LocalDate periodenddate) {
        this.periodenddate = periodenddate;
    }
    public void setEntities(List<HabitBundleEntity> entities) {
        this.entities = entities;
        reload();
    }

    /**
     * Only stores the flag. The period row appears or disappears at the next reload.
     */
    public void setPeriodCell(boolean periodCell, int from) {
        this.periodCell = periodCell;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && showperiodcell) {
            return VIEW_TYPE_PERIOD_CELL;
        }
        return VIEW_TYPE_NORMAL_CELL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_PERIOD_CELL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_period_cell, parent, false);
            return new PeriodCellViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_habit, parent, false);
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rholder, int pos) {
        // Turns the adapter position into a list index by skipping the period row.
        int position = pos;
        if (position == 0 && showperiodcell) {
            PeriodCellViewHolder holder = (PeriodCellViewHolder) rholder;

            holder.textView.setText("Day " + indexofperioddays + " of " + numberofperioddays);
        } else {
            if (showperiodcell) position--;
            ViewHolder holder = (ViewHolder) rholder;
            holder.tvPoints.setVisibility(View.VISIBLE);
            // Example: list index 7 uses habit3, because 7 % 5 = 2.
            holder.itemView.setBackgroundResource(bgitems[position % bgitems.length]);
            // Cleared first, because a reused holder may still be checked and the loop below only
            // ever sets it to true.
            holder.checkBox.setChecked(false);
            // Bundle rows (bundle 2 or "Super Habits bundle" in the secondary name, category 0 to
            // 2) show only the first three words of their name.
            if ((filteredentites.get(position).getBundle() ==
                    2 || filteredentites.get(position).getSecondaryname().contains("Super Habits bundle")) &&
                    (filteredentites.get(position).getCategory() == 0 ||
                            filteredentites.get(position).getCategory() == 1 ||
                            filteredentites.get(position).getCategory() == 2)) {
                holder.text1.setText(getFirstThreeWords(filteredentites.get(position).getPrincipalname()));
            } else {
                holder.text1.setText(filteredentites.get(position).getPrincipalname());
            }
            // A level of 0 or below shows "0", which hides the badge at the end of binding.
            if (filteredentites.get(position).getLevel() > 0)
                holder.tvPoints.setText(String.valueOf(filteredentites.get(position).getLevel()));
            else holder.tvPoints.setText("0");

            if (map != null) {
                // Streaks are keyed by the habit's uid. A missing entry shows 0 days.
                StreakEntity streakEntity = map.get(filteredentites.get(position).getUid());
                if (streakEntity != null) {
                    holder.text2.setText(streakEntity.getStreak() + " days streak");
                } else {
                    holder.text2.setText(0 + " days streak");
                }
            }
            // Only a performed log whose datelog equals the selected date, formatted by
            // CalendarUtils, checks the box and adds points.
            if (habitBundleLogList != null)
                for (int i = 0; i < habitBundleLogList.size(); i++) {
                    HabitBundleLog log = habitBundleLogList.get(i);
                    if (log.habitid == filteredentites.get(position).getUid() && log.datelog.equals(CalendarUtils.formattedDate(selecteddate))) {
                        if (log.performed) {
                            totalPoints += filteredentites.get(position).getLevel();
                            holder.checkBox.setChecked(true);
                        }
                    }
                }
            try {
                // On future dates the checkbox is disabled and the row takes no clicks: the
                // listeners a recycled holder kept from an earlier bind are removed.
                if (selecteddate != null && (selecteddate.toEpochDay() > LocalDate.now().toEpochDay())) {
                    holder.checkBox.setEnabled(false);
                    holder.itemView.setOnClickListener(null);
                    holder.checkBox.setOnClickListener(null);
                    if ((filteredentites.get(position).getBundle() ==
                            2 || filteredentites.get(position).getSecondaryname().contains("Super Habits bundle")) &&
                            (filteredentites.get(position).getCategory() == 0 ||
                                    filteredentites.get(position).getCategory() == 1 ||
                                    filteredentites.get(position).getCategory() == 2)) {
                        holder.tvPoints.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On today or past dates the checkbox is enabled, except for bundle rows. A
                    // bundle row can then change only through a row click, which opens
                    // onBundleClick.
                    holder.checkBox.setEnabled(true);
                    if ((filteredentites.get(position).getBundle() ==
                            2 || filteredentites.get(position).getSecondaryname().contains("Super Habits bundle")) &&
                            (filteredentites.get(position).getCategory() == 0 ||
                                    filteredentites.get(position).getCategory() == 1 ||
                                    filteredentites.get(position).getCategory() == 2)) {
                        holder.checkBox.setEnabled(false);
                        holder.tvPoints.setVisibility(View.VISIBLE);
                    }


                    holder.itemView.setOnClickListener(view -> {

                        if (this.listener != null) {
                            // The index is read at click time, not captured at bind, so it stays
                            // correct after removeItem or restoreItem shift rows.
                            int pos1 = holder.getAbsoluteAdapterPosition() - (showperiodcell ? 1 : 0);
                            try {
                                if (filteredentites != null && !filteredentites.isEmpty() && pos1 < filteredentites.size()) {
                                    // Row clicks: category 1001 and bundle-0 categories 3 to 5 do
                                    // nothing. Bundle rows go to onBundleClick. Categories 1, 2
                                    // and 7 navigate through HomeActivity. For category 2, the
                                    // digits in the name give the count, so "Zikr 33" gives 33; a
                                    // name without digits throws, and the exception is caught
                                    // below.
                                    if (filteredentites.get(pos1).getCategory() == 1001) {

                                    } else if (filteredentites.get(pos1).getBundle() == 0 && (
                                            filteredentites.get(pos1).getCategory() == 3
                                                    || filteredentites.get(pos1).getCategory() == 4
                                                    || filteredentites.get(pos1).getCategory() == 5
                                    )) {

                                    } else if ((filteredentites.get(pos1).getBundle() ==
                                            2 || filteredentites.get(pos1).getSecondaryname().contains("Super Habits bundle")) &&
                                            (filteredentites.get(pos1).getCategory() == 0 ||
                                                    filteredentites.get(pos1).getCategory() == 1 ||
                                                    filteredentites.get(pos1).getCategory() == 2)) {
                                        this.listener.onBundleClick(filteredentites.get(pos1));
                                    } else if (filteredentites.get(pos1).getCategory() == 1) {
                                        ((HomeActivity) activityContext).navigateToQuran(HomeActivity.ID_QURAN_SURAH
                                                , filteredentites.get(pos1).getZikartimes(), 0, 0, filteredentites.get(pos1).getPrincipalname());
                                    } else if (filteredentites.get(pos1).getCategory() == 2) {
                                        ((HomeActivity) activityContext).navigateToZikr(filteredentites.get(pos1).getZikartimes(), Integer.parseInt(filteredentites.get(pos1).getPrincipalname().replaceAll("[^0-9]", "")), filteredentites.get(pos1).getRandomid(), false);
                                    } else if (filteredentites.get(pos1).getCategory() == 7) {
                                        // The secondary name is parsed as the dua id. A
                                        // non-numeric value throws NumberFormatException, which is
                                        // caught below.
                                        if (filteredentites.get(pos1).getSecondaryname() != null && !Objects.equals(filteredentites.get(pos1).getSecondaryname(), "")) {
                                            ((HomeActivity) activityContext).navigateToDua(Integer.parseInt(filteredentites.get(pos1).getSecondaryname()), filteredentites.get(pos1).getZikartimes(), filteredentites.get(pos1).getPrincipalname());
                                        }
                                    } else {
                                        // A row click does not toggle the box, so this passes the
                                        // current checked state.
                                        this.listener.insertupdateentry(filteredentites.get(pos1).getUid(), holder.checkBox.isChecked());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    // CheckBox toggles itself before this runs, so isChecked is the state after
                    // the click.
                    holder.checkBox.setOnClickListener(view -> {

                        if (this.listener != null) {
                            int pos2 = holder.getAbsoluteAdapterPosition() - (showperiodcell ? 1 : 0);
                            try {
                                if (filteredentites != null && !filteredentites.isEmpty() &&
                                        pos2 < filteredentites.size()) {
                                    if (filteredentites.get(pos2).getCategory() == 1001) {

                                    } else {
                                        this.listener.insertupdateentry(filteredentites.get(pos2).getUid(), holder.checkBox.isChecked());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Runs after the branch above, so it overrides setEnabled(true) for category 1001 on
            // past and current dates.
            if (filteredentites.get(position).getCategory() == 1001) {
                holder.checkBox.setEnabled(false);
            }

            try {
                // Hides the points badge whenever it reads "0", including for levels of 0 or
                // below.
                if (holder.tvPoints.getText().toString().equalsIgnoreCase("0"))
                    holder.tvPoints.setVisibility(View.GONE);
            } catch (Exception r) {
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the period row, so with no habits and the row shown the count is 1.
        int size = 0;
        if (filteredentites != null) {
            size = filteredentites.size();
        }
        if (showperiodcell) return size + 1;
        return size;
    }


    /**
     * The position is the adapter position; while the period row is shown, the list index is one
     * lower.
     */
    public void removeItem(int position) {
        filteredentites.remove(showperiodcell ? position - 1 : position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    /**
     * Uses the same position shift as removeItem: position is the adapter position, and the list
     * index is one lower while the period row shows.
     */
    public void restoreItem(HabitBundleEntity item, int position) {
        filteredentites.add(showperiodcell ? position - 1 : position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                return null;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout llPoints;
        TextView text1, text2,tvPoints;
        CheckBox checkBox;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llPoints = itemView.findViewById(R.id.ll_points);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            checkBox = itemView.findViewById(R.id.checkBox);
            tvPoints=itemView.findViewById(R.id.tv_points);

        }
    }

    /**
     * Binds the period text to the view with id text2 in row_period_cell.
     */
    public class PeriodCellViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public PeriodCellViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text2);

        }
    }

    /**
     * Detects the language of the date text. If it differs from the default locale's language, the
     * text is converted with CalendarUtils; otherwise it is returned unchanged.
     */
    private String compareLocale(String sDate) {
        Locale locale = DetectorUtils.detectLanguage(sDate);
        //convert the date text to the device language when they differ

        Locale mLocale = Locale.getDefault();

        if (!locale.getLanguage().equals(mLocale.getLanguage())) {
            return CalendarUtils.convertToLocale(sDate, locale, mLocale);
        } else {
            return sDate;
        }
    }

    /**
     * Trims, splits on runs of whitespace and joins up to three words with single spaces. Example:
     * "  Read   morning adhkar daily " gives "Read morning adhkar". An empty string gives "".
     */
    public static String getFirstThreeWords(String sentence) {
        String[] words = sentence.trim().split("\\s+");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < Math.min(words.length, 3); i++) {
            result.append(words[i]).append(" ");
        }
        return result.toString().trim();
    }

}
