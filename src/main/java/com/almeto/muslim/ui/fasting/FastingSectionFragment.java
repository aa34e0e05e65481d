/*
 * Lists the fasting topics and opens FastingSectionDetails for the one tapped, passing the tapped
 * adapter position under the "position" extra. The layout is inflated in onCreateView and wired in
 * onViewCreated, once the RecyclerView exists.
 */
package com.almeto.muslim.ui.fasting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.FastingListAdapter;

public class FastingSectionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fasting_section, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
         recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FastingListAdapter adapter = new FastingListAdapter(requireContext());
         recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position) -> {
            // The extra key must match the one FastingSectionDetails reads, and the position must
            // stay within 0–7, because that screen indexes an eight-entry title array with it.
            startActivity(new Intent(requireContext(), FastingSectionDetails.class).putExtra("position", position));
        });
    }
}
