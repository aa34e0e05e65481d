/*
 * Process-wide singleton that wraps the Prefs key-value store for the app's saved state: location,
 * salah streak, reward levels, dua progress and a Gson-encoded log of period data. Getters read
 * the store on every call rather than caching, so a value written through the same key is seen at
 * once. The period queries go through getCurrentMonthPeriodsData. That method parses the whole log
 * and picks the entry stored under CalendarUtils.getCurrentDateInMonthFormat(), falling back to an
 * empty PeriodsData.
 */
package com.almeto.muslim.utils;

import android.content.Context;

import com.almeto.muslim.models.PeriodsData;
import com.almeto.muslim.models.PeriodsLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.dmoral.prefs.Prefs;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Objects;

public class PrefsManager {
    private Context context;
    /**
     * These string values are the names stored on disk; changing one makes data already saved
     * under the old name unreachable.
     */
    public static final String KEY_LONGITUDE = "klong";
    public static final String KEY_LATITUDE = "klat";

    public static final String KEY_FIVE_SALAH_STREAK = "kfss";
    public static final String KEY_FIVE_SALAH_STREAK_DATE = "kfssd";

    public static final int REWARD_S1 = 16;
    public static final int REWARD_S2 = 17;
    public static final int REWARD_S3 = 18;
    public static final int REWARD_S4 = 19;
    public static final int REWARD_S5 = 20;
    public static final int REWARD_SW1 = 21;
    public static final int REWARD_SW2 = 22;
    public static final int REWARD_SW3 = 23;
    public static final int REWARD_SM = 24;

    public static final int REWARD_H17 = 183;
    public static final int REWARD_H16 = 182;
    public static final int REWARD_H15 = 181;
    public static final int REWARD_H14 = 180;
    public static final int REWARD_H13 = 179;
    public static final int REWARD_H12 = 178;
    public static final int REWARD_H11 = 177;
    public static final int REWARD_H10 = 176;
    public static final int REWARD_H9 = 169;
    public static final int REWARD_H8 = 168;
    public static final int REWARD_H7 = 167;
    public static final int REWARD_H6 = 166;
    public static final int REWARD_H5 = 165;
    public static final int REWARD_H4 = 164;
    public static final int REWARD_H3 = 163;
    public static final int REWARD_H2 = 162;
    public static final int REWARD_H1 = 161;

    public static final int REWARD_GW3 = 186;
    public static final int REWARD_GW2 = 185;
    public static final int REWARD_GW1 = 184;
    public static final int REWARD_GM = 187;

    /**
     * Defaults returned by the reward getters when nothing has been saved; the habit and
     * periodic-habit getters share NO_H_REWARD.
     */
    public static final int NO_S_REWARD = 0;
    public static final int NO_H_REWARD = 160;

    public static final String KEY_SLAH_ACHIEVEDREWARDS = "ksa";
    public static final String KEY_HABIT_ACHIEVEDREWARDS = "kHa";
    public static final String KEY_PERIODIC_HABIT_ACHIEVEDREWARDS = "kHap";
    public static final String KEY_PERIODS_LOG = "periodslog";
    public static final String KEY_PERIODS_START_DATE = "psdx";
    public static final String KEY_PERIODS_END_DATE = "pedx";
    public static final String KEY_PERIODS_NUM_DAYS = "pndx";
    public static final String KEY_PERIODS_STATE = "psx";
    public static final String KEY_DUA_POINTS = "kdp";
    public static final String KEY_NUM_MESSAGES_READ = "kmr";
    public static final String KEY_MORNING_DUA_CHAPTERS = "mdc";
    public static final String KEY_EVENING_DUA_CHAPTERS = "edc";
    public static final String KEY_OWN_DHIKR = "own_dhikr";
    public static final String KEY_CURRENT_CHAPTER = "kcc";


    private static PrefsManager _instance;
    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their context argument and keep the first one.
     */
    public static synchronized PrefsManager getInstance(Context context){
        if (_instance == null)
            _instance = new PrefsManager(context);
        return _instance;
    }

    private PrefsManager(Context context){
        this.context = context;
    }

    public void savePeriodLogs(String periodlogs) {
        Prefs.with(context).write(KEY_PERIODS_LOG, periodlogs);
    }

    /**
     * Marks only the current month's entry as off; if that entry is absent, the log is still
     * serialised again and written back unchanged.
     */
    public void setPeriodsOff(){
        PeriodsLog periodsLog = getPeriodsLog();
        if (periodsLog != null){
            try {
                // The containsKey and non-null checks mean the requireNonNull below cannot throw
                // here.
                if (periodsLog.getPeriodsDataMap() != null
                        && periodsLog.getPeriodsDataMap().containsKey(CalendarUtils.getCurrentDateInMonthFormat()) && periodsLog.getPeriodsDataMap().get(CalendarUtils.getCurrentDateInMonthFormat()) != null) {
                    PeriodsData periodsData = Objects.requireNonNull(periodsLog.getPeriodsDataMap().get(CalendarUtils.getCurrentDateInMonthFormat()), "cannot be null");
                    periodsData.setPeriodsState(false);
                }

                String periodLogStr = new Gson().toJson(periodsLog);
                Prefs.with(context).write(KEY_PERIODS_LOG, periodLogStr);

            } catch (Exception e) {
                // Exceptions are swallowed, so a failure before the write leaves the stored log as
                // it was.
                e.getMessage();
            }

        }

    }

    /**
     * Writes the whole given log over the stored one; it sets no state flag itself.
     */
    public void setPeriodsOn(PeriodsLog periodsLog){
        String periodLogStr = new Gson().toJson(periodsLog);
        Prefs.with(context).write(KEY_PERIODS_LOG, periodLogStr);
    }

    public PeriodsLog getPeriodsLog(){
        String periodsLogStr = Prefs.with(context).read(KEY_PERIODS_LOG, "");
        // Gson returns null for the empty default string, so with nothing saved this gives null
        // rather than an empty log; malformed JSON throws.
        return new Gson().fromJson(periodsLogStr, PeriodsLog.class);
    }

    public String getPeriodLog(){
        return Prefs.with(context).read(KEY_PERIODS_LOG, "");
    }

    public PeriodsData getCurrentMonthPeriodsData(){
        String periodsLogStr = Prefs.with(context).read(KEY_PERIODS_LOG, "");

        PeriodsLog periodsLog = new Gson().fromJson(periodsLogStr, PeriodsLog.class);

        if (periodsLog != null){
            PeriodsData periodsData = periodsLog.getPeriodsDataMap().get(CalendarUtils.getCurrentDateInMonthFormat());
            // A missing entry yields a fresh PeriodsData, so the period getters never receive
            // null.
            return  periodsData != null ? periodsData : new PeriodsData();
        }

        return new PeriodsData();
    }

    /**
     * Each period getter reads and parses the stored log again, so calling several of them in a
     * row parses the JSON each time.
     */
    public int numberofPeriodDays(){
        return getCurrentMonthPeriodsData().getPeriodsDurationInDays();
    }

    public boolean getPeriodState(){
        return getCurrentMonthPeriodsData().isPeriodsState();
    }

    public LocalDate getPeriodStartDate(){
        long periodsStartingDate = getCurrentMonthPeriodsData().getPeriodsStartingDate();
        // A stored time of 0 or below means unset and gives null.
        if (periodsStartingDate > 0){
            // Milliseconds are truncated to whole days since the epoch, which gives the UTC
            // calendar date: for example, 86,400,000 ms becomes 1 day, which is 1970-01-02.
            return LocalDate.ofEpochDay(Duration.ofMillis(periodsStartingDate).toDays());
        }

        return null;
    }

    public LocalDate getPeriodEndDate(){
        long periodsEndingDate = getCurrentMonthPeriodsData().getPeriodsEndingDate();
        if (periodsEndingDate > 0){
            return LocalDate.ofEpochDay(Duration.ofMillis(periodsEndingDate).toDays());
        }

        return null;
    }

    public long getPeriodStartingDayLong(){
        return getCurrentMonthPeriodsData().getPeriodsStartingDate();
    }

    public long getPeriodEndingDayLong(){
        return getCurrentMonthPeriodsData().getPeriodsEndingDate();
    }

    /**
     * Takes longitude first and latitude second, the reverse of the usual order.
     */
    public void setLocation(double longitude, double latitude){
        Prefs.with(context).writeDouble(KEY_LONGITUDE, longitude);
        Prefs.with(context).writeDouble(KEY_LATITUDE, latitude);
    }

    public double getlongitude(){
        // A fixed fallback coordinate is returned until setLocation has stored a value;
        // getlatitude does the same.
        return Prefs.with(context).readDouble(KEY_LONGITUDE, -78.6389);
    }

    public double getlatitude(){
        return Prefs.with(context).readDouble(KEY_LATITUDE, 35.78056);
    }

    /**
     * Resets the streak to 1, not 0, and leaves the stored date alone, so a later
     * incrementSalahStreak with that same date still returns 1.
     */
    public void resetSalahStreak(){
        Prefs.with(context).writeInt(KEY_FIVE_SALAH_STREAK, 1);
    }

    /**
     * A date counts once: for the date that last raised the streak, it is returned unchanged.
     */
    public int incrementSalahStreak(String date){
        // With nothing saved the streak starts from 0, so the first new date returns 1. If 3 is
        // stored for "d1", a call with "d2" stores "d2" and 4 and returns 4. date must not be
        // null, since equals is called on it.
        int salahStreak = Prefs.with(context).readInt(KEY_FIVE_SALAH_STREAK, 0);
        if (date.equals(Prefs.with(context).read(KEY_FIVE_SALAH_STREAK_DATE, ""))) return salahStreak;
        Prefs.with(context).write(KEY_FIVE_SALAH_STREAK_DATE, date);
        Prefs.with(context).writeInt(KEY_FIVE_SALAH_STREAK, ++salahStreak);
        return salahStreak;
    }

    public int getachievedSlahReward(){
        return Prefs.with(context).readInt(KEY_SLAH_ACHIEVEDREWARDS, NO_S_REWARD);
    }

    public int getachievedHabitReward(){
        return Prefs.with(context).readInt(KEY_HABIT_ACHIEVEDREWARDS, NO_H_REWARD);
    }

    public int getachievedPeriodicHabitReward(){
        return Prefs.with(context).readInt(KEY_PERIODIC_HABIT_ACHIEVEDREWARDS, NO_H_REWARD);
    }

    public void saveSlahReward(int reward){
        Prefs.with(context).writeInt(KEY_SLAH_ACHIEVEDREWARDS, reward);
    }

    public void saveHabitReward(int reward){
        Prefs.with(context).writeInt(KEY_HABIT_ACHIEVEDREWARDS, reward);
    }

    public void savePeriodicHabitReward(int reward){
        Prefs.with(context).writeInt(KEY_PERIODIC_HABIT_ACHIEVEDREWARDS, reward);
    }

    public void saveNumberOfMessagesRead(int n){
        Prefs.with(context).writeInt(KEY_NUM_MESSAGES_READ, n);
    }

    public int getNumberOfMessagesRead(){
        return Prefs.with(context).readInt(KEY_NUM_MESSAGES_READ, 0);
    }

    /**
     * type is used directly as the storage key, for example KEY_MORNING_DUA_CHAPTERS; the map is
     * stored as JSON.
     */
    public void setMorningEveningDuaChaptersMap(String type, HashMap<String, Boolean> chaptersReadMap){
        String chaptersStr = new Gson().toJson(chaptersReadMap);
        Prefs.with(context).write(type, chaptersStr);
    }

    public HashMap<String, Boolean> getMorningEveningDuaChaptersMap(String type){
        String chaptersStr = Prefs.with(context).read(type, "");
        // The TypeToken keeps the generic HashMap<String, Boolean> type for Gson; an empty stored
        // string parses to null, which is replaced by an empty map below.
        HashMap<String, Boolean> chaptersReadMap =  new Gson().fromJson(chaptersStr, new TypeToken<HashMap<String, Boolean>>(){}.getType());

        if (chaptersReadMap == null) {
            chaptersReadMap = new HashMap<>();
        }

        return chaptersReadMap;
    }

    public void clearMorningEveningDuaChaptersMap(String type){
        // After the key is removed, the getter returns an empty map again.
        Prefs.with(context).remove(type);
    }

    public void setCurrentDuaPoints(int points){
        Prefs.with(context).writeInt(KEY_DUA_POINTS, points);
    }

    public int getCurrentDuaPoints(){
        // Unlike the other int getters, no default is passed here, so an unset value comes from
        // the Prefs library's own default.
        return Prefs.with(context).readInt(KEY_DUA_POINTS);
    }

}
