/*
 * Reuses the new-habit screen for a dua habit. After the parent's onViewCreated it hides the text
 * fields, relabels text3a and moves it under line1, and lets either the icon or the row open the
 * activity's dua picker. The picker's result is read from the "prefs" shared preferences: onResume
 * shows the stored dua text in text4d, or a default label, and the save button reads the dua and
 * category indexes from the same preferences to build the entity and its alarm. So the expected
 * order is pick, return to this screen so onResume refreshes the label, then save.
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
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.viewmodels.HabitViewModel;

public class FragmentNewDuaHabit extends FragmentNewHabit {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Called first so the hiding and re-anchoring below run after the parent's onViewCreated
        // and override it.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.edittext1).setVisibility(View.GONE);
        view.findViewById(R.id.text4a).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout2).setVisibility(View.GONE);
        view.findViewById(R.id.text3).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout).setVisibility(View.GONE);

        ((TextView)view.findViewById(R.id.text3a)).setText("Select Dua");
        ConstraintLayout parent = view.findViewById(R.id.parent);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parent);
        constraintSet.connect(R.id.text3a, ConstraintSet.TOP, R.id.line1, ConstraintSet.BOTTOM,0);
        constraintSet.applyTo(parent);
        // The icon and the row both open the same picker through ID_SELECT_DUA. The picker's choice
        // comes back through shared preferences, not through a return value.
        view.findViewById(R.id.righticon2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClickListener)getActivity()).onAction(HomeActivity.ID_SELECT_DUA,0,0,0,null);
            }
        });
        view.findViewById(R.id.selectlayout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClickListener)getActivity()).onAction(HomeActivity.ID_SELECT_DUA,0,0,0,null);
            }
        });
        // Scoped to this fragment through ViewModelProvider(this).
        HabitViewModel model = new ViewModelProvider(this).get(HabitViewModel.class);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = getArguments();
                // The arguments must be set: a null bundle makes getInt throw, and a missing
                // "kindex" key yields 0.
                int kindex = args.getInt("kindex");
                SharedPreferences prefs = getActivity().getApplication().
                        getSharedPreferences("prefs", Context.MODE_PRIVATE);
                // Get the Dua index
                int duaIndex = prefs.getInt("keydua", 0);
                // Missing keys give 0, so saving before any pick uses dua 0 in category 0 while
                // text4d shows the default label from onResume.
                int catIndex = prefs.getInt("keycatdua", 0);
                // The name is built from whatever text4d shows at the moment of saving, which is
                // the label onResume last set.
                String prayname = "Pray Dua " +((TextView)getView().findViewById(R.id.text4d)).getText().toString();
                // The category index goes in as its decimal string, for example 3 becomes "3",
                // while the dua index is passed as a number.
                HabitBundleEntity entity = new HabitBundleEntity(randomid, 0, 1, kindex,
                        prayname, catIndex+"", "", "", duaIndex, CalendarUtils.formattedDate(datestartfrom), recurringperiod, recurrencemode, false);
                entity.setLevel(levelVal);
                model.insert(entity);
                // Defaults to an empty string when no dua text has been stored.
                String duaText = prefs.getString("keyduatext", "");
                insertAlarmDua(prayname,"dua",duaIndex,duaText,catIndex);
                Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();
                getActivity().onBackPressed();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the picker closes, so the label
        // follows the latest stored choice.
        String duaText = getActivity().getApplication().
                getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("keyduatext", "");
        // An empty stored text, which includes a missing key, falls back to the default label.
        if (!duaText.equals(""))
            ((TextView) getView().findViewById(R.id.text4d)).setText(duaText);
        else
            ((TextView) getView().findViewById(R.id.text4d)).setText("Upon committing a sin");

    }
}
