/*
 * Shows a reward popup for an int reward code from 0 to 32. A newInstance overload puts the code,
 * and optionally a special-bundle flag, into the fragment arguments. onViewCreated reads them back
 * and uses the code as an index into the icons table and into Constants.ACHIEVEMENT_MSGS. It hides
 * the image for the two dua codes and the ad code. The close image and the button both dismiss,
 * and onStart sets the window to fixed sizes from dimension resources. Because the arguments are
 * the only input, they come back when Android recreates the fragment.
 */
package com.almeto.muslim.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.almeto.muslim.R;
import com.almeto.muslim.utils.Constants;

public class RewardDialog extends DialogFragment {

    /**
     * Reward code read from the arguments in onViewCreated; it stays 0 until then.
     */
    int type;
    /**
     * Argument keys; newInstance writes them and onViewCreated reads them back under the same
     * strings.
     */
    public static final String KEY_REWARD_TYPE = "krt";
    public static final String KEY_REWARD_BUNDLE_TYPE = "krtbundle";

    /**
     * Codes run without gaps from 0 and double as array indexes, so a new code needs an icons
     * entry and a Constants.ACHIEVEMENT_MSGS entry at the same position.
     */
    public static final int REWARD_TYPE_1_SALAH = 0;
    public static final int REWARD_TYPE_2_SALAH = 1;
    public static final int REWARD_TYPE_3_SALAH = 2;
    public static final int REWARD_TYPE_4_SALAH = 3;
    public static final int REWARD_TYPE_5_SALAH = 4;
    public static final int REWARD_TYPE_1_HABIT = 5;
    public static final int REWARD_TYPE_2_HABIT = 6;
    public static final int REWARD_TYPE_3_HABIT = 7;
    public static final int REWARD_TYPE_4_HABIT = 8;
    public static final int REWARD_TYPE_5_HABIT = 9;
    public static final int REWARD_TYPE_6_HABIT = 10;
    public static final int REWARD_TYPE_7_HABIT = 11;
    public static final int REWARD_TYPE_8_HABIT = 12;
    public static final int REWARD_TYPE_9_HABIT = 13;
    public static final int REWARD_TYPE_10_HABIT = 14;
    public static final int REWARD_TYPE_11_HABIT = 15;
    public static final int REWARD_TYPE_12_HABIT = 16;
    public static final int REWARD_TYPE_13_HABIT = 17;
    public static final int REWARD_TYPE_14_HABIT = 18;
    public static final int REWARD_TYPE_15_HABIT = 19;
    public static final int REWARD_TYPE_16_HABIT = 20;
    public static final int REWARD_TYPE_17_HABIT = 21;
    public static final int REWARD_TYPE_5_SALAH_1_WEEK = 22;
    public static final int REWARD_TYPE_5_SALAH_2_WEEK = 23;
    public static final int REWARD_TYPE_5_SALAH_3_WEEK = 24;
    public static final int REWARD_TYPE_5_SALAH_1_MONTH = 25;

    /**
     * These continue the same sequence after 25; for example HABIT_1_WEEK (26) shows ic_level_1
     * and HABIT_1_MONTH (29) shows ic_level_1 again.
     */
    public static final int HABIT_1_WEEK = 26;
    public static final int HABIT_2_WEEK = 27;
    public static final int HABIT_3_WEEK = 28;
    public static final int HABIT_1_MONTH = 29;
    public static final int MORNING_DUA_COMPLETION_REWARD = 30;
    public static final int EVENING_DUA_COMPLETION_REWARD = 31;
    public static final int AD_REWARD = 32;
    /**
     * Entries follow the type constants in order. For example, REWARD_TYPE_1_HABIT (5) shows
     * ic_level_1 again. Entries 30 to 32 are 0 and belong to the dua and ad types, whose image is
     * hidden.
     */
    int[] icons = {R.drawable.ic_level_1, R.drawable.ic_level_2, R.drawable.ic_level_3, R.drawable.ic_level_4, R.drawable.ic_level_5,
            R.drawable.ic_level_1, R.drawable.ic_level_2, R.drawable.ic_level_3, R.drawable.ic_level_4, R.drawable.ic_level_5,
            R.drawable.ic_level_6, R.drawable.ic_level_7, R.drawable.ic_level_8, R.drawable.ic_level_9, R.drawable.ic_level_10,
            R.drawable.ic_level_11, R.drawable.ic_level_12, R.drawable.ic_level_13, R.drawable.ic_level_14, R.drawable.ic_level_15,
            R.drawable.ic_level_16, R.drawable.ic_level_17, R.drawable.ic_level_1, R.drawable.ic_level_2, R.drawable.ic_level_3,
            R.drawable.ic_level_1, R.drawable.ic_level_1, R.drawable.ic_level_2,R.drawable.ic_level_3,
            R.drawable.ic_level_1, 0, 0, 0};

    TextView text1, text2;
    AppCompatButton btn1;
    /**
     * Stays false unless the arguments carry the flag under KEY_REWARD_BUNDLE_TYPE.
     */
    boolean isSpecialBundle = false;

    /**
     * Use this overload for special-bundle rewards; the flag is always written, even when false.
     */
    public static RewardDialog newInstance(int type, boolean isSpecialBundle) {
        RewardDialog fragment = new RewardDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_REWARD_TYPE, type); // Store the type of reward
        args.putBoolean(KEY_REWARD_BUNDLE_TYPE, isSpecialBundle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes no bundle flag, so the containsKey check in onViewCreated fails and isSpecialBundle
     * keeps its false default.
     */
    public static RewardDialog newInstance(int type) {
        RewardDialog fragment = new RewardDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_REWARD_TYPE, type); // Store the type of reward
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        return inflater.inflate(R.layout.dialog_custom, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any failure below is caught here, such as null arguments or a code outside the icons
        // array, which throws ArrayIndexOutOfBoundsException. The steps after the failing one are
        // skipped, and that includes attaching the dismiss listeners.
        try {
            // Bundle.getInt returns 0 when the key is absent, which selects REWARD_TYPE_1_SALAH.
            type = getArguments().getInt(KEY_REWARD_TYPE);
            if(getArguments().containsKey(KEY_REWARD_BUNDLE_TYPE)) {
                isSpecialBundle = getArguments().getBoolean(KEY_REWARD_BUNDLE_TYPE);
            }
            ImageView img1 = view.findViewById(R.id.image1);
            text1 = view.findViewById(R.id.text1);
            // The code is the index itself: type 3 shows icons[3], ic_level_4. For codes 30 to 32
            // the resource is 0, and the branch below hides the view.
            img1.setImageResource(icons[type]);
            btn1 = view.findViewById(R.id.btn1);
            text1 = view.findViewById(R.id.text1);
            // The morning and evening dua and the ad rewards have no icon, so the image is removed
            // from the layout.
            if(type == MORNING_DUA_COMPLETION_REWARD || type == EVENING_DUA_COMPLETION_REWARD || type == AD_REWARD) {
                // GONE rather than INVISIBLE, so the layout gives the image's space back to the
                // text.
                img1.setVisibility(View.GONE);
            }
            else {
                img1.setVisibility(View.VISIBLE);
            }
            text2 = view.findViewById(R.id.text2);
            if(isSpecialBundle) {
                // The type also indexes ACHIEVEMENT_MSGS. Special bundles put the last entry in
                // front, so type 5 shows the last entry joined straight to entry 5, with no
                // separator added here.
                text2.setText(Constants.ACHIEVEMENT_MSGS[Constants.ACHIEVEMENT_MSGS.length - 1] + Constants.ACHIEVEMENT_MSGS[type]);
            } else {
                text2.setText(Constants.ACHIEVEMENT_MSGS[type]);
            }
            // The close image and the button both only dismiss; nothing is reported back to the
            // caller.
            view.findViewById(R.id.imagedismiss).setOnClickListener((v)->{
                dismiss();
            });
            btn1.setOnClickListener((v)->{
                dismiss();
            });
        }
        catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getContext(), "unexpected error occurred, please restart the app", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set the dialog's fixed width and height
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        int height = getResources().getDimensionPixelSize(R.dimen.popup_height);

        // Runs after super.onStart(), once the dialog and its window exist; getDimensionPixelSize
        // turns the resources into whole pixels for the current screen.
        getDialog().getWindow().setLayout(width, height);
    }



}
