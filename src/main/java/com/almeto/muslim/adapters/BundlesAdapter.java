/*
 * Lists the fixed habit bundles from the static titles and summaries arrays. A tap on a row or on
 * its image reports ID_SELECT_NEW_BUNDLE to the listener, with the row position as the bundle
 * index and the bundle title as text. The listener is set through setListener and is the only way
 * a choice leaves this adapter.
 */
package com.almeto.muslim.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.ui.HomeActivity;

/**
 * Fixed list of six habit bundles. titles and summaries are parallel arrays, and titles sets the row
 * count.
 */
public class BundlesAdapter extends RecyclerView.Adapter<BundlesAdapter.ViewHolder> {
    /**
     * The position of a title is the bundle index sent to the listener, so reordering entries
     * changes which bundle a tap selects.
     */
    public static String[] titles = {"Morning Super Habits", "Evening Super Habits", "Jummah Super Habits", "Pearl", "Amythest", "Sapphire"};
    /**
     * Each entry is the comma-separated summary for the bundle at the same index in titles.
     */
    public static String[] summaries = {"Fajr Salah, Read Quran, Morning Dua, Morning Adhkar, 1 Names of Allah, 1 minute Gratitude/Shukr", "Isha Salah, Evening Dua, Evening Adhkar, 1 minute Reflection - Tafaqur, Surah Mulk, 1 minute Gratitude/Shukr", "Bath, Clip Nails & Best Clothes, Attend jummah, Read Surah Kahf, Read Durood, Dua After Asr Time, Sadqa", "1 Daily Ayah, 1 Daily Dua", "1 Daily Ayah, 1 Daily Dua, 1 Daily Dhikr", "1 Daily Ayah, 1 Daily Dua, 1 Daily Dhikr & 1 Name of Allah"};
    /**
     * Must be set before any row is tapped, since both click handlers call it without a null
     * check.
     */
    ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BundlesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bundle, parent, false);
        return new BundlesAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull BundlesAdapter.ViewHolder holder, int position) {

        holder.textView1.setText(titles[position]);
        holder.textView2.setText(summaries[position]);

        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens and is then used both as the index
            // argument and to look up the title.
            final int pos = holder.getAbsoluteAdapterPosition();
            listener.onAction(HomeActivity.ID_SELECT_NEW_BUNDLE, pos, 0, 0, titles[pos]);
        });
        // The image sends the same action as the row, so a tap on either reports the same bundle.
        holder.imageView.setOnClickListener(view -> {
            final int pos = holder.getAbsoluteAdapterPosition();
            listener.onAction(HomeActivity.ID_SELECT_NEW_BUNDLE, pos, 0, 0, titles[pos]);
        });


    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1, textView2;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            imageView = itemView.findViewById(R.id.image1);
        }
    }
}
