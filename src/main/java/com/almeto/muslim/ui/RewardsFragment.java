/*
 * Shows rewards in a four-column grid using the generic fragment layout, with the back image
 * hidden and a white background. Header rows stretch across the full width, while every other item
 * takes a single cell. This puts up to four rewards side by side under each header. Item clicks go
 * to the host activity.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.RewardsAdapter;
import com.almeto.muslim.listeners.ClickListener;

public class RewardsFragment  extends Fragment {

    RecyclerView recyclerView;
    RewardsAdapter adapter;
    public static final int FragmentID=106;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic , container , false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The background is set directly to white here, since this fragment shares the generic
        // layout with other screens.
        view.setBackgroundResource(android.R.color.white);
        view.findViewById(R.id.image1).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.text1)).setText("Rewards");
        recyclerView  = view.findViewById(R.id.recyclerView);
        adapter = new RewardsAdapter(getActivity().getApplicationContext());
        // The host activity must implement ClickListener, or this cast throws ClassCastException.
        adapter.setListener((ClickListener) getActivity());
        // The span count of 4 here must equal the header span returned below, or headers would not
        // fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext() , 4);
        // Spans are decided per position from the adapter's view type. Example: a header at
        // position 0 takes all 4 spans, then positions 1 to 4 take 1 span each and fill the next
        // row. A fifth item would start a new row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // view type 0 is a header spanning the full row
                switch (adapter.getItemViewType(position))
                {
                    case RewardsAdapter.TYPE_HEADER:
                        return 4;

                    default:
                        return 1;

                }

            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
