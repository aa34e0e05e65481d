package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.almeto.muslim.R;

public class OnboardFragment extends Fragment {

    int layoutfile;

   /**
    * The framework re-creates fragments through this no-arg constructor, so a re-created page
    * always shows the first layout, whatever pos it was built with.
    */
   public OnboardFragment(){
       layoutfile=R.layout.fragment_onboard_1;
   }

   public OnboardFragment(int pos){
       // A pos outside 0 to 2 leaves layoutfile at 0, and onCreateView then throws
       // Resources.NotFoundException.
       switch (pos){
           case 0:
               layoutfile=R.layout.fragment_onboard_1;break;
               case 1:
                   layoutfile=R.layout.fragment_onboard_2;break;
                   case 2:
                       layoutfile=R.layout.fragment_onboard_3;break;
       }
   }

    public static Fragment getFragment(int pos){
       return new OnboardFragment(pos);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return inflater.inflate(layoutfile,container,false);
    }

}
