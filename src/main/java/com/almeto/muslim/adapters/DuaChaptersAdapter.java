/*
 * Lists dua chapters in one of two modes chosen at construction. MODE_READ shows each chapter's id
 * and name and hides the checkbox, while MODE_SELECT hides the image and lets the user tick a
 * single chapter. setChapters supplies the list and, in select mode, fills selectCheck with 0
 * flags that onBindViewHolder reads to set each checkbox. Ticking a chapter writes its category
 * id, id and name to the "prefs" SharedPreferences and rebinds every row. Tapping a row in either
 * mode sends the chapter to the ClickListener, so setListener, and in select mode setContext, must
 * be called before the user taps.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class DuaChaptersAdapter extends RecyclerView.Adapter<DuaChaptersAdapter.ChapterHolder> {

    List<DuaChapterEntity> chapters;

    public static final int MODE_READ =0;
    public static final int MODE_SELECT =1;
    /**
     * Holds one flag per row position: 1 for the chosen chapter and 0 otherwise. After a tick,
     * exactly one entry is 1.
     */
    private List<Integer> selectCheck = new ArrayList<>();
    private int selectedPosition=0;
    Context context;
    int mode =0;

    public DuaChaptersAdapter(int mode){
        this.mode =mode;
    }
    public void setContext(Context context){
        this.context = context;
    }

    public void setChapters(List<DuaChapterEntity> chapters) {
        this.chapters = chapters;
        // The flags are only filled in select mode; in read mode selectCheck stays empty, and
        // onBindViewHolder reads it only in select mode.
        if(mode ==MODE_SELECT)
            for (int i = 0; i <= chapters.size(); i++) {
                selectCheck.add(0);
            }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setChapters has been called, so no row is bound against a null list.
        if (chapters == null)
            return 0;
        return chapters.size();
    }

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dua_chapter, parent, false);
        return new ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {
        DuaChapterEntity entity = chapters.get(position);
        // The id is an int, so it is joined with an empty string to pass text to setText; an int
        // passed directly would be taken as a resource id.
        holder.textView1.setText(entity.getId() + "");
        holder.textView2.setText(entity.getName());

        // Read mode hides only the checkbox and select mode hides only the image.
        if(mode ==MODE_READ)
            holder.checkBox.setVisibility(View.GONE);
        else {
            holder.image1.setVisibility(View.GONE);
            holder.checkBox.setChecked(selectCheck.get(position)==1);
            // The clicked row is found with getAbsoluteAdapterPosition when the tap happens, since
            // the holder may have moved after it was bound.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every flag, setting the clicked position to 1 and clearing all others;
                    // for example, a tick on row 2 sets flag 2 to 1 and clears the rest.
                    for (int i = 0; i < selectCheck.size(); i++) {
                        if (i == holder.getAbsoluteAdapterPosition()) {

                            selectedPosition = i;
                            SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            // Each value uses its own editor and commits synchronously, so the
                            // three keys are written one after another on the calling thread.
                            pref.edit().putInt("keycatdua",chapters.get(selectedPosition).getCategoryId()).commit();
                            pref.edit().putInt("keydua",chapters.get(selectedPosition).getId()).commit();
                            pref.edit().putString("keyduatext",chapters.get(selectedPosition).getName()).commit();
                            selectCheck.set(i, 1);
                        } else {

                            selectCheck.set(i, 0);
                        }
                    }
                    // A full rebind is needed because the row ticked before, wherever it sits in
                    // the list, must show as unticked too.
                    notifyDataSetChanged();

                }
            });
        }

        holder.itemView.setOnClickListener(view -> {
            // The chapter is looked up again at tap time, and the second argument is always 0.
            listener.onExtendedAction(HomeActivity.ID_DUA, 0, chapters.get(holder.getAbsoluteAdapterPosition()));
        });

    }

    class ChapterHolder extends RecyclerView.ViewHolder {

        TextView textView1;
        TextView textView2;
        CheckBox checkBox;
        ImageView image1;

        public ChapterHolder(@NonNull View view) {
            super(view);
            textView1 = view.findViewById(R.id.text1);
            textView2 = view.findViewById(R.id.text2);
            checkBox = view.findViewById(R.id.checkBox);
            image1 = view.findViewById(R.id.image1);
        }
    }
}
