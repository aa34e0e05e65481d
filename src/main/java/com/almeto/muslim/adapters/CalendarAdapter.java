/*
 * Draws a month grid of LocalDate cells, in which null entries are blank padding cells. Callers
 * pass days, prayer records, habit bundles and habit logs through setters, which index them into
 * maps keyed by date string or by "id-date". onBindViewHolder looks up each cell's formatted date
 * to choose a background and reports taps as positions. setDays must run before view holders are
 * created, because cell height depends on rows; selecteddate and the listener must be set before
 * binding and clicking.
 */
package com.almeto.muslim.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.CalendarListener;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.utils.CalendarUtils;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    CalendarListener listener;
    List<LocalDate> days;
    List<HabitBundleLog> habitLogEntities;
    List<HabitBundleEntity> habitEntities;
    List<DayPrayerEntity> entities;
    /**
     * Prayer records keyed by getDate(); built in setEntities.
     */
    Map<String, DayPrayerEntity> map;
    Map<String, HabitBundleLog> habitLogMap;
    Map<String, HabitBundleEntity> habitMap;
    LocalDate selecteddate;
    /**
     * The number of week rows, 5 until setDays computes it.
     */
    int rows = 5;

    public void setSelecteddate(LocalDate selecteddate) {
        this.selecteddate = selecteddate;
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setEntities(List<DayPrayerEntity> entities) {
        // A null list leaves the earlier list and map unchanged.
        if (entities != null) {
            this.entities = entities;
            // Collectors.toMap throws IllegalStateException if two records share a date.
            map = entities.stream().collect(Collectors.toMap(DayPrayerEntity::getDate, entity -> entity));
        }
    }

    public void setHabitLogEntities(List<HabitBundleLog> entities) {
        if (entities != null) {
            this.habitLogEntities = entities;
            // The key is the habit id, a dash and the log date, so each id and date pair must be
            // unique or toMap throws.
            this.habitLogMap = entities.stream().collect(Collectors.toMap(entity -> entity.getHabitid() + "-" + entity.getDatelog(), entity -> entity));
        }
    }

    public void setHabitEntities(List<HabitBundleEntity> entities) {
        if (entities != null) {
            this.habitEntities = entities;
            // The key is the uid, a dash and the start date; a duplicate pair throws in toMap.
            this.habitMap = entities.stream().collect(Collectors.toMap(entity -> entity.getUid() + "-" + entity.getStartDate(), entity -> entity));
        }
    }

    public void setDays(List<LocalDate> days) {
        this.days = days;
        // Rounds up to whole weeks: 35 days give 5 rows and 36 give 6.
        rows = this.days.size() / 7;
        if (this.days.size() % 7 != 0) rows++;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_calendar, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = parent.getHeight();
        // Each cell gets an equal share of the parent's height; a 600-pixel parent with 6 rows
        // yields 100-pixel cells.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (parent.getHeight() / rows)));

        return new CalendarViewHolder(view);
    }

    public List<LocalDate> getDays() {
        return days;
    }

    public Map<String, DayPrayerEntity> getMap() {
        return map;
    }

    public Map<String, HabitBundleEntity> getHabitMap() {
        return habitMap;
    }

    public Map<String, HabitBundleLog> getHabitLogMap() {
        return habitLogMap;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // Clears the background first, because a recycled cell may still carry the drawable of an
        // earlier date.
        holder.dayOfMonth.setBackgroundDrawable(null);
        final LocalDate date = days.get(position);
        // A null date is a padding cell: blank text and no click listener.
        if (date == null) {
            holder.dayOfMonth.setText("");
        } else {
            // This string is the lookup key into map and is compared with each log's datelog, so
            // it must match the format stored in those records.
            final String datestr = CalendarUtils.formattedDate(date);
            holder.dayOfMonth.setText(String.valueOf(date.getDayOfMonth()));
            // selecteddate must be non-null here; the selected day gets black text and a stroke
            // outline.
            if (selecteddate.equals(date)) {
                holder.dayOfMonth.setTextColor(Color.BLACK);
                holder.dayOfMonth.setBackgroundResource(R.drawable.calendarcellstroke);
            }

            // Holds the chosen drawable; 0 means the background already set is left alone.
            final int[] drawableid = {R.drawable.calendarcellstroke};
            if (map != null) {
                if (map.containsKey(datestr)) {
                    final int prayersoffered = map.get(datestr).getPrayersoffered();

                    // Shades by count: 1 to 5 prayers pick calendarcellbg through calendarcellbg5.
                    // A count of 0 keeps the stroke on the selected day and leaves other days
                    // unshaded. Any other count leaves the background as it is.
                    switch (prayersoffered) {
                        case 0:
                            if (!selecteddate.equals(date)) {
                                drawableid[0] = 0;
                            }
                            break;
                        case 1:
                            drawableid[0] = R.drawable.calendarcellbg;
                            break;
                        case 2:
                            drawableid[0] = R.drawable.calendarcellbg2;
                            break;
                        case 3:
                            drawableid[0] = R.drawable.calendarcellbg3;
                            break;
                        case 4:
                            drawableid[0] = R.drawable.calendarcellbg4;
                            break;
                        case 5:
                            drawableid[0] = R.drawable.calendarcellbg5;
                            break;
                        default:
                            drawableid[0] = 0;
                            break;
                    }
                    if (drawableid[0] != 0) {
                        holder.dayOfMonth.setBackgroundResource(drawableid[0]);
                    }
                }
            }

            // The test is on habitMap, but the loop reads habitLogMap, so both setters must have
            // run with non-null lists.
            if (habitMap != null) {
                HabitBundleLog habitBundleLog = null;

                // Scans every log for this date; if several match, the one iterated last is kept.
                for (final String key : habitLogMap.keySet()) {
                    final HabitBundleLog log = habitLogMap.get(key);
                    if (log.datelog.equals(datestr)) {
                        habitBundleLog = log;
                    }
                }
                // Net effect: a log on the selected date paints calendarcellbg5 over any prayer
                // shading, while logs on other dates, or no log, change nothing.
                drawableid[0] = R.drawable.calendarcellbg5;
                if (habitBundleLog != null) {
                    if (!selecteddate.equals(date)) {
                        drawableid[0] = 0;
                    }
                } else {
                    drawableid[0] = 0;
                }
                if (drawableid[0] != 0) {
                    holder.dayOfMonth.setBackgroundResource(drawableid[0]);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position, not the date; the listener can map it back through
                    // getDays().
                    listener.ondateClick(holder.getAbsoluteAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder {
        View parentview;
        AppCompatTextView dayOfMonth;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            parentview = itemView.findViewById(R.id.parentView);
            dayOfMonth = itemView.findViewById(R.id.cellDayText);
        }
    }
}
