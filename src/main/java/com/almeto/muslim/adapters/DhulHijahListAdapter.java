/*
 * Shows a fixed list of five titles, numbered from 1. Each row reports its position to an
 * OnItemClickListener when tapped, if one is set. The holder registers itself as its own click
 * listener once, at creation, so binding only sets the text.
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

public class DhulHijahListAdapter extends RecyclerView.Adapter<DhulHijahListAdapter.ViewHolder> {

    /**
     * The order here fixes the position that onItemClick reports for each title.
     */
    String[] titleList = {
            "The Dhul Hijjah Deen Boost: A 10 Day Transformation Challenge",
            "Dhul Hijjah",
            "The Greatest Days of the Year",
            "Only for the Hajjis?",
            "Good Deeds during these Blessed Days",

    };

    Context mContext;
    private DhulHijahListAdapter.OnItemClickListener onItemClickListener;

    public DhulHijahListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(DhulHijahListAdapter.OnItemClickListener listItemClickListener) {
        this.onItemClickListener = listItemClickListener;
    }

    @NonNull
    @Override
    public DhulHijahListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ramadan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DhulHijahListAdapter.ViewHolder holder, final int position) {
        holder.setDetails(titleList[position], position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 5 rather than taken from titleList.length, so the two must stay
        // equal or binding indexes past the array.
        return 5;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView tvIndex;
        private TextView mTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.text1);
            mTitle = itemView.findViewById(R.id.text2);
            // Registered once per holder; the position is looked up at click time, so reused
            // holders report their current row.
            itemView.setOnClickListener(this);
        }

        public void setDetails(final String item, int pos) {
            mTitle.setText(item);
            tvIndex.setText(String.valueOf(pos + 1));
        }


        @Override
        public void onClick(View v) {
            // Without a listener set, a tap does nothing.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
