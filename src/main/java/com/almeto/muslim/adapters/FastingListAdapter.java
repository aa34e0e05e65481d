/*
 * Shows a fixed set of fasting topic titles from titleList as numbered rows built from
 * row_ramadan. Each ViewHolder sets itself as the click listener of its row and passes the tapped
 * position to the OnItemClickListener given through setOnItemClickListener. Taps made before a
 * listener is set are ignored. Rows come only from titleList, so a caller that maps positions to
 * content must follow the same order.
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

public class FastingListAdapter extends RecyclerView.Adapter<FastingListAdapter.ViewHolder>{

    /**
     * Holds eight titles; the array length is the item count, and the row position is the index
     * into this array.
     */
    String[] titleList={"What is Fasting?","Virtues of Fasting","Self-awareness","Reflection","The Month of the Quran","Taraweeh Prayers","Charity","The Physical Health Benefits of Fasting"};
    private OnItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvIndex;
        private TextView mTitle;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvIndex = itemView.findViewById(R.id.text1);

            mTitle = itemView.findViewById(R.id.text2);

            itemView.setOnClickListener(this);

        }

        public void setDetails(final String title, final int position){
            mTitle.setText(title);
            // Shows a one-based number, so the row at position 0 is labelled 1.
            tvIndex.setText(String.valueOf(position+1));
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position is read when the row is tapped, not stored at bind time.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }
    Context mContext;

    public FastingListAdapter(Context context){
        mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ramadan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.setDetails(titleList[position],position);
    }

    @Override
    public int getItemCount() {
        return titleList.length;
    }
}
