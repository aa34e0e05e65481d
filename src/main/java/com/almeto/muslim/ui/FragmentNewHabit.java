/*
 * Builds the shared screen for creating a habit. The static factory picks a subclass by habit type
 * and passes the title and type in as arguments, and the base fragment wires up the recurrence,
 * start date, level and reminder controls. Button listeners update the protected state fields
 * (recurrencemode, recurrenceLongmode, recurringperiod, datestartfrom, startfrom) and then repaint
 * through setupRecurrenceButtons and setupStartDateButtons. A reminder time comes from a time
 * dialog, which on API 33 and up sits behind a notification permission request; it stores datetime
 * and turns on the switch. The protected insertAlarm methods schedule a broadcast to AlarmReceiver
 * only while that switch is on.
 */
package com.almeto.muslim.ui;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.almeto.muslim.R;
import com.almeto.muslim.ui.fasting.FragmentNewFastingHabit;
import com.almeto.muslim.utils.AlarmReceiver;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.HabitTypeMenu;
import com.permissionx.guolindev.PermissionX;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Random;

public class FragmentNewHabit extends Fragment {
    /**
     * Maps a habit type index to the fragment that edits it. Types 5 and 7 share the dua screen,
     * and every index with no case, such as 3 or 6, falls to FragmentGeneralizedNewHabit. Every
     * branch gets the same Bundle, so onViewCreated can always read KEY_TITLE from it.
     */
    public static Fragment getHabitFragment(int habitType, String habitTitle) {
        Fragment fragment;
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, habitTitle);
        args.putInt(KEY_INDEX, habitType);

        switch (habitType) {
            case 0:
                fragment = new FragmentNewSalahHabit();
                break;
            case 1:
                fragment = new FragmentNewQuranHabit();
                break;
            case 2:
                fragment = new FragmentNewZikrHabit();
                break;
            case 4:
                fragment = new FragmentNewFastingHabit();
                break;
            case 5:
            case 7:
                fragment = new FragmentNewDuaHabit();
                break;
            default:
                fragment = new FragmentGeneralizedNewHabit();
        }

        fragment.setArguments(args);
        return fragment;
    }

    public static final int RECURRENCE_MODE_DAILY=0;
    public static final int RECURRENCE_MODE_WEEKLY=1;
    /**
     * Shares the value 1 with RECURRENCE_MODE_WEEKLY, but it is only ever compared against
     * recurrenceLongmode, not recurrencemode.
     */
    public static final int RECURRENCE_MODE_CUSTOM_DAYS =1;
    public static final int RECURRENCE_MODE_EVERY_DAY =2;
    /**
     * Starts at 50, the first entry of the level table in onViewCreated, so the default matches
     * the first choice in the menu.
     */
    protected int levelVal = 50;
    protected int specialBundlesLevelVal = 5000;
    protected int recurrencemode=0;// 0 daily 1 weekly
    /**
     * Starts at 0, and the code only checks it against RECURRENCE_MODE_CUSTOM_DAYS (1) and
     * RECURRENCE_MODE_EVERY_DAY (2). The initial value therefore matches neither sub-mode until
     * Daily is tapped in special bundle mode or Custom Days is tapped.
     */
    protected int recurrenceLongmode=RECURRENCE_MODE_DAILY;

    /**
     * Counts days while recurrencemode is daily and weeks while it is weekly. The minus button
     * keeps it at 1 or more, and the plus button has no upper limit.
     */
    protected int recurringperiod=1;

    ImageView btnMinus, btnPlus;
    TextView textViewRecuringperiod, selectalarm;
    Button btnDaily, btnWeekly, btnCustomDays;

    public static final String KEY_TITLE = "ktitle";
    public static final String KEY_INDEX = "kindex";
    public static final String NOTIFICATION_NONE = "none";
    public static final String NOTIFICATION_SALAH = "salah";
    public static final String NOTIFICATION_FASTING = "fasting";
    public static final String NOTIFICATION_DHIKR = "dhikr";
    public static final String NOTIFICATION_DUA = "dua";
    public static final String NOTIFICATION_QURAN = "quran";
    Button btnToday, btnTomorrow, btnCustom;
    Switch switchbutton;
    /**
     * Stays null until a time is picked in createReminder, and the insertAlarm methods read it
     * after their switch check.
     */
    Calendar datetime;

    public static final int START_FROM_TODAY = 0;
    public static final int START_FROM_TOMORROW = 1;
    public static final int START_FROM_CUSTOM = 2;

    /**
     * Kept in step with datestartfrom by the Today, Tomorrow and Custom handlers.
     * setupStartDateButtons reads it to decide which button to highlight.
     */
    int startfrom = START_FROM_TODAY;
    protected LocalDate datestartfrom = LocalDate.now();

    /**
     * Used both as the "kalarmid" extra and as the PendingIntent request code. Because it is fixed
     * per fragment instance, every alarm this instance schedules maps to the same request code.
     */
    protected int randomid = 0;

    public FragmentNewHabit() {
        Random rand = new Random();
        // nextInt with a bound returns a value from 0 up to Integer.MAX_VALUE minus 1, so the id
        // is never negative.
        randomid = rand.nextInt(Integer.MAX_VALUE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_habit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView textView = view.findViewById(R.id.text2);
        // Relies on the arguments Bundle set by getHabitFragment. A fragment built any other way
        // has no arguments to read here.
        textView.setText(getArguments().getString(KEY_TITLE));

        view.findViewById(R.id.image1).setOnClickListener(v -> getActivity().onBackPressed());
        // The alarm summary stays hidden until createReminder calls showAlarmView after a time is
        // chosen.
        view.findViewById(R.id.selectlayoutAlarm).setVisibility(View.GONE);

        // Must run before the listeners below and before initRecurrencePeriod, because it assigns
        // the button fields they use.
        setupButtons(view);
        HabitTypeMenu typeMenu = view.findViewById(R.id.type_menu);
        // The menu index picks the level: 0 gives 50, 1 gives 100, 2 gives 200. The table expects
        // an index from 0 to 2.
        int[] levels = {50, 100, 200};
        typeMenu.setUpdateListener(index -> {
            levelVal = levels[index];
        });

        view.findViewById(R.id.tv_habit_type).setOnClickListener(v -> showInfoDialog());

        // The recurrence controls are only initialised when the tabbed parent is in plain habit
        // mode.
        if (TabbedFragment.HABIT_TYPE== TabbedFragment.TYPE_HABBIT)
            initRecurrencePeriod();
    }

    protected void initRecurrencePeriod() {
        // performClick runs the Daily listener itself, so the starting state is set by the same
        // path as a real tap, including the special bundle handling.
        btnDaily.performClick();
    }

    /**
     * Relabels the Daily button and hides Custom Days. It leaves the recurrence state fields
     * untouched.
     */
    protected void initNormalBundles() {
        btnDaily.setText("Daily");
        btnCustomDays.setVisibility(View.GONE);
    }

    public void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_info_habit, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // The dialog is shown before the close listener is attached. This is harmless because the
        // listener only matters once the user taps.
        dialog.show();

        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    protected void hideAlarmView()
    {
        // Unlike showAlarmView, this does not check for a missing view, so it expects the
        // fragment's view to exist.
        getView().findViewById(R.id.selectlayoutAlarm).setVisibility(View.GONE);
    }
    protected void showAlarmView() {
        // Returns quietly when the view or the alarm layout is gone, for example when a picker
        // callback arrives after the view has been torn down.
        if (getView() == null || getView().findViewById(R.id.selectlayoutAlarm) == null)
            return;

        getView().findViewById(R.id.selectlayoutAlarm).setVisibility(View.VISIBLE);
    }

    protected void setupButtons(View view) {
        switchbutton = view.findViewById(R.id.switchbutton);

        btnDaily = view.findViewById(R.id.btnDaily);
        btnCustomDays = view.findViewById(R.id.btnCustomDays);
        btnWeekly = view.findViewById(R.id.btnWeekly);
        btnToday = view.findViewById(R.id.btnToday);
        btnTomorrow = view.findViewById(R.id.btnTomorrow);
        btnCustom = view.findViewById(R.id.btnCustom);

        btnMinus = view.findViewById(R.id.btnminus);
        btnPlus = view.findViewById(R.id.btnplus);

        // On API 33 and up, tapping the reminder row goes through the permission flow first. Below
        // that, it opens the time picker straight away, since no runtime notification permission
        // is required there.
        view.findViewById(R.id.text18).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 33) {
                askForNotificationPermission(view);
            } else {
                createReminder(view);
            }
        });

        textViewRecuringperiod = view.findViewById(R.id.text14);

        // Paints the initial highlight from the default state (today, daily) before any tap
        // happens.
        setupStartDateButtons();
        setupRecurrenceButtons();

        btnMinus.setOnClickListener(v -> {
            // In daily every-day mode the period is set from the start date and cannot be changed,
            // so both plus and minus do nothing. Returning before updateRecurrencePeriod also
            // keeps the "Every Day" label in place.
            if ((recurrencemode==RECURRENCE_MODE_DAILY)&&(recurrenceLongmode==RECURRENCE_MODE_EVERY_DAY))
                return;
            // every day unmodifiable

            if (recurringperiod>1) {
                recurringperiod -= 1;
                updateRecurrencePeriod();
            }
        });

        btnPlus.setOnClickListener(v -> {
            if ((recurrencemode==RECURRENCE_MODE_DAILY)&&(recurrenceLongmode==RECURRENCE_MODE_EVERY_DAY))
                return;

            recurringperiod += 1;
            updateRecurrencePeriod();
        });

        btnWeekly.setOnClickListener(v -> {
            // In special bundle mode, Daily greys out the plus and minus icons. Weekly restores
            // them because the week count can be changed here.
            if(TabbedFragment.isSpecialBundleMode)
            {
                btnPlus.setImageResource(R.drawable.plus);
                btnMinus.setImageResource(R.drawable.minus);
            }
            recurrencemode = 1;
            // Switching to weekly always restarts the count at 1 week. recurrenceLongmode is left
            // as it was and is only read again on the daily path.
            recurringperiod = 1;
            setupRecurrenceButtons();
        });

        btnDaily.setOnClickListener(v -> {

            if(TabbedFragment.isSpecialBundleMode)
            {
                btnPlus.setImageResource(R.drawable.plus_disable);
                btnMinus.setImageResource(R.drawable.minus_disable);
            }

            recurrencemode = 0;
            // Only special bundle mode forces every-day and recomputes the period from
            // datestartfrom. Outside it, only recurrencemode changes, and both recurrenceLongmode
            // and recurringperiod keep their previous values.
            if (TabbedFragment.isSpecialBundleMode) {
                recurrenceLongmode = RECURRENCE_MODE_EVERY_DAY;
                // Reads datestartfrom, so the start date handlers must set the new date before
                // they re-click Daily.
                recurringperiod = CalendarUtils.daysToEndOfYear(datestartfrom);
            }
            setupRecurrenceButtons();
        });

        btnCustomDays.setOnClickListener(v -> {
            // Custom Days always re-enables the plus and minus icons, whether or not special
            // bundle mode is on, and restarts the count at 1 day.
            btnPlus.setImageResource(R.drawable.plus);
            btnMinus.setImageResource(R.drawable.minus);
            recurrencemode = 0;
            recurrenceLongmode = RECURRENCE_MODE_CUSTOM_DAYS;
            recurringperiod = 1;
            setupRecurrenceButtons();
        });

        btnToday.setOnClickListener(v -> {
            // The date is set before the re-click below, so the Daily listener sees the new start
            // date when it recomputes the period.
            datestartfrom = LocalDate.now();
            startfrom = START_FROM_TODAY;

            // In special bundle mode the current recurrence button is re-clicked to recalculate
            // its period for the new start date. Every-day daily gets a new day count, weekly
            // resets to 1 week, and custom days is left unchanged.
            if(TabbedFragment.isSpecialBundleMode)
            {
                if(recurrencemode == RECURRENCE_MODE_DAILY)
                {
                    if(recurrenceLongmode == RECURRENCE_MODE_EVERY_DAY)
                        btnDaily.performClick();
                }
                else
                    btnWeekly.performClick();
            }
            setupStartDateButtons();
        });

        btnTomorrow.setOnClickListener(v -> {
            startfrom = START_FROM_TOMORROW;
            // Tomorrow is measured from today's local date, so near midnight the result depends on
            // the device clock at the moment of the tap.
            datestartfrom = LocalDate.now().plusDays(1);

            if(TabbedFragment.isSpecialBundleMode)
            {
                if(recurrencemode == RECURRENCE_MODE_DAILY)
                {
                    if(recurrenceLongmode == RECURRENCE_MODE_EVERY_DAY)
                        btnDaily.performClick();
                }
                else
                    btnWeekly.performClick();
            }
            setupStartDateButtons();
        });

        btnCustom.setOnClickListener(v -> {
            Calendar mcurrentDate = Calendar.getInstance();
            // The picker opens on today's date.
            final int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            final int mMonth = mcurrentDate.get(Calendar.MONTH);
            final int mYear = mcurrentDate.get(Calendar.YEAR);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months run from 0 to 11 while LocalDate months run from 1 to 12,
                    // hence the plus one. For example, picking March gives monthOfYear 2, which
                    // becomes LocalDate month 3.
                    datestartfrom = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
                    startfrom = START_FROM_CUSTOM;

                    if(TabbedFragment.isSpecialBundleMode)
                    {
                        if(recurrencemode == RECURRENCE_MODE_DAILY)
                        {
                            if(recurrenceLongmode == RECURRENCE_MODE_EVERY_DAY)
                                btnDaily.performClick();
                        }
                        else
                            btnWeekly.performClick();
                    }
                    // Redraws after any re-click so the Custom button shows the chosen date in its
                    // own label.
                    setupStartDateButtons();
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

    }

    private void createReminder(View view) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Starts from now and overwrites only the hour and minute. The date is today, and
                // the seconds and milliseconds stay as they were at the moment of the tap.
                datetime = Calendar.getInstance();
                datetime.set(Calendar.HOUR_OF_DAY, selectedHour);
                datetime.set(Calendar.MINUTE, selectedMinute);

                String amPm = "";
                if (datetime.get(Calendar.AM_PM) == Calendar.AM)
                    amPm = "AM";
                else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
                    amPm = "PM";

                String hourstring = "";
                // Calendar.HOUR runs from 0 to 11, so 0 is shown as 12. For example, 00:05 becomes
                // "12:05 AM", and 13:07 gives HOUR 1, padded to "01:07 PM".
                if (datetime.get(Calendar.HOUR) == 0)
                    hourstring += 12;
                else
                    hourstring += datetime.get(Calendar.HOUR);

                if (hourstring.length() == 1)
                    hourstring = "0" + hourstring;

                // Reveals the summary row before its text views are filled in. If the view is
                // already gone, it does nothing.
                showAlarmView();

                String minstring = "" + datetime.get(Calendar.MINUTE);
                if (minstring.length() == 1)
                    minstring = "0" + minstring;

                ((TextView) view.findViewById(R.id.text16)).setText(hourstring + ":" + minstring + " " + amPm);

                // The label follows only recurrencemode, so the daily sub-modes (every day, custom
                // days) all show "Daily".
                if (recurrencemode == RECURRENCE_MODE_WEEKLY)
                    ((TextView) view.findViewById(R.id.text17)).setText("Weekly");
                else
                    ((TextView) view.findViewById(R.id.text17)).setText("Daily");

                // Checking the switch here is what lets the insertAlarm methods proceed, since
                // each of them returns early while it is off.
                switchbutton.setChecked(true);
            }
        }, hour, minute, false);// 12 hour time
        mTimePicker.show();
    }

    private void askForNotificationPermission(View view) {
        // On older releases this method does nothing. The only caller already limits it to API 33
        // and up, and takes the direct path below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                PermissionX.init(this)
                        .permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .onExplainRequestReason((scope, deniedList) -> {
                            String message = "Reminders depends on notifications permissions";
                            scope.showRequestReasonDialog(deniedList, message, "OK", "Cancel");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // Only a full grant opens the time picker. A partial result with an
                            // empty denied list falls through both branches and shows nothing.
                            if (allGranted) {
                                createReminder(view);
                            } else if (!deniedList.isEmpty()) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Notification Permissions")
                                        .setMessage("Notification permissions are disable. Please allow it through settings")
                                        .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                                            // Opens this app's own details page in system
                                            // settings, where notifications can be switched on by
                                            // hand. The flags keep that page out of the back stack
                                            // and the recents list.
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                            getContext().startActivity(intent);
                                        })
                                        .setNegativeButton(android.R.string.no, null)
                                        .setIcon(R.mipmap.ic_launcher)
                                        .show();
                            }
                        });
            } else {
                createReminder(view);
            }
        }
    }

    protected void updateRecurrencePeriod()
    {
        // Only called from the plus and minus handlers, after their every-day guard. So it never
        // needs the "Every Day" text that setupRecurrenceButtons can show.
        if (recurrencemode==RECURRENCE_MODE_DAILY)
            textViewRecuringperiod.setText(recurringperiod + " Day(s)");
        else
            textViewRecuringperiod.setText(recurringperiod + " Week(s)");
    }
    /**
     * Highlights exactly one of the three recurrence buttons, chosen from recurrencemode and then
     * recurrenceLongmode, and rewrites the period label to match.
     */
    protected void setupRecurrenceButtons() {
        if (recurrencemode==RECURRENCE_MODE_DAILY)
        {
            if(recurrenceLongmode == RECURRENCE_MODE_CUSTOM_DAYS)
            {
                btnCustomDays.setTextColor(getResources().getColor(R.color.selectedbtntextcolor));
                btnCustomDays.setBackgroundColor(getResources().getColor(R.color.selectedbtnbackground));

                btnDaily.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
                btnDaily.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

                btnWeekly.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
                btnWeekly.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

                textViewRecuringperiod.setText(recurringperiod + " Day(s)");
            }
            else
            {
                btnDaily.setTextColor(getResources().getColor(R.color.selectedbtntextcolor));
                btnDaily.setBackgroundColor(getResources().getColor(R.color.selectedbtnbackground));

                btnWeekly.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
                btnWeekly.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

                btnCustomDays.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
                btnCustomDays.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

                // In special bundle mode the daily period is shown as "Every Day" rather than as
                // the day count stored in recurringperiod.
                textViewRecuringperiod.setText(TabbedFragment.isSpecialBundleMode?"Every Day":recurringperiod + " Day(s)");
            }

        }
        else
        {
            btnWeekly.setTextColor(getResources().getColor(R.color.selectedbtntextcolor));
            btnWeekly.setBackgroundColor(getResources().getColor(R.color.selectedbtnbackground));

            btnDaily.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnDaily.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

            btnCustomDays .setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnCustomDays.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

            textViewRecuringperiod.setText(recurringperiod + " Week(s)");
        }
    }

    /**
     * Highlights exactly one start date button. The Custom button shows the picked date when
     * selected and reverts to "Custom" otherwise.
     */
    protected void setupStartDateButtons() {
        if (startfrom == START_FROM_TODAY) {
            btnCustom.setText("Custom");

            btnToday.setTextColor(getResources().getColor(R.color.selectedbtntextcolor));
            btnToday.setBackgroundColor(getResources().getColor(R.color.selectedbtnbackground));

            btnTomorrow.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnTomorrow.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

            btnCustom.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnCustom.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));
        } else if (startfrom == START_FROM_TOMORROW) {
            btnCustom.setText("Custom");

            btnTomorrow.setTextColor(getResources().getColor(R.color.selectedbtntextcolor));
            btnTomorrow.setBackgroundColor(getResources().getColor(R.color.selectedbtnbackground));

            btnToday.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnToday.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

            btnCustom.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnCustom.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));
        } else {
            btnCustom.setText(CalendarUtils.smallformattedDate(datestartfrom));

            btnCustom.setTextColor(getResources().getColor(R.color.selectedbtntextcolor));
            btnCustom.setBackgroundColor(getResources().getColor(R.color.selectedbtnbackground));

            btnTomorrow.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnTomorrow.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));

            btnToday.setTextColor(getResources().getColor(R.color.unselectedbtntextcolor));
            btnToday.setBackgroundColor(getResources().getColor(R.color.unselectedbtnbackground));
        }
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    final long RUN_DAILY = 24 * 60 * 60 * 1000;
    /**
     * 7 × 86,400,000 = 604,800,000 ms, which still fits in int arithmetic before it widens to
     * long.
     */
    final long RUN_WEEKLY = 7 * 24 * 60 * 60 * 1000;

    /**
     * Schedules the reminder broadcast for datetime, carrying the id, text and type that
     * AlarmReceiver reads back. It expects createReminder to have run, which both fills datetime
     * and checks the switch.
     */
    protected void insertAlarm(String alarmtxt, String whattoopen) {
        // Looks the switch up from the current view rather than using the field, so it reflects
        // the live on/off state.
        Switch switchbutton = getView().findViewById(R.id.switchbutton);
        if(!switchbutton.isChecked())
            return;

        Intent intent = new Intent(getContext(), AlarmReceiver.class);
        // These extra keys are the contract with AlarmReceiver. The Quran, Dua and Dhikr variants
        // add their own keys on top of these three.
        intent.putExtra("kalarmid", randomid);
        intent.putExtra("kalarmtxt", alarmtxt);
        intent.putExtra("kalarmtype", whattoopen);
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must state its mutability. Below 31 the alarm repeats through
        // setRepeating, so the intent must stay usable after its first delivery.
        if (android.os.Build.VERSION.SDK_INT >= 31)
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);


        // A time already past today moves to tomorrow. For example, picking 07:00 at 09:00
        // schedules 07:00 the next day, and the lenient Calendar rolls the 31st plus one into the
        // next month.
        if (datetime.getTimeInMillis() <= System.currentTimeMillis())//this is in milliseconds and includes the full date
            datetime.set(Calendar.DATE, datetime.get(Calendar.DATE) + 1);

        long runtime = RUN_DAILY;
        if (recurrencemode == RECURRENCE_MODE_WEEKLY)
            runtime = RUN_WEEKLY;

        // Because the request code is randomid, a repeated call from the same fragment gives an
        // equal PendingIntent. AlarmManager then replaces the earlier alarm rather than adding a
        // second one.
        AlarmManager alarmManager = (AlarmManager) getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // From API 31 the alarm fires once, at an exact time even in idle. runtime is only used on
        // the older path, where setRepeating repeats it daily or weekly.
        if (android.os.Build.VERSION.SDK_INT >= 31)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, datetime.getTimeInMillis(), pendingIntent);
        else
            alarmManager.setRepeating(AlarmManager.RTC, datetime.getTimeInMillis(), runtime, pendingIntent);
    }

    /**
     * Same scheduling as insertAlarm, but it also passes "pos" and "sname" so the receiver can
     * open a specific place.
     */
    protected void insertAlarmQuran(String alarmtxt, String whattoopen, int pos, String sname) {
        Switch switchbutton = getView().findViewById(R.id.switchbutton);
        if(!switchbutton.isChecked())
            return;

        Intent intent = new Intent(getContext(), AlarmReceiver.class);
        intent.putExtra("kalarmid", randomid);
        intent.putExtra("kalarmtxt", alarmtxt);
        intent.putExtra("kalarmtype", whattoopen);
        intent.putExtra("pos", pos);
        intent.putExtra("sname", sname);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= 31)
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);

        // The same push to tomorrow as insertAlarm. datetime is changed in place, so a later call
        // sees the moved date.
        if (datetime.getTimeInMillis() <= System.currentTimeMillis())//this is in milliseconds and includes the full date
            datetime.set(Calendar.DATE, datetime.get(Calendar.DATE) + 1);

        long runtime = RUN_DAILY;
        if (recurrencemode == RECURRENCE_MODE_WEEKLY)
            runtime = RUN_WEEKLY;

        AlarmManager alarmManager = (AlarmManager) getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= 31)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, datetime.getTimeInMillis(), pendingIntent);
        else
            alarmManager.setRepeating(AlarmManager.RTC, datetime.getTimeInMillis(), runtime, pendingIntent);
    }
    /**
     * Same scheduling as insertAlarm, but it also passes "pos", "sname" and the category id under
     * "catid".
     */
    protected void insertAlarmDua(String alarmtxt, String whattoopen, int pos, String sname, int catID) {
        Switch switchbutton = getView().findViewById(R.id.switchbutton);
        if(!switchbutton.isChecked())
            return;

        Intent intent = new Intent(getContext(), AlarmReceiver.class);
        intent.putExtra("kalarmid", randomid);
        intent.putExtra("kalarmtxt", alarmtxt);
        intent.putExtra("kalarmtype", whattoopen);
        intent.putExtra("pos", pos);
        intent.putExtra("sname", sname);
        intent.putExtra("catid", catID);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= 31)
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);

        // A past time moves to the next day, exactly as in insertAlarm.
        if (datetime.getTimeInMillis() <= System.currentTimeMillis())//this is in milliseconds and includes the full date
            datetime.set(Calendar.DATE, datetime.get(Calendar.DATE) + 1);

        long runtime = RUN_DAILY;
        if (recurrencemode == RECURRENCE_MODE_WEEKLY)
            runtime = RUN_WEEKLY;

        // Uses the same request code and intent target as the other variants, so on one fragment
        // they all share one alarm slot.
        AlarmManager alarmManager = (AlarmManager) getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= 31)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, datetime.getTimeInMillis(), pendingIntent);
        else
            alarmManager.setRepeating(AlarmManager.RTC, datetime.getTimeInMillis(), runtime, pendingIntent);
    }
    /**
     * Same scheduling as insertAlarm with one extra key, "pos".
     */
    protected void insertAlarmDhikr(String alarmtxt, String whattoopen, int pos) {
        Switch switchbutton = getView().findViewById(R.id.switchbutton);
        if(!switchbutton.isChecked())
            return;

        Intent intent = new Intent(getContext(), AlarmReceiver.class);
        intent.putExtra("kalarmid", randomid);
        intent.putExtra("kalarmtxt", alarmtxt);
        intent.putExtra("kalarmtype", whattoopen);
        intent.putExtra("pos", pos);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= 31)
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getBroadcast(getContext(), randomid, intent, PendingIntent.FLAG_IMMUTABLE);

        // A past time moves to the next day, exactly as in insertAlarm.
        if (datetime.getTimeInMillis() <= System.currentTimeMillis())//this is in milliseconds and includes the full date
            datetime.set(Calendar.DATE, datetime.get(Calendar.DATE) + 1);

        long runtime = RUN_DAILY;
        if (recurrencemode == RECURRENCE_MODE_WEEKLY)
            runtime = RUN_WEEKLY;

        AlarmManager alarmManager = (AlarmManager) getActivity().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // On API 31 and up this is a single exact alarm. Below that it repeats at the daily or
        // weekly interval chosen from recurrencemode.
        if (android.os.Build.VERSION.SDK_INT >= 31)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, datetime.getTimeInMillis(), pendingIntent);
        else
            alarmManager.setRepeating(AlarmManager.RTC, datetime.getTimeInMillis(), runtime, pendingIntent);
    }
}
