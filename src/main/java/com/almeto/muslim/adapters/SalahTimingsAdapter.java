/*
 * Shows one row per SalahTimings entry, with the prayer name, its time text, and a progress
 * spinner while that entry reports it is loading. The list given to the constructor is read
 * directly, so changes to it appear once the adapter is notified.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.models.SalahTimings;

import java.util.List;

public class SalahTimingsAdapter extends RecyclerView.Adapter<SalahTimingsAdapter.SalahTimingsViewHolder> {
    /**
     * Held by reference, not copied; its size is the row count.
     */
    List<SalahTimings> salahTimings;
    Context context;

    public SalahTimingsAdapter(Context context, List<SalahTimings> salahTimings) {
        this.salahTimings = salahTimings;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return salahTimings.size();
    }

    @NonNull
    @Override
    public SalahTimingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_salah_timings, parent, false);
        return new SalahTimingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalahTimingsViewHolder holder, int position) {
        SalahTimings timings = salahTimings.get(position);
        holder.tvSalah.setText(timings.getName());
        holder.tvTimings.setText(timings.getTimings());
        // The spinner's visibility is set both ways on every bind, so a recycled row does not keep
        // the spinner from an earlier entry.
        holder.pbTimings.setVisibility(timings.isLoading() ? View.VISIBLE : View.GONE);
    }


    class SalahTimingsViewHolder extends RecyclerView.ViewHolder {

        TextView tvSalah;
        TextView tvTimings;
        ProgressBar pbTimings;

        public SalahTimingsViewHolder(@NonNull View view) {
            super(view);
            tvSalah = view.findViewById(R.id.tvSalah);
            tvTimings = view.findViewById(R.id.tvTimings);
            pbTimings = view.findViewById(R.id.pbTimings);
        }
    }
}
