/*
 * Lists five fixed Ramadan topic titles, each numbered from 1, and reports the position of a
 * tapped row to an OnItemClickListener.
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

public class RamadanListAdapter extends RecyclerView.Adapter<RamadanListAdapter.ViewHolder> {
    /**
     * Row titles by position; getItemCount returns 5 to match this array's length, so the two must
     * stay in step.
     */
    String[] titleList = {"The Purpose of Fasting", "Ramadan Bloom", "Ramadan Planner", "Ramadan Duas", "The Month of the Quran"};
    Context mContext;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public RamadanListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RamadanListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ramadan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RamadanListAdapter.ViewHolder holder, final int position) {
        // The position serves both as the index into titleList and, plus one, as the number shown
        // on the row.
        holder.setDetails(titleList[position], position);
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTitle;
        private TextView tvIndex;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.text1);
            mTitle = itemView.findViewById(R.id.text2);
            // The listener is attached once when the holder is created, so rebinding never adds
            // another.
            itemView.setOnClickListener(this);
        }

        public void setDetails(final String item, int pos) {
            mTitle.setText(item);
            // Numbers are 1-based: position 0 shows "1" and position 4 shows "5".
            tvIndex.setText(String.valueOf(pos + 1));
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position is read when the click happens, so it reflects the row's current
                // place rather than the place it had when bound.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
