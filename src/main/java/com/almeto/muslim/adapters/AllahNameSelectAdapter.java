/*
 * Shows a selectable list of names from three parallel string arrays, with exactly one checkbox
 * marked as the saved choice. The constructor builds selectCheck with one 0 flag per name and puts
 * a 1 at the index stored under "selectednameofallah", which defaults to 0. Tapping a checkbox
 * rewrites every flag so only the tapped row holds 1, saves that index to Prefs and redraws all
 * rows.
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

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

public class AllahNameSelectAdapter extends RecyclerView.Adapter<AllahNameSelectAdapter.ViewHolder> {
    Context context;
    String[] itemsarray;
    String[] englisharray;
    String[] romanarray;
    /**
     * One flag per row, 1 for the selected row and 0 for the rest; onBindViewHolder reads it to
     * set each checkbox.
     */
    private List<Integer> selectCheck = new ArrayList<>();
    private int selectedPosition = 0;

    public AllahNameSelectAdapter(Context context) {
        this.context = context;
        itemsarray = context.getResources().getStringArray(R.array.AllahNames);
        englisharray = context.getResources().getStringArray(R.array.allahnamesenglish);
        // The row count comes from itemsarray, so the roman and English arrays must be at least as
        // long or binding throws.
        romanarray = context.getResources().getStringArray(R.array.allahnamesroman);
        for (int i = 0; i < itemsarray.length; i++) {
            selectCheck.add(0);
        }
        // The saved index must lie inside the list, or set throws IndexOutOfBoundsException; a
        // saved 5 marks the sixth row.
        selectCheck.set(Prefs.with(context).readInt("selectednameofallah", 0), 1);
    }

    @NonNull
    @Override
    public AllahNameSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_allah_name, parent, false);
        return new AllahNameSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllahNameSelectAdapter.ViewHolder holder, int position) {

        holder.textViewName.setText(itemsarray[position]);
        holder.textViewRoman.setText(romanarray[position]);
        holder.textViewEnglish.setText(englisharray[position]);
        holder.textViewNumber.setText(String.valueOf(position + 1));
        // The checked state is set on every bind because a recycled holder still shows the state
        // of its previous row.
        if (selectCheck.get(position) == 1) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < selectCheck.size(); i++) {
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the adapter.
                    if (i == holder.getAbsoluteAdapterPosition()) {
                        selectedPosition = i;
                        Prefs.with(context).writeInt("selectednameofallah", selectedPosition);
                        selectCheck.set(i, 1);
                    } else {
                        selectCheck.set(i, 0);
                    }
                }
                // Every row is redrawn so the previously checked box is cleared.
                notifyDataSetChanged();
            }
        });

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
