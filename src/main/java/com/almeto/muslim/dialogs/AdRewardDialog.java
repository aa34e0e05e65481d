/*
 * Shows a fixed-size dialog offering the user the chance to watch an ad. onCreateView inflates the
 * layout, onViewCreated fills its texts from string resources and wires the buttons, and onStart
 * sizes the window. The watch button hands off to the host HomeActivity's watchAd and then closes
 * the dialog; the close image only dismisses.
 */
package com.almeto.muslim.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.almeto.muslim.R;
import com.almeto.muslim.ui.HomeActivity;

import java.util.Objects;

public class AdRewardDialog extends DialogFragment {
    int type;
    TextView text1;
    TextView text2;
    AppCompatButton btn1;

    public static AdRewardDialog newInstance() {
        return new AdRewardDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull
                             LayoutInflater inflater,
                             @Nullable
                             ViewGroup container,
                             @Nullable
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ad_reward, container, false);
    }

    @Override
    public void onViewCreated(@NonNull
                              View view,
                              @Nullable
                              Bundle savedInstanceState) {
        // A failure while finding or setting up views is logged and reported with a toast instead
        // of crashing. Only this setup is covered, not the later click handlers.
        try {
            text1 = view.findViewById(R.id.text1);
            btn1 = view.findViewById(R.id.btn1);
            text2 = view.findViewById(R.id.text2);
            text1.setText(getString(R.string.watch));
            text2.setText(getString(R.string.ad_watch_message));
            btn1.setText(getString(R.string.watch_ad));
            View imageDismiss = view.findViewById(R.id.imagedismiss);
            imageDismiss.setOnClickListener(clickedView -> {
                dismiss();
            });

            // The host must be a HomeActivity: requireNonNull throws if there is no activity at
            // click time, and the cast throws for any other activity type.
            btn1.setOnClickListener(clickedView -> {
                ((HomeActivity) Objects.requireNonNull(getActivity())).watchAd();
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
        int width = getResources().getDimensionPixelSize(R.dimen.ad_popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.ad_popup_height);
        // Applies the pixel size read above to the dialog window; getDialog() is null unless the
        // fragment is shown as a dialog.
        getDialog().getWindow().setLayout(width, height);
    }
}
