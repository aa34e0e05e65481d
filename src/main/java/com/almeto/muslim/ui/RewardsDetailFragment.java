/*
 * Shows one reward's title, icon and description, selected by an index and an achieved flag passed
 * in the arguments. onViewCreated looks the index up in parallel Constants arrays. The flag
 * chooses between the received and plain icon arrays and decides whether " Achieved" is added to
 * the title. The back image hands off to the activity's back handling.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.almeto.muslim.R;
import com.almeto.muslim.utils.Constants;

public class RewardsDetailFragment extends Fragment {

    TextView textView;
    TextView textView3;
    /**
     * Argument keys shared by getInstance and onViewCreated. Both sides must use these constants
     * for the values to round-trip.
     */
    public static final String KEY_POSITION =  "index";
    public static final String KEY_ACHIEVED = "achieved";

    /**
     * index selects the same slot in TITLE_STRINGS_REWARDS, FULL_ICONS_RECEIVED_AWARDS (or
     * FULL_ICONS_AWARDS) and DETAIL_STRINGS_REWARDS. status decides the icon array and whether
     * " Achieved" is appended to the title.
     */
    public static Fragment getInstance(int index , boolean status)
    {
        Fragment fragment = new RewardsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION , index);
        bundle.putBoolean(KEY_ACHIEVED , status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_reward , container , false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        textView = view.findViewById(R.id.text2);
        textView3 = view.findViewById(R.id.text3);
        view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // getBoolean returns false for an absent key, so a missing flag shows the not-achieved
        // variant.
        boolean status=  getArguments().getBoolean(KEY_ACHIEVED);
        if(status)
        {
            // Example: with status true and index 2, the title becomes TITLE_STRINGS_REWARDS[2]
            // followed by " Achieved", and the icon comes from FULL_ICONS_RECEIVED_AWARDS[2].
            textView.setText(Constants.TITLE_STRINGS_REWARDS[getArguments().getInt(KEY_POSITION)] + " Achieved");
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageResource(Constants.FULL_ICONS_RECEIVED_AWARDS[getArguments().getInt(KEY_POSITION)]);
        }
        else
        {
            // The not-achieved case uses the same title entry without the suffix and takes its
            // icon from FULL_ICONS_AWARDS at the same index.
            textView.setText(Constants.TITLE_STRINGS_REWARDS[getArguments().getInt(KEY_POSITION)]);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageResource(Constants.FULL_ICONS_AWARDS[getArguments().getInt(KEY_POSITION)]);
        }

        // The description is the same for both states and comes from DETAIL_STRINGS_REWARDS at the
        // same index, so all the arrays must share one ordering.
        textView3.setText(Constants.DETAIL_STRINGS_REWARDS[getArguments().getInt(KEY_POSITION)]);


    }
}
