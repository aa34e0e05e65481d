/*
 * Shows one week as seven day cells, each labelled with a weekday name and the text from
 * CalendarUtils.day, and highlights the cell whose date equals the selected date. setDates,
 * setSelecteddate and setListener must be called before the first bind or tap. onBindViewHolder
 * reads dates by position, and the click handler calls the listener with no null check. A tap
 * marks the tapped date as selected, passes its position to the listener and rebinds all cells to
 * move the highlight.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.WeekCalendarListener;
import com.almeto.muslim.utils.CalendarUtils;

import java.time.LocalDate;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ItemViewHolder> {

    Context context;
    List<LocalDate> dates;
    LocalDate selecteddate;
    /**
     * Labels are picked by position, so dates.get(0) must be a Sunday for labels and dates to
     * match, and dates needs at least seven entries.
     */
    private static String[] days = new String[]{"SUN","MON","TUE","WED","THU","FRI","SAT"};
    WeekCalendarListener listener;
    private static final int DAYS_IN_WEEK = 7;

    public WeekAdapter(Context context) {
        this.context = context;

    }

    public void setListener(WeekCalendarListener listener){
        this.listener = listener;
    }


    public void setDates(List<LocalDate> dates){
        this.dates = dates;

    }

    public void setSelecteddate(LocalDate date){
        this.selecteddate = date;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_week_calendar, parent, false);

        // Each cell gets a seventh of the parent's width and the parent's full height, so the week
        // fills one row; a 700-pixel-wide parent gives 100-pixel cells.
        view.getLayoutParams().width = parent.getWidth();
        view.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth() / DAYS_IN_WEEK, parent.getHeight()));

        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.textViewDay.setText(days[position]);
        holder.textViewDate.setText(CalendarUtils.day(dates.get(position)));

        // equals compares calendar dates, so any LocalDate of the same day matches; when
        // selecteddate is null, no cell is highlighted.
        if(dates.get(position).equals(selecteddate)) {
            holder.itemView.setBackgroundResource(R.drawable.todaybackground);
        }else{
            holder.itemView.setBackground(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selecteddate = dates.get(holder.getAbsoluteAdapterPosition());
                listener.ondateClick(holder.getAbsoluteAdapterPosition());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return DAYS_IN_WEEK;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDay, textViewDate;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewDay = itemView.findViewById(R.id.text1);
            textViewDate = itemView.findViewById(R.id.text2);
        }
    }
}
