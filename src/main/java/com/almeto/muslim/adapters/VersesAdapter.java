/*
 * Lists the verses of one surah, led by a Bismillah row unless surahNumber is 8, and in selection
 * modes lets the user tick verses and stores the choice in the "prefs" SharedPreferences file.
 * With a Bismillah row, adapter positions run one ahead of surah list indices, and getItemCount,
 * getItemViewType and onBindViewHolder all apply the same shift. selectCheck keeps a 0/1 flag per
 * position; each tap updates it, writes preferences and rebinds every row. In multiple-selection
 * mode a tap toggles one verse; in the other selection mode a tap ticks one verse and clears the
 * rest.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.models.QuranAyahEntity;
import com.almeto.muslim.ui.FragmentNewBundle;
import com.almeto.muslim.ui.QuranFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VersesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types from getItemViewType: onCreateViewHolder inflates row_bismillah for 0 and
     * row_ayah for 1.
     */
    private static final int VIEW_TYPE_BISMILLAH = 0;
    private static final int VIEW_TYPE_AYAH = 1;
    /**
     * Verses in display order; this is the constructor's list itself, not a copy.
     */
    List<QuranAyahEntity> surah;
    int surahNumber;
    /**
     * Compared with QuranFragment modes: MODE_MORE_NORMAL hides the checkboxes,
     * MODE_HABIT_SELECT_MULTIPLE_AYAH allows several ticks, and any other value allows one.
     */
    int mode;
    /**
     * Indexed by adapter position, Bismillah row included, with surah.size() + 1 entries; 1 means
     * ticked. Position 0 starts ticked; where it is the Bismillah row, no ayah is stored for it.
     */
    private List<Integer> selectCheck = new ArrayList<>();
    Context context;
    /**
     * Position of the last tapped row, kept across taps.
     */
    private int selectedPosition = 0;


    public VersesAdapter(Context context, List<QuranAyahEntity> list, int surahNumber,int mode) {
        this.surah = list;
        this.surahNumber = surahNumber;
        this.context = context;
        this.mode = mode;

        // i <= size adds size + 1 flags, one per position including the Bismillah row.
        for (int i = 0; i <= surah.size(); i++) {
            selectCheck.add(0);
        }

        selectCheck.set(0,1);
    }

    @Override
    public int getItemCount() {
        // For surahNumber 8 no Bismillah row is added, so positions and list indices coincide; for
        // any other surah the count is one higher. For example, 7 verses give 8 rows, or 7 when
        // surahNumber is 8.
        if (surahNumber == 8) {
            return surah.size();// No extra "Bismillah" row
        } else {
            return surah.size() + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 of a surah other than 8 is the Bismillah row.
        if (position == 0 && surahNumber != 8)
            return VIEW_TYPE_BISMILLAH;
        else {
            return VIEW_TYPE_AYAH;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == VIEW_TYPE_AYAH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ayah, parent, false);
            holder = new AyahHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bismillah, parent, false);
            holder = new BismillahHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bismillah rows have nothing to bind.
        if (holder instanceof AyahHolder) {
            // Undoes the Bismillah shift: with a Bismillah row, position 3 shows surah.get(2).
            int index = surahNumber != 8 ? position - 1 : position;
            AyahHolder ayahHolder = (AyahHolder) holder;
            QuranAyahEntity data = surah.get(index);

            // The verse id is appended after the verse text in 《》 brackets, such as 《3》 for verse
            // id 3.
            ayahHolder.textView1.setText(data.getVerse_text() + "《" + data.getVerse_id() + "》");
            ayahHolder.textView2.setText(data.getEnglish_text());


            // In normal reading mode the checkbox is hidden and no click handlers are attached.
            if(mode == QuranFragment.MODE_MORE_NORMAL){
                ayahHolder.checkBox.setVisibility(View.GONE);
            } else{
                // The checkbox is set from selectCheck on every bind, so a recycled view does not
                // carry over a tick.
                if (selectCheck.get(position) == 1) {
                    ayahHolder.checkBox.setChecked(true);
                } else {
                    ayahHolder.checkBox.setChecked(false);
                }
                if(mode == QuranFragment.MODE_HABIT_SELECT_MULTIPLE_AYAH) {

                    // Row tap in multiple mode: the box is toggled visually and this row's flag is
                    // flipped, so both agree after the rebind.
                    holder.itemView.setOnClickListener(view -> {
                        ((AyahHolder) holder).checkBox.toggle();
                        // Update the selection status for multiple selection
                        for (int i = 0; i < selectCheck.size(); i++) {
                            // The position is read at click time, so the flag that changes belongs
                            // to the row actually tapped.
                            if (i == holder.getAbsoluteAdapterPosition()) {
                                selectedPosition = i;
                                // Toggle the selection status for the selected item
                                if (selectCheck.get(i) == 1) {
                                    selectCheck.set(i, 0);
                                } else {
                                    // Only ticking sets FragmentNewBundle.surahSelected and stores
                                    // "keyselectedayah", and in this mode the stored value is the
                                    // adapter position, not the verse id. Unticking leaves both
                                    // unchanged.
                                    FragmentNewBundle.surahSelected = true;

                                    SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                                    prefs1.edit().putInt("keyselectedayah", selectedPosition).commit();
                                    selectCheck.set(i, 1);
                                }
                            }
                        }

                        if (!selectCheck.isEmpty()) {

                            List<Integer> selectedAyahs = new ArrayList<>();
                            // Rebuilds the whole list of ticked verses after every tap: ticked
                            // positions are mapped back to verse ids, sorted and joined with
                            // commas. With a Bismillah row, ticks at positions 4 and 2 whose
                            // verses have ids 4 and 2 give "2,4". Starting at 1 in that case
                            // leaves the Bismillah flag out.
                            for (int k = surahNumber != 8 ? 1 : 0; k < getItemCount(); k++) {
                                if (selectCheck.get(k) == 1) {
                                    selectedAyahs.add(surah.get(surahNumber != 8 ? k - 1 : k).getVerse_id());
                                }
                            }

                            Collections.sort(selectedAyahs);

                            String str = TextUtils.join(",", selectedAyahs);
                            SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            prefs1.edit().putString("keyselectedayahs", str).commit();
                        } else {
                            SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            prefs1.edit().putString("keyselectedayahs", "").commit();
                        }

                        notifyDataSetChanged();
                    });

                    // By now a checkbox tap has already toggled the box; the handler then flips
                    // the same flag and rebuilds "keyselectedayahs" as the row handler does.
                    ayahHolder.checkBox.setOnClickListener(view -> {

                        for (int i = 0; i < selectCheck.size(); i++) {
                            if (i == holder.getAbsoluteAdapterPosition()) {
                                selectedPosition = i;

                                // Toggle the selection status for the selected item
                                if (selectCheck.get(i) == 1) {
                                    selectCheck.set(i, 0);
                                } else {
                                    FragmentNewBundle.surahSelected = true;

                                    SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                                    prefs1.edit().putInt("keyselectedayah", selectedPosition).commit();
                                    selectCheck.set(i, 1);
                                }
                            }
                        }

                        if (!selectCheck.isEmpty()) {

                            List<Integer> selectedAyahs = new ArrayList<>();
                            for (int k = surahNumber != 8 ? 1 : 0; k < getItemCount(); k++) {
                                if (selectCheck.get(k) == 1) {
                                    selectedAyahs.add(surah.get(surahNumber != 8 ? k - 1 : k).getVerse_id());
                                }
                            }

                            Collections.sort(selectedAyahs);

                            String str = TextUtils.join(",", selectedAyahs);
                            SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            prefs1.edit().putString("keyselectedayahs", str).commit();
                        } else {
                            SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            prefs1.edit().putString("keyselectedayahs", "").commit();
                        }


                        notifyDataSetChanged();
                    });
                }else {

                    // Single mode: the tapped row's flag becomes 1 and every other flag 0.
                    // "keyselectedayahs" is not touched here.
                    holder.itemView.setOnClickListener(view -> {
                        ((AyahHolder) holder).checkBox.toggle();
                        // Update the selection status for a single selection
                        for (int i = 0; i < selectCheck.size(); i++) {
                            if (i == holder.getAbsoluteAdapterPosition()) {
                                selectedPosition = i;

                                FragmentNewBundle.surahSelected = true;

                                SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                                // Every tap stores the verse number, even a tap on the row
                                // already ticked, and that row stays ticked after the rebind.
                                prefs1.edit().putInt("keyselectedayah", data.getVerse_id()).commit();

                                selectCheck.set(i, 1);
                            } else {
                                selectCheck.set(i, 0);
                            }
                        }
                        notifyDataSetChanged();
                    });


                    // Same single-selection logic for a direct checkbox tap; the rebind overrides
                    // the box's own toggle with the flag from selectCheck.
                    ayahHolder.checkBox.setOnClickListener(view -> {

                        for (int i = 0; i < selectCheck.size(); i++) {
                            if (i == holder.getAbsoluteAdapterPosition()) {
                                selectedPosition = i;

                                FragmentNewBundle.surahSelected = true;

                                SharedPreferences prefs1 = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

                                prefs1.edit().putInt("keyselectedayah", data.getVerse_id()).commit();

                                selectCheck.set(i, 1);
                            } else {
                                selectCheck.set(i, 0);
                            }
                        }
                        notifyDataSetChanged();
                    });
                }
            }
        }
    }

    /**
     * Holds the verse text, translation and checkbox of an ayah row.
     */
    class AyahHolder extends RecyclerView.ViewHolder {

        TextView textView1, textView2;
        CheckBox checkBox;

        public AyahHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            checkBox = itemView.findViewById(R.id.checkBox);

        }
    }

    /**
     * The Bismillah row binds no data, so its holder keeps no views.
     */
    class BismillahHolder extends RecyclerView.ViewHolder {

        public BismillahHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
