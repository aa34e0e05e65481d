/*
 * Supplies the two pages of a ViewPager2 and chooses their fragments by the type given to setType.
 * For TabbedFragment.TYPE_DUA the pages are a category page and a chapter page; for any other type
 * they are a category page built with different arguments and a BundleFragment.
 */
package com.almeto.muslim.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.almeto.muslim.ui.BundleFragment;
import com.almeto.muslim.ui.DuaCategoryFragment;
import com.almeto.muslim.ui.DuaChapterFragment;
import com.almeto.muslim.ui.TabbedFragment;

public class TabbedFragmentAdapter extends FragmentStateAdapter {

    /**
     * Must be set before the pager creates its pages; createFragment reads it only when a page is
     * created.
     */
    int type;

    public TabbedFragmentAdapter(Fragment fragment){
        super(fragment);
    }

    public void setType(int type){
        this.type = type;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position){

        switch (position){
            case 0:
                if(type == TabbedFragment.TYPE_DUA){
                    return DuaCategoryFragment.getInstance(0,0);
                }
                return DuaCategoryFragment.getInstance(1,0);
            case 1:
                if(type == TabbedFragment.TYPE_DUA){
                    return DuaChapterFragment.getInstance(0,1,0,"");
                }
                return new BundleFragment();


            // Not reached while getItemCount returns 2.
            default:
                return null;

        }
    }

    @Override
    public int getItemCount(){
        return  2;
    }
}
