/*
 * Builds a two-column grid of dua categories whose clicks go to the hosting activity, so that
 * activity must implement ClickListener. getInstance stores the type and mode in the arguments,
 * and onViewCreated reads them back, then sets up the header, the grid and the adapter. For
 * TYPE_MORE it also subscribes to DuaViewModel's categories. Each emitted list passes through
 * reorderedCategories before it reaches the adapter, which moves two fixed positions to the front.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.GenericCategoriesAdapter;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.DuaCategoryEntity;
import com.almeto.muslim.viewmodels.DuaViewModel;

import java.util.List;

/**
 * Grid of dua categories in two columns. TYPE_MORE fills it from DuaViewModel, and any other type
 * leaves the data to the adapter built with 1. MODE_SELECTION shows a titled header with a back
 * arrow, and MODE_NORMAL hides both.
 */
public class DuaCategoryFragment extends Fragment {


    public static final int FragmentID = 103;
    public static final int TYPE_MORE = 0, TYPE_HABIT = 1;
    public static final int MODE_SELECTION = 1, MODE_NORMAL = 0;

    RecyclerView recyclerView;
    GenericCategoriesAdapter adapter;
    int type;
    int mode;
    TextView titleText;

    /**
     * Keys "ktype" and "keymode" must match the ones read in onViewCreated, which reads them from
     * getArguments() without a null check, so instances should come from here.
     */
    public static DuaCategoryFragment getInstance(int type, int mode){
        DuaCategoryFragment fragment = new DuaCategoryFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("ktype", type);
        bundle.putInt("keymode", mode);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Margins are applied only when the view's layout params support margins; any other kind is
     * left untouched. Values are pixels, and requestLayout makes the change take effect on the
     * next layout pass.
     */
    private static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("ktype");
        mode = getArguments().getInt("keymode");



        titleText = view.findViewById(R.id.text1);
        // Only MODE_NORMAL hides the header; any other mode value shows the title and makes the
        // arrow pop back.
        if (mode == MODE_NORMAL) {
           titleText.setVisibility(View.GONE);
           view.findViewById(R.id.image1).setVisibility(View.GONE);
        } else {
            titleText.setText("Select Dua Category");
            view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });
        }

         recyclerView = view.findViewById(R.id.recyclerView);
        // 12 pixels on the left and right, with no dp conversion.
        setMargins(recyclerView, 12,0,12,0);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2,RecyclerView.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Only this branch loads data; the habit adapter gets no models from this fragment.
        if(type==TYPE_MORE) {
            adapter = new GenericCategoriesAdapter(getActivity().getApplicationContext(), GenericCategoriesAdapter.TYPE_DUA_CATEGORIES, mode);
            DuaViewModel duaViewModel = new ViewModelProvider(this).get(DuaViewModel.class);
            // The observer is tied to the fragment's own lifecycle and runs on every emission;
            // null or empty lists leave the adapter as it was.
            duaViewModel.getAllCategories().observe(this, list -> {
                if (list != null && list.size() > 0) {
                    // reorderedCategories throws IndexOutOfBoundsException for lists shorter than
                    // 12 entries; that lands in this catch and shows a toast instead of crashing.
                    try {
                        adapter.setModels(reorderedCategories(list));
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "unexpected error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else
        {
            adapter = new GenericCategoriesAdapter(getActivity().getApplicationContext(), GenericCategoriesAdapter.TYPE_HABIT_CATEGOREIS, mode);
        }

        // The cast throws ClassCastException unless the hosting activity implements ClickListener.
        adapter.setListener((ClickListener)getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * for list of categories, shift categories to top that we want to show at top
     * @param categories list to be processed
     * @return list with some categories are repositoned on top
     */
    private List<DuaCategoryEntity> reorderedCategories(List<DuaCategoryEntity> categories){

        //get the categories at positions 7 and 11
        DuaCategoryEntity morning = categories.get(7);
        // Both entries are read before anything is removed, so the indices refer to the original
        // order.
        DuaCategoryEntity evening = categories.get(11);

        //remove from list
        categories.remove(7);

        //add to top of list
        categories.add(0, morning);

        //remove from list
        categories.remove(11);

        //add to position 1 in list
        categories.add(1,evening);

        // Worked example with A0..A11: removing index 7 shifts A11 to index 10, and inserting A7
        // at 0 moves it back to 11. remove(11) then takes A11, giving A7, A11, A0..A6, A8, A9,
        // A10. The input list itself is changed and returned.
        return categories;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic_2,container,false);
    }



}
