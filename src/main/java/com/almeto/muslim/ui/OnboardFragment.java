/*
 * Inflates one of three onboarding layouts chosen by page position. The chosen layout id is
 * written into the saved instance state, so a page that the framework re-creates through the
 * no-arg constructor inflates the same layout again instead of the first-page default.
 */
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
    * The framework re-creates fragments through this no-arg constructor; a re-created page then
    * takes back its layout from the saved state.
    */
   public OnboardFragment(){
       layoutfile=R.layout.fragment_onboard_1;
   }

   /**
    * Positions 0 to 2 map to the three layouts. Any other value leaves layoutfile at 0, and
    * inflating 0 throws Resources.NotFoundException.
    */
   public OnboardFragment(int pos){
       switch (pos){
           case 0:
               layoutfile=R.layout.fragment_onboard_1;break;
               case 1:
                   layoutfile=R.layout.fragment_onboard_2;break;
                   case 2:
                       layoutfile=R.layout.fragment_onboard_3;break;
       }
   }

    /**
     * The factory receives the pager position directly, so positions 0 to 2 select the matching
     * layout.
     */
    public static Fragment getFragment(int pos){
       return new OnboardFragment(pos);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // On re-creation the saved id overrides the constructor default; the current value is the
       // fallback if the key is absent.
       if (savedInstanceState != null) layoutfile = savedInstanceState.getInt("layoutfile", layoutfile);
       return inflater.inflate(layoutfile,container,false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "layoutfile" key that onCreateView reads back.
        outState.putInt("layoutfile", layoutfile);
    }

}
