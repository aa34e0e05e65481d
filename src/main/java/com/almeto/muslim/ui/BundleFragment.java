package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.BundlesAdapter;
import com.almeto.muslim.listeners.ClickListener;

/**
 * The super habits page of the habit picker: the fixed bundle list. A tap goes to the host
 * activity, which opens the new bundle form.
 */
public class BundleFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic_2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The tabbed parent shows the title and the back arrow.
        view.findViewById(R.id.text1).setVisibility(View.GONE);
        view.findViewById(R.id.image1).setVisibility(View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        BundlesAdapter adapter = new BundlesAdapter();
        // The host activity must implement ClickListener, or this cast throws.
        adapter.setListener((ClickListener) getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}
