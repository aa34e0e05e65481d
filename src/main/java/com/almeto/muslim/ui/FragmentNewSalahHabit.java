/*
 * Sets up the shared new-habit form for a prayer habit by hiding the unused rows, pinning text5
 * under selectlayout and sending taps on the chooser row to the host activity as
 * ID_SELECT_NAFIL_SALAH. onResume reads the stored index "selectednafilsalah" through the Prefs
 * library and shows the matching entry of the nafilsalahnames string array in text4. Saving builds
 * a title from that label, inserts a HabitBundleEntity with position 0, registers an alarm tagged
 * "salah" and goes back.
 */
package com.almeto.muslim.ui;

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
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.viewmodels.HabitViewModel;

import es.dmoral.prefs.Prefs;

public class FragmentNewSalahHabit extends FragmentNewHabit {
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
        constraintSet.connect(R.id.text5, ConstraintSet.TOP, R.id.selectlayout, ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(constraintLayout);

        // The host activity must implement ClickListener; the second argument is 0 here, while the
        // Quran and Dhikr forms pass 1.
        view.findViewById(R.id.righticon).setOnClickListener((v)->{
            ClickListener listener = (ClickListener) getActivity();
            listener.onAction(HomeActivity.ID_SELECT_NAFIL_SALAH,0,0,0,null);
        });

        view.findViewById(R.id.selectlayout).setOnClickListener((v)->{
            ClickListener listener = (ClickListener) getActivity();
            listener.onAction(HomeActivity.ID_SELECT_NAFIL_SALAH,0,0,0,null);
        });

        HabitViewModel habitViewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int kIndex = getArguments().getInt("kindex");
                TextView textView = getView().findViewById(R.id.text4);
                String selected = textView.getText().toString();
                // The title is whatever text4 currently shows, so it relies on onResume having set
                // the label; for example, "Duha" gives "Offer Duha".
                String title = "Offer "+selected;

                // Unlike the Quran form, no selection index is stored: position is fixed at 0, and
                // the prayer is identified only by the title text.
                HabitBundleEntity bundleEntity = new HabitBundleEntity(randomid,0,1,kIndex,title,title,"","",0, CalendarUtils.formattedDate(datestartfrom),recurringperiod,recurrencemode,false);
                bundleEntity.setLevel(levelVal);
                habitViewModel.insert(bundleEntity);
                // insertAlarm takes no index, matching the fixed position 0 given to the entity
                // above.
                insertAlarm(title,"salah");
                Toast.makeText(getActivity(),"Saved Successfully",Toast.LENGTH_LONG).show();
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to 0, the first array entry, when nothing was stored, and any stored value must
        // be a valid index into nafilsalahnames.
        int selected = Prefs.with(getActivity().getApplicationContext()).readInt("selectednafilsalah",0);
        String[] prayers = getActivity().getResources().getStringArray(R.array.nafilsalahnames);
        String name = prayers[selected];
        ((TextView)getView().findViewById(R.id.text4)).setText(name);
    }

}
