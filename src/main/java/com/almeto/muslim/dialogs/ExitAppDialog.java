/*
 * Shows a fixed-size confirmation dialog for leaving the app. btn1 finishes the host activity,
 * while btn2 and the close image only dismiss the dialog. onStart sizes the window from two
 * dimension resources.
 */
package com.almeto.muslim.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.almeto.muslim.R;

import java.util.Objects;

public class ExitAppDialog extends DialogFragment {
    AppCompatButton btn1;
    AppCompatButton btn2;

    public static ExitAppDialog newInstance() {
        return new ExitAppDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull
                             LayoutInflater inflater,
                             @Nullable
                             ViewGroup container,
                             @Nullable
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_exit_app, container, false);
    }

    @Override
    public void onViewCreated(@NonNull
                              View view,
                              @Nullable
                              Bundle savedInstanceState) {
        // Failures while finding views or setting listeners are logged and shown as a toast;
        // clicks handled later fall outside this try.
        try {
            this.btn1 = view.findViewById(R.id.btn1);
            this.btn2 = view.findViewById(R.id.btn2);
            View imageDismiss = view.findViewById(R.id.imagedismiss);
            imageDismiss.setOnClickListener(clickedView -> dismiss());
            this.btn2.setOnClickListener(clickedView -> dismiss());
            this.btn1.setOnClickListener(clickedView -> {
                // requireNonNull throws if the fragment has no activity at click time. Finishing
                // the activity also ends the screen hosting this dialog.
                Objects.requireNonNull(getActivity()).finish();
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "unexpected error occurred, please restart the app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getResources().getDimensionPixelSize(R.dimen.exit_app_popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.exit_app_popup_height);
        // Applies the pixel size from resources to the dialog window; getDialog() is null unless
        // the fragment is shown as a dialog.
        getDialog().getWindow().setLayout(width, height);
    }
}
