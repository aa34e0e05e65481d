/*
 * Shows a row of days taken from a CalendarDateModel list that the caller replaces as a whole,
 * formatting each date as a weekday and a two-digit day and highlighting the selected one.
 * Selection lives in the models and the adapter only reads it, so the caller must update the
 * models and call setData to move the highlight.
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
import com.almeto.muslim.utils.CalendarDateModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row of day cells, each with its weekday and day of the month. The selected day gets the
 * highlight; a tap reports the cell's model and position.
 */
public class SingleRowCalendarAdapter extends RecyclerView.Adapter<SingleRowCalendarAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    List<CalendarDateModel> list = new ArrayList<>();
    OnItemClickListener listener;
    /**
     * A fixed English locale keeps weekday names the same whatever the device language; "EEE"
     * gives a short name such as Mon, and "dd" pads day 5 to 05.
     */
    private final SimpleDateFormat weekDayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);

    public interface OnItemClickListener {
        void onItemClick(CalendarDateModel calendarDateModel, int position);
    }

    public SingleRowCalendarAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every cell; later changes made to
     * that list show only after another notify.
     */
    public void setData(List<CalendarDateModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_week_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CalendarDateModel model = list.get(position);
        holder.textViewDay.setText(weekDayFormat.format(model.getDate()));
        holder.textViewDate.setText(dayFormat.format(model.getDate()));
        // The else branch clears a highlight left over from a day this recycled cell showed
        // before.
        if (model.isSelected()) {
            holder.itemView.setBackgroundResource(R.drawable.todaybackground);
        } else {
            holder.itemView.setBackground(null);
        }
        holder.itemView.setOnClickListener(view -> {
            // Reads the position at tap time and passes list.get(pos), so the listener gets the
            // model under the tapped cell as the list stands now.
            int pos = holder.getAbsoluteAdapterPosition();
            listener.onItemClick(list.get(pos), pos);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDay, textViewDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewDay = itemView.findViewById(R.id.text1);
            textViewDate = itemView.findViewById(R.id.text2);
        }
    }
}
