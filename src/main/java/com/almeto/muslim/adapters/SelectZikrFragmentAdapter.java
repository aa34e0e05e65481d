/*
 * Shows a list of dhikr entries as selectable rows and keeps one of them ticked, saving the choice
 * in the "prefs" SharedPreferences file. updateList loads the entries and rebuilds selectCheck, a
 * parallel list of 0/1 flags seeded from the saved "keyzikr" index. onBindViewHolder draws each
 * row from ownDhikrList and selectCheck and attaches the click handlers. A tap on a row or its
 * checkbox sets that row's flag to 1 and every other flag to 0, writes the new selection and
 * zeroed counters to prefs, then rebinds every row so the checkboxes match selectCheck. updateList
 * must run before anything shows, since ownDhikrList starts empty.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.models.DhikrModel;
import com.almeto.muslim.ui.FragmentSelectZikr;

import java.util.ArrayList;
import java.util.List;

public class SelectZikrFragmentAdapter extends RecyclerView.Adapter<SelectZikrFragmentAdapter.ViewHolder> {

    /**
     * Rows to show; updateList refills this same list object in place and never reassigns it.
     */
    List<DhikrModel> ownDhikrList = new ArrayList<>();

    /**
     * Compared with FragmentSelectZikr.MODE_HABIT in onBindViewHolder to decide whether the count
     * and points labels are hidden.
     */
    int mode;
    /**
     * Index of the last tapped row; the click handlers set it and store it as "keyzikr".
     */
    private int selectedPosition = 0;
    /**
     * One flag per row of ownDhikrList: 1 for the ticked row, 0 elsewhere. updateList rebuilds it
     * and each tap rewrites it in full. Its size must match ownDhikrList, because onBindViewHolder
     * reads it by position.
     */
    private List<Integer> selectCheck = new ArrayList<>();

    Context context;

    public SelectZikrFragmentAdapter(Context context,int mode) {
        this.context = context;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_zikr_select, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handlers below capture data; they are reattached on every bind, so data
        // belongs to the row bound at this position.
        DhikrModel data = ownDhikrList.get(position);

        // The first 17 rows (positions 0 to 16) get the full layout with transliteration,
        // translation and reward text; later rows show only the index and the Arabic text.
        if (position <= 16) {
            holder.romanText.setVisibility(View.VISIBLE);
            holder.englishText.setVisibility(View.VISIBLE);



            holder.rewardContainer.setVisibility(View.VISIBLE);


            // In habit mode the repetition count and points are hidden; otherwise a count of "33"
            // is shown as "33 Times".
            if(mode == FragmentSelectZikr.MODE_HABIT){
                holder.englishTimes.setVisibility(View.GONE);
                holder.points.setVisibility(View.GONE);
            }else{
                holder.englishTimes.setText(data.getCount() + " Times");
                holder.points.setText(data.getPoints());
            }

            // Positions are zero-based, so the first row is labelled 1.
            holder.textViewIndex.setText(String.valueOf(position + 1));
            holder.arabicText.setText(data.getArabicText());
            holder.romanText.setText(data.getTransliteration());
            holder.englishText.setText(data.getEnglishText());
            holder.prophetSayingTextView.setText(data.getRewardDescription());

            // Tapping the title shows or hides the reward description under it; this state lives
            // only in the view and is not saved.
            holder.prophetSayingTextViewTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.prophetSayingTextView.getVisibility() == View.VISIBLE) {
                        holder.prophetSayingTextView.setVisibility(View.GONE);
                    } else {
                        holder.prophetSayingTextView.setVisibility(View.VISIBLE);
                    }

                }
            });


            // The checkbox is set from selectCheck on every bind, so a recycled view never keeps a
            // tick from another row.
            if(selectCheck.get(position) == 1){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }



            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This visual toggle is temporary: notifyDataSetChanged at the end rebinds the
                    // row and sets the checkbox from selectCheck, which leaves the tapped row
                    // ticked.
                    holder.checkBox.toggle();
                    for (int i = 0; i < selectCheck.size(); i++) {
                        // The position is read at click time rather than taken from the bind-time
                        // position, so it matches the tapped row even if rows shifted after
                        // binding.
                        if(i == holder.getAbsoluteAdapterPosition())
                        {
                            selectedPosition = i;

                            SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                            // Selecting an entry resets both counters to 0, stores its index as
                            // "keyzikr", stores its count as the target total and sets "keyzikrid"
                            // to -1. Each put is committed on its own, so each is written
                            // synchronously before the next starts. Integer.parseInt throws
                            // NumberFormatException if getCount is not a plain integer string, and
                            // this happens before selectCheck is updated.
                            prefs.edit().putInt("keyzikrcount", 0).commit();
                            prefs.edit().putInt("keyzikrcounttotal", 0).commit();
                            prefs.edit().putInt("keyzikr", selectedPosition).commit();
                            prefs.edit().putInt("keyzikrcountmaintotal", Integer.parseInt(data.getCount())).commit();
                            prefs.edit().putInt("keyzikrid", -1).commit();
                            selectCheck.set(i,1);
                        }else{
                            selectCheck.set(i,0);
                        }
                    }
                    // Rebinds every row so the previously ticked row is cleared.
                    notifyDataSetChanged();
                }
            });

            // The CheckBox toggles itself when clicked, so unlike the row handler this one needs
            // no toggle call; the selection logic is the same.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < selectCheck.size(); i++) {
                        if(i == holder.getAbsoluteAdapterPosition())
                        {
                            selectedPosition = i;

                            SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                            prefs.edit().putInt("keyzikrcount", 0).commit();
                            prefs.edit().putInt("keyzikrcounttotal", 0).commit();
                            prefs.edit().putInt("keyzikr", selectedPosition).commit();
                            prefs.edit().putInt("keyzikrcountmaintotal", Integer.parseInt(data.getCount())).commit();
                            prefs.edit().putInt("keyzikrid", -1).commit();
                            selectCheck.set(i,1);
                        }else{
                            selectCheck.set(i,0);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }else{
            // Rows past position 16 use a reduced layout: romanText is INVISIBLE and keeps its
            // space, while englishText and the reward block are GONE and take none.
            holder.textViewIndex.setText(String.valueOf(position+1));
            holder.arabicText.setText(ownDhikrList.get(position).getArabicText());

            holder.romanText.setVisibility(View.INVISIBLE);
            holder.englishText.setVisibility(View.GONE);


            holder.rewardContainer.setVisibility(View.GONE);


            if(mode == FragmentSelectZikr.MODE_HABIT){
                holder.englishTimes.setVisibility(View.GONE);
                holder.points.setVisibility(View.GONE);
            }else{
                holder.englishTimes.setText(ownDhikrList.get(position).getCount() + " Times");
                holder.points.setText(ownDhikrList.get(position).getPoints());
            }


            if(selectCheck.get(position) == 1){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }
            // Same single-selection handler as for the first 17 rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.checkBox.toggle();
                    for (int i = 0; i < selectCheck.size(); i++) {
                        if(i == holder.getAbsoluteAdapterPosition())
                        {
                            selectedPosition = i;

                            SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                            prefs.edit().putInt("keyzikrcount", 0).commit();
                            prefs.edit().putInt("keyzikrcounttotal", 0).commit();
                            prefs.edit().putInt("keyzikr", selectedPosition).commit();
                            prefs.edit().putInt("keyzikrcountmaintotal", Integer.parseInt(data.getCount())).commit();
                            prefs.edit().putInt("keyzikrid", -1).commit();
                            selectCheck.set(i,1);
                        }else{
                            selectCheck.set(i,0);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < selectCheck.size(); i++) {
                        if(i == holder.getAbsoluteAdapterPosition())
                        {
                            selectedPosition = i;

                            SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                            prefs.edit().putInt("keyzikrcount", 0).commit();
                            prefs.edit().putInt("keyzikrcounttotal", 0).commit();
                            prefs.edit().putInt("keyzikr", selectedPosition).commit();
                            prefs.edit().putInt("keyzikrcountmaintotal", Integer.parseInt(data.getCount())).commit();
                            prefs.edit().putInt("keyzikrid", -1).commit();
                            selectCheck.set(i,1);
                        }else{
                            selectCheck.set(i,0);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return ownDhikrList.size();
    }

    /**
     * Copies newList into ownDhikrList, so later changes to newList do not reach the adapter, and
     * resets selectCheck to zeros of the same size.
     */
    public void updateList(List<DhikrModel> newList) {
        ownDhikrList.clear();
        ownDhikrList.addAll(newList);

        selectCheck.clear();
        for (int i = 0; i < ownDhikrList.size(); i++) {
            selectCheck.add(0);
        }

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Restores the tick from the saved "keyzikr" index, or 0 if none is saved. The index must
        // be below the new list's size, otherwise set throws IndexOutOfBoundsException; an empty
        // newList throws too, since index 0 does not exist.
        selectCheck.set(prefs.getInt("keyzikr", 0), 1);


        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewIndex,arabicText, romanText, englishText, prophetSayingTextView,prophetSayingTextViewTitle,englishTimes,points;
        CheckBox checkBox;
        ConstraintLayout rewardContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewIndex = itemView.findViewById(R.id.text1);
            arabicText = itemView.findViewById(R.id.text2);
            romanText = itemView.findViewById(R.id.text3);
            englishText = itemView.findViewById(R.id.text4);
            prophetSayingTextView = itemView.findViewById(R.id.prophet_saying_hadith_text_view);
            prophetSayingTextViewTitle = itemView.findViewById(R.id.prophet_saying_text_view);


            englishTimes = itemView.findViewById(R.id.text5);
            points = itemView.findViewById(R.id.text6);

            checkBox = itemView.findViewById(R.id.checkBox);
            rewardContainer = itemView.findViewById(R.id.hadith_container);


        }
    }
}
