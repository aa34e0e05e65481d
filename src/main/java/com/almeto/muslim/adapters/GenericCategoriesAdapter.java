/*
 * Shows category cells of one of two types fixed at construction. Dua categories take their names
 * from a DuaCategoryEntity list set later through setModels. Habit categories take their names and
 * colors from resource arrays loaded in the constructor. Each cell gets a rounded background,
 * colored per type, and an icon from a Constants array chosen by type and read by position.
 * Tapping a habit cell either starts an activity or reports an action to the ClickListener,
 * depending on its index. Tapping a dua cell always reports ID_DUA_CHAPTER with the category's id,
 * the adapter's mode and the name, so setListener must be called before taps that report.
 */
package com.almeto.muslim.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.DuaCategoryEntity;
import com.almeto.muslim.ui.AllahNamesActivity;
import com.almeto.muslim.ui.DhulHijjahHabitActivity;
import com.almeto.muslim.ui.DonateActivity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.fasting.FastingTabbedActivity;
import com.almeto.muslim.utils.Constants;

import java.util.List;

public class GenericCategoriesAdapter extends RecyclerView.Adapter<GenericCategoriesAdapter.ViewHolder> {

    ClickListener listener;
    List<DuaCategoryEntity> models;
    int type;//0-dua categories 1-habit categories
    String[] categoryNames;
    Context context;
    TypedArray categoryColors;
    int fragmentid;
    /**
     * Passed on unchanged as the third argument when a dua category is tapped; it has no other
     * effect here.
     */
    int mode;
    public static final int TYPE_DUA_CATEGORIES = 0;
    public static final int TYPE_HABIT_CATEGOREIS = 1;
    /**
     * Icons are read by position, so the chosen array needs at least as many entries as there are
     * rows.
     */
    int [] icons;
    public GenericCategoriesAdapter(Context context, int type,int mode) {
        this.type = type;
        this.context = context;
        this.mode =mode;
        // Only the habit type loads categoryNames and categoryColors. For dua categories both stay null, so only
        // habit code may read them.
        if(type==TYPE_HABIT_CATEGOREIS){
            categoryNames = context.getResources().getStringArray(R.array.categories);
            categoryColors =context.getResources().obtainTypedArray(R.array.categoriescolors);
             icons =Constants.habitcategoryimages;
        }
        else {
            icons =Constants.duacategoryimages;
        }
    }

    public void setModels(List<DuaCategoryEntity> models) {
        this.models = models;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own cell layout, and both layouts must contain the image1 and
        // text1 views that ViewHolder looks up.
        if(type!=TYPE_HABIT_CATEGOREIS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_dua, parent, false);
            return new ViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_category, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The background is set on each bind and then mutate() is called, so the color change
        // touches only this cell's drawable and not the state shared by every cell using
        // roundcorners. The cast needs roundcorners to be a shape drawable.
        holder.itemView.setBackgroundResource(R.drawable.roundcorners);
        GradientDrawable drawable=  (GradientDrawable) holder.itemView.getBackground().mutate();
        try {
            holder.imageView.setImageResource(icons[position]);
        }
        catch (Exception e){
            holder.imageView.setImageResource(icons[position]);
        }

        // The colors, titles and icons are parallel arrays read by the
        // same position, so their orders must match.
        if(type ==TYPE_HABIT_CATEGOREIS){
            // getColor falls back to 0, a fully transparent color, when the array has no color
            // defined at that position.
            drawable.setColor(categoryColors.getColor(position,0));
            holder.textView.setText(categoryNames[position]);

            holder.itemView.setOnClickListener(view ->{

               // The branches test fixed indexes into the categories array. Index 3 starts
               // DhulHijjahHabitActivity, 4 starts FastingTabbedActivity, 5 starts DonateActivity,
               // 6 reports ID_SELECT_REWARD_ADS and 16 starts AllahNamesActivity. Any other index
               // reports ID_SELECT_NEW_HABIT, so reordering that array changes what a cell does.
               int index = holder.getAbsoluteAdapterPosition();
               String category = categoryNames[index];
               if (index==3){
                   Intent intent = new Intent(context, DhulHijjahHabitActivity.class);
                   // FLAG_ACTIVITY_NEW_TASK is set because the stored Context may not be an
                   // Activity, and Android requires this flag to start an activity from a
                   // non-Activity context.
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   context.startActivity(intent);
               }
               else if (index==4) {
                   Intent intent = new Intent(context, FastingTabbedActivity.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   context.startActivity(intent);
               }
               else if (index==5) {

                   try {
                       Intent donateIntent = new Intent(context, DonateActivity.class);
                       donateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       context.startActivity(donateIntent);
                   } catch (ActivityNotFoundException e) {
                       Toast.makeText(context, "Failed to load donations", Toast.LENGTH_SHORT).show();
                   }
               }else if (index==6) {

                listener.onAction(HomeActivity.ID_SELECT_REWARD_ADS, index, 0, 0, category);
               }
               else if (index==16) {
                   Intent intent = new Intent(context, AllahNamesActivity.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   context.startActivity(intent);
               }
               else
                   listener.onAction(HomeActivity.ID_SELECT_NEW_HABIT, index, 0, 0, category);
            });
        }
        else {
            holder.itemView.setBackgroundResource(R.drawable.roundcorners);
            // Dua cells use a plain white background instead of a per-category color.
            drawable.setColor(context.getResources().getColor(R.color.white));
            holder.textView.setText(models.get(position).getName());
            holder.itemView.setOnClickListener(view ->{
                int index = holder.getAbsoluteAdapterPosition();
                // The category's own id is sent, not its position, with mode passed through and 0
                // as the fourth argument.
                int id = models.get(index).getId();
                String name = models.get(index).getName();
                listener.onAction(HomeActivity.ID_DUA_CHAPTER,id,mode,0,name);
            });
        }
    }

    @Override
    public int getItemCount() {
        // For habits, the count comes from the categories array and does not depend on setModels;
        // for duas, the count is 0 until setModels is called.
        if (type==TYPE_HABIT_CATEGOREIS)
            return categoryNames.length;
        if (models == null)
            return 0;
        return models.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image1);
            textView = itemView.findViewById(R.id.text1);
        }
    }
}
