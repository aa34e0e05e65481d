/*
 * Lets the user define a personal dhikr with a name, a count and a reward, and appends it to a
 * JSON list kept in shared preferences under own_dhikr. The submit handler validates the three
 * fields, builds a DhikrModel, reads the stored list with Gson, adds the entry and writes the
 * whole list back. It then posts a fragment result so that a listener on the parent fragment
 * manager can refresh. The close image dismisses without saving.
 */
package com.almeto.muslim.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.almeto.muslim.R;
import com.almeto.muslim.models.DhikrModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

public class AddOwnDhikrDialog extends DialogFragment {
    AppCompatButton btnSubmit;
    EditText edittextEn;
    EditText edittextFrequency;
    EditText edittextReward;

    public static AddOwnDhikrDialog newInstance() {
        return new AddOwnDhikrDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull
                             LayoutInflater inflater,
                             @Nullable
                             ViewGroup container,
                             @Nullable
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_custom_dhikr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull
                              View view,
                              @Nullable
                              Bundle savedInstanceState) {
        try {
            this.edittextEn = view.findViewById(R.id.edittextEn);
            this.edittextFrequency = view.findViewById(R.id.edittextFrequency);
            this.edittextReward = view.findViewById(R.id.edittextReward);
            this.btnSubmit = view.findViewById(R.id.btnSubmit);
            view.findViewById(R.id.imageClose).setOnClickListener(clickedView -> dismiss());
            this.btnSubmit.setOnClickListener(clickedView -> {
                // Validation order: if all three fields are empty, one combined toast is shown.
                // Otherwise the first empty field in the order name, count, reward is reported.
                // For example, a filled name with empty count and reward reports only the count.
                if (edittextEn.getText().toString().isEmpty() && edittextFrequency.getText().toString().isEmpty() && edittextReward.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please fill all fields", Toast.LENGTH_SHORT).show();
                } else if (edittextEn.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Dhikr name is required", Toast.LENGTH_SHORT).show();
                } else if (edittextFrequency.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Tasbeeh count is required", Toast.LENGTH_SHORT).show();
                } else if (edittextReward.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Tasbeeh reward is required", Toast.LENGTH_SHORT).show();
                } else {
                    String name = edittextEn.getText().toString();
                    // Both numbers pass through parseInt, which throws NumberFormatException on
                    // non-digit text or on values beyond the int range. Parsing also normalizes
                    // the input: a count typed as 033 is stored as 33.
                    int frequency = Integer.parseInt(edittextFrequency.getText().toString());
                    int reward = Integer.parseInt(edittextReward.getText().toString());
                    // The reward is stored as text with a POINTS suffix; for example, 10 becomes
                    // "10 POINTS".
                    DhikrModel model = new DhikrModel(name, String.valueOf(frequency), reward + " POINTS");
                    Gson gson = new Gson();
                    Prefs prefs = Prefs.with(btnSubmit.getContext());
                    // Read-modify-write of the whole list. With nothing stored, the default empty
                    // string makes Gson return null, which is handled below by starting a fresh
                    // list.
                    List<DhikrModel> list = gson.fromJson(prefs.read("own_dhikr", ""), new TypeToken<List<DhikrModel>>() {
                    }.getType());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(model);
                    prefs.write("own_dhikr", gson.toJson(list));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("dhikrUpdated", true);
                    // Listeners registered for dhikrUpdateRequest on the parent fragment manager
                    // receive dhikrUpdated true only after the new list has been written.
                    getParentFragmentManager().setFragmentResult("dhikrUpdateRequest", bundle);
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "unexpected error occurred, please restart the app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
