/*
 * Runs a dhikr tap counter against a target count and keeps a running total, with its state stored
 * in the "prefs" SharedPreferences. That state covers the list position ("keyzikr"), an optional
 * habit id ("keyzikrid"), the current count ("keyzikrcount"), the target ("keyzikrcountmaintotal",
 * default 33) and the running total ("keyzikrcounttotal"). onViewCreated wires the views, and
 * onResume loads the stored state into them. When a habit id is stored, onResume also loads the
 * matching HabitBundleEntity off the main thread, and its thirdname and fourthname fields then
 * override the count and the total. Each tap or reset writes to the preferences first and then
 * copies the count and total into that entity through HabitViewModel.
 */
package com.almeto.muslim.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almeto.muslim.MuslimaApp;
import com.almeto.muslim.R;
import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.viewmodels.HabitViewModel;

public class ZikrFragment extends Fragment {

    /**
     * textViewtotal shows the running total and textViewcounter shows "count/target".
     */
    TextView textViewcounter, textViewtotal;

    int currentzikrtotal = 0, counter = 0;

    AppCompatActivity mActivity;
    HabitViewModel habitViewModel;

    /**
     * Non-null only after the background load finds a habit that is not deleted; while it is null,
     * updateZikrEntity does nothing.
     */
    HabitBundleEntity entity;

    public ZikrFragment() {

    }

    /**
     * The flag is stored under "back_icon" and decides whether the back image is shown.
     */
    public static Fragment getInstance(boolean isBackNeeded) {
        Fragment fragment = new ZikrFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("back_icon", isBackNeeded);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity is set only for an AppCompatActivity host, and every later step uses it
        // without a check, so the host must be one.
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zikr, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int zikrpos = sharedPreferences.getInt("keyzikr", 0);
        int zikrid = sharedPreferences.getInt("keyzikrid", -1);
        counter = sharedPreferences.getInt("keyzikrcount", 0);
        currentzikrtotal = sharedPreferences.getInt("keyzikrcountmaintotal", 33);
        // Both branches read the same list entry, but positions above 16 show only the Arabic text
        // and clear the English meaning.
        if (zikrpos <= 16) {
            ((TextView) getView().findViewById(R.id.arabicText)).setText(FragmentSelectZikr.getDhikrLists(requireContext()).get(zikrpos).getArabicText());
            ((TextView) getView().findViewById(R.id.texttimes)).setText(currentzikrtotal + " Times: ");
            ((TextView) getView().findViewById(R.id.englishmeaning)).setText(FragmentSelectZikr.getDhikrLists(requireContext()).get(zikrpos).getEnglishText());
        } else {
            ((TextView) getView().findViewById(R.id.arabicText)).setText(FragmentSelectZikr.getDhikrLists(requireContext()).get(zikrpos).getArabicText());
            ((TextView) getView().findViewById(R.id.texttimes)).setText(currentzikrtotal + " Times: ");
            ((TextView) getView().findViewById(R.id.englishmeaning)).setText("");
        }
        // This relies on the text views assigned at the end of onViewCreated, which runs before
        // onResume.
        updatedisplay();
        if (zikrid != -1) {
            new AsyncTaskGetHabit().execute(zikrid);
        } else {
            // Clearing the entity when no id is stored means that taps no longer write to an
            // earlier habit.
            entity = null;
        }
    }

    /**
     * Zeroes both the current count and the running total, then copies the zeros into the linked
     * habit, if there is one.
     */
    private void reset() {
        counter = 0;
        // commit() writes synchronously, and updatedisplay reads the total back from the
        // preferences, so this write has to come before it.
        mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("keyzikrcounttotal", counter).commit();
        updatedisplay();
        mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("keyzikrcount", counter).commit();
        updateZikrEntity();
    }

    private void updatedisplay() {
        textViewcounter.setText(counter + "/" + currentzikrtotal);
        textViewtotal.setText("Total: " + getTotalZikrCount());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        habitViewModel = new ViewModelProvider(this).get(HabitViewModel.class);

        if (getArguments() != null) {
            boolean isNeeded = getArguments().getBoolean("back_icon");

            view.findViewById(R.id.image1).setVisibility(isNeeded ? View.VISIBLE : View.GONE);

            view.findViewById(R.id.image1).setOnClickListener(v -> {
                mActivity.onBackPressed();
            });
        }

        view.findViewById(R.id.refresh).setOnClickListener(v -> {
            reset();
        });


        // With a linked habit, the refresh button is hidden and the Arabic text cannot be tapped
        // to pick another dhikr; without one, tapping it asks the host through ClickListener,
        // which the host must implement.
        int zikrid = mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("keyzikrid", -1);
        if (zikrid != -1) {
            view.findViewById(R.id.refresh).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.refresh).setVisibility(View.VISIBLE);
            view.findViewById(R.id.arabicText).setOnClickListener(v -> {
                ((ClickListener) mActivity).onAction(HomeActivity.ID_SELECT_ZIKR, 0, 0, 0, null);
            });
        }


        view.findViewById(R.id.countcircle).setOnClickListener(v -> {
            // With a target of 33, count 32 becomes 33 and the total goes up by 1; the next tap
            // wraps the count to 0 and leaves the total unchanged.
            if (counter < currentzikrtotal) {
                // The total is raised before updatedisplay so that the shown total already
                // includes this tap.
                setTotalZikrCount();
                ++counter;
                updatedisplay();
                mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("keyzikrcount", counter).commit();
            } else {
                counter = 0;
                updatedisplay();
                mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("keyzikrcount", counter).commit();
            }
            updateZikrEntity();
        });
        // These are assigned after the listeners are set, which works because the listeners and
        // onResume only run later.
        textViewtotal = view.findViewById(R.id.text3);
        textViewcounter = view.findViewById(R.id.text2);
    }

    private void updateZikrEntity() {
        if (entity != null) {
            // Both numbers are stored as strings; onPostExecute parses them back from the same two
            // fields.
            entity.setThirdname(String.valueOf(counter));
            entity.setFourthname(String.valueOf(getTotalZikrCount()));
            habitViewModel.updateHabit(entity);
        }
    }

    private int getTotalZikrCount() {
        return mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("keyzikrcounttotal", 0);
    }

    private void setTotalZikrCount() {
        mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("keyzikrcounttotal", getTotalZikrCount() + 1).commit();
    }

    private void setMoreTotalZikrCount(int totalCount) {
        mActivity.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("keyzikrcounttotal", totalCount).commit();
    }

    /**
     * An inner class, so that onPostExecute, which runs on the main thread, can write the
     * fragment's fields after the lookup in doInBackground.
     */
    class AsyncTaskGetHabit extends AsyncTask<Integer, Void, HabitBundleEntity> {

        public AsyncTaskGetHabit() {
        }

        @Override
        protected HabitBundleEntity doInBackground(Integer... integers) {
            return new DatabaseRepository(MuslimaApp.getInstance()).getEntityByRandomId(integers[0]);
        }

        @Override
        protected void onPostExecute(HabitBundleEntity entity) {
            // A missing or deleted entity leaves the values already loaded from the preferences in
            // place.
            if (entity != null && !entity.isIsdeleted()) {
                ZikrFragment.this.entity = entity;
                if (ZikrFragment.this.entity.getThirdname() != null && !ZikrFragment.this.entity.getThirdname().isEmpty()) {
                    // Only the field and the display change here; "keyzikrcount" is rewritten on
                    // the next tap or reset.
                    ZikrFragment.this.counter = Integer.parseInt(ZikrFragment.this.entity.getThirdname());
                    ZikrFragment.this.textViewcounter.setText(counter + "/" + currentzikrtotal);
                }
                if (ZikrFragment.this.entity.getFourthname() != null && !ZikrFragment.this.entity.getFourthname().isEmpty()) {
                    // The entity's total is written into "keyzikrcounttotal", so getTotalZikrCount
                    // and later taps continue from it.
                    ZikrFragment.this.setMoreTotalZikrCount(Integer.parseInt(ZikrFragment.this.entity.getFourthname()));
                    ZikrFragment.this.textViewtotal.setText("Total: " + ZikrFragment.this.getTotalZikrCount());
                }
            }
        }
    }
}
