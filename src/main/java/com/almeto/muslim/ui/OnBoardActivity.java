/*
 * Runs a three-page onboarding pager on top of FirebaseActivity, which calls postInitialization
 * and getLayout. Page changes update two progress bars and the button text. next advances the
 * pager, and on the last page it writes first_install=false and calls logintohome. Back moves to
 * the previous page and only leaves the activity from the first page.
 */
package com.almeto.muslim.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.OnboardAdapter;
import com.google.firebase.auth.FirebaseUser;

public class OnBoardActivity extends FirebaseActivity {

    /**
     * The page logic below uses the positions 0 to 2 directly and doesn't read this constant.
     */
    public static final int NUM_PAGES=3;
    private Button button1;
    private ViewPager2 mPager;
    private FragmentStateAdapter pagerAdapter;
    ProgressBar progressBar2,progressBar3;


    @Override
    protected void postInitialization() {
        button1=findViewById(R.id.btn1);
        progressBar2=findViewById(R.id.progressBar2);
        progressBar3=findViewById(R.id.progressBar3);
        mPager=findViewById(R.id.pager);
        pagerAdapter=new OnboardAdapter(this);
        mPager.setAdapter(pagerAdapter);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The progress bars act as on/off markers with values 0 and 1. Going back clears
                // the bar of the page just left: page 1 resets progressBar3 and page 0 resets
                // progressBar2. Page 1 also restores "Next" after the last page changed it to
                // "Let's Begin".
                if(position==2){
                    progressBar3.setProgress(1);
                    button1.setText("Let's Begin");
                }else if(position==1){
                    progressBar3.setProgress(0);
                    progressBar2.setProgress(1);
                    button1.setText("Next");
                }else {
                    progressBar2.setProgress(0);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_on_board;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages in reverse and only runs the default behaviour from page 0.
        if(mPager.getCurrentItem()==0){
            super.onBackPressed();
        }else {
            mPager.setCurrentItem(mPager.getCurrentItem()-1);
        }
    }

    /**
     * Public, taking a View and returning void, which is the form android:onClick needs in a
     * layout.
     */
    public void next(View view){

        if(mPager.getCurrentItem()==2){
            // commit writes synchronously, so first_install is stored before logintohome runs.
            getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("first_install", false).commit();
           logintohome();
        }else{
            mPager.setCurrentItem(mPager.getCurrentItem()+1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the base class session hook on every resume, not only on first start.
        resumesession();
    }



    /**
     * Left empty, so user changes reported by the base class have no effect on this screen.
     */
    @Override
    protected void updateUI(FirebaseUser user) {

    }
}
