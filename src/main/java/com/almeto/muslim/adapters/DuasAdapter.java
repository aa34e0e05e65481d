/*
 * Displays a list of duas, each row showing a DuaEntity's Arabic text, romanised text and English
 * text. The caller supplies the list, a title, a Context and LayoutParams. onCreateViewHolder
 * inflates row_dua into the shared itemView field and applies those LayoutParams through
 * setLayoutParams before wrapping the view in a ViewHolder. Binding only sets the three texts.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.models.DuaEntity;

import java.util.List;

public class DuasAdapter extends RecyclerView.Adapter<DuasAdapter.ViewHolder> {

    List<DuaEntity> duas;
    /**
     * Holds the row that was inflated most recently; setLayoutParams acts on this view only.
     */
    View itemView;
    String title;
    private Context context;
    LinearLayout.LayoutParams layoutParams;

    public DuasAdapter(List<DuaEntity> duas, String title, Context context, LinearLayout.LayoutParams layoutParams) {
        this.duas = duas;
        this.title = title;
        this.context = context;
        this.layoutParams = layoutParams;
    }

    @Override
    public int getItemCount() {
        return duas.size();
    }

    @NonNull
    @Override
    public DuasAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dua, parent, false);
        setLayoutParams();
        return new DuasAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DuasAdapter.ViewHolder holder, int position) {
        DuaEntity entity = duas.get(position);
        holder.textView1.setText(entity.getArabicText());
        holder.textView2.setText(entity.getRomanText());
        // Line breaks are removed first. Then each of the three English salutation phrases is
        // replaced with the single Unicode character U+FDFA. The replacement is literal and
        // case-sensitive, so other spellings are left as written.
        String eng =entity.getEnglishText().replace("\n", "").replace("peace be upon him","\uFDFA").replace("peace and blessing be upon him","\uFDFA").replace("peace and blessings of Allah be upon him","\uFDFA");
        holder.textView3.setText(eng);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView1, textView2, textView3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            textView3 = itemView.findViewById(R.id.text3);
        }
    }

    /**
     * Does nothing before the first row is inflated, because itemView is still null then.
     */
    public void setLayoutParams() {
        if(itemView!=null) {
            itemView.setLayoutParams(layoutParams);
        }
    }
}
