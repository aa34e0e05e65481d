/*
 * Shows the dua chapters of one category, or the favourite chapters, as a vertical list whose
 * clicks go to the hosting activity as a ClickListener. getInstance packs mode, type, category id
 * and title into the arguments. onViewCreated reads them, points DuaViewModel at favourites or at
 * the category, and observes its chapters. On each emission it also seeds the stored read-status
 * maps under "mdc" and "edc" from chapters of categories 9 and 14. DuasFragment later marks these
 * maps and checks them for rewards.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.DuaChaptersAdapter;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.viewmodels.DuaViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DuaChapterFragment extends Fragment {

    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_FAVOURITE = 1;
    private int mode;
    String title;
    private int type;
    TextView titleView;
    private int categoryid;
    DuaChaptersAdapter adapter;
    RecyclerView recyclerView;
    /**
     * These are passed straight to DuaChaptersAdapter; this fragment does not branch on them.
     */
    public static final int MODE_MORE = 0, MODE_HABIT = 1;
    PrefsManager prefsManager;

    /**
     * The title also decides the header: passing an empty string hides it.
     */
    public static final Fragment getInstance(int mode, int type, int categoryid, String title){

        Fragment fragment = new DuaChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keymode", mode);
        bundle.putInt("ktype", type);
        bundle.putInt("kindex", categoryid);
        bundle.putString("keytitle", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        prefsManager = PrefsManager.getInstance(getActivity().getApplicationContext());

        title = getArguments().getString("keytitle");
        type = getArguments().getInt("ktype");
        categoryid = getArguments().getInt("kindex");
        mode = getArguments().getInt("keymode");
        // An empty title hides both the header text and the back arrow; otherwise the title is
        // shown and the arrow pops back.
        if(title.equals("")) {
            view.findViewById(R.id.text1).setVisibility(View.GONE);
            view.findViewById(R.id.image1).setVisibility(View.GONE);
        }
        else {
            titleView = view.findViewById(R.id.text1);
            titleView.setText(title);
            view.findViewById(R.id.image1).setOnClickListener((e) -> getActivity().onBackPressed());
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        view.findViewById(	R.id.backgroundlayout).setBackgroundColor(getResources().
                getColor(R.color.backgroundfragmets1));
        adapter = new DuaChaptersAdapter(mode);
        adapter.setContext(getActivity().getApplicationContext());
        adapter.setListener((ClickListener)getActivity());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        DuaViewModel duaViewModel = new ViewModelProvider(this).get(DuaViewModel.class);
        // TYPE_FAVOURITE ignores categoryid; every other type selects chapters by category.
        if (type== TYPE_FAVOURITE){
            duaViewModel.setFavouriteMode();
        }
        else duaViewModel.setCategory(categoryid);

        // The observer is registered against the fragment itself, so this block runs again on
        // every new chapter list.
        duaViewModel.getChapters().observe(this, (duachapterEntities) -> {

            // Each map is seeded only while the stored map is empty, so later emissions keep read
            // progress. The cast requires the emitted list to be an ArrayList.
            if(prefsManager.getMorningEveningDuaChaptersMap("mdc").isEmpty())
                setMorningEveningChaptersCount("mdc", (ArrayList<DuaChapterEntity>) duachapterEntities);
            if(prefsManager.getMorningEveningDuaChaptersMap("edc").isEmpty())
                setMorningEveningChaptersCount("edc", (ArrayList<DuaChapterEntity>) duachapterEntities);
            // Seeding runs before this removal, so the dropped chapter still gets an unread entry
            // in the stored map.
            if(categoryid==9){
                //drop the first chapter of this category from the list
                duachapterEntities.remove(0);
            }
            adapter.setChapters(duachapterEntities);
            adapter.notifyDataSetChanged();
        }
        );
    }

    /**
     * initialize the read status of morning and evening chapters as unread.
     * @param chapters the status is saved in sharedPref
     */
    private void setMorningEveningChaptersCount(String key,
                                                ArrayList<DuaChapterEntity> chapters) {
        // Both maps are built in the same pass, keyed by chapter id as a string, with false
        // meaning unread; only the one named by key is saved. Example: chapters id 95 in category
        // 9 and id 120 in category 14 with key "mdc" save {"95": false}.
        HashMap<String, Boolean> mdcMap = new HashMap<>();
        HashMap<String, Boolean> edcMap = new HashMap<>();
        for (DuaChapterEntity duaChapterEntity : chapters) {
            if (duaChapterEntity.getCategoryId() == 9) {
                mdcMap.put(String.valueOf(duaChapterEntity.getId()), false);
            } else if (duaChapterEntity.getCategoryId() == 14) {
                edcMap.put(String.valueOf(duaChapterEntity.getId()), false);
            }
        }

        // An empty map is not saved, so if an emission holds no chapters of that category the
        // stored map stays empty and a later emission tries again. Any key other than "mdc" or
        // "edc" saves nothing.
        if (Objects.equals(key, "mdc") && mdcMap.size() > 0)
            prefsManager.setMorningEveningDuaChaptersMap(key, mdcMap);
        else if (Objects.equals(key, "edc") && edcMap.size() > 0)
            prefsManager.setMorningEveningDuaChaptersMap(key, edcMap);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic, container, false);
    }
}
