/*
 * Shows the privacy or terms screen from one shared layout. The type is passed through the
 * arguments under KEY_TYPE by getFragmentWithType. In this code the type changes only the header
 * text, which becomes "Terms and Conditions" for TYPE_TERMS. image1 acts as a back button and
 * image2 is hidden.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.almeto.muslim.R;

public class PrivacyTermsFragment extends Fragment {

    public static final String KEY_TYPE ="ktype";
    public static final int TYPE_PRIVACY=1;
    public static final int TYPE_TERMS=2;

    int type;

    /**
     * Creating the fragment any other way leaves getArguments() null, and onViewCreated then
     * throws NullPointerException.
     */
    public static Fragment getFragmentWithType(int type){
        Fragment fragment=new PrivacyTermsFragment();
        Bundle b=new Bundle();
        b.putInt(KEY_TYPE,type);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_terms,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // getInt returns 0 when the key is absent, and 0 matches neither TYPE_PRIVACY nor
        // TYPE_TERMS.
        type=getArguments().getInt(KEY_TYPE);

        // INVISIBLE hides image2 but keeps its space, so the header layout does not shift.
        view.findViewById(R.id.image2).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        // For TYPE_PRIVACY, and any other value, text1 keeps whatever text the layout itself
        // defines.
        if(type==TYPE_TERMS) {
            ((TextView)view.findViewById(R.id.text1)).setText("Terms and Conditions");
        }

    }
}
