/*
 * Reuses the new-habit screen as a free-text habit form. After the parent's onViewCreated it
 * relabels the name field, hides the selection rows, moves text5 under the edit text, and wires
 * btn1 to save. Saving builds a HabitBundleEntity from the typed text and the inherited fields
 * randomid, datestartfrom, recurringperiod, recurrencemode and levelVal, then inserts it, adds an
 * alarm, and goes back. It also sets the static TabbedFragment.isSpecialBundleMode each time the
 * view is created.
 */
package com.almeto.muslim.ui;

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
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.viewmodels.HabitViewModel;

public class FragmentGeneralizedNewHabit extends FragmentNewHabit {
    EditText editText;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Called first so the visibility and constraint changes below run after the parent's
        // onViewCreated and override what it did to the same views.
        super.onViewCreated(view, savedInstanceState);
        // Static flag set here on every view creation and not cleared in this class.
        TabbedFragment.isSpecialBundleMode = true;
        ((TextView)view.findViewById(R.id.text3)).setText("Habit Name");
        view.findViewById(R.id.selectlayout).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout2).setVisibility(View.GONE);
        view.findViewById(R.id.text3a).setVisibility(View.GONE);
        view.findViewById(R.id.text4a).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout4).setVisibility(View.GONE);
        editText = view.findViewById(R.id.edittext1);
        // Connects text5's top to the bottom of edittext1 with no margin, so it sits directly
        // under the field once the rows above are hidden.
        ConstraintLayout parent = view.findViewById(R.id.parent);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parent);
        constraintSet.connect(R.id.text5, ConstraintSet.TOP, R.id.edittext1, ConstraintSet.BOTTOM,0);
        constraintSet.applyTo(parent);
        HabitViewModel model = new ViewModelProvider(this).get(HabitViewModel.class);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String habitdesc = editText.getText().toString();
                // Only an empty string is refused; text of spaces alone passes because it is not
                // trimmed.
                if(!habitdesc.isEmpty()) {
                    Bundle args = getArguments();
                    // The arguments must be set: a null bundle makes getInt throw, and a missing
                    // "kindex" key yields 0.
                    int kindex = args.getInt("kindex");
                    HabitBundleEntity entity = new HabitBundleEntity(randomid, 1, 1, kindex, habitdesc, habitdesc, "",
                            "", 0, CalendarUtils.formattedDate(datestartfrom), recurringperiod, recurrencemode, false);
                    entity.setLevel(levelVal);
                    model.insert(entity);
                    // Alarm type "none" is used because this habit has no linked content.
                    insertAlarm(habitdesc,"none");
                    Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();
                    getActivity().onBackPressed();
                }
                else{
                    Toast.makeText(getActivity(), "Please Input Description", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
