/*
 * Lists the names of Allah in a full-screen picker that has its own title and a back arrow, while
 * AllahNameSelectAdapter handles the picking and saving.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.AllahNameSelectAdapter;

/**
 * Picker of one of the names of Allah. The adapter saves the choice, which the bundle form reads
 * back when it resumes.
 */
public class FragmentSelectAllahName extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Gives the backgroundlayout view the picker background colour.
        view.findViewById(R.id.backgroundlayout).setBackgroundColor(getResources().getColor(R.color.backgroundfragmets1));
        ((TextView) view.findViewById(R.id.text1)).setText("Select Name of Allah");
        // image1 serves as the back arrow: the tap goes to the activity's Back handling, which
        // closes this picker so the bundle form resumes and reads the choice.
        view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's size on screen does not depend on its content, which lets RecyclerView skip a
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        // The adapter gets the application context, which outlives this fragment, for saving the
        // choice.
        recyclerView.setAdapter(new AllahNameSelectAdapter(getActivity().getApplicationContext()));
    }
}
