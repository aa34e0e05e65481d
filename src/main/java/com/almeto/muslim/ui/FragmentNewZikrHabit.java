/*
 * Sets up the form for a dhikr habit with a repetition count; unlike the other two forms it keeps
 * selectlayout2 visible and pins it under selectlayout. The chosen dhikr index is the "keyzikr"
 * shared preference. onResume labels text4 from FragmentSelectZikr.getDhikrLists, and saving reads
 * the same key again. Saving checks the count field text4c, builds a message, inserts a
 * HabitBundleEntity carrying the index as its position, registers an alarm tagged "dhikr" and goes
 * back.
 */
package com.almeto.muslim.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class FragmentNewZikrHabit extends FragmentNewHabit {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.edittext1).setVisibility(View.GONE);
        view.findViewById(R.id.text3a).setVisibility(View.GONE);
        view.findViewById(R.id.text4a).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout4).setVisibility(View.GONE);

        ConstraintLayout constraintLayout = view.findViewById(R.id.parent);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // selectlayout2 is re-anchored here rather than text5 because the count row stays in use
        // on this form.
        constraintSet.connect(R.id.selectlayout2, ConstraintSet.TOP, R.id.selectlayout, ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(constraintLayout);

        ((TextView)view.findViewById(R.id.text3)).setText("Types of Dhikr");
        view.findViewById(R.id.righticon).setOnClickListener((v)->{
            ClickListener listener = (ClickListener) getActivity();
            listener.onAction(HomeActivity.ID_SELECT_ZIKR,1,0,0,null);
        });

        view.findViewById(R.id.selectlayout).setOnClickListener((v)->{
            ClickListener listener = (ClickListener) getActivity();
            listener.onAction(HomeActivity.ID_SELECT_ZIKR,1,0,0,null);
        });


        HabitViewModel habitViewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText editText = getView().findViewById(R.id.text4c);
                // An empty count blocks saving with an error shown on the field; any non-empty
                // text passes, since nothing else is checked before saving.
                if(editText.getText().toString().length()==0){
                    editText.setError("Invalid Input");
                    return;
                }

                SharedPreferences sharedPref = getActivity().getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                // The index is read fresh at save time rather than cached, so it matches the label
                // onResume last showed unless the preference changed in between.
                int selectZikr = sharedPref.getInt("keyzikr",0);
                int kIndex = getArguments().getInt("kindex");
                TextView textView = getView().findViewById(R.id.text4);
                String selected = textView.getText().toString();
                String title = "Dhikr "+selected;
                // For example, label "X" and count "33" give "Dhikr X 33 times", which fills both
                // text fields of the entity.
                String message = title+" "+((EditText)getView().findViewById(R.id.text4c)).getText().toString()+ " times";
                // The position carries selectZikr, and the two string slots get "0" where the
                // Quran form passes empty strings.
                HabitBundleEntity bundleEntity = new HabitBundleEntity(randomid,0,1,kIndex,message,message,"0","0",selectZikr, CalendarUtils.formattedDate(datestartfrom),recurringperiod,recurrencemode,false);
                bundleEntity.setLevel(levelVal);
                habitViewModel.insert(bundleEntity);
                insertAlarmDhikr(message,"dhikr",selectZikr);
                Toast.makeText(getActivity(),"Saved Successfully",Toast.LENGTH_LONG).show();
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPref = getActivity().getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int selectZikr = sharedPref.getInt("keyzikr",0);
        // Indices 0 to 16 show the transliteration and 17 upward show the Arabic text, so 16 gives
        // a transliteration and 17 Arabic; the index must lie within the returned list.
        if(selectZikr<=16)
            ((TextView)getView().findViewById(R.id.text4)).setText(FragmentSelectZikr.getDhikrLists(requireContext()).get(selectZikr).getTransliteration());
        else
            ((TextView)getView().findViewById(R.id.text4)).setText(FragmentSelectZikr.getDhikrLists(requireContext()).get(selectZikr).getArabicText());
    }
}
