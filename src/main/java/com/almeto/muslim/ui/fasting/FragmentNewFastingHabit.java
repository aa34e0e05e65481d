/*
 * Adapts the FragmentNewHabit form to a fasting habit. After the parent builds the view,
 * onViewCreated hides the controls this variant does not use and re-anchors the rest, leaving only
 * a name field. saveFastingHabit, called from the host tab activity's save button, turns the
 * entered name into a HabitBundleEntity. It stores that entity through HabitViewModel, sets an
 * alarm and leaves the screen. The id, start date, recurrence and level values come from fields
 * not declared here, so they belong to the parent form.
 */
package com.almeto.muslim.ui.fasting;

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
import com.almeto.muslim.ui.FragmentNewHabit;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.viewmodels.HabitViewModel;

public class FragmentNewFastingHabit extends FragmentNewHabit {
    /**
     * Set in onViewCreated; saveFastingHabit reads it, so the view must have been created before a
     * save.
     */
    EditText editText;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The parent's onViewCreated runs first, so the views it prepares exist before they are
        // hidden or re-laid-out below.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.image1).setVisibility(View.GONE);
        view.findViewById(R.id.text1).setVisibility(View.GONE);
        view.findViewById(R.id.btn1).setVisibility(View.GONE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                view.findViewById(R.id.text2).getLayoutParams();
        // A vertical bias of 0 pins text2 to the top of its vertical constraints, filling the
        // space left by the hidden image, text and button above it.
        params.verticalBias = 0.0f;
        view.findViewById(R.id.text2).setLayoutParams(params);

        ((TextView) view.findViewById(R.id.text3)).setText("Habit Name");
        view.findViewById(R.id.selectlayout).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout2).setVisibility(View.GONE);
        view.findViewById(R.id.text3a).setVisibility(View.GONE);
        view.findViewById(R.id.text4a).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayout4).setVisibility(View.GONE);

        editText = view.findViewById(R.id.edittext1);
        ConstraintLayout constraintLayout = view.findViewById(R.id.parent);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // With the selection rows hidden, text5 is re-anchored directly below the name field;
        // cloning the current constraints first keeps every other constraint unchanged.
        constraintSet.connect(R.id.text5, ConstraintSet.TOP, R.id.edittext1, ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(constraintLayout);
    }

    public void saveFastingHabit() {
        // The provider is scoped to this fragment, so repeated saves reach the same HabitViewModel
        // instance while the fragment lives.
        HabitViewModel mHabitViewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        String desc = editText.getText().toString();
        // Only zero-length input is refused; text made only of spaces still passes the check and
        // is saved.
        if (desc.length() != 0) {
            Bundle bundle = getArguments();
            // getArguments() must be non-null here because the bundle is used directly; a missing
            // "kindex" key yields 0.
            int kindex = bundle.getInt("kindex");
            // The entered name fills both string slots after kindex, and the start date is
            // formatted with CalendarUtils before being stored.
            HabitBundleEntity habitBundleEntity = new HabitBundleEntity(randomid, 0, 1, kindex, desc, desc,
                    "", "",0, CalendarUtils.formattedDate(datestartfrom), recurringperiod, recurrencemode, false);
            habitBundleEntity.setLevel(levelVal);
            mHabitViewModel.insert(habitBundleEntity);
            // The alarm is set only after the insert has been requested, with the same name and
            // the "fasting" string.
            insertAlarm(desc, "fasting");
            Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();
            // Leaving through the host activity's back handling follows only a successful save; an
            // empty name keeps the form open with the prompt toast.
            getActivity().onBackPressed();
        } else {
            Toast.makeText(getActivity(), "Please Input Description", Toast.LENGTH_LONG).show();
        }

    }
}
