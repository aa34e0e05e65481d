/*
 * Shows a numbered single-choice list of the names in R.array.nafilsalahnames. The choice is kept
 * in Prefs under "selectednafilsalah". selectCheck holds one flag per name: 1 at the selected
 * index and 0 elsewhere. Clicking a row or its checkbox rewrites the flags, saves the index and
 * rebinds every row so the boxes match the flags.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

public class NafilSalahSelectAdapter extends RecyclerView.Adapter<NafilSalahSelectAdapter.ViewHolder> {
    private int selectedPosition = 0;
    /**
     * Sized to the name array in the constructor. The saved index must lie inside it, or set
     * throws.
     */
    private List<Integer> selectCheck = new ArrayList<Integer>();
    String[] nafilsalaharray;

    Context context;

    public NafilSalahSelectAdapter(Context context) {
        this.context = context;
        nafilsalaharray = this.context.getResources().getStringArray(R.array.nafilsalahnames);
        for (int i = 0; i < nafilsalaharray.length; i++) {
            selectCheck.add(0);
        }
        selectCheck.set(Prefs.with(this.context).readInt("selectednafilsalah", 0), 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nafil_salah, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textViewName.setText(nafilsalaharray[position]);
        // Numbers are one-based, so position 0 shows "1".
        holder.textViewNumber.setText(String.valueOf(position+1));
        if (selectCheck.get(position) == 1) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The toggle is immediate visual feedback only. notifyDataSetChanged rebinds from
        // selectCheck, so clicking the selected row leaves it checked, and a choice can never be
        // cleared.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.checkBox.toggle();
                for (int i = 0; i < selectCheck.size(); i++) {
                    // The position is read at click time, because listeners are replaced on every
                    // bind and holders are reused.
                    if (i == holder.getAbsoluteAdapterPosition()) {
                        selectedPosition = i;
                        Prefs.with(context).writeInt("selectednafilsalah", selectedPosition);
                        selectCheck.set(i, 1);
                    } else {
                        selectCheck.set(i, 0);
                    }
                }
                notifyDataSetChanged();
            }

        });

        // Does the same as a row click, without toggling, because the checkbox has already toggled
        // itself.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < selectCheck.size(); i++) {
                    if (i == holder.getAbsoluteAdapterPosition()) {
                        selectedPosition = i;
                        Prefs.with(context).writeInt("selectednafilsalah", selectedPosition);
                        selectCheck.set(i, 1);
                    } else {
                        selectCheck.set(i, 0);
                    }
                }
                notifyDataSetChanged();
            }

        });
    }

    @Override
    public int getItemCount() {
        return nafilsalaharray.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewNumber;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.text2);
            textViewNumber = itemView.findViewById(R.id.text1);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
