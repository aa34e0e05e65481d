/*
 * Lists Quran chapters with number, English name, meaning, verse count and Arabic name, in one of
 * two modes. In MODE_HABIT_SELECT_SURAH the checkboxes act as a single choice that starts at the
 * saved "keysurah" index. Tapping a row or its box saves the index and English name in the "prefs"
 * SharedPreferences and redraws the list. In any other mode the checkbox is hidden, and a row tap
 * saves the same two keys and then calls the listener with ID_QURAN_SURAH. setChapters must be
 * called before rows can show; getItemCount returns 0 until then.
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
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.QuranChapterEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.QuranFragment;

import java.util.ArrayList;
import java.util.List;

public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ChapterHolder> {
Context context;
int mode;
List<QuranChapterEntity> chapters;
private ClickListener listener;
/**
 * Per-row flags, 1 for the chosen chapter and 0 otherwise; filled by setChapters.
 */
private List<Integer> selectCheck = new ArrayList<>();
private int selectedPosition = 0;

public ChaptersAdapter(Context context, int mode) {
    this.context = context;
    this.mode = mode;
}

public void setChapters(List<QuranChapterEntity> chapters) {
    this.chapters = chapters;
    // Each call appends one flag per chapter to the flags already in the list.
    for (int i = 0; i < this.chapters.size(); i++) {
        selectCheck.add(0);
    }
    SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    // The saved index must lie inside the list, or set throws; the default 0 marks the first
    // chapter.
    selectCheck.set(sp.getInt("keysurah", 0), 1);
}

@Override
public int getItemCount() {
    if (chapters == null) return 0;
    return chapters.size();
}

public void setListener(ClickListener listener) {
    this.listener = listener;
}

@NonNull
@Override
public ChaptersAdapter.ChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quranchapter, parent, false);
    return new ChaptersAdapter.ChapterHolder(view);
}

@Override
public void onBindViewHolder(@NonNull ChaptersAdapter.ChapterHolder holder, int position) {
    QuranChapterEntity entity = chapters.get(position);
    // Concatenating with an empty string ensures setText receives text.
    holder.textView1.setText("" + entity.getSurah_id());
    holder.textView2.setText(entity.getEnglish_name());
    holder.textView3.setText(entity.getEnglish_meaning() + "  " + entity.getTotal_verses() + " Verses");
    holder.textView4.setText(entity.getArabic_name());
    // The mode is fixed for the adapter's lifetime, so hiding the checkbox here is never undone
    // for holders of this adapter.
    if (mode != QuranFragment.MODE_HABIT_SELECT_SURAH) holder.checkBox.setVisibility(View.GONE);
    if (mode == QuranFragment.MODE_HABIT_SELECT_SURAH) {

        if (selectCheck.get(position) == 1) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < selectCheck.size(); i++) {
                    if (i == holder.getAbsoluteAdapterPosition()) {
                        selectedPosition = i;
                        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                        // The index and the name are written in two separate edits, each committed
                        // synchronously before the next step.
                        sp.edit().putInt("keysurah", selectedPosition).commit();
                        sp.edit().putString("keysurahname", chapters.get(selectedPosition).getEnglish_name()).commit();
                        selectCheck.set(i, 1);
                    } else {
                        selectCheck.set(i, 0);
                    }
                }
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling gives instant feedback; the rebind after notifyDataSetChanged then sets
                // every box again from selectCheck.
                holder.checkBox.toggle();
                for (int i = 0; i < selectCheck.size(); i++) {
                    if (i == holder.getAbsoluteAdapterPosition()) {
                        selectedPosition = i;
                        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                        sp.edit().putInt("keysurah", selectedPosition).commit();
                        sp.edit().putString("keysurahname", chapters.get(selectedPosition).getEnglish_name()).commit();
                        selectCheck.set(i, 1);
                    } else {
                        selectCheck.set(i, 0);
                    }
                }
                notifyDataSetChanged();
            }
        });


    } else {
        // In browse mode the choice is saved first, so whatever handles the listener call can
        // already read "keysurah" and "keysurahname".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                final int pos = holder.getAbsoluteAdapterPosition();
                sp.edit().putInt("keysurah", pos).commit();
                sp.edit().putString("keysurahname", chapters.get(pos).getEnglish_name()).commit();

                // The mode is passed as the third argument so the receiver can tell which screen
                // the tap came from; the listener must be set before any tap.
                listener.onAction(HomeActivity.ID_QURAN_SURAH, pos, mode, 0, chapters.get(pos).getEnglish_name());
            }
        });
    }
}

class ChapterHolder extends RecyclerView.ViewHolder {
    TextView textView1, textView2, textView3, textView4;
    CheckBox checkBox;

    public ChapterHolder(@NonNull View itemView) {
        super(itemView);
        textView1 = itemView.findViewById(R.id.text1);
        textView2 = itemView.findViewById(R.id.text2);
        textView3 = itemView.findViewById(R.id.text3);
        textView4 = itemView.findViewById(R.id.text4);
        checkBox = itemView.findViewById(R.id.checkBox);
    }
}
}
