/*
 * Builds a Quran recitation habit on the shared new-habit form by hiding the unused rows,
 * re-anchoring the layout and sending taps on the chooser row to the host activity. The chosen
 * surah index lives in the "keysurah" shared preference. Both the chapter observer and onResume
 * read it, label text4 with that chapter's English name, and copy the index and name into sPos and
 * sName. Saving reads the label and those two fields, inserts one HabitBundleEntity through
 * HabitViewModel, registers an alarm and leaves the screen.
 */
package com.almeto.muslim.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.QuranChapterEntity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.viewmodels.HabitViewModel;
import com.almeto.muslim.viewmodels.QuranChapterViewModel;

import java.util.List;

public class FragmentNewQuranHabit extends FragmentNewHabit {
    /**
     * Holds the list from the latest LiveData emission; it stays null until the first one, which
     * is how onResume knows it cannot label yet.
     */
    List<QuranChapterEntity> chapters;
    String sName;
    int sPos;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.edittext1).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout2).setVisibility(View.GONE);
        view.findViewById(R.id.text3a).setVisibility(View.GONE);
        view.findViewById(R.id.text4a).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout4).setVisibility(View.GONE);

        ConstraintLayout constraintLayout = view.findViewById(R.id.parent);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // With the middle rows gone, text5 is pinned directly below selectlayout so no empty space
        // is left between them.
        constraintSet.connect(R.id.text5, ConstraintSet.TOP, R.id.selectlayout, ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(constraintLayout);

        ((TextView)view.findViewById(R.id.text3)).setText("Select Surah");

        // The icon and the whole row fire the same action, so either tap starts the surah chooser
        // path; the host activity must implement ClickListener or this cast throws.
        view.findViewById(R.id.righticon).setOnClickListener((v)->{
            ClickListener listener = (ClickListener) getActivity();
            listener.onAction(HomeActivity.ID_HOLY_QURAN,1,0,0,null);
        });

        view.findViewById(R.id.selectlayout).setOnClickListener((v)->{
            ClickListener listener = (ClickListener) getActivity();
            listener.onAction(HomeActivity.ID_HOLY_QURAN,1,0,0,null);
        });

        QuranChapterViewModel quranChapterViewModel = new ViewModelProvider(this).get(QuranChapterViewModel.class);
        quranChapterViewModel.getAllChapters().observe(getViewLifecycleOwner(),
                quranChapterEntities ->
                        {
                            chapters = quranChapterEntities;
                            SharedPreferences sharedPref = getActivity().getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            // Index 0 is the fallback when nothing was stored, and the value is
                            // used directly as a list index, so it must be below the chapter
                            // count.
                            int surah = sharedPref.getInt("keysurah", 0);
                            ((TextView)getView().findViewById(R.id.text4)).setText(quranChapterEntities.get(surah).getEnglish_name());
                            // sPos and sName are assigned here and in onResume. Saving before the
                            // first emission stores position 0 and a null name.
                            sPos = surah;
                            sName  = quranChapterEntities.get(surah).getEnglish_name();
                        }
                );


        HabitViewModel habitViewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getInt yields 0 if "kindex" is absent from the arguments, and getArguments must
                // be non-null here.
                int kIndex = getArguments().getInt("kindex");
                TextView textView = getView().findViewById(R.id.text4);
                String selected = textView.getText().toString();
                // For example, a label "Yasin" gives the title "Recite Yasin", which fills both
                // text fields of the entity.
                String title = "Recite "+selected;

                // The surah index goes in the position argument. The title comes from the label
                // text, which onResume refreshes together with sPos and sName.
                HabitBundleEntity bundleEntity = new HabitBundleEntity(randomid,0,1,kIndex,title,title,"","",sPos, CalendarUtils.formattedDate(datestartfrom),recurringperiod,recurrencemode,false);
                bundleEntity.setLevel(levelVal);
                habitViewModel.insert(bundleEntity);
                insertAlarmQuran(title,"quran",sPos,sName);
                Toast.makeText(getActivity(),"Saved Successfully",Toast.LENGTH_LONG).show();
                // Going back pops this form right after the insert and alarm calls, so the user
                // lands on the previous screen.
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPref = getActivity().getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int surah = sharedPref.getInt("keysurah", 0);
        // Skips the refresh when the observer has not delivered chapters yet; the observer then
        // sets the label itself when data arrives.
        if(chapters!=null) {
            ((TextView)getView().findViewById(R.id.text4)).setText(chapters.get(surah).getEnglish_name());
            sPos = surah;
            sName = chapters.get(surah).getEnglish_name();
        }
    }
}
