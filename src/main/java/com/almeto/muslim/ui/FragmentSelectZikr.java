/*
 * Shows a scrollable list of dhikr entries: the built-in ones from the static parallel arrays,
 * followed by any the user has added, which are stored as JSON in preferences. getInstance puts a
 * mode into the arguments, and onViewCreated passes it to SelectZikrFragmentAdapter before filling
 * the adapter from getDhikrLists. The add button opens AddOwnDhikrDialog. When a
 * "dhikrUpdateRequest" result arrives with "dhikrUpdated" set to true, the whole list is read
 * again and pushed to the same adapter. The static list builders need only a Context, so they can
 * be called without an instance of this fragment.
 */
package com.almeto.muslim.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.SelectZikrFragmentAdapter;
import com.almeto.muslim.dialogs.AddOwnDhikrDialog;
import com.almeto.muslim.models.DhikrModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

public class FragmentSelectZikr extends Fragment {


    /**
     * The fragment stores these values and forwards them to the adapter, but it never branches on
     * them itself.
     */
    public static final int MODE_MORE=0;
    public static final int MODE_HABIT=1;
    public static final int MODE_HOME=2;

    /**
     * arabicTextIds, transliterations, englishTexts, counts, points and rewardDescriptions are
     * parallel arrays read at the same index by getDhikrList. Each must have at least
     * arabicTextIds.length (17) entries, or the loop throws ArrayIndexOutOfBoundsException; extra
     * entries are ignored. A new dhikr needs an entry at the same position in all six arrays.
     */
    public static int[] arabicTextIds = {R.string.subhanallah, R.string.astaghfirullah, R.string.allahuakbar,
            R.string.lailahaillAllah, R.string.alhamdullilah,R.string.rabighfirli,R.string.subhanAllahiwabihamdihi,
            R.string.subhanAllahiwabihamdihisubhanAllahhilazeem,R.string.yarahmanyaraheem,R.string.subhanAllahWalhamdullilah,
            R.string.lahaulawalaquwata,R.string.yahaiyuyaqayum,R.string.yazuljalaiwalikram,R.string.subhanAllahiwallahuakbar,
    R.string.rabinsurni,
    R.string.zikr15,
    R.string.zikr16
    };

    public static String[] transliterations = {"SubhanAllah", "Astaghfirullah", "Allahu Akbar",
            "La-Ilaha Il-Allah", "Al-Hamdullilah","Rabbigh firli","SubhanAllahi wa bi-hamdihi ","SubhanAllahi wa bi-hamdihi, SubhanAllahi-l-azeem","Ya Rahmaanu Ya Raheem","SubhanAllahi wal hamdulillahi wa-lailaha illallahu wallahu Akbar","La haula wala quata illah billah","Ya Hayyu, Ya Qayyum ","Ya Zhal Jalaali Wal Ikraam","SubhanAllahi wal hamdulillahi wallahu Akbar","Rabbiñ surni","Allahumma faqqihna fid deen",

    "La ilaha illalahu wah dahu la sharika lahu lahul mulku wala hul hamdu wa huwa ala kulli shai-in qadeer"};
    public static String[] englishTexts = {"May Allah be Praised", "I seek Allah’s forgiveness", "Allah is greater","There is no God but Allah","Praise be to Allah", "My Lord, forgive me" ,"Glory and praise be to Allah","Glory and praise be to Alaah, glory be to Alaah the Almighty","Oh merciful, oh merciful","Glory be to Allaah, praise be to Allaah, there is no god except Allaah, and Allaah is Most Great","There is no power or might except (by) Allah","O Ever-Living One, O Self- Existing One","O Majestic and Noble","Glory be to Allah, Praise be to Allah, Allah is the Most Great","My Lord, Help me","O Allah! Grant us understanding of Deen","None has the right to be worshiped except Allah, alone, without partner. To Him belongs sovereignty and all praise and He is over all things omnipotent"};

    /**
     * Counts are kept as strings and passed straight into DhikrModel. All 17 entries are "33"
     * except index 2, Allahu Akbar, which is "34".
     */
    public static String[] counts = {
            "33",
            "33",
            "34",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33",
            "33"
    };
    /**
     * These are display strings that include the unit. Index 0 is "300 POINTS" and every other
     * entry is "400 POINTS".
     */
    public static String[] points = {"300 POINTS","400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS",
            "400 POINTS"
    };
    /**
     * Several entries are built by joining literals with +, so the commas between entries decide
     * the element count. A missing comma merges two entries and leaves the array one short, which
     * getDhikrList then hits at index 16.
     */
    public static String[] rewardDescriptions = {
            "The Messenger of Allah (SAW) said: “Is it too difficult for any one of you to earn one thousand hasanahs (good deeds) every day?” One of those who were sitting with him asked him: How can one of us earn one thousand hasanahs? He said: “If he says one hundred tasbeehs (SubhanAllah), one thousand hasanahs will be recorded for him, or one thousand bad deeds will be erased for him.” (Muslim)\n" +
                    "\n" +
                    "The Messenger of Allah (SAW) said, “I met Ibrahim (PBUH) on the Night of Ascension (Al-Asra), and he said to me: `O Muhammad, convey my greetings to your Ummah, and tell them that Jannah has a vast plain of pure soil and sweet water. It is a plain levelled land. The plants grow there by uttering: Subhan-Allah, Al-hamdu lillah, La ilaha illallah and Allahu Akbar (Allah is free from imperfection; praise be to Allah; there is no true god except Allah; and Allah is Greatest). [At-Tirmidhi]"
            ,"O people, repent to your Lord, for verily, I seek forgiveness one hundred times in a day. (Muslim)",
    "Allahu SWT says in the Quran:\n" +
            "وَرَبَّكَ فَكَبِّرْ\n" +
            "Proclaim the greatness of your Lord! (74:3).\n" +
            "\n" +
            "وَكَبِّرْهُ تَكْبِيرًا\n" +
            "Proclaim His limitless greatness! (17:111).\n" +
            "\n" +
            "The Messenger of Allah ﷺ said, “No one ever utters لَا إِلٰهَ إِلَّا اللّٰهُ nor اَللهُ أَكْبَرُ except that he is given glad tidings.”\n" +
            "It was asked, “O Messenger of Allah, glad tidings of Paradise?” He ﷺ replied, “Yes” (Ṭabarānī)\n" +
            "\n" +
            "ʿUmar b. al-Khattab (raḍiy Allāhu ʿanhu) said, “The slave’s utterance of Allāhu Akbar is better than the world and all that it contains.”",
    "The best remembrance is to declare there is no God but Allah\"\n" +
            "The best dhikr is لَا إِلٰهَ إِلَّا اللّٰهُ and the best supplication is اَلْحَمْدُ لِلهِ.",
    "Purity is half of Faith and Al-hamdulillah fills the scales (of good deeds). (Muslim)",
            "By Allah, I seek forgiveness from Allah and I repent to him more than seventy times in a day.” (Bukhari)",
            "Whoever recites this 100 times a day, will be forgiven all their sins even if they were as much as the foam of the sea.",
            "These two statements are light for the tongue to remember," +
                    " heavy on the Scales (of Good Deeds) and are dear to the Merciful \n" +
                    "(Bukhari)\n",
            "Indeed Allah has 99 Names; whoever preserves them will enter Paradise.” (Muslim)",
    "When I say these words (above), this is more beloved to me than all that the sun rises upon (everything in the dunya). (Muslim)",
            "Should I not direct you to a gate from the gates of Paradise?’ (Recite) ‘There is no might or power except with Allah' (read thus to enter through this special Gate)",
            "Indeed Allah has 99 Names; whoever preserves them will enter Paradise.” (Muslim)",
            "Be constant in saying: O Majestic and Noble",


            "If recite these...you would catch up with those who have surpassed you (in good deeds). [Al-Bukhari ]",
            "Continue with whatever brings you benefit, seek the help of Allah, and do not feel helpless. ",
            "A strong believer is better and dearer to Allah than a weak believer, but there is good in both.",
            "Whomever says (this dhikr) one hundred times in a day, will have (a reward) equivalent to freeing ten slaves, one hundred hasanaat (good deeds) will be recorded for him and one hundred sayyi’aat (bad deeds) will be erased from him, and he will be protected from the Shaytaan for that day until evening comes. No one can do anything better than what he has done except one who does more than that.” (Bukhari))"





    };

    /**
     * Filled from the "keymode" argument in onViewCreated and handed to the adapter; it is not
     * used anywhere else in this class.
     */
    private int mode;

    /**
     * The framework re-creates fragments through this public no-arg constructor. The mode survives
     * because it lives in the arguments bundle, not in a constructor parameter.
     */
    public FragmentSelectZikr() {

    }

    /**
     * Stores the mode under "keymode", the key onViewCreated reads. A fragment created any other
     * way has null arguments, and onViewCreated then throws NullPointerException.
     */
    public static final Fragment getInstance(int mode1){
        Fragment fragment=new FragmentSelectZikr();
        Bundle b=new Bundle();
        b.putInt("keymode",mode1);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select_dhikr,container,false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read again each time the view is rebuilt; the arguments don't change, so the mode is the
        // same every time.
        mode=getArguments().getInt("keymode");

        // image1 serves as the header's back button: it is made visible and forwards clicks to the
        // host activity's onBackPressed.
        view.findViewById(R.id.image1).setVisibility(View.VISIBLE);
        view.findViewById(R.id.backgroundlayout).setBackgroundColor(getResources().getColor(R.color.backgroundfragmets1));
        ((TextView)view.findViewById(R.id.text1)).setText("Dhikr");
        view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        // The adapter gets the application context rather than the activity.
        SelectZikrFragmentAdapter adapter=new SelectZikrFragmentAdapter(getActivity().getApplicationContext(),mode);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that changes in adapter contents don't change its own size, so it
        // can skip a layout pass on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // This is the initial fill; the result listener below reuses the same call to refresh.
        adapter.updateList(getDhikrLists(requireContext()));

        // The dialog is shown in the parent FragmentManager, the same manager the result listener
        // below is registered on.
        view.findViewById(R.id.btn1).setOnClickListener(v -> {
            AddOwnDhikrDialog.newInstance().show(getParentFragmentManager(),"AddDhikrDialog");
        });

        // The listener is bound to this fragment's lifecycle, so results are delivered only while
        // it is at least started, and it is removed when the fragment is destroyed. Registering
        // again on view recreation replaces the earlier listener for the same key. The lambda
        // captures the adapter of the current view.
        getParentFragmentManager().setFragmentResultListener("dhikrUpdateRequest", this, ((requestKey, result) -> {
            // A missing flag reads as false, so a result without "dhikrUpdated" leaves the list
            // unchanged.
            boolean shouldUpdate=result.getBoolean("dhikrUpdated",false);
            if(shouldUpdate){
                // Rebuilds the full list, both built-in and custom entries, rather than appending
                // only the new dhikr.
                adapter.updateList(getDhikrLists(requireContext()));
            }
        }));



    }


    /**
     * Built-in entries come first, so custom entries start at index arabicTextIds.length, which
     * is 17.
     */
    public static List<DhikrModel> getDhikrLists(Context c){
        // getDhikrList returns a new ArrayList on each call, so adding custom entries to it
        // changes no shared state.
        List<DhikrModel> fullList=getDhikrList(c);
        fullList.addAll(getCustomDhikrList(c));
        return fullList;
    }

    /**
     * Reads the "own_dhikr" preference, with the empty string as default, and parses it as a JSON
     * array of DhikrModel. Null, empty or JSON-null values give an empty mutable list. Malformed
     * JSON is not caught here, so Gson's JsonSyntaxException reaches the caller.
     */
    public static List<DhikrModel> getCustomDhikrList(Context c){
        Gson gson=new Gson();
        String customList=Prefs.with(c).read("own_dhikr","");
        if(customList==null || customList.isEmpty()){
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic type List<DhikrModel> at runtime, so
        // Gson builds DhikrModel elements instead of generic maps.
        List<DhikrModel> parsedList=gson.fromJson(customList,new TypeToken<List<DhikrModel>>(){}.getType());
        return parsedList==null ? new ArrayList<>() : parsedList;
    }

    /**
     * Builds one DhikrModel per entry of arabicTextIds, resolving the Arabic text through the
     * context's resources and taking the other fields from the arrays at the same index. For
     * example, i=2 gives the allahuakbar string, "Allahu Akbar", "Allah is greater", "34" and "400
     * POINTS". The result always has 17 elements.
     */
    public static List<DhikrModel> getDhikrList(Context c){
        List<DhikrModel> models=new ArrayList<>();
        for(int i=0;i<arabicTextIds.length;i++){
            models.add(new DhikrModel(c.getResources().getString(arabicTextIds[i]),transliterations[i],englishTexts[i],counts[i],points[i],rewardDescriptions[i]));
        }
        return models;
    }
}
