/*
 * Shows the verses of one surah, optionally narrowed to a listed set of ayahs and scrolled to a
 * given row. getInstance stores the parameters in the argument bundle, and onViewCreated reads
 * them back and points ChapterVerseViewModel at the surah. The list is rebuilt each time the verse
 * LiveData emits. convertAyahsToList turns the comma-separated ayah string into numbers for the
 * filter.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.VersesAdapter;
import com.almeto.muslim.models.QuranAyahEntity;
import com.almeto.muslim.viewmodels.ChapterVerseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChapterFragment extends Fragment {
    RecyclerView recyclerView;
    TextView surahTitle;
    int surahIndex,mode,ayahIndex=0;
    String surahName,ayahsIndex=null;
    /**
     * title is the header text and index is the zero-based surah index. mode is passed through to
     * VersesAdapter. ayatindex is the row to scroll to, and ayatIndexs is an optional
     * comma-separated list of ayah numbers.
     */
    public static ChapterFragment getInstance(String title, int index, int mode,int ayatindex,String ayatIndexs) {
        ChapterFragment myFragment = new ChapterFragment();

        Bundle args = new Bundle();
        args.putInt("keymode", mode);
        args.putInt("kindex", index);
        args.putString("keytitle", title);
        args.putInt("keyayatindex", ayatindex);
        args.putString("keyayastindex", ayatIndexs);

        myFragment.setArguments(args);

        return myFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            ayahIndex =getArguments().getInt("keyayatindex",0);
            ayahsIndex =getArguments().getString("keyayastindex",null);
        }
        surahIndex = getArguments().getInt("kindex");
        mode = getArguments().getInt("keymode");
        surahName = getArguments().getString("keytitle");
        view.findViewById(R.id.backgroundlayout).setBackgroundColor(getResources().getColor(R.color.backgroundfragmets1));
        view.findViewById(R.id.image1).setOnClickListener(v -> getActivity().onBackPressed());
        surahTitle = view.findViewById(R.id.text1);
        surahTitle.setText(surahName);
        recyclerView = view.findViewById(R.id.recyclerView);

        ChapterVerseViewModel chapterVerseViewModel = new ViewModelProvider(this).get(ChapterVerseViewModel.class);
        // The stored index is zero-based while the view model takes a one-based chapter id, so
        // index 0 loads chapter 1.
        chapterVerseViewModel.setChapterid(surahIndex + 1);
        chapterVerseViewModel.getAllVerses().observe(getViewLifecycleOwner(), versesList -> {
            List<QuranAyahEntity> quranAyahEntities = new ArrayList<>(versesList);
            // With a filter such as "3, 7, 3", the list is rebuilt in the filter's order from the
            // verses whose verse id matches, giving ids 3, 7, 3. Numbers that match no verse are
            // dropped.
            if(!TextUtils.isEmpty(ayahsIndex)){
                quranAyahEntities.clear();
               List<Integer> ayahIndexes= convertAyahsToList(ayahsIndex);
               for(int i=0;i<ayahIndexes.size();i++){
                   for (int j=0;j<versesList.size();j++){
                       if(ayahIndexes.get(i)==versesList.get(j).getVerse_id()){
                           quranAyahEntities.add(versesList.get(j));
                       }
                   }
               }
            }
            VersesAdapter versesAdapter = new VersesAdapter(getActivity().getApplicationContext(), quranAyahEntities, surahIndex, mode);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(versesAdapter);
            // Posting waits until the new adapter has laid out before jumping. The position counts
            // rows in the shown list, so with a filter it is an index into the filtered rows.
            recyclerView.post(() -> linearLayoutManager.scrollToPositionWithOffset(ayahIndex,0));
        });
    }
    /**
     * Splits on a comma and any whitespace after it, then trims each part. Parts that are not
     * integers are logged and skipped, so "1, 2,x" gives [1, 2]. The caller passes only a
     * non-empty string.
     */
    public static List<Integer> convertAyahsToList(String ayahsString) {
        String[] ayahNumbers = ayahsString.split(",\\s*");
        List<Integer> ayahsList = new ArrayList<>();

        for (String ayahNumber : ayahNumbers) {
            try {
                int ayah = Integer.parseInt(ayahNumber.trim());
                ayahsList.add(ayah);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return ayahsList;
    }

}
