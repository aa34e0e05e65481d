/*
 * Shows the "More" menu as a divided vertical list, using a MoreAdapter supplied from outside
 * through getInstance or setAdapter. The adapter lives in a plain field rather than in arguments,
 * so it must be set before onViewCreated. A fragment re-created by the framework has a null
 * adapter and shows an empty list.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.MoreAdapter;

public class MoreFragment extends Fragment {

    /**
     * The same adapter instance is reused every time the view is rebuilt, so its state outlives
     * any single view.
     */
    MoreAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic,container,false);
    }

    /**
     * This is the intended way to build the fragment, because it sets the adapter before the view
     * exists.
     */
    public static MoreFragment getInstance(MoreAdapter adapter){
        MoreFragment fragment=new MoreFragment();
        fragment.setAdapter(adapter);
        return fragment;
    }

    public void setAdapter(MoreAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // GONE hides image1 and frees its space, so this header has no back button.
        view.findViewById(R.id.image1).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.text1)).setText("More");
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        // Each view creation makes a new RecyclerView, so the divider is added once per list and
        // doesn't stack.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }
}
