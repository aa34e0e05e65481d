/*
 * Shows QUOTES as a two-column grid of images under the title "Motivational Quotes", and sends
 * each tap to the host activity through ClickListener with ID_SHARE_QUOTE and the tapped position.
 * The position is the only link to ShareQuote, which indexes the same array, so the order of
 * QUOTES decides which image is opened.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;

/**
 * Grid of the quote images. A tap opens the tapped quote in ShareQuote.
 */
public class MotivationalQuotes extends Fragment {

    /**
     * ShareQuote reads the same array by the position sent with ID_SHARE_QUOTE.
     */
    static final int[] QUOTES = {R.drawable.quote_1, R.drawable.quote_2, R.drawable.quote_3, R.drawable.quote_4};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.text1)).setText("Motivational Quotes");
        // image1 works as the back arrow and hands the tap to the activity's Back handling.
        view.findViewById(R.id.image1).setOnClickListener(v -> getActivity().onBackPressed());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The host activity must implement ClickListener, or this cast throws ClassCastException.
        recyclerView.setAdapter(new QuotesAdapter((ClickListener) getActivity()));
    }

    /**
     * A static nested adapter, so it holds no reference to the fragment; its only state is the
     * listener.
     */
    static class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder> {
        ClickListener listener;

        QuotesAdapter(ClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_grid, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position indexes QUOTES directly, from 0 to QUOTES.length - 1.
            holder.imageView.setImageResource(QUOTES[position]);
            // The position is read when the tap happens rather than captured at bind time, because
            // a holder can be rebound to another position.
            holder.itemView.setOnClickListener(v ->
                    listener.onAction(HomeActivity.ID_SHARE_QUOTE, holder.getAbsoluteAdapterPosition(), 0, 0, null));
        }

        @Override
        public int getItemCount() {
            // Four items, one for each drawable in QUOTES.
            return QUOTES.length;
        }

        /**
         * Keeps image1 of cell_grid so that binding does not look it up again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image1);
            }
        }
    }
}
