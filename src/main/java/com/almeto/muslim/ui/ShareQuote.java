/*
 * Reads the position stored by getInstance, shows QUOTES at that position, and asks the host
 * activity through ClickListener to share that drawable when the share button is tapped.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;

/**
 * One quote image of MotivationalQuotes.QUOTES with a button that shares it as an image.
 */
public class ShareQuote extends Fragment {

    /**
     * Keeps the position in the arguments bundle under "kindex", which the framework restores when
     * it recreates the fragment.
     */
    public static Fragment getInstance(int position) {
        Fragment fragment = new ShareQuote();
        Bundle bundle = new Bundle();
        bundle.putInt("kindex", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_quote, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Needs a fragment built by getInstance, or getArguments() is null; a position outside 0
        // to 3 throws ArrayIndexOutOfBoundsException.
        int quote = MotivationalQuotes.QUOTES[getArguments().getInt("kindex")];
        ((ImageView) view.findViewById(R.id.image)).setImageResource(quote);
        // image1 is the back arrow.
        view.findViewById(R.id.image1).setOnClickListener(v -> getActivity().onBackPressed());
        // HomeActivity shares the drawable given as the increment of ID_SHARE.
        view.findViewById(R.id.btn_share).setOnClickListener(v ->
                ((ClickListener) getActivity()).onAction(HomeActivity.ID_SHARE, 0, quote, 0, null));
    }
}
