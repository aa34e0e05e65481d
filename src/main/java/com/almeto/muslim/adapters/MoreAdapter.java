/*
 * Builds the More menu from two parallel constant arrays, picking a header or item layout for each
 * row, and sends taps and the single switch to a ClickListener supplied from outside. The host
 * pushes in two pieces of state through setters: the unread message count for the badge and the
 * on/off state of the switch. Neither setter refreshes the list, so the host must notify the
 * adapter afterwards. Row actions are tied to fixed positions, so reordering the arrays means
 * updating every position check in onBindViewHolder. Only sign-out bypasses the listener and acts
 * directly through FirebaseAuth.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.ui.DuaChapterFragment;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.ui.QuranFragment;
import com.almeto.muslim.ui.SignInActivity;
import com.almeto.muslim.utils.Constants;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Rows of Constants.MoreMenulabels with Constants.MoreMenuIcons at the same positions; an icon of 0
 * marks a section header. Each row's position picks the action sent to the listener.
 */
public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns one of these two values and onCreateViewHolder inflates the matching
     * layout; any value other than TYPE_HEADER gets the item layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * The click and switch handlers call this without a null check, so setListener must run before
     * the list can be tapped.
     */
    ClickListener listener;
    /**
     * Unread count for the Messages badge; zero or any negative value hides the badge.
     */
    int messageCount = 0;
    /**
     * State shown by the Period Days switch. The setter writes it from outside and the switch
     * handler writes the user's choice back, so a rebind after scrolling shows the latest value.
     */
    boolean periods = false;

    /**
     * Stores the count only; the badge changes on the next bind, so the caller must notify the
     * adapter, for example with notifyItemChanged(6), to see it.
     */
    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    /**
     * Like setMessageCount, this takes effect only when row 1 is bound again.
     */
    public void setPeriods(boolean periods) {
        this.periods = periods;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Header rows use row_rewards_header and all others use row_more; onBindViewHolder relies on
     * this split when it casts the holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rewards_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers carry only a label; returning here skips the badge, switch and click setup,
        // which their layout lacks.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).textView.setText(Constants.MoreMenulabels[position]);
            return;
        }
        // The cast holds because getItemViewType and onCreateViewHolder give every non-header
        // position an ItemViewHolder.
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        // Icon and label are read at the same index, so the two arrays must stay aligned.
        // MoreMenuIcons must be at least as long as MoreMenulabels, which alone sets the row
        // count.
        holder1.imageView.setImageResource(Constants.MoreMenuIcons[position]);
        holder1.textView.setText(Constants.MoreMenulabels[position]);

        // Only the Messages row shows a badge, and only while there are unread messages.
        if (position == 6 && messageCount > 0) {
            holder1.badgeView.setText(String.valueOf(messageCount));
            holder1.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder1.badgeView.setVisibility(View.GONE);
        }

        // Only the Period Days row has a switch. The listener is cleared before setChecked so
        // binding does not count as a toggle.
        holder1.switchView.setOnCheckedChangeListener(null);
        // The listener is cleared on every row, not just row 1, so a holder recycled from the
        // Period Days row cannot carry that row's handler to another row.
        if (position == 1) {
            holder1.switchView.setVisibility(View.VISIBLE);
            holder1.switchView.setChecked(periods);
            holder1.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Writing the field first keeps a later rebind from flipping the switch back. The
                // listener gets 1 for on and 0 for off; turning it on sends onAction(ID_MORE_ITEM,
                // 1, 1, 0, null).
                periods = isChecked;
                listener.onAction(HomeActivity.ID_MORE_ITEM, 1, isChecked ? 1 : 0, 0, null);
            });
        } else {
            holder1.switchView.setVisibility(View.GONE);
        }

        // A new click handler is set on every bind, replacing the one left from the holder's
        // previous position.
        holder1.itemView.setOnClickListener(view -> {
            // The position is read at tap time rather than captured during binding, because the
            // holder may have moved since. NO_POSITION (-1) and any index without a case fall
            // through and do nothing.
            int index = holder1.getAbsoluteAdapterPosition();
            switch (index) {
                case 3:
                    listener.onAction(HomeActivity.ID_HOLY_QURAN, QuranFragment.MODE_MORE_NORMAL, 0, 0, null);
                    break;
                case 4:
                    // Most cases pass the tapped index as the second argument; the Quran and
                    // dua-chapter cases pass a mode and a category instead.
                    listener.onAction(HomeActivity.ID_DUA_TABBED, index, 0, 0, null);
                    break;
                // The row's own label is passed as the last argument, so renaming entry 5 in
                // MoreMenulabels also changes the text sent with this action.
                case 5:
                    // Dua category 13 holds the Period Days duas.
                    listener.onAction(HomeActivity.ID_DUA_CHAPTER, 13, DuaChapterFragment.MODE_MORE,
                            DuaChapterFragment.TYPE_CATEGORY, Constants.MoreMenulabels[index]);
                    break;
                case 6:
                    // Opening the messages marks them all as read.
                    listener.onAction(HomeActivity.ID_MESSAGE, index, 0, 0, null);
                    listener.onAction(HomeActivity.ID_SYNC_MESSAGES, index, 0, 0, null);
                    break;
                case 8:
                    listener.onAction(HomeActivity.ID_YOUR_REWARD, index, 0, 0, null);
                    break;
                case 9:
                    listener.onAction(HomeActivity.ID_MOTIVATIONAL, index, 0, 0, null);
                    break;
                case 10:
                    listener.onAction(HomeActivity.ID_PRIVACY, index, 0, 0, null);
                    break;
                case 11:
                    listener.onAction(HomeActivity.ID_RATE_US, index, 0, 0, null);
                    break;
                case 12:
                    listener.onAction(HomeActivity.ID_EMAIL, index, 0, 0, null);
                    break;
                case 13:
                    listener.onAction(HomeActivity.ID_SHARE_APP, index, 0, 0, null);
                    break;
                // FirebaseAuth is signed out before SignInActivity starts, so the sign-in screen
                // opens with no current user.
                case 14:
                    // The new task clears Home, so Back from sign-in does not return to it.
                    FirebaseAuth.getInstance().signOut();
                    // The tapped view supplies the Context; FLAG_ACTIVITY_NEW_TASK also lets
                    // startActivity work when that context is not an Activity.
                    Context context = view.getContext();
                    Intent intent = new Intent(context, SignInActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return Constants.MoreMenulabels.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (Constants.MoreMenuIcons[position] == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
        }
    }

    /**
     * Finds the four views of row_more once per holder; text2 serves as the badge and switchbutton
     * as the Period Days switch.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView badgeView;
        Switch switchView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image1);
            textView = itemView.findViewById(R.id.text1);
            badgeView = itemView.findViewById(R.id.text2);
            switchView = itemView.findViewById(R.id.switchbutton);
        }
    }
}
