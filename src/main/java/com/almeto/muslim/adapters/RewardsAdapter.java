/*
 * Builds a 34-cell badge grid split by four header rows, deciding in the constructor which badges
 * are earned from three reward counters read through PrefsManager. The achieved list is filled
 * once, so counter changes only show in a newly built adapter. Binding picks the earned or
 * unearned icon from Constants arrays indexed by the same position. A tap reports the position and
 * an earned flag to the ClickListener under HomeActivity.ID_REWARD_ITEM. getItemViewType marks
 * positions 0, 18, 27 and 31 as headers.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.Constants;
import com.almeto.muslim.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    ClickListener listener;
    Context context;
    int achievedSalahReward = 0;
    int achievedHabitReward = 0;
    int achievedperiodicHabitReward = 0;
    PrefsManager rewardsManager;
    /**
     * One flag per adapter position, header positions included; the flags at header positions are
     * never set and stay false.
     */
    private List<Boolean> achieved = new ArrayList<>();
    /**
     * Salah thresholds: positions 19 to 26 use the first eight, and position 33 is earned only
     * when the counter equals the last, 24.
     */
    int[] salahawards = {16, 17, 18, 19, 20, 21, 22, 23, 24};
    /**
     * Seventeen thresholds, one for each Levels badge at positions 1 to 17.
     */
    int[] habitsrewards = {161, 162, 163, 164, 165, 166, 167, 168, 169, 176, 177, 178, 179, 180, 181, 182, 183};
    /**
     * The first three gate the weekly badges at positions 28 to 30; the fourth gates the monthly
     * badge at 32.
     */
    int[] weeklymonthyRewards = {184, 185, 186, 187};

    public RewardsAdapter(Context context) {
        this.context = context;
        rewardsManager = PrefsManager.getInstance(context);
        achievedSalahReward = rewardsManager.getachievedSlahReward();
        achievedHabitReward = rewardsManager.getachievedHabitReward();
        achievedperiodicHabitReward = rewardsManager.getachievedPeriodicHabitReward();

        // Filled with false first so that set() below can address every position from 0 to 33.
        for (int i = 0; i < 34; i++)
            achieved.add(false);


        // Example: a habit counter of 165 meets the first five thresholds, 161 to 165, marking
        // positions 1 to 5.
        for (int i = 1, h = 0; i <= 17; i++, h++) {
            if (achievedHabitReward >= habitsrewards[h])
                achieved.set(i, true);
        }
        // Example: a salah counter of 20 meets 16 to 20, marking positions 19 to 23.
        for (int i = 19, s = 0; i < 27; i++, s++) {
            if (achievedSalahReward >= salahawards[s])
                achieved.set(i, true);
        }
        for (int i = 28, p = 0; i <= 30; i++, p++) {
            if (achievedperiodicHabitReward >= weeklymonthyRewards[p])
                achieved.set(i, true);
        }
        // Equality rather than >=, so the monthly badge needs the counter to be exactly 187.
        if (achievedperiodicHabitReward == weeklymonthyRewards[3]) {
            achieved.set(32, true);
        }
        // Likewise an exact match: the salah counter must equal 24.
        if (achievedSalahReward == 24) {
            achieved.set(33, true);
        }

    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rewards_header, parent, false);
            vh = new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_grid, parent, false);
            vh = new ImageViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder holder1 = (ImageViewHolder) holder;
            // Each icon array is read at the adapter position, so it needs entries up to index 33.
            if (achieved.get(position))
                holder1.imageView.setImageResource(Constants.RewardsAdapterAchievedIcons[position]);
            else
                holder1.imageView.setImageResource(Constants.RewardsAdapterUnAchievedIcons[position]);

            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 1 when the badge is earned, 0 otherwise; the position is read when the click
                    // happens.
                    int achievedFlag = 0;
                    if (achieved.get(holder.getAbsoluteAdapterPosition()))
                        achievedFlag = 1;

                    // listener has no null check, so setListener must be called before any badge
                    // can be tapped.
                    listener.onAction(HomeActivity.ID_REWARD_ITEM, holder.getAbsoluteAdapterPosition(), achievedFlag, 0, null);
                }
            });
        } else {
            TextViewHolder holder1 = (TextViewHolder) holder;
            // Header titles follow list order: 0 is Levels, 18 Salah, 27 Weekly and 31 Monthly.
            switch (position) {
                case 31:
                    holder1.textView.setText("Monthly Habits Badges");
                    break;
                case 27:
                    holder1.textView.setText("Weekly Habits Badges");
                    break;
                case 18:
                    holder1.textView.setText("Salah Badges");
                    break;
                case 0:
                    holder1.textView.setText("Levels Badges");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return 34;
    }

    @Override
    public int getItemViewType(int position) {
        // These four positions must match the header cases in onBindViewHolder and the gaps left
        // by the constructor's loops.
        if (position == 0 || position == 18 || position == 27 || position == 31)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image1);
        }
    }
}
