/*
 * Read-only list that shows the name, roman and English text from three arrays passed in by the
 * caller, numbered from 1. It reuses the selection row layout with its checkbox hidden. The row
 * count comes from itemsarray, so the other two arrays must be at least as long.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;

public class AllahNamesAdapter extends RecyclerView.Adapter<AllahNamesAdapter.ViewHolder> {
    Context context;
    String[] itemsarray;
    String[] englisharray;
    String[] romanarray;

    public AllahNamesAdapter(Context context, String[] itemsarray, String[] englisharray, String[] romanarray) {
        this.context = context;
        // The arrays passed in are kept as given and read on every bind.
        this.itemsarray = itemsarray;
        this.englisharray = englisharray;
        this.romanarray = romanarray;
    }

    @NonNull
    @Override
    public AllahNamesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_allah_name, parent, false);
        return new AllahNamesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllahNamesAdapter.ViewHolder holder, int position) {
        holder.textViewName.setText(itemsarray[position]);
        holder.textViewRoman.setText(romanarray[position]);
        holder.textViewEnglish.setText(englisharray[position]);
        // The shown number is the position plus one, so the first row reads 1.
        holder.textViewNumber.setText(String.valueOf(position + 1));
        // GONE, not INVISIBLE, so the shared layout's checkbox takes up no space in this read-only
        // list.
        holder.checkBox.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return itemsarray.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewNumber, textViewEnglish, textViewRoman;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.text2);
            textViewNumber = itemView.findViewById(R.id.text1);
            checkBox = itemView.findViewById(R.id.checkBox);
            textViewRoman = itemView.findViewById(R.id.text3);
            textViewEnglish = itemView.findViewById(R.id.text4);
        }
    }

}
