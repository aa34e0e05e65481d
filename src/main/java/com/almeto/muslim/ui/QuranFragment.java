/*
 * Shows the Quran chapter list as a vertical RecyclerView inside the shared generic fragment
 * layout. getInstance stores a mode int in the arguments, and onViewCreated reads it back and
 * passes it unchanged to ChaptersAdapter. onViewCreated also routes the adapter's listener to the
 * host HomeActivity and refills the adapter each time QuranChapterViewModel's chapter LiveData
 * emits. The back image hands off to the activity's back handling.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.ChaptersAdapter;
import com.almeto.muslim.viewmodels.QuranChapterViewModel;

public class QuranFragment  extends Fragment {

    ChaptersAdapter adapter;
    /**
     * Values for mode. The chosen one travels in the arguments under "keymode" and reaches
     * ChaptersAdapter as is.
     */
    public static final int MODE_MORE_NORMAL = 0;
    public static final int MODE_HABIT_SELECT_SURAH = 1;
    public static final int MODE_HABIT_SELECT_AYAH = 2;
    public static final int MODE_HABIT_SELECT_READ_SURAH = 3;
    public static final int MODE_HABIT_SELECT_MULTIPLE_AYAH  = 3;

    RecyclerView recyclerView;
    TextView  titleText;
    int mode = 0;

    /**
     * The mode goes into the arguments Bundle, not a field or constructor, so it is restored when
     * the system recreates the fragment.
     */
    public static final Fragment getInstance(int mode)
    {
        Fragment toRet = new QuranFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keymode" , mode);
        toRet.setArguments(bundle);
        return toRet;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic , container , false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() holds "keymode" only when the fragment was built through getInstance. A
        // missing key reads as 0, which is MODE_MORE_NORMAL.
        mode = getArguments().getInt("keymode");
        adapter = new ChaptersAdapter(getActivity().getApplicationContext(), mode);
        view.findViewById(R.id.backgroundlayout).setBackgroundColor(getResources().getColor(R.color.backgroundfragmets1));
        titleText = view.findViewById(R.id.text1);
        titleText.setText("Holy Quran");
        recyclerView = view.findViewById(R.id.recyclerView);
        View imgBack = view.findViewById(R.id.image1);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getActivity().onBackPressed();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The host must be a HomeActivity. Any other host activity throws ClassCastException at
        // this cast.
        adapter.setListener((HomeActivity) getActivity());

        // The ViewModel is scoped to this fragment, so it and its chapter data outlive
        // configuration changes for as long as the fragment lives.
        QuranChapterViewModel quranChapterViewModel = new ViewModelProvider(this).get(QuranChapterViewModel.class);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the callback never touches a stale RecyclerView. Each emission replaces the adapter's
        // chapters and redraws the whole list.
        quranChapterViewModel.getAllChapters().observe(getViewLifecycleOwner(), response -> {
            adapter.setChapters(response);
            adapter.notifyDataSetChanged();
        });
    }
}
