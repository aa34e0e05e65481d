/*
 * Builds the form for creating a habit bundle and saves the result. The bundle kind comes from the
 * "kindex" argument: 0, 1 and 2 are the morning, evening and jummah bundles, whose extra rows are
 * switched on in onViewCreated, and 3 and above are plain bundles that show more pickers as the
 * index grows. Picker rows pass control to the host activity through ClickListener.onAction, and
 * onResume reads the chosen values back from the "prefs" SharedPreferences and the Prefs store
 * into the labels. Saving checks the dhikr count, builds a description, inserts one
 * HabitBundleEntity and, for the three special kinds only, one set of HabitBundleTaskEntity rows
 * per date from getReoccurrenceDates. The scheduling state it uses (randomid, recurrencemode,
 * recurringperiod, datestartfrom) is inherited from FragmentNewHabit.
 */
package com.almeto.muslim.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almeto.muslim.R;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleTaskEntity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.viewmodels.HabitViewModel;

import es.dmoral.prefs.Prefs;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public class FragmentNewBundle extends FragmentNewHabit {
    /**
     * Static, so its value is shared by every instance. getInstance resets it to false, and this
     * class only reads it after that. While it is false, onResume shows the default morning verse
     * label, and addMorningHabit ignores the saved surah and ayah.
     */
    public static boolean surahSelected = false;
    /**
     * Static flag that is true from onViewCreated until onDestroy. Other classes can read it to
     * tell whether a bundle form is currently alive.
     */
    public static boolean BUNDLE_OPEN = true;
    /**
     * Bundle kind read from the "kindex" argument, defaulting to 0. It is compared against 0 to 4
     * throughout the class to choose labels, visible rows, description text and which tasks are
     * stored.
     */
    int index;
    /**
     * Names from R.array.allahnamesroman. onResume indexes it by the stored "selectednameofallah"
     * value, which must be a valid position or the array access throws.
     */
    String[] englisharray;

    /**
     * Resets surahSelected before the fragment is created, so a new form never inherits a verse
     * choice left over from an earlier one. The two argument keys, "kindex" and "keytitle", are
     * read back in onViewCreated and in the save handler.
     */
    public static Fragment getInstance(int index, String title) {
        surahSelected = false;
        Fragment fragment = new FragmentNewBundle();
        Bundle bundle = new Bundle();
        bundle.putInt("kindex", index);
        bundle.putString("keytitle", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout holds every row for every bundle kind. onViewCreated then hides or shows rows
        // according to index.
        return inflater.inflate(R.layout.fragment_new_bundle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setupButtons comes first because it is inherited setup that wires shared controls on the
        // same view before this class changes visibility.
        BUNDLE_OPEN = true;
        setupButtons(view);
        // The argument lookup fails if the fragment was created without arguments, so instances
        // are expected to come from getInstance.
        index = getArguments().getInt("kindex", 0);
        // Marks the shared TabbedFragment state for the three special bundles only; indexes 3 and
        // above clear it.
        TabbedFragment.isSpecialBundleMode = index == 0 || index == 1 || index == 2;
        ((TextView) view.findViewById(R.id.text2)).setText(getArguments().getString("keytitle"));
        // The prayer rows start hidden for all kinds. The morning, evening and jummah blocks
        // further down turn them back on.
        view.findViewById(R.id.textPrayer).setVisibility(View.GONE);
        view.findViewById(R.id.textTitlePrayer).setVisibility(View.GONE);
        view.findViewById(R.id.selectlayoutPrayer).setVisibility(View.GONE);
        //disable select zikr
        if (index == 3) {
            view.findViewById(R.id.text7).setVisibility(View.GONE);
            view.findViewById(R.id.selectlayout3).setVisibility(View.GONE);
            view.findViewById(R.id.selectlayout4).setVisibility(View.GONE);
        }
         //disable select allah name
        if (index == 3 || index == 4) {
            view.findViewById(R.id.text99).setVisibility(View.GONE);
            view.findViewById(R.id.selectlayout98).setVisibility(View.GONE);
        }
        // Loaded here because onResume, which runs after this method, reads it on every resume.
        englisharray = getActivity().getResources().getStringArray(R.array.allahnamesroman);
        // The ViewModel is scoped to this fragment, and the click handler captures it for all
        // inserts.
        HabitViewModel habitViewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText textQty = getView().findViewById(R.id.text10);
                // A count that is empty or too large for an int is rejected here, as the morning
                // and evening task builders later run Integer.parseInt on this same text.
                try {
                    Integer.parseInt(textQty.getText().toString());
                } catch (NumberFormatException e) {
                    textQty.setError("Invalid Input");
                    return;
                }
                // The description always starts with the title and a space. Each branch then
                // appends the visible field texts in its own order. For example, index 4 appends
                // the Quran label, ", Pray Dua ..." and ", Dhikr <name> <count> times", but not an
                // Allah name, which needs an index above 4.
                String inputDescription = getArguments().getString("keytitle") + " ";
                if (index == 0) {
                    inputDescription = inputDescription +  ((TextView) getView().findViewById(R.id.textPrayer)).getText().toString();
                    inputDescription = inputDescription + " ";
                    inputDescription = inputDescription + ((TextView) getView().findViewById(R.id.text4)).getText().toString();
                    inputDescription = inputDescription + " ";
                    if (index == 0) {
                        inputDescription = inputDescription + ", Allah Name " + ((TextView) getView().findViewById(R.id.text97)).getText().toString();
                    }
                    if (index == 0) {
                        inputDescription = inputDescription + ", Dhikr " + ((TextView) getView().findViewById(R.id.text8)).getText().toString();
                        inputDescription = inputDescription + " " + ((EditText) getView().findViewById(R.id.text10)).getText().toString() + " times";
                    }
                    inputDescription = inputDescription + ", Pray Dua " + ((TextView) getView().findViewById(R.id.text6)).getText().toString();
                    inputDescription = inputDescription + ", Gratitude " + ((TextView) getView().findViewById(R.id.textGratitude)).getText().toString();
                } else if (index == 1) { //evening bundle
                    inputDescription = inputDescription + ((TextView) getView().findViewById(R.id.textPrayer)).getText().toString();
                    inputDescription = inputDescription + " ";
                    if (index > 0) {
                        inputDescription = inputDescription + ", Dhikr " + ((TextView) getView().findViewById(R.id.text8)).getText().toString();
                        inputDescription = inputDescription + " " + ((EditText) getView().findViewById(R.id.text10)).getText().toString() + " times";
                    }
                    inputDescription = inputDescription + ", Reflection " + ((TextView) getView().findViewById(R.id.textGratitude)).getText().toString();
                    inputDescription = inputDescription + " ";
                    inputDescription = inputDescription + ((TextView) getView().findViewById(R.id.text4)).getText().toString();
                    inputDescription = inputDescription + " ";
                } else if (index == 2) { //jummah bundle
                    inputDescription = inputDescription + "Cleaning " + ((TextView) getView().findViewById(R.id.textPrayer)).getText().toString();
                    inputDescription = inputDescription + " ";
                    inputDescription = inputDescription + ((TextView) getView().findViewById(R.id.textGratitude)).getText().toString();
                    inputDescription = inputDescription + " ";
                    inputDescription = inputDescription + ((TextView) getView().findViewById(R.id.text4)).getText().toString();
                    inputDescription = inputDescription + " ";
                    inputDescription = inputDescription + ((TextView) getView().findViewById(R.id.textDarood)).getText().toString();
                    inputDescription = inputDescription + " ";
                } else {
                    inputDescription = inputDescription + ((TextView) getView().findViewById(R.id.text4)).getText().toString();
                    inputDescription = inputDescription + " ";
                    inputDescription = inputDescription + ", Pray Dua " + ((TextView) getView().findViewById(R.id.text6)).getText().toString();
                    if (index > 3) {
                        inputDescription = inputDescription + ", Dhikr " + ((TextView) getView().findViewById(R.id.text8)).getText().toString();
                        inputDescription = inputDescription + " " + ((EditText) getView().findViewById(R.id.text10)).getText().toString() + " times";
                    }
                    if (index > 4) {
                        inputDescription = inputDescription + ", Allah Name " + ((TextView) getView().findViewById(R.id.text97)).getText().toString();
                    }
                }
                SharedPreferences prefsSharedPrefs = getActivity().getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                // The dhikr position saved by the selection screen. It is stored on the bundle for
                // every kind except jummah, which passes 0.
                int zikrIndex = prefsSharedPrefs.getInt("keyzikr", 0);
                int modifiedRecurrence = recurrencemode;
                // Only weekly is scaled. A weekly period of 2 becomes 2 × 7 = 14, so 14
                // consecutive daily dates are produced. Monthly, yearly and daily all pass
                // recurringperiod through unchanged, so each one yields that many consecutive
                // days.
                if (recurrencemode == RECURRENCE_MODE_WEEKLY) { //covert weekly to daily
                    modifiedRecurrence = recurringperiod * 7;
                } else if (recurrencemode == 2) { //monthly
                    modifiedRecurrence = recurringperiod;
                } else if (recurrencemode == 3) { //yearly
                    modifiedRecurrence = recurringperiod;
                } else { //daily
                    modifiedRecurrence = recurringperiod;
                }
                // Each date in this list gets its own full set of task rows in the special
                // branches below. A non-positive count yields an empty list, so only the bundle
                // row is inserted.
                ArrayList<String> days = getReoccurrenceDates(datestartfrom, modifiedRecurrence);
                if (index == 0) {
                    // Special bundles are stored with a third argument of 2 and the level from
                    // specialBundlesLevelVal. Their per-day tasks all share randomid with the
                    // bundle, which links them to it.
                    HabitBundleEntity habitBundleEntity = new HabitBundleEntity(randomid, 0, 2, index,
                            inputDescription, getArguments().getString("keytitle") + " bundle", "0", "0",
                            zikrIndex, CalendarUtils.formattedDate(datestartfrom), recurringperiod, recurrencemode, false);
                    habitBundleEntity.setLevel(specialBundlesLevelVal);
                    habitViewModel.insert(habitBundleEntity);
                    for (int u = 0; u < days.size(); u++) {
                        addMorningHabit(habitViewModel, days.get(u));
                    }
                } else if (index == 1) {
                    HabitBundleEntity habitBundleEntity = new HabitBundleEntity(randomid, 0, 2, index,
                            inputDescription, getArguments().getString("keytitle") + " bundle", "0", "0",
                            zikrIndex, CalendarUtils.formattedDate(datestartfrom), recurringperiod, recurrencemode, false);
                    habitBundleEntity.setLevel(specialBundlesLevelVal);
                    habitViewModel.insert(habitBundleEntity);
                    for (int u = 0; u < days.size(); u++) {
                        addEveningHabit(habitViewModel, days.get(u));
                    }
                } else if (index == 2) {
                    // Jummah differs from morning and evening by passing empty strings and a zikr
                    // index of 0 in place of "0", "0" and the saved zikr index.
                    HabitBundleEntity habitBundleEntity = new HabitBundleEntity(randomid, 0, 2, index,
                            inputDescription, getArguments().getString("keytitle") + " bundle", "", "", 0,
                            CalendarUtils.formattedDate(datestartfrom), recurringperiod, recurrencemode, false);
                    habitBundleEntity.setLevel(specialBundlesLevelVal);
                    habitViewModel.insert(habitBundleEntity);
                    for (int u = 0; u < days.size(); u++) {
                        addJummaHabit(habitViewModel, days.get(u));
                    }
                } else {
                    // Plain bundles store a single row with a third argument of 0 and no level,
                    // and no per-day tasks are created for them.
                    habitViewModel.insert(new HabitBundleEntity(randomid, 0, 0, index, inputDescription,
                            getArguments().getString("keytitle") + " bundle", "0", "0", zikrIndex, CalendarUtils.formattedDate(datestartfrom), recurringperiod, recurrencemode, false));
                }
                // The alarm is registered with the same description text that was stored on the
                // bundle.
                insertAlarm(inputDescription, "none");
                Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_LONG).show();
                // commit writes the clear synchronously before the screen closes. The next form's
                // onResume therefore finds no multi-verse selection and falls back to the
                // single-verse label.
                prefsSharedPrefs.edit().putString("keyselectedayahs", "").commit();
                getActivity().onBackPressed();
            }
        });
        // The back image closes the form without saving anything.
        view.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // The alarm row is hidden for every bundle kind.
        view.findViewById(R.id.selectlayoutAlarm).setVisibility(View.GONE);
        // Dhikr selection is handed to the activity. The chosen position comes back through
        // "keyzikr" and is shown in onResume.
        view.findViewById(R.id.selectlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickListener) getActivity()).onAction(HomeActivity.ID_SELECT_ZIKR, 1, 0, 0, null);
            }
        });
        // Each special bundle opens the Quran at its own preset arguments. The 35 passed for
        // morning is the same surah value addMorningHabit falls back to, and 66 and 17 match the
        // surah indexes stored on the evening and jummah Quran tasks.
        view.findViewById(R.id.selectlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 0) {//morning
                    ((ClickListener) Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_HOLY_QURAN, 2, 35, 0, null);
                } else if (index == 1) {//evening
                    ((ClickListener) Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_QURAN_SURAH, 66, 0, 0, "Al-Mulk");
                } else if (index == 2) {//jummah
                    ((ClickListener) Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_QURAN_SURAH, 17, 0, 0, "Al-Kahf");
                } else {
                    ((ClickListener) Objects.requireNonNull(getActivity())).onAction(HomeActivity.ID_HOLY_QURAN, 2, 0, 0, null);
                }
            }
        });
        // Morning and evening open a fixed dua chapter, with category 9 and 14. Those same
        // categories are stored on the morning and evening dua tasks. Other kinds open the general
        // dua picker.
        view.findViewById(R.id.selectlayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 0) {//morning
                    ((ClickListener) getActivity()).onAction(HomeActivity.ID_DUA_CHAPTER, 9, 1, 0, "Morning");
                } else if (index == 1) {//evening
                    ((ClickListener) getActivity()).onAction(HomeActivity.ID_DUA_CHAPTER, 14, 1, 0, "Evening");
                } else {
                    ((ClickListener) getActivity()).onAction(HomeActivity.ID_SELECT_DUA, 0, 0, 0, null);
                }
            }
        });
        // The chosen name's position comes back through the Prefs key "selectednameofallah" and is
        // shown in onResume.
        view.findViewById(R.id.selectlayout98).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClickListener) getActivity()).onAction(HomeActivity.ID_SELECT_ALLAH_NAME, 0, 0, 0, null);
            }
        });

        // Morning turns on the gratitude and prayer rows hidden earlier. Its Quran label is set in
        // onResume instead, because that label depends on surahSelected.
        if (index == 0) { //morning bundle
            view.findViewById(R.id.textTitleGratitude).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayoutGratitude).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.textTitleGratitude)).setText(R.string.gratitude);
            ((TextView) view.findViewById(R.id.textGratitude)).setText(R.string._1_minute_gratitude_shukr);
            view.findViewById(R.id.textPrayer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.textTitlePrayer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayoutPrayer).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.textPrayer)).setText(R.string.fajr);
        }
        // Evening reuses the gratitude row as a reflection row, adds a separate gratitude row
        // through text21 and text22, fixes the Quran label to Al-Mulk and hides the Allah name
        // picker.
        if (index == 1) { //evening bundle
            view.findViewById(R.id.text21).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayout22).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.text21)).setText(R.string.gratitude);
            ((TextView) view.findViewById(R.id.text22)).setText(R.string._1_minute_gratitude_shukr);
            ((TextView) view.findViewById(R.id.text3)).setText(R.string.select_quran);
            ((TextView) view.findViewById(R.id.text4)).setText(R.string.read_surah_al_mulk);
            view.findViewById(R.id.text99).setVisibility(View.GONE);
            view.findViewById(R.id.selectlayout98).setVisibility(View.GONE);
            view.findViewById(R.id.textTitleGratitude).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayoutGratitude).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.textTitleGratitude)).setText(R.string.reflection);
            ((TextView) view.findViewById(R.id.textGratitude)).setText(R.string._1_minute_reflection_tafaqur);

            view.findViewById(R.id.textPrayer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.textTitlePrayer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayoutPrayer).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.textPrayer)).setText(R.string.isha);
        }
        // Jummah hides the zikr, Allah name and dua rows and shows the Asr dua, sadqa, jummah,
        // cleaning and darood rows. Only the labels it leaves visible feed its description, and
        // its tasks are fixed texts plus the Quran and darood labels.
        if (index == 2) { //jummah bundle
            view.findViewById(R.id.text19).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayout20).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.text19)).setText("Dua After Asr Time");
            ((TextView) view.findViewById(R.id.text20)).setText("Dua after Asr time");
            view.findViewById(R.id.text21).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayout22).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.text21)).setText("Sadqa");
            ((TextView) view.findViewById(R.id.text22)).setText("Sadqa");
            ((TextView) view.findViewById(R.id.text3)).setText(R.string.select_quran);
            ((TextView) view.findViewById(R.id.text4)).setText(R.string.read_surah_al_kahf);
            view.findViewById(R.id.text7).setVisibility(View.GONE);
            view.findViewById(R.id.selectlayout3).setVisibility(View.GONE);//Zikr
            view.findViewById(R.id.selectlayout4).setVisibility(View.GONE);//Zikr List
            view.findViewById(R.id.text99).setVisibility(View.GONE);
            view.findViewById(R.id.selectlayout98).setVisibility(View.GONE);//Allah
            view.findViewById(R.id.text5).setVisibility(View.GONE);
            view.findViewById(R.id.selectlayout2).setVisibility(View.GONE);//Dua

            view.findViewById(R.id.textTitleGratitude).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayoutGratitude).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.textTitleGratitude)).setText(R.string.jummah);
            ((TextView) view.findViewById(R.id.textGratitude)).setText(R.string.attend_jummah);

            view.findViewById(R.id.textTitlePrayer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.textPrayer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayoutPrayer).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.textTitlePrayer)).setText(R.string.cleaning);
            ((TextView) view.findViewById(R.id.textPrayer)).setText(R.string.bath_clip_nails_best_clothes);

            view.findViewById(R.id.textTitleDarood).setVisibility(View.VISIBLE);
            view.findViewById(R.id.textDarood).setVisibility(View.VISIBLE);
            view.findViewById(R.id.selectlayoutDarood).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.textTitleDarood)).setText(R.string.darood);
            ((TextView) view.findViewById(R.id.textDarood)).setText(R.string.read_darood);
        }
        // Special bundles and plain bundles take different inherited setup for their recurrence
        // controls.
        if (index == 0 || index == 1 || index == 2) {
            initRecurrencePeriod();
        } else {
            initNormalBundles();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the form, including after each picker closes, so the labels
        // always show the latest saved selections.
        SharedPreferences prefsSharedPrefs = getActivity().getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int zikrIndex = prefsSharedPrefs.getInt("keyzikr", 0);
        String surahName = prefsSharedPrefs.getString("keysurahname", "");
        int ayahIndex = prefsSharedPrefs.getInt("keyselectedayah", 0);
        String selectedAyahs = prefsSharedPrefs.getString("keyselectedayahs", "");
        String duaText = prefsSharedPrefs.getString("keyduatext", "");
        int selectedAllahNameIndex = Prefs.with(getActivity()).readInt("selectednameofallah", 0);
        if (index == 0) {
            // Morning shows a saved surah and verse only when a surah name exists and
            // surahSelected is true; otherwise it shows the default label.
            if ((surahName.equals("")) || (!surahSelected)) {
                ((TextView) getView().findViewById(R.id.text4)).setText(R.string.yaseen_verse_1);
            } else {
                ((TextView) getView().findViewById(R.id.text4)).setText(surahName + " verse " + ayahIndex);
            }
        } else if (index == 1 || index == 2) {//EVENING & JUMMAH
        } else {
            if (surahName.equals("")) {
                ((TextView) getView().findViewById(R.id.text4)).setText(R.string.al_fatiah_verse_1);
            } else {
                // A stored multi-verse string takes priority over the single ayah index. It is
                // cleared when a bundle is saved.
                if (!TextUtils.isEmpty(selectedAyahs)) {
                    ((TextView) getView().findViewById(R.id.text4)).setText(surahName + " verses " + selectedAyahs);
                } else {
                    ((TextView) getView().findViewById(R.id.text4)).setText(surahName + " verse " + ayahIndex);
                }
            }
        }
        // Morning always shows a fixed dua label. The dua actually stored is fixed too, in
        // addMorningHabit.
        if (index == 0) {
            ((TextView) getView().findViewById(R.id.text6)).setText("Remembrance in the morning and evening");
        } else if (index == 1) {
            // Evening shows the chosen dua only if it came from category 14. Any other category
            // falls back to "Before sleeping", which mirrors how addEveningHabit resets the stored
            // dua.
            int categoryIndex = prefsSharedPrefs.getInt("keycatdua", 14);
            if (!duaText.equals("")) {
                if (categoryIndex == 14) {
                    ((TextView) getView().findViewById(R.id.text6)).setText(duaText);
                } else {
                    ((TextView) getView().findViewById(R.id.text6)).setText("Before sleeping");
                }
            } else {
                ((TextView) getView().findViewById(R.id.text6)).setText("Before sleeping");
            }
        } else {
            // Other kinds keep the current label until some dua text has been saved.
            if (!duaText.equals("")) {
                ((TextView) getView().findViewById(R.id.text6)).setText(duaText);
            }
        }
        // Entries at positions 0 to 16 are labelled by transliteration, and later ones by Arabic
        // text. zikrIndex must be inside the list that getDhikrLists returns.
        if (zikrIndex <= 16) {
            ((TextView) getView().findViewById(R.id.text8)).setText(FragmentSelectZikr.getDhikrLists(requireContext()).get(zikrIndex).getTransliteration());
        } else {
            ((TextView) getView().findViewById(R.id.text8)).setText(FragmentSelectZikr.getDhikrLists(requireContext()).get(zikrIndex).getArabicText());
        }
        ((TextView) getView().findViewById(R.id.text97)).setText(englisharray[selectedAllahNameIndex]);
    }

    /**
     * Each call draws an independent random value from 0 up to Integer.MAX_VALUE − 1, so task ids
     * come from chance rather than a counter.
     */
    private int getHabitTasksId() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    /**
     * Inserts six tasks for one date, all under bundle kind 2. Only the Quran task, of type 1,
     * carries a surah index (17, ayah 0); the rest are plain type 0 texts.
     */
    private void addJummaHabit(HabitViewModel habitViewModel, String date) {
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 2, 0, "Cleaning- Bath, clip nails, best clothes", false, false, date));
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 2, 0, "Attend Jummah", false, false, date));
        HabitBundleTaskEntity quranEntity = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 2, 1, ((TextView) getView().findViewById(R.id.text4)).getText().toString(), false, false, date);
        quranEntity.setQuranSurahIndex(17);
        quranEntity.setQuranSurahAyahIndex(0);
        habitViewModel.insertHabitTasks(quranEntity);
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 2, 0, ((TextView) getView().findViewById(R.id.textDarood)).getText().toString(), false, false, date));
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 2, 0, "Dua after Asr", false, false, date));
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 2, 0, "Sadqa", false, false, date));
    }

    /**
     * Inserts six tasks for one date under bundle kind 1. The Quran task is type 1 with surah
     * index 66, the dhikr task is type 2 and the dua task is type 4, and the others are plain type
     * 0.
     */
    private void addEveningHabit(HabitViewModel habitViewModel, String date) {
        SharedPreferences prefsSharedPrefs = getActivity().getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int zikrIndex = prefsSharedPrefs.getInt("keyzikr", 0);
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 1, 0, "Isha Prayer", false, false, date));
        HabitBundleTaskEntity quranEntity = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 1, 1, ((TextView) getView().findViewById(R.id.text4)).getText().toString(), false, false, date);
        quranEntity.setQuranSurahIndex(66);
        quranEntity.setQuranSurahAyahIndex(0);
        habitViewModel.insertHabitTasks(quranEntity);
        // The dhikr task text reads like "Dhikr <label> - 33 times" when the count field holds 33.
        // The same field is parsed into the zikr total, which is safe because the save handler has
        // already checked that it parses.
        HabitBundleTaskEntity zikrEntity = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 1, 2, "Dhikr " + ((TextView) getView().findViewById(R.id.text8)).getText().toString() + " - " + ((EditText) getView().findViewById(R.id.text10)).getText().toString() + " times", false, false, date);
        zikrEntity.setZikrIndex(zikrIndex);
        // The zikr id is the bundle's randomid, not the task's own id, so the dhikr progress links
        // to the bundle.
        zikrEntity.setZikrId(randomid);
        zikrEntity.setZikrTotal(Integer.parseInt(((EditText) getView().findViewById(R.id.text10)).getText().toString()));
        habitViewModel.insertHabitTasks(zikrEntity);
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 1, 0, ((TextView) getView().findViewById(R.id.textGratitude)).getText().toString(), false, false, date));
        // only a dua from category 14 is kept; otherwise fall back to the default dua
        int duaCategory = prefsSharedPrefs.getInt("keycatdua", 14);
        // Worked case: with keycatdua 9 and keydua 5, the task is stored with category 14 and dua
        // 99. With keycatdua 14 and keydua 5, it keeps 14 and 5.
        int duaId = 99;
        if (duaCategory == 14) {
            duaId = prefsSharedPrefs.getInt("keydua", 99);
        } else {
            duaCategory = 14;
            duaId = 99;
        }
        HabitBundleTaskEntity duaEntity = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 1, 4, "Pray Dua " + ((TextView) getView().findViewById(R.id.text6)).getText().toString(), false, false, date);
        duaEntity.setDuaIndex(duaId);
        duaEntity.setDuaCat(duaCategory);
        habitViewModel.insertHabitTasks(duaEntity);
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 1, 0, "1 minute Gratitude/Shukr", false, false, date));
    }

    /**
     * Inserts six tasks for one date under bundle kind 0, using types 0 to 4. The Quran, dhikr,
     * Allah name and dua tasks carry their own indexes.
     */
    private void addMorningHabit(HabitViewModel habitViewModel, String date) {
        SharedPreferences prefsSharedPrefs = getActivity().getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int zikrIndex = prefsSharedPrefs.getInt("keyzikr", 0);
        int surahIndex = prefsSharedPrefs.getInt("keysurah", 35);
        int ayahIndex = prefsSharedPrefs.getInt("keyselectedayah", 0);
        // Without a surah picked on this form, the stored surah and ayah are reset to 35 and 0,
        // whatever an older selection left in prefs.
        if (!surahSelected) {
            ayahIndex = 0;
            surahIndex = 35;
        }
        // Read from the Prefs store rather than the "prefs" SharedPreferences, the same key
        // onResume uses for the label.
        int allahNameIndex = Prefs.with(getActivity()).readInt("selectednameofallah", 0);
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 0, 0, "Fajr Prayer", false, false, date));
        HabitBundleTaskEntity quran = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 0, 1, "Read Quran", false, false, date);
        quran.setQuranSurahIndex(surahIndex);
        quran.setQuranSurahAyahIndex(ayahIndex);
        habitViewModel.insertHabitTasks(quran);
        HabitBundleTaskEntity zikrEntity = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 0, 2, "Dhikr " + ((TextView) getView().findViewById(R.id.text8)).getText().toString() + " - " + ((EditText) getView().findViewById(R.id.text10)).getText().toString() + " times", false, false, date);
        zikrEntity.setZikrIndex(zikrIndex);
        zikrEntity.setZikrId(randomid);
        zikrEntity.setZikrTotal(Integer.parseInt(((EditText) getView().findViewById(R.id.text10)).getText().toString()));
        habitViewModel.insertHabitTasks(zikrEntity);
        HabitBundleTaskEntity allahEntity = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 0, 3, "Recite Allah Name " + ((TextView) getView().findViewById(R.id.text97)).getText().toString(), false, false, date);
        allahEntity.setAllahNameIndex(allahNameIndex);
        habitViewModel.insertHabitTasks(allahEntity);
        HabitBundleTaskEntity habitBundleTaskEntity = new HabitBundleTaskEntity(randomid, getHabitTasksId(), 0, 4, "Pray Dua " + ((TextView) getView().findViewById(R.id.text6)).getText().toString(), false, false, date);
        // The morning dua is always stored as index 97 in category 9, regardless of any dua
        // selected in prefs.
        habitBundleTaskEntity.setDuaIndex(97);
        habitBundleTaskEntity.setDuaCat(9);
        habitViewModel.insertHabitTasks(habitBundleTaskEntity);
        habitViewModel.insertHabitTasks(new HabitBundleTaskEntity(randomid, getHabitTasksId(), 0, 0, ((TextView) getView().findViewById(R.id.textGratitude)).getText().toString(), false, false, date));
    }

    /**
     * Returns recurrenceDays consecutive dates, from the start date plus 0 up to plus
     * recurrenceDays − 1, each formatted as "dd MMM yyyy". For example, 3 yields the start day and
     * the next two days. Zero or a negative count returns an empty list.
     */
    public static ArrayList<String> getReoccurrenceDates(LocalDate datestartfrom, int recurrenceDays) {
        ArrayList days = new ArrayList<>();
        LocalDate date = datestartfrom;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy");
        for (int u = 0; u < recurrenceDays; u++) {
            days.add(date.plusDays(u).format(formatter));
        }
        return days;
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass teardown so the flag reads false once this instance goes
        // away.
        BUNDLE_OPEN = false;
        super.onDestroy();
    }
}
