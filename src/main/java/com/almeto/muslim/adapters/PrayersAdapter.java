/*
 * Shows six checklist rows for one day: five prayer rows filled from a DayPrayerEntity and the
 * Constants name and icon tables, and a sixth "Select All" row. Callers set the entity, date,
 * listener and all-prayers flag, then rebind. A tap toggles the row's box and reports through
 * CalendarListener: the all row calls onClickAll, and each prayer row calls
 * addremoveprayerforselecteddate with its adapter position. When the date set is after today, rows
 * are shaded and their checkbox, text and icon are disabled.
 */
package com.almeto.muslim.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.CalendarListener;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.utils.Constants;

import java.time.LocalDate;

public class PrayersAdapter extends RecyclerView.Adapter<PrayersAdapter.ViewHolder> {


    /**
     * Day record read at bind time; while it is null, all five prayer boxes show unchecked.
     */
    DayPrayerEntity entity;
    /**
     * Checked state shown on the "Select All" row at position 5.
     */
    boolean isAllPrayers = false;
    CalendarListener listener;
    /**
     * Day being shown; null is treated like today or earlier, so rows stay tappable.
     */
    LocalDate date;

    public void setDate(LocalDate date) {
        this.date = date;
    }

    /**
     * Setters only store the value; rows show it after they are next rebound.
     */
    public void setEntity(DayPrayerEntity entity) {
        this.entity = entity;
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setAllPrayers(boolean allPrayers) {
        isAllPrayers = allPrayers;
    }

    @NonNull
    @Override
    public PrayersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_salah, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 5 is the last of the six rows and has no prayer entry, so it reuses the row
        // layout with the icon hidden.
        if (position == 5) {
            holder.textView.setText("Select All");
            holder.checkBox.setChecked(isAllPrayers);
            holder.imageView.setVisibility(View.GONE);
            // By the time this fires the box has already toggled itself, so its new state is
            // passed on; future dates need no check here because the box is disabled for them
            // further down.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClickAll(holder.checkBox.isChecked());
                    }
                }
            });
            // A tap on the row toggles the box only for today or earlier, or while no date is set.
            // Future dates are ignored here.
            holder.itemView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (date == null || date.toEpochDay() <= LocalDate.now().toEpochDay()) {
                            // The tap landed on the row, not the box, so the box is toggled by
                            // hand before its new state is reported.
                            holder.checkBox.toggle();
                            listener.onClickAll(holder.checkBox.isChecked());
                        }

                    }
                }
            });
        } else {
            // Re-shows the icon, because a recycled holder may last have served the Select All
            // row, which hides it.
            holder.imageView.setVisibility(View.VISIBLE);
            // Positions 0 to 4 index Constants.prayersname and prayericons, and the switch below
            // maps the same positions to fajr, zuhur, asar, maghrib and esha.
            holder.textView.setText(Constants.prayersname[position]);
            holder.imageView.setImageResource(Constants.prayericons[position]);
            if (entity != null) {
                switch (position) {
                    case 0:
                        holder.checkBox.setChecked(entity.isFajr());
                        break;
                    case 1:
                        holder.checkBox.setChecked(entity.isZuhur());
                        break;
                    case 2:
                        holder.checkBox.setChecked(entity.isAsar());
                        break;
                    case 3:
                        holder.checkBox.setChecked(entity.isMaghrib());
                        break;
                    case 4:
                        holder.checkBox.setChecked(entity.isEsha());
                        break;
                }

            } else {
                holder.checkBox.setChecked(false);
            }
            // Same date gate as the Select All row: for today or earlier, toggle first, then
            // report the position and the box's new state.
            holder.itemView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (date == null || date.toEpochDay() <= LocalDate.now().toEpochDay()) {
                            holder.checkBox.toggle();
                            // The position is read when the click happens rather than captured at
                            // bind time, so it matches the row's current place in the adapter.
                            listener.addremoveprayerforselecteddate(holder.getAbsoluteAdapterPosition(), holder.checkBox.isChecked(), true);
                        }

                    }
                }
            });
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.addremoveprayerforselecteddate(holder.getAbsoluteAdapterPosition(), holder.checkBox.isChecked(), true);
                    }
                }
            });
        }
        // Enabled state and background are set both ways on every bind because holders are
        // recycled; otherwise a holder shaded for a future date would stay shaded. Example: with
        // the date set to tomorrow, its epoch day is one greater than today's, so the row is
        // shaded and disabled.
        if (date != null) {
            if (date.toEpochDay() > LocalDate.now().toEpochDay()) {
                holder.itemView.setBackgroundResource(R.color.shaddedbg);
                holder.checkBox.setEnabled(false);
                holder.textView.setEnabled(false);
                holder.imageView.setEnabled(false);
            } else {
                holder.itemView.setBackgroundResource(R.color.normalbg);
                holder.checkBox.setEnabled(true);
                holder.textView.setEnabled(true);
                holder.imageView.setEnabled(true);
            }
        } else {
            holder.itemView.setBackgroundResource(R.color.normalbg);
            holder.checkBox.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        // Five prayers plus the Select All row.
        return 6;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image1);
            textView = itemView.findViewById(R.id.text1);
            checkBox = itemView.findViewById(R.id.checkBox);
            // Starts unchecked; onBindViewHolder sets the real state.
            checkBox.setChecked(false);

        }


    }
}
