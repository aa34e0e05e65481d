/*
 * Hosts the main screen. A bottom navigation bar swaps five root fragments into R.id.flFragment,
 * while onAction, onExtendedAction and the listener callbacks push detail screens onto the back
 * stack with slide animations. HomeFragment pushes the selected date, habit logs, previous-day
 * logs and streaks into fields, and insertUpdateEntry uses them to save a habit's log, adjust its
 * streak, raise reward dialogs and refresh the habits widget. Other paths sync habits and a few
 * preference values with Firestore through HabitViewModel, count unread server messages, record
 * periods from a date-range picker, log a reward after a rewarded ad, and write the current prayer
 * name into a home-screen widget. Reminder intents are routed by onNewIntent, which
 * postInitialization also calls with the launch intent.
 */
package com.almeto.muslim.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.MoreAdapter;
import com.almeto.muslim.dialogs.AdRewardDialog;
import com.almeto.muslim.dialogs.ExitAppDialog;
import com.almeto.muslim.dialogs.RewardDialog;
import com.almeto.muslim.listeners.ClickListener;
import com.almeto.muslim.listeners.HabitNavigationListener;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.PeriodsData;
import com.almeto.muslim.models.PeriodsLog;
import com.almeto.muslim.models.StreakEntity;
import com.almeto.muslim.ui.reward_stats.RewardStatsFragment;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.almeto.muslim.viewmodels.DuaViewModel;
import com.almeto.muslim.viewmodels.HabitViewModel;
import com.almeto.muslim.widgets.ExampleAppWidgetProvider;
import com.almeto.muslim.widgets.HabitsWidget;
import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Fragments and adapters call back into this activity through its three listener interfaces.
 * BaseActivity's hooks getLayout, postInitialization and onBackCallback are overridden here to
 * supply the layout, build the screen and install back handling.
 */
public class HomeActivity extends BaseActivity implements ClickListener, HabitNavigationListener, HomeFragment.OnHomeListener {

    /**
     * Compared only in onRequestPermissionsResult; a result arriving under any other request code
     * is left to the superclass alone.
     */
    private static final int REQUEST_PERMISSION_CODE = 1001;
    /**
     * Action codes passed as the first argument of onAction, which switches on them to choose a
     * screen or task, so each value must stay distinct within that switch. ID_DUA is also the only
     * code onExtendedAction handles, where it arrives with a chapter entity instead of a category
     * and position.
     */
    public final static int ID_MORE_ITEM = 1;
    public final static int ID_QURAN_SURAH = 2;
    public final static int ID_REWARD_ITEM = 3;
    public final static int ID_DUA = 20;
    public final static int ID_DUA_TABBED = 21;
    public final static int ID_SHARE_APP = 4;
    public final static int ID_EMAIL = 5;
    public final static int ID_RATE_US = 6;
    public final static int ID_PRIVACY = 7;
    public final static int ID_TERMS = 8;
    public final static int ID_MOTIVATIONAL = 9;
    public final static int ID_SELECT_ZIKR = 17;
    public final static int ID_MESSAGE = 18;
    public final static int ID_SYNC_MESSAGES = 41;
    /**
     * Tab indexes read both by the switch in loadBaseFragment and by selectTab, which uses them as
     * positions in the bottom menu, so their order must match the order of the menu's items.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_SALAH = 1;
    private static final int TAB_DHIKAR = 2;
    private static final int TAB_REWARDS = 3;
    private static final int TAB_MORE = 4;
    public final static int ID_HOLY_QURAN = 22;
    public final static int ID_SHARE = 23;
    public final static int ID_SELECT = 24;
    public final static int ID_DUA_CHAPTER = 19;
    public final static int ID_SELECT_DUA = 25;
    public final static int ID_SYNC = 38;
    public final static int ID_SELECT_ALLAH_NAME = 35;
    public final static int ID_SELECT_ALLAH_NAME_INDEX = 40;
    public final static int ID_SELECT_NEW_BUNDLE = 33;
    public final static int ID_SHARE_QUOTE = 16;
    public final static int ID_SELECT_NEW_HABIT = 32;
    public final static int ID_YOUR_REWARD = 36;
    public static final int ID_SELECT_NAFIL_SALAH = 34;
    public static final int ID_SELECT_REWARD_ADS = 37;
    private static final String TAG = "HomeActivity";
    public static final int ID_DHIKR = 39;
    BottomNavigationView bottomNavigationView;
    ProgressBar homeProgressBar;
    PrefsManager prefsManager;
    /**
     * Set through onUpdateSelectedDate. insertUpdateEntry matches and dates logs with it, and
     * onBundleClick passes it to the bundle detail screen.
     */
    LocalDate selectedDate;
    LocalDate previousDate;
    /**
     * Streaks keyed by habit id, supplied by HomeFragment. insertUpdateEntry changes these entries
     * in place before saving them, so HomeFragment's map sees the new values too.
     */
    Map<Integer, StreakEntity> streakMap;
    /**
     * Logs keyed by habit id that decide whether a newly performed habit extends its streak or
     * restarts it. Supplied through onUpdateHabitLogsMap.
     */
    Map<Integer, HabitBundleLog> previousDayLogsMap;
    /**
     * Logs supplied by HomeFragment. insertUpdateEntry updates entries in this list or appends to
     * it, and managerewards counts its performed entries, so both work on the same list object
     * HomeFragment handed over.
     */
    List<HabitBundleLog> habitBundleLogs;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Message documents from the last successful fetch of the Message collection. It is null until
     * a fetch succeeds and is passed as is to MessagesFragment.
     */
    List<Map<String, Object>> messages;
    MoreAdapter moreadapter;
    /**
     * Computed as the server count minus the stored read count, so it can be negative when more
     * messages were marked read than the server now holds. Only a positive value sets badgeshown,
     * and nothing here ever sets badgeshown back to false.
     */
    int unreadMessages = 0;
    int numberofmessagesfromserver = 0;
    boolean badgeshown = false;
    /**
     * Last tab passed to loadBaseFragment; -1 before the first load.
     */
    private int currenttab = -1;
    /**
     * Progress dialog created on first use by showProgressDialog and reused afterwards.
     */
    private AlertDialog dialog;
    /**
     * Holds an ad from onAdLoaded until it is dismissed or fails to show, and is null at all other
     * times. showRewardAd checks this null before showing.
     */
    private RewardedAd rewardedAd;
    /**
     * Asset name used both for the asset opened in copyDocxFileToDevice and for the copy written
     * to the cache directory.
     */
    private static final String DOCX_FILE_NAME = "m365privacypolicy.docx";
    /**
     * Becomes true only after a viewer activity starts for the copied document. openMuslima365File
     * resets it before each attempt.
     */
    Boolean openMuslima365File = false;

    /**
     * Marks the Rewards item in the bottom bar and loads the rewards statistics screen in place of
     * the current tab.
     */
    protected void moveToRewardsStats() {
        bottomNavigationView.setSelectedItemId(R.id.action_rewards);
        loadBaseFragment(TAB_REWARDS);

    }

    /**
     * Wraps the layout_progress view in a dialog. Only taps outside it are kept from cancelling,
     * because setCanceledOnTouchOutside alone leaves back presses able to dismiss it.
     */
    protected AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_progress, null);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The dialog is built on the first call and reused on later calls, so repeated shows do not
     * stack new dialogs.
     */
    protected void showProgressDialog() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Uploads the habit database first, then five preference values under short keys.
     * syncDownloadPrefFirebase restores exactly these keys, so a key renamed here must be renamed
     * there too.
     */
    public void syncUploadDbFirebase() {
        // syncing FireBaseDb
        HabitViewModel viewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        viewModel.syncUploadFirebaseDb();
        // upload shared preferences
        Map<String, Object> map = new HashMap<>();
        map.put("periodslog", prefsManager.getPeriodLog());
        map.put("kmr", prefsManager.getNumberOfMessagesRead());
        map.put("kHap", prefsManager.getachievedPeriodicHabitReward());
        map.put("ksa", prefsManager.getachievedSlahReward());
        map.put("kHa", prefsManager.getachievedHabitReward());
        viewModel.syncUploadPrefsFirebase(map);
    }

    /**
     * Registers a callback that is always enabled, so the default back action never runs here.
     * Leaving the app always goes through ExitAppDialog.
     */
    @Override
    protected void onBackCallback() {
        super.onBackCallback();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Check fragment back stack entry count
                int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flFragment);

                // With entries on the back stack, the fragment now in flFragment decides what
                // happens. A root screen asks to exit, and anything else, or an empty container,
                // pops one entry.
                if (backStackCount > 0) {
                    // Get current fragment
                    if (currentFragment != null) {
                        String fragmentTag = currentFragment.getClass().getSimpleName();
                        if (isExitFragment(fragmentTag)) {
                            openExitAppDialog();
                        } else {
                            getSupportFragmentManager().popBackStack();
                        }
                    } else {
                        getSupportFragmentManager().popBackStack();
                    }
                } else {
                    // Handle back press on root fragments
                    if (isExitMenuItem(bottomNavigationView.getSelectedItemId())) {
                        // With an empty back stack, the exit dialog appears only while one of the
                        // five bottom-bar items is selected. In every other case the press is
                        // consumed and nothing happens.
                        openExitAppDialog();
                    }
                }
            }
        });
    }

    // Helper method to check if the fragment is part of the "exit list"
    private boolean isExitFragment(String fragmentTag) {
        // Matches fragments by simple class name, so renaming one of these classes drops it from
        // the list. ZikrFragment counts as a root screen only while no bundle detail is open over
        // it.
        return fragmentTag.equals("MoreFragment")
                || fragmentTag.equals("HomeFragment")
                || fragmentTag.equals("FragmentTabbedSalah")
                || (fragmentTag.equals("ZikrFragment") && !FragmentBundleTasksDetail.BUNDLE_DETAIL_OPEN)
                || fragmentTag.equals("RewardStatsFragment");
    }

    private void openExitAppDialog() {
        // Show exit dialog
        ExitAppDialog.newInstance().show(getSupportFragmentManager(), "ExitApp");
    }

    /**
     * The order of steps matters. prefsManager is set first because loadBaseFragment and the
     * message fetch read it. The home item is selected before the listener is attached, so that
     * selection does not trigger a second load of the Home tab.
     */
    @Override
    protected void postInitialization() {
        prefsManager = PrefsManager.getInstance(getApplicationContext());
        loadBaseFragment(TAB_HOME);
        setupMessagesDataFireStore();
        homeProgressBar = findViewById(R.id.home_progress_bar);
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        bottomNavigationView.setSelectedItemId(R.id.action_home);
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Any tab switch closes the bundle screens' open state, so the Dhikr tab is not
                // treated as holding an open bundle detail when back is pressed.
                FragmentBundleTasksDetail.BUNDLE_DETAIL_OPEN = false;
                FragmentNewBundle.BUNDLE_OPEN = false;
                switch (item.getItemId()) {
                    case R.id.action_home:
                        loadBaseFragment(TAB_HOME);
                        return true;
                    case R.id.action_salah:
                        loadBaseFragment(TAB_SALAH);
                        return true;
                    case R.id.action_dikhar:
                        loadBaseFragment(TAB_DHIKAR);
                        return true;
                    case R.id.action_rewards:
                        loadBaseFragment(TAB_REWARDS);
                        return true;
                    // The message fetch runs asynchronously, so the More screen built right after
                    // it still shows the unread count from the previous fetch.
                    case R.id.action_settings:
                        setupMessagesDataFireStore();
                        loadBaseFragment(TAB_MORE);
                        return true;
                }
                return false;
            }
        });
        // Location permission is requested at start-up. The widget's prayer name is written only
        // once both permissions are granted.
        setlocation();
        // The view model's showProgress flag drives the shared progress dialog: true shows it, and
        // false dismisses it.
        HabitViewModel viewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        //observe the loading status
        viewModel.getShowProgress().observe(this, show -> {
            if (show) {
                showProgressDialog();
            } else {
                dismissDialog();
            }
        });
        // A reminder tapped while the app is not running starts it with the target's extras.
        onNewIntent(getIntent());
    }

    private void setupMessagesDataFireStore() {

        // Fetches every document in the Message collection. On failure the error is logged and the
        // previous count and list stay as they were.
        db.collection("Message").get().addOnCompleteListener(task -> {

            if (task.isSuccessful()) {
                // Example: 12 documents on the server with 9 marked read gives 3 unread, which
                // sets badgeshown. With 9 on the server and 12 read, unreadMessages becomes -3 and
                // no badge is set.
                numberofmessagesfromserver = task.getResult().size();
                int numberofMessagesRead = prefsManager.getNumberOfMessagesRead();
                unreadMessages = numberofmessagesfromserver - numberofMessagesRead;
                if (unreadMessages > 0) {
                    badgeshown = true;
                }
                // A new list replaces the old one, so MessagesFragment instances opened earlier
                // keep the list they were given.
                messages = new ArrayList<>();
                for (QueryDocumentSnapshot document : task.getResult()) {
                    messages.add(document.getData());
                    Log.d(TAG, document.getId() + " => " + document.getData());
                }
            } else {
                Log.e(TAG, "Error getting documents.", task.getException());
            }
        });
    }

    /**
     * Each call builds a new fragment and replaces the container without adding to the back stack,
     * so a tab is rebuilt even when it is selected again. Both bundle flags are cleared first for
     * the same reason as in the navigation listener.
     */
    private void loadBaseFragment(int type) {
        FragmentBundleTasksDetail.BUNDLE_DETAIL_OPEN = false;
        FragmentNewBundle.BUNDLE_OPEN = false;
        // check if the same tab is clicked
        if (currenttab != type) {
            currenttab = type;
        }
        switch (currenttab) {
            case TAB_HOME:
                HomeFragment homeFragment = new HomeFragment();
                loadFragment(homeFragment);
                break;
            case TAB_SALAH:
                FragmentTabbedSalah salahFragment = new FragmentTabbedSalah();
                loadFragment(salahFragment);
                break;
            case TAB_DHIKAR:
                ZikrFragment zikrFragment = new ZikrFragment();
                SharedPreferences t3prefs = getSharedPreferences("prefs", 0);
                // Resets the stored dhikr id that navigateToZikr writes, so a tab opened from the
                // bottom bar starts without a dhikr chosen by an earlier reminder or action.
                t3prefs.edit().putInt("keyzikrid",  -1).commit();
                loadFragment(zikrFragment);
                break;
            case TAB_REWARDS:
                loadFragment(new RewardStatsFragment());
                break;
            case TAB_MORE:
                // The More adapter is kept in a field because showCalendar and ID_SYNC_MESSAGES
                // update it later. Both need this tab to have been loaded at least once.
                moreadapter = new MoreAdapter();
                boolean isperiods = prefsManager.getPeriodState();
                moreadapter.setMessageCount(unreadMessages);
                moreadapter.setPeriods(isperiods);
                moreadapter.setListener(this);
                MoreFragment moreFragment = MoreFragment.getInstance(moreadapter);
                loadFragment(moreFragment);
                break;
        }
    }

    /**
     * Replaces whatever is in flFragment without adding to the back stack. Any exception thrown
     * while committing is caught and ignored, which leaves the current screen in place.
     */
    private void loadFragment(Fragment frag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.flFragment, frag);
            ft.commit();
        } catch (Exception ex) {
        }
    }

    /**
     * Pushes a screen with slide-in and fade animations. Because the transaction is added to the
     * back stack, a back press runs the pop animations and restores the screen that was replaced.
     */
    private void slideinFragmentToStack(Fragment frag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out);
        ft.replace(R.id.flFragment, frag);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Like slideinFragmentToStack, except that it uses animator resources: the new screen slides
     * up on entry and slides down when popped, and the screen underneath gets no animation.
     */
    private void slideupFragmentToStack(Fragment frag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int slideUpAnimation = R.animator.slide_up;     // Slide up animation
        int slideDownAnimation = R.animator.slide_down;
        ft.setCustomAnimations(slideUpAnimation, 0, 0, slideDownAnimation);
        ft.replace(R.id.flFragment, frag);
        ft.addToBackStack(null);
        ft.commit();
    }

    private void shareApp() {
        // Opens a plain-text share chooser whose store link is built from the package name, so it
        // follows whichever package is installed.
        new ShareCompat.IntentBuilder(this)
                .setType("text/plain")
                .setChooserTitle("Share App")
                .setText("Check this Amazing New App for Muslim Women!\n" + "http://play.google.com/store/apps/details?id=" + getPackageName())
                .startChooser();
    }

    private void email() {
        try {
            // The mailto: selector limits the chooser to apps that handle email, while the
            // ACTION_SEND intent carries the recipient and subject. If no app can take it,
            // startActivity throws and a toast reports it.
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app-support.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "Muslima365 App Android Version");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            emailIntent.setSelector(selectorIntent);
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Exception ex) {
            showMessage("No Email App Installed");
        }
    }

    /**
     * Decodes the drawable resource, writes it as a PNG into the cache directory and returns an
     * ACTION_SEND intent that points at that file.
     */
    private Intent shareDrawable(Context context, int resource) {
        Intent shareIntent = new Intent();
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
            File outputDir = context.getCacheDir();
            // The same file name is used on every call, so each share overwrites the previous
            // image.
            File outputFile = new File(outputDir, "fileName.png");
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context,
                    context.getPackageName(),
                    outputFile) : Uri.fromFile(outputFile));

            shareIntent.setType("image/png");

        } catch (FileNotFoundException e) {
            Log.e(TAG, e.toString());
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
        return shareIntent;
    }

    /**
     * Uses the application context for decoding and for the file URI, and the activity to start
     * the chooser.
     */
    public void shareImage(int resource) {
        startActivity(Intent.createChooser(shareDrawable(getApplicationContext(), resource),
                "Muslima365 Quote Share"));
    }

    /**
     * Starts the database download in the view model. The downloaded data is not read here.
     */
    public void syncDownloadDbFirebase(HabitViewModel habitViewModel) {
        // syncing FireBaseDb
        habitViewModel.syncDownloadFirebaseDb();
    }

    /**
     * Each key from the downloaded map is written into PrefsManager. Keys that are not listed here
     * are ignored, and a null map does nothing.
     */
    public void syncDownloadPrefFirebase(HabitViewModel habitViewModel) {
        // syncing FireBase Prefs
        habitViewModel.syncDownloadPrefFirebase();
        habitViewModel.getPrefData().observe(this, map -> {
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    switch (key) {
                        case "kHa":
                            // Firestore returns whole numbers as Long, so the value is unboxed as
                            // long and then narrowed to int. A value that is not a Long would
                            // throw ClassCastException inside the observer.
                            prefsManager.saveHabitReward((int) (long) value);
                            break;
                        case "ksa":
                            prefsManager.saveSlahReward((int) (long) value);
                            break;
                        case "kmr":
                            prefsManager.saveNumberOfMessagesRead((int) (long) value);
                            break;
                        case "kHap":
                            prefsManager.savePeriodicHabitReward((int) (long) value);
                            break;
                        case "periodslog":
                            // A periods log that is not a String is stored as an empty string,
                            // which replaces any log already on the device.
                            prefsManager.savePeriodLogs(value instanceof String ? (String) value : "");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onExtendedAction(int action, int position, Object obj) {
        switch (action) {
            case HomeActivity.ID_DUA:
                DuasFragment duaFragment = new DuasFragment();
                duaFragment.setEntity((DuaChapterEntity) obj);
                slideupFragmentToStack(duaFragment);
                break;
        }
    }

    @Override
    public void onExtendedQuran(int action, int position, int increment, int total, String title, String quranrevelation) {
        ChapterFragment fragment = ChapterFragment.getInstance(title, position, increment, total, quranrevelation);
        slideupFragmentToStack(fragment);
    }

    @Override
    public void onAction(int action, int position, int increment, int total, String title) {
        switch (action) {
            case HomeActivity.ID_MORE_ITEM: {
                switch (position) {
                    // Position 1 of the More list is the periods switch: increment 1 opens the
                    // period calendar, and any other value turns periods off. Every other position
                    // throws IllegalStateException.
                    case 1:
                        if (increment == 1)
                            showCalendar();
                        else if (prefsManager != null)
                            prefsManager.setPeriodsOff();
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + position);
                }
                break;
            }
            case HomeActivity.ID_QURAN_SURAH:
                ChapterFragment fragment = ChapterFragment.getInstance(title, position, increment, total, "");
                slideupFragmentToStack(fragment);
                break;
            case HomeActivity.ID_REWARD_ITEM:
                // increment is treated as a flag: only the value 1 passes true to the rewards
                // detail screen.
                slideupFragmentToStack(RewardsDetailFragment.getInstance(position, increment == 1));
                break;
            case HomeActivity.ID_SHARE_APP:
                shareApp();
                break;
            case HomeActivity.ID_EMAIL:
                email();
                break;
            case ID_RATE_US:
                // Tries the store app's market: URI first. If no app handles it, the same page
                // opens through its web address.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case ID_PRIVACY:
                // opening Privacy Docx Muslima365 File
                openMuslima365File();
                break;
            case ID_TERMS:
                slideinFragmentToStack(PrivacyTermsFragment.getFragmentWithType(1));
                break;
            case ID_MOTIVATIONAL:
                slideinFragmentToStack(new MotivationalQuotes());
                break;
            case ID_SHARE_QUOTE:
                slideupFragmentToStack(ShareQuote.getInstance(position));
                break;
            case ID_SELECT_ZIKR:
                slideupFragmentToStack(FragmentSelectZikr.getInstance(position));
                break;
            case ID_MESSAGE:
                // messages is null until the first fetch succeeds, and the fragment receives it as
                // it is.
                MessagesFragment messagesFragment = (MessagesFragment) MessagesFragment.getInstance();
                messagesFragment.setMessages(messages);
                slideinFragmentToStack(messagesFragment);
                break;
            case ID_DUA_CHAPTER:
                slideinFragmentToStack(DuaChapterFragment.getInstance(increment, total, position, title));
                break;
            case ID_DUA:
                navigateToDua(position, increment, title);
                break;
            case ID_DUA_TABBED:
                slideinFragmentToStack(TabbedFragment.getTabbedFragment(TabbedFragment.TYPE_DUA));
                break;
            case ID_HOLY_QURAN:
                slideinFragmentToStack(QuranFragment.getInstance(position));
                break;
            case ID_SHARE:
                shareImage(increment);
                break;
            case ID_SELECT:
                slideupFragmentToStack(TabbedFragment.getTabbedFragment(TabbedFragment.TYPE_HABBIT));
                break;
            case ID_SELECT_DUA:
                slideinFragmentToStack(DuaCategoryFragment.getInstance(DuaCategoryFragment.TYPE_MORE, DuaCategoryFragment.MODE_SELECTION));
                break;
            case ID_SYNC:
                // Downloads the database and the preference values through the same view model
                // instance.
                HabitViewModel viewModel = new ViewModelProvider(this).get(HabitViewModel.class);
                syncDownloadDbFirebase(viewModel);
                syncDownloadPrefFirebase(viewModel);
                break;
            case ID_SELECT_NAFIL_SALAH:
                slideinFragmentToStack(new FragmentSelect());
                break;
            case ID_SELECT_ALLAH_NAME:
                slideinFragmentToStack(new FragmentSelectAllahName());
                break;
            case ID_SELECT_NEW_BUNDLE:
                SharedPreferences tprefs = getSharedPreferences("prefs", 0);
                // Clears the stored ayah selection so that a new bundle starts without ayahs
                // chosen in an earlier bundle.
                tprefs.edit().putString("keyselectedayahs", null).commit();
                slideinFragmentToStack(FragmentNewBundle.getInstance(position, title));
                break;
            case ID_SELECT_NEW_HABIT:
                slideinFragmentToStack(FragmentNewHabit.getHabitFragment(position, title));
                break;
            case ID_YOUR_REWARD:
                slideinFragmentToStack(new RewardsFragment());
                break;
            case ID_SELECT_REWARD_ADS:
                AdRewardDialog.newInstance().show(getSupportFragmentManager(), "Test");
                break;
            case ID_DHIKR:
                // Argument order differs from onAction: increment is passed as navigateToZikr's
                // total, and total is passed as its id.
                navigateToZikr(position, increment, total, true);
                break;
            case ID_SYNC_MESSAGES:
                // Marks every server message as read by storing the server count, then fetches
                // again and clears the badge on the More list. moreadapter must already exist,
                // which means the More tab was loaded before.
                prefsManager.saveNumberOfMessagesRead(numberofmessagesfromserver);
                setupMessagesDataFireStore();
                moreadapter.setMessageCount(0);
                break;
            case ID_SELECT_ALLAH_NAME_INDEX:
                Intent intent = new Intent(this, AllahNamesActivity.class);
                intent.putExtra("kindex", position);
                // Starts the names activity with the chosen index under the extra kindex, in a new
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the inline progress bar while a rewarded ad loads using the ad unit key from
     * resources. The bar is hidden again on both success and failure, and a failed load leaves
     * rewardedAd null.
     */
    public void watchAd() {
        homeProgressBar.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(R.string.prod_reward_ad_key), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        homeProgressBar.setVisibility(View.GONE);
                        Log.e(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAdLoaded) {
                        homeProgressBar.setVisibility(View.GONE);
                        rewardedAd = rewardedAdLoaded;
                        Log.e(TAG, "Ad was loaded.");
                        // The ad is shown as soon as it loads, and the full-screen callback is
                        // attached right after the show call.
                        showRewardAd();
                        addAdListener();
                    }
                });
    }

    /**
     * When the user earns the reward, a habit entry is inserted for today with the reward amount
     * as its level. The entity list is then observed until that row appears, so its uid can be
     * used to log it as performed and to start its streak.
     */
    private void showRewardAd() {
        if (rewardedAd != null) {
            rewardedAd.show(HomeActivity.this, rewardItem -> {
                int rewardAmount = rewardItem.getAmount();
                LocalDate datelocal = LocalDate.now();
                Random random = new Random();
                // The random id tags the inserted row so it can be found again in the observed
                // list, because the entity built here does not carry the uid used by logs and
                // streaks.
                int randomId = random.nextInt(Integer.MAX_VALUE);
                HabitViewModel habitViewModel =
                        new ViewModelProvider(HomeActivity.this).get(HabitViewModel.class);
                HabitBundleEntity entity = new HabitBundleEntity(randomId, 1, 1, 1001, "Reward Ad Viewed", "Reward Ad Viewed",
                        "",
                        "", 0,
                        CalendarUtils.formattedDate(datelocal),
                        0, -1, false);
                entity.setLevel(rewardAmount);
                habitViewModel.insert(entity);
                LiveData<List<HabitBundleEntity>> entities = habitViewModel.getEntities();
                entities.observe(HomeActivity.this, habitBundleEntities -> {
                    int rewardid = 0;
                    for (int i = 0; i < habitBundleEntities.size(); i++) {
                        try {
                            // rewardid blocks the same row from being logged twice within one pass
                            // over the list. Removing the observer stops later emissions from
                            // logging the reward again.
                            if (habitBundleEntities.get(i).getRandomid() == randomId && rewardid != habitBundleEntities.get(i).getUid()) {
                                HabitBundleEntity habitBundleEntity = habitBundleEntities.get(i);
                                HabitBundleLog log = new HabitBundleLog();
                                log.habitid = habitBundleEntity.getUid();
                                log.datelog = CalendarUtils.formattedDate(datelocal);
                                log.performed = true;
                                habitViewModel.insertLog(log);
                                habitViewModel.initializeStreak(habitBundleEntity.getUid());
                                rewardid = habitBundleEntity.getUid();
                                entities.removeObservers(HomeActivity.this);
                            }
                        } catch (Exception ex) {
                            // Any exception while saving the reward log is caught and logged, and
                            // the loop goes on to the next entity.
                            Log.e("Exception saving reward", "");
                        }
                    }
                });
            });
        } else {
            Log.e(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Clears rewardedAd when the ad is dismissed or fails to show, so showRewardAd will not show
     * the same ad a second time.
     */
    private void addAdListener() {
        rewardedAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.e(TAG, "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.e(TAG, "Ad dismissed fullscreen content.");
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e(TAG, "Ad failed to show fullscreen content.");
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.e(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.e(TAG, "Ad showed fullscreen content.");
                    }
                });
    }


    /**
     * Opens a date-range picker for period days. When an accepted range is chosen, it is stored in
     * the periods log under a key derived from its start date, and the More list's periods switch
     * is turned on. Cancelling puts the switch back to the stored state.
     */
    private void showCalendar() {
        // Initialize and assign variable
        PeriodsLog periodsDataHashMap = prefsManager.getPeriodsLog();
        MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("Select Period Days");
        if (periodsDataHashMap != null) {
            HashMap<String, PeriodsData> consolidatedList = periodsDataHashMap.getPeriodsDataMap();
            // Collects every day covered by the stored periods so that the validator can check
            // picker dates against them.
            ArrayList datesinbetween = new ArrayList<>();
            // looping through the existing periods as checking validity
            for (Map.Entry<String, PeriodsData> entry : consolidatedList.entrySet()) {
                long startingDate = entry.getValue().getPeriodsStartingDate();
                long endingdate = entry.getValue().getPeriodsEndingDate();
                Date startingdate = CalendarUtils.convertLongToDate(startingDate);
                Date endingDate = CalendarUtils.convertLongToDate(endingdate);
                datesinbetween.addAll(CalendarUtils.getDatesBetween(startingdate, endingDate));
            }
            // A date is rejected only when it falls inside a stored period and outside the current
            // month. Every other date stays selectable, including days inside periods of the
            // current month.
            CalendarConstraints.DateValidator dynamicValidator =
                    new CalendarConstraints.DateValidator() {
                        @Override
                        public boolean isValid(long date) {
                            boolean valid = true;
                            if (datesinbetween.contains(date)) {
                                LocalDate localDate1 = CalendarUtils.convertLongToDate(date).toInstant()
                                        .atZone(ZoneId.systemDefault())
                                        .toLocalDate();
                                if (!CalendarUtils.isDateInCurrentMonth(localDate1))
                                    valid = false;
                            }
                            return valid;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int i) {

                        }
                    };
            CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder();
            constraintsBuilderRange.setValidator(dynamicValidator);
            builder.setCalendarConstraints(constraintsBuilderRange.build());
        }
        // A stored range with a start above zero is preselected. The end is taken as stored, even
        // when it is zero.
        long startingdate = prefsManager.getPeriodStartingDayLong();
        long endingdate = prefsManager.getPeriodEndingDayLong();
        if (startingdate > 0) {
            Pair selection = new Pair<Long, Long>(startingdate, endingdate);
            builder.setSelection(selection);
        }
        // Now create the DateRangePicker.
        final MaterialDatePicker<Pair<Long, Long>> datePicker = builder.build();
        datePicker.addOnPositiveButtonClickListener(
                new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
                    @Override
                    public void onPositiveButtonClick(Pair<Long, Long> selection) {
                        // moreadapter is only assigned in loadBaseFragment(TAB_MORE), so it must
                        // be non-null before this picker is opened.
                        moreadapter.setPeriods(true);
                        // Handle the positive button click.
                        Long startDate = selection.first;
                        Long endDate = selection.second;

                        // convert the selected milliseconds to local dates
                        LocalDate startDatel = LocalDate.ofEpochDay(Duration.ofMillis(startDate).toDays());
                        // Both ends become dates by whole days since the epoch, which fits the
                        // picker's selections at UTC midnight. For example, 1,641,600,000,000 ms
                        // divided by 86,400,000 gives epoch day 19000.
                        LocalDate endDatel = LocalDate.ofEpochDay(Duration.ofMillis(endDate).toDays());
                        long daysBetween = 0L;
                        // Only a range that starts in the current month is saved. Otherwise the
                        // picker closes, a toast asks for a date in the current month, and nothing
                        // is stored.
                        if (CalendarUtils.isDateInCurrentMonth(startDatel)) { //validation of selection of date
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // The end date is exclusive here, so the + 1 below gives an
                                // inclusive length. Example: 3rd to 7th gives 4 days between,
                                // stored as 5.
                                daysBetween = ChronoUnit.DAYS.between(startDatel, endDatel);
                            } else {
                                // older API levels: convert the millisecond difference to days
                                long durationMillis = Math.abs(startDate - endDate);
                                // The millisecond difference is converted to days by truncation.
                                // For example, a difference of 345,600,000 ms gives 4, which is
                                // then stored as 5 below.
                                daysBetween = TimeUnit.DAYS.convert(durationMillis, TimeUnit.MILLISECONDS);
                            }
                            PeriodsData periodsData = new PeriodsData(true, startDate, endDate, (int) (daysBetween + 1));
                            PeriodsLog periodsDataHashMap = prefsManager.getPeriodsLog();
                            if (periodsDataHashMap != null) {
                                // One entry is kept per key from getDateInMonthFormat. A new range
                                // whose key matches an earlier one replaces that earlier entry.
                                String key = CalendarUtils.getDateInMonthFormat(startDatel);
                                HashMap<String, PeriodsData> consolidatedList = periodsDataHashMap.getPeriodsDataMap();
                                consolidatedList.put(key, periodsData);
                                periodsDataHashMap.setPeriodsDataMap(consolidatedList);
                                prefsManager.setPeriodsOn(periodsDataHashMap);
                            } else {
                                String key = CalendarUtils.getDateInMonthFormat(startDatel);
                                HashMap<String, PeriodsData> consolidatedList = new HashMap<>();
                                consolidatedList.put(key, periodsData);
                                periodsDataHashMap = new PeriodsLog(consolidatedList);
                                prefsManager.setPeriodsOn(periodsDataHashMap);
                            }
                        } else {
                            datePicker.dismiss();
                            Toast.makeText(getApplicationContext(), "Please make a selection in current month", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Cancelling sets the switch back to the stored period state and redraws the list, so a
        // switch turned on before the picker opened does not stay on.
        datePicker.addOnNegativeButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreadapter.setPeriods(prefsManager.getPeriodState());
                moreadapter.notifyDataSetChanged();
            }
        });
        datePicker.show(getSupportFragmentManager(), "DatePickerTag");
    }

    @Override
    public void onBundleClick(HabitBundleEntity habitEntity) {
        if (habitEntity != null) {
            FragmentBundleTasksDetail fragmentBundleTasksDetail = new FragmentBundleTasksDetail();
            fragmentBundleTasksDetail.setEntity(habitEntity);
            fragmentBundleTasksDetail.setHabitLogs(habitBundleLogs);
            fragmentBundleTasksDetail.setDateSelected(selectedDate);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // add is used instead of replace, so the screen underneath stays in place, and the
            // back stack entry removes the detail again.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
                    .add(R.id.flFragment, fragmentBundleTasksDetail)
                    .addToBackStack(null) // adds the transaction to the back stack
                    .commit();

        }
    }

    private void setlocation() {
        String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
        String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
        // PermissionX asks for both location permissions at once. The last location is read only
        // when both are granted, and a denial simply skips the widget update.
        PermissionX.init(this).permissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                setMyLastLocation();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void setMyLastLocation() {
        Log.d("HomeActivity", "setMyLastLocation: excecute, and get last location");
        try {
            FusedLocationProviderClient fused = LocationServices.getFusedLocationProviderClient(this);
            // Returns early unless at least one of the two location permissions is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The last known location can be null, for example when no fix has been recorded yet,
            // and in that case nothing is stored or updated.
            fused.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        double latitudey = location.getLatitude();
                        double longitudex = location.getLongitude();
                        // setLocation takes longitude first and latitude second, which is the
                        // reverse of the Coordinates constructor below.
                        PrefsManager.getInstance(getApplicationContext()).setLocation(longitudex, latitudey);
                        Coordinates coordinates = new Coordinates(latitudey, longitudex);
                        DateComponents dateComponents = DateComponents.from(new Date());

                        CalculationParameters params;
                        // Prayer times use the Muslim World League parameters with the Shafi
                        // madhab, and Fajr is shifted by two minutes through the library's
                        // per-prayer adjustments, which are given in minutes.
                        params = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();

                        params.madhab = Madhab.SHAFI;

                        params.adjustments.fajr = 2;

                        //Executing the calculation
                        PrayerTimes prayerTimes = new PrayerTimes(coordinates, dateComponents, params);

                        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
                        TimeZone tz = TimeZone.getDefault(); // get current default time-zone
                        formatter.setTimeZone(tz);

                        String current_prayer_name = prayerTimes.currentPrayer().name();
                        boolean isPrayer = !current_prayer_name.equals("SUNRISE");

                        Context context = getApplicationContext();
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                        // Targets every instance of ExampleAppWidgetProvider. Only the prayer name
                        // view is changed.
                        ComponentName thisWidget = new ComponentName(context, ExampleAppWidgetProvider.class);

                        // Update all instances of the widget
                        views.setTextViewText(R.id.prayerName, prayerTimes.currentPrayer().name());

                        // A partial update keeps the widget's date, weekday and tap action
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), views);
                    }
                }
            });

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // getIntent() keeps the intent that created the activity, because onNewIntent does not
            // call setIntent. The extra is removed once read, so a later resume keeps the screen.
            String type = getIntent().getStringExtra("widget");
            getIntent().removeExtra("widget");
            if (Objects.equals(type, "salah")) {
                loadBaseFragment(TAB_SALAH);
                // selectTab only marks the item as checked, so the Salah fragment is loaded on the
                // line above.
                selectTab(TAB_SALAH);
            } else if (Objects.equals(type, "habits")) {
                loadBaseFragment(TAB_HOME);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            String alarmType = intent.getStringExtra("kalarmtype");
            if (alarmType != null) {
                switch (alarmType) {
                    case "quran":
                        // The surah position and name are stored in prefs before the chapter opens
                        // through onAction, so the stored values match the chapter now shown.
                        int prefsurah = intent.getIntExtra("pos", 0);
                        String name = intent.getStringExtra("sname");
                        SharedPreferences t5prefs = getSharedPreferences("prefs", 0);
                        t5prefs.edit().putInt("keysurah", prefsurah).commit();
                        t5prefs.edit().putString("keysurahname", name).commit();
                        onAction(HomeActivity.ID_QURAN_SURAH, prefsurah, 0, 0, name);
                        break;
                    case "dua":
                        // The dua reminder carries the category under catid and the chapter id
                        // under pos. They are passed to navigateToDua in that order.
                        int selectedcatpos = intent.getIntExtra("pos", 0);
                        String namedua = intent.getStringExtra("sname");
                        int selectedcat = intent.getIntExtra("catid", 0);
                        navigateToDua(selectedcat, selectedcatpos, namedua);
                        break;
                    case "dhikr":
                        // A dhikr reminder needs non-empty content, because the target count is
                        // taken from the digits in that text.
                        if (intent.hasExtra("kalarmcontent"))
                            if (intent.getStringExtra("kalarmcontent") != null && !intent.getStringExtra("kalarmcontent").isEmpty()) {
                                int dhikrcategoryid = intent.getIntExtra("pos", 0);
                                int dhikrid = intent.getIntExtra("kalarmid", 0);
                                String dhikrname = intent.getStringExtra("kalarmcontent");
                                // Every digit in the content is joined into the count. Example:
                                // "33x" gives 33, and "1 of 100" gives 1100. Content with no
                                // digits names no count, so no counter opens, as on Home's row.
                                try {
                                    int dhikrcount = Integer.parseInt(dhikrname.replaceAll("[^0-9]", ""));
                                    navigateToZikr(dhikrcategoryid, dhikrcount, dhikrid, false);
                                } catch (NumberFormatException ignored) {
                                }
                            }
                        break;
                }
            }
        }
    }

    @Override
    public void navigateToDua(int selectedcat, int posDua, String namedua) {
        SharedPreferences t3prefs = getSharedPreferences("prefs", 0);
        t3prefs.edit().putInt("keycatdua", selectedcat).commit();
        t3prefs.edit().putInt("keydua", posDua).commit();
        t3prefs.edit().putString("keyduatext", namedua).commit();
        DuaViewModel viewModel = new ViewModelProvider(this).get(DuaViewModel.class);
        // Opens the first chapter of the category whose id equals posDua, once. If none matches,
        // nothing opens.
        LiveData<List<DuaChapterEntity>> chapters = viewModel.getChaptersByCategory(selectedcat);
        chapters.observe(this, duaChapterEntities -> {
            for (int i = 0; i < duaChapterEntities.size(); i++) {
                DuaChapterEntity duaChapterEntity = duaChapterEntities.get(i);
                if (duaChapterEntity.getId() == posDua) {
                    // The observer is removed before the chapter opens, so later database changes
                    // cannot push the same screen again. When no chapter matches, the observer
                    // stays attached and may open the chapter on a later emission.
                    chapters.removeObservers(this);
                    onExtendedAction(ID_DUA, -1, duaChapterEntity);
                    return;
                }
            }
        });
    }

    @Override
    public void navigateToQuran(int action, int position, int increment, int total, String title) {
        onAction(action, position, increment, total, title);
    }

    /**
     * Checks the bottom-bar item at the given menu position; the menu order must match the TAB_*
     * constants. Callers load the fragment themselves.
     */
    private void selectTab(int tab) {
        bottomNavigationView.getMenu().getItem(tab).setChecked(true);

    }
    @Override
    public void navigateToZikr(int dPos, int total, int id, boolean add_back_stack) {
        SharedPreferences t3prefs = getSharedPreferences("prefs", 0);
        t3prefs.edit().putInt("keyzikr", dPos).commit();
        t3prefs.edit().putInt("keyzikrcountmaintotal", total).commit();
        t3prefs.edit().putInt("keyzikrid", id).commit();
        selectTab(TAB_DHIKAR);
        slideinFragmentToStack(ZikrFragment.getInstance(add_back_stack));
    }

    /**
     * Resets the viewer flag, then copies the bundled document and opens it. Any exception is
     * printed and the screen stays as it is.
     */
    private void openMuslima365File() {
        try {
            openMuslima365File = false;
            // First, copy the file to the device storage
            copyDocxFileToDevice(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the named asset and returns its stream, or null when it cannot be opened. The caller
     * must close the stream.
     */
    public static InputStream readDocxFromAssets(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return inputStream;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Check if the permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with file copying
                copyDocxFileToDevice(this);
            } else {
                // Permission denied, show a message
                Toast.makeText(this, "Permission denied. Cannot copy file.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void copyDocxFileToDevice(Context context) {
        // The copy goes to the app's cache directory, which is the directory openDocxFile shares
        // through FileProvider.
        File file = new File(context.getCacheDir(), DOCX_FILE_NAME); // Use internal cache directory
        if (file.exists()) {
            // An earlier copy is deleted first, so the file always matches the current asset.
            file.delete(); // Ensure file is fresh
        }
        try (InputStream inputStream = context.getAssets().open(DOCX_FILE_NAME);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream. Both streams
            // are closed by try-with-resources.
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            // If reading or writing fails, the viewer is not started and no message is shown.
            return;
        }

        // File has been copied, now open it
        openDocxFile(context, file);
    }

    private void openDocxFile(Context context, File file) {
        // Shares the cached copy through FileProvider with a read grant, so the viewer app can
        // open a file in this app's private cache. If no app accepts the Word document type, a
        // toast is shown instead.
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            openMuslima365File = true;
        } catch (Exception ex) {
            Toast.makeText(context, "No application found to open this document. Please install an application to open this .docx file", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    /**
     * Shared between the two branches of insertUpdateEntry and reset at the start of each call. It
     * records whether an existing log for the selected day was found.
     */
    boolean updated = false;

    @Override
    public void insertUpdateEntry(int entryid, boolean performed) {
        HabitViewModel viewModel = new ViewModelProvider(HomeActivity.this).get(HabitViewModel.class);
        updated = false;
        if (habitBundleLogs != null) {
            for (int i = 0; i < habitBundleLogs.size(); i++) {
                HabitBundleLog entry = habitBundleLogs.get(i);
                // A log matches only when both the habit id and the formatted selected date are
                // equal. The first match is updated in place and saved through the view model.
                if (entry.habitid == entryid && entry.datelog.equals(CalendarUtils.formattedDate(selectedDate))) {
                    entry.performed = performed;
                    viewModel.updateLog(entry);
                    updated = true;
                    break;
                }
            }
        }
        if (!updated) { // new entry for the day
            HabitBundleLog habitLog = new HabitBundleLog();
            habitLog.habitid = entryid;
            habitLog.datelog = CalendarUtils.formattedDate(selectedDate);
            habitLog.performed = performed;
            viewModel.insertLog(habitLog);
            // Adding the new log to the shared list means a second toggle on the same day updates
            // it instead of inserting a duplicate, and managerewards counts it.
            habitBundleLogs.add(habitLog); // add new entry to the list of logs
        }
        //manage streaks
        int streakval = 1;
        // Starts at 1 so that a habit with no streak yet is treated as a one-day streak when
        // rewards are checked.
        if (performed) {
            StreakEntity entity = streakMap.get(entryid);
            if (entity != null) {
                // The log held in previousDayLogsMap for this habit decides the streak. A performed log extends
                // the streak by one; an unperformed log, or no log at all, restarts it at 1.
                if (previousDayLogsMap.containsKey(entryid)) { // if a log for this habit is present
                    HabitBundleLog logentity = previousDayLogsMap.get(entryid);
                    if (logentity.isPerformed()) {
                        // Example: a streak of 6 with yesterday's log performed becomes 7, which
                        // triggers the one-week reward below.
                        entity.streak++;
                    } else {
                        entity.streak = 1;
                    }
                } else { // no entry, add first streak
                    entity.streak = 1;
                }
                streakval = entity.streak;
                viewModel.updateStreak(entity);
            } else { // the very first time
                // With no streak entity yet, the view model creates one for this habit, and
                // streakval stays 1.
                viewModel.initializeStreak(entryid);
            }
            // A streak milestone shows its own dialog and skips the daily count rewards, so only
            // one reward dialog appears per toggle.
            boolean isstreakreward = managestreakrewards(streakval);
            if (!isstreakreward)
                managerewards();
        } else {
            StreakEntity entity = streakMap.get(entryid);
            if (entity != null) {
                // Unchecking takes one day off the streak and never lets it go below zero. A habit
                // with no streak entity is left untouched.
                entity.streak--;
                if (entity.streak < 0)
                    entity.streak = 0;
                viewModel.updateStreak(entity);
            }
        }
        // Update the widget by notifying the widget provider
        Context context = getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, HabitsWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        // Tells every habits widget that its list data changed, so it reloads its rows.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetListView);

    }

    /**
     * Streaks of 7, 14, 21 and 30 show their dialog every time they are reached and return true,
     * and any other value returns false.
     */
    private boolean managestreakrewards(int streakval) {
        switch (streakval) {
            case 7:
                RewardDialog.newInstance(RewardDialog.HABIT_1_WEEK).show(getSupportFragmentManager(), "Test");
                // The stored periodic reward moves up only from the stage just before it. Example:
                // reaching 14 while the stage is still the default leaves it unchanged, even
                // though the two-week dialog is shown.
                if (prefsManager.getachievedPeriodicHabitReward() == PrefsManager.NO_H_REWARD) {
                    prefsManager.savePeriodicHabitReward(PrefsManager.REWARD_GW1);
                }
                return true;
            case 14:
                RewardDialog.newInstance(RewardDialog.HABIT_2_WEEK).show(getSupportFragmentManager(), "Test");
                if (prefsManager.getachievedPeriodicHabitReward() == PrefsManager.REWARD_GW1) {
                    prefsManager.savePeriodicHabitReward(PrefsManager.REWARD_GW2);
                }
                return true;
            case 21:
                RewardDialog.newInstance(RewardDialog.HABIT_3_WEEK).show(getSupportFragmentManager(), "Test");
                if (prefsManager.getachievedPeriodicHabitReward() == PrefsManager.REWARD_GW2) {
                    prefsManager.savePeriodicHabitReward(PrefsManager.REWARD_GW3);
                }
                return true;
            case 30:
                RewardDialog.newInstance(RewardDialog.HABIT_1_MONTH).show(getSupportFragmentManager(), "Test");
                if (prefsManager.getachievedPeriodicHabitReward() == PrefsManager.REWARD_GW3) {
                    prefsManager.savePeriodicHabitReward(PrefsManager.REWARD_GM);
                }
                return true;
        }
        return false;
    }

    private void managerewards() {
        // Counts the performed logs in habitBundleLogs and shows the dialog for that count, from 1
        // to 17. A count of 0 or above 17 shows nothing.
        int reward = prefsManager.getachievedHabitReward();
        if (habitBundleLogs != null) {
            // Starts from the list size and subtracts each unperformed log. Example: 5 logs with 2
            // unperformed gives 3, which shows the three-habit dialog.
            int count = habitBundleLogs.size();
            for (int i = 0; i < habitBundleLogs.size(); i++) { // count only the performed logs
                HabitBundleLog habitbundle = habitBundleLogs.get(i);
                if (!habitbundle.isPerformed()) {
                    count--;
                }
            }
            switch (count) {
                case 1:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_1_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 2:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_2_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 3:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_3_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 4:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_4_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 5:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_5_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 6:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_6_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 7:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_7_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 8:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_8_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 9:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_9_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 10:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_10_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 11:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_11_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 12:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_12_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 13:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_13_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 14:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_14_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 15:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_15_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 16:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_16_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
                case 17:
                    RewardDialog.newInstance(RewardDialog.REWARD_TYPE_17_HABIT, true).show(getSupportFragmentManager(), "Test");
                    break;
            }
            // The stored habit reward moves up one stage at a time, and only when the count equals
            // the next stage. Example: stage REWARD_H2 with count 3 saves REWARD_H3, but stage
            // REWARD_H1 with count 3 saves nothing.
            switch (reward) {
                case PrefsManager.NO_H_REWARD:
                    if (count == 1) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H1);
                    }
                    break;
                case PrefsManager.REWARD_H1:
                    if (count == 2) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H2);
                    }
                    break;
                case PrefsManager.REWARD_H2:
                    if (count == 3) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H3);
                    }
                    break;
                case PrefsManager.REWARD_H3:
                    if (count == 4) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H4);
                    }
                    break;
                case PrefsManager.REWARD_H4:
                    if (count == 5) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H5);
                    }
                    break;
                case PrefsManager.REWARD_H5:
                    if (count == 6) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H6);
                    }
                    break;
                case PrefsManager.REWARD_H6:
                    if (count == 7) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H7);
                    }
                    break;
                case PrefsManager.REWARD_H7:
                    if (count == 8) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H8);
                    }
                    break;
                case PrefsManager.REWARD_H8:
                    if (count == 9) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H9);
                    }
                    break;
                case PrefsManager.REWARD_H9:
                    if (count == 10) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H10);
                    }
                    break;
                case PrefsManager.REWARD_H10:
                    if (count == 11) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H11);
                    }
                    break;
                case PrefsManager.REWARD_H11:
                    if (count == 12) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H12);
                    }
                    break;
                case PrefsManager.REWARD_H12:
                    if (count == 13) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H13);
                    }
                    break;
                case PrefsManager.REWARD_H13:
                    if (count == 14) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H14);
                    }
                    break;
                case PrefsManager.REWARD_H14:
                    if (count == 15) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H15);
                    }
                    break;
                case PrefsManager.REWARD_H15:
                    if (count == 16) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H16);
                    }
                    break;
                case PrefsManager.REWARD_H16:
                    if (count == 17) {
                        prefsManager.saveHabitReward(PrefsManager.REWARD_H17);
                    }
                    break;
            }
        }
    }

    @Override
    public void onUpdateSelectedDate(LocalDate selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public void onUpdatePreviousDate(LocalDate previousdate) {
        this.previousDate = previousdate;
    }

    @Override
    public void onUpdateStreakMap(Map<Integer, StreakEntity> map) {
        this.streakMap = map;
    }


    @Override
    public void onUpdateHabitLogsMap(Map<Integer, HabitBundleLog> map) {
        this.previousDayLogsMap = map;
    }

    @Override
    public void onUpdateHabitLogs(List<HabitBundleLog> habitBundleLogs) {
        this.habitBundleLogs = habitBundleLogs;
    }

    /**
     * True for the ids of all five bottom-bar items. Back uses it to decide whether a press on a
     * root screen offers to exit.
     */
    private boolean isExitMenuItem(int selectedItemId) {
        return selectedItemId == R.id.action_home
                || selectedItemId == R.id.action_salah
                || selectedItemId == R.id.action_dikhar
                || selectedItemId == R.id.action_rewards
                || selectedItemId == R.id.action_settings;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }


}
