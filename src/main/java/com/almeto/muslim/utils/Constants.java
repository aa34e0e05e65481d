/*
 * Holds the app's shared keys and lookup tables: Intent extra keys, a date pattern, and arrays of
 * labels, drawable ids and messages read by index. Most arrays are read in pairs or groups at the
 * same index, so an edit to one must be mirrored in its partners. Many arrays are public static
 * fields without final, so any code can replace them at run time. A final array still allows its
 * elements to be overwritten.
 */
package com.almeto.muslim.utils;

import com.almeto.muslim.R;

public class Constants {
    /**
     * Keys for Intent and Bundle extras. A value matters only as the string shared by whoever puts
     * an extra and whoever reads it, so changing a value breaks any extra already put under the
     * old string.
     */
    public static final String KEY_TYPE = "ktype";
    public static final String KEY_TITLE = "keytitle";
    public static final String KEY_MODE = "keymode";
    public static final String KEY_INDEX = "kindex";
    public static final String KEY_AYAHS_INDEX = "keyayastindex";
    public static final String KEY_AYAH_INDEX = "keyayatindex";
    public static final String KEY_SELECT_NAFIL_SALAH = "selectednafilsalah";
    public static final String KEY_ALARMID = "kalarmid";
    public static final String KEY_ALARMTEXT = "kalarmtxt";

    public static final String KEY_WIDGET = "widget";
    public static final String KEY_ALARMTYPE = "kalarmtype";
    /**
     * AlarmReceiver checks whether the position, name and category keys are present and
     * substitutes -1 or null when they are absent, so leaving a key out differs from putting 0 or
     * an empty string.
     */
    public static final String KEY_ALARM_POS= "pos";
    public static final String KEY_ALARM_NAME= "sname";
    /**
     * This holds the same string as KEY_ALARMID, so putting or reading through either constant
     * touches the same extra.
     */
    public static final String KEY_ALARM_ENTITY_ID= "kalarmid";
    public static final String KEY_ALARM_CONTENT = "kalarmcontent";
    public static final String KEY_ALARM_CAT_ID= "catid";
    public static final String KEY_BACK_ICON = "back_icon";
    public static final String KEY_NAME= "name";
    /**
     * Two-digit day, full month name and four-digit year. CalendarUtils.convertToLocale both
     * parses and writes with this pattern, and formattedDate uses the same pattern, so its output
     * can be passed straight to convertToLocale.
     */
    public static final String DATE_FORMAT = "dd MMMM yyyy";
    public static final String PRIVACY_POLICY_URL = "https://habithaven.example/privacy-policy";
    public static final String AD_MESSAGE_TITLE = "Watch";

        /**
         * Monday comes first, matching DayOfWeek.getValue() minus 1 in CalendarUtils.getWeekDay;
         * reordering to Sunday first would shift every returned name by one day.
         */
        public static final String [] WeekDays = {"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
    /**
     * Twelve entries here and in FullMonths, with January at index 0, so a java.time month value
     * of 1 to 12 needs 1 subtracted before indexing.
     */
    public static final String [] Months = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    public static final String [] FullMonths = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Index-paired with MoreMenuIcons: inserting a label means inserting its icon at the same
     * position, or every later row shows the wrong icon.
     */
    public static String[] MoreMenulabels = {"Health","Period Days","Reading","Quran","Duas","Period Days Dua’s","Messages","General","Rewards","Motivational Quotes","Privacy Policy","Rate Us","Email Us","Share App","Logout"};
    /**
     * Five names, each paired with the drawable at the same index of prayericons below.
     */
    public static String[] prayersname = {"Fajr","Dhuhr","Asr","Maghrib","Isha"};
    /**
     * A 0 stands for no icon, as for Health, Reading and General at indices 0, 2 and 7.
     */
    public static int[] MoreMenuIcons = {0,R.drawable.menstrualcycle,0,R.drawable.quranrowicon,R.drawable.duas_row_icon,R.drawable.mensturalcyclefill,R.drawable.ic_more_messages,0,R.drawable.ic_more_rewards,R.drawable.row_icon_motivational_quotes,R.drawable.row_icon_privacy,R.drawable.row_icon_rate_us,R.drawable.row_icon_email,R.drawable.row_icon_share,R.drawable.ic_logout,0};
    public static int[] prayericons = {R.drawable.sunrise,R.drawable.sun,R.drawable.cloudy,R.drawable.sunset,R.drawable.moonandstars};
    /**
     * Twelve dua category images and, on the next line, seventeen habit category images, each read
     * by position alone.
     */
    public static int[] duacategoryimages = {R.drawable.morning,R.drawable.evening,R.drawable.praisingallah,R.drawable.travel,R.drawable.homefamily,R.drawable.hajjumrah,R.drawable.happnsad,R.drawable.prayers,R.drawable.good,R.drawable.sickness,R.drawable.nature,R.drawable.food};
    public static int[] habitcategoryimages = {R.drawable.salah,R.drawable.quran,R.drawable.tasbih2,R.drawable.zilhaj,R.drawable.ic_habit_fasting,R.drawable.ic_habit_donation,R.drawable.reward_ads,R.drawable.pray,R.drawable.health,R.drawable.home,R.drawable.changehabits,R.drawable.dome,R.drawable.kindness,R.drawable.muslimah,R.drawable.family,R.drawable.charity,R.drawable.praisingallah};
    /**
     * Six reward arrays share one 34-slot layout: this one, the next three and the two string
     * arrays below. Index 0 and the separators at 18, 27 and 31 hold 0 or an empty string. Slots 1
     * to 17 are the habit levels, 19 to 26 the Salah badges, 28 to 30 the weekly habit badges, and
     * 32 and 33 the month badges. For example, slot 20 gives unselected_icon_s2, "Salah 2 Badge"
     * and the two-Salahs detail text. A new badge must go into all six at the same index.
     */
    public static int[] RewardsAdapterAchievedIcons = {0,R.drawable.ic_level_1,R.drawable.ic_level_2,R.drawable.ic_level_3,R.drawable.ic_level_4,R.drawable.ic_level_5,R.drawable.ic_level_6,R.drawable.ic_level_7,R.drawable.ic_level_8,R.drawable.ic_level_9,R.drawable.ic_level_10,R.drawable.ic_level_11,R.drawable.ic_level_12,R.drawable.ic_level_13,R.drawable.ic_level_14,R.drawable.ic_level_15,R.drawable.ic_level_16,R.drawable.ic_level_17,0,R.drawable.ic_level_1,R.drawable.ic_level_2,R.drawable.ic_level_3,R.drawable.ic_level_4,R.drawable.ic_level_5,R.drawable.ic_level_6,R.drawable.ic_level_7,R.drawable.ic_level_8,0,R.drawable.ic_level_1,R.drawable.ic_level_2,R.drawable.ic_level_3,0,R.drawable.ic_level_1,R.drawable.ic_level_2};
    /**
     * Unlike the achieved icons, which restart at ic_level_1 after each separator, this array has
     * distinct art per badge: s1 to s5, sw1 to sw3, gw1 to gw3, then gm at 32 and sm at 33,
     * matching the habit-month and Salah-month titles.
     */
    public static int[] RewardsAdapterUnAchievedIcons = {0,R.drawable.unselected_icon_level1,R.drawable.unselected_icon_level2,R.drawable.unselected_icon_level3,R.drawable.unselected_icon_level4,R.drawable.unselected_icon_level5,R.drawable.unselected_icon_level6,R.drawable.unselected_icon_level7,R.drawable.unselected_icon_level8,R.drawable.unselected_icon_level9,R.drawable.unselected_icon_level10,R.drawable.unselected_icon_level11,R.drawable.unselected_icon_level12,R.drawable.unselected_icon_level13,R.drawable.unselected_icon_level14,R.drawable.unselected_icon_level15,R.drawable.unselected_icon_level16,R.drawable.unselected_icon_level17,0,R.drawable.unselected_icon_s1,R.drawable.unselected_icon_s2,R.drawable.unselected_icon_s3,R.drawable.unselected_icon_s4,R.drawable.unselected_icon_s5,R.drawable.unselected_icon_sw1,R.drawable.unselected_icon_sw2,R.drawable.unselected_icon_sw3,0,R.drawable.unselected_icon_gw1,R.drawable.unselected_icon_gw2,R.drawable.unselected_icon_gw3,0,R.drawable.unselected_icon_gm,R.drawable.unselected_icon_sm};
    /**
     * final fixes only the array reference; its elements can still be overwritten.
     */
    public static final int[] FULL_ICONS_AWARDS = {0, R.drawable.fullicon_level_1_unselected, R.drawable.fullicon_level_2_unselected, R.drawable.fullicon_level_3_unselected, R.drawable.fullicon_level_4_unselected, R.drawable.fullicon_level_5_unselected, R.drawable.fullicon_level_6_unselected, R.drawable.fullicon_level_7_unselected, R.drawable.fullicon_level_8_unselected, R.drawable.fullicon_level_9_unselected, R.drawable.fullicon_level_10_unselected, R.drawable.fullicon_level_11_unselected, R.drawable.fullicon_level_12_unselected, R.drawable.fullicon_level_13_unselected, R.drawable.fullicon_level_14_unselected, R.drawable.fullicon_level_15_unselected, R.drawable.fullicon_level_16_unselected, R.drawable.fullicon_level_17_unselected, 0, R.drawable.fullicon_s1_unselected, R.drawable.fullicon_s2_unselected, R.drawable.fullicon_s3_unselected, R.drawable.fullicon_s4_unselected, R.drawable.fullicon_s5_unselected, R.drawable.fullicon_sw1_unselected, R.drawable.fullicon_sw2_unselected, R.drawable.fullicon_sw3_unselected, 0, R.drawable.fullicon_gw1_unselected, R.drawable.fullicon_gw2_unselected, R.drawable.fullicon_gw3_unselected, 0, R.drawable.fullicon_gm_unselected, R.drawable.fullicon_sm_unselected};
    /**
     * Holds the same entries in the same order as RewardsAdapterAchievedIcons.
     */
    public static final int[] FULL_ICONS_RECEIVED_AWARDS = {0, R.drawable.ic_level_1,R.drawable.ic_level_2,R.drawable.ic_level_3,R.drawable.ic_level_4,R.drawable.ic_level_5,R.drawable.ic_level_6,R.drawable.ic_level_7,R.drawable.ic_level_8,R.drawable.ic_level_9,R.drawable.ic_level_10,R.drawable.ic_level_11,R.drawable.ic_level_12,R.drawable.ic_level_13,R.drawable.ic_level_14,R.drawable.ic_level_15,R.drawable.ic_level_16,R.drawable.ic_level_17,0,R.drawable.ic_level_1,R.drawable.ic_level_2,R.drawable.ic_level_3,R.drawable.ic_level_4,R.drawable.ic_level_5,R.drawable.ic_level_6,R.drawable.ic_level_7,R.drawable.ic_level_8,0,R.drawable.ic_level_1,R.drawable.ic_level_2,R.drawable.ic_level_3,0,R.drawable.ic_level_1,R.drawable.ic_level_2};
    /**
     * Titles for the 34 reward slots; the empty strings at 0, 18, 27 and 31 sit where the icon
     * arrays hold 0.
     */
    public static String[] TITLE_STRINGS_REWARDS =  {"","Level 1 Badge","Level 2 Badge","Level 3 Badge","Level 4 Badge","Level 5 Badge","Level 6 Badge","Level 7 Badge","Level 8 Badge","Level 9 Badge","Level 10 Badge","Level 11 Badge","Level 12 Badge","Level 13 Badge","Level 14 Badge","Level 15 Badge","Level 16 Badge","Level 17 Badge","","Salah 1 Badge","Salah 2 Badge","Salah 3 Badge","Salah 4 Badge","Salah 5 Badge","Weekly Salah Badge","2 Weekly Salah Badge","3 Weekly Salah Badge","","Weekly habit Badge","2 week habit Badge","3 week habit Badge","","Great Month habit Badge","Great Month Salah Badge"};
    public static String[] DETAIL_STRINGS_REWARDS = {"","Recieve this badge when you Complete 1 habit daily.","Recieve this badge when you Complete 2 habits daily.","Recieve this badge when you Complete 3 habits daily.","Recieve this badge when you Complete 4 habits daily.","Recieve this badge when you Complete 5 habits daily.","Recieve this badge when you Complete 6 habits daily.","Recieve this badge when you Complete 7 habits daily.","Recieve this badge when you Complete 8 habits daily.","Recieve this badge when you Complete 9 habits daily.","Recieve this badge when you Complete 10 habits daily.","Recieve this badge when you Complete 11 habits daily.","Recieve this badge when you Complete 12 habits daily.","Recieve this badge when you Complete 13 habits daily.","Recieve this badge when you Complete 14 habits daily.","Recieve this badge when you Complete 15 habits daily.","Recieve this badge when you Complete 16 habits daily.","Recieve this badge when you Complete 17 habits daily.","","Recieve this badge when you Complete 1 Salah daily.","Recieve this badge when you Complete 2 Salahs daily.","Recieve this badge when you Complete 3 Salahs daily.","Recieve this badge when you Complete 4 Salahs daily.","Recieve this badge when you Complete 5 Salahs daily.","Recieve this badge when you Complete 5 Salah daily for 1 week straight.","Recieve this badge when you Complete 5 Salah daily for 2 week straight..","Recieve this badge when you Complete 5 Salah daily for 3 week straight.","","Recieve this bade when a Habit is Completed for 7 straight days.","Recieve this bade when a Habit is Completed for 14 straight days","Recieve this bade when a Habit is Completed for 21 straight days.","","Recieve this bade when a Habit is Completed for 30 straight days.","Recieve this badge when you Complete 5 Salah daily for 1 month straight."};
    /**
     * Only indices 0, which is empty, and 1 exist, so reading any higher index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] DETAIL_STRINGS_REWARDS_ACHIEVED = {"","Earn this reward when you Complete 1 habit daily"};
    /**
     * Follows its own order, not the 34-slot reward layout. Indices 0 to 4 are Salah badges 1 to
     * 5, 5 to 21 levels 1 to 17, 22 to 24 SW1 to SW3, 25 SM, 26 to 28 GW1 to GW3 and 29 GM.
     * Indices 30 and 31 are the morning and evening dua rewards, 32 is the ad prompt and 33 a
     * points message. For example, level 3 is index 7 here but slot 3 in TITLE_STRINGS_REWARDS.
     * Entries 22 to 29 start with a code such as SW1 followed by a newline.
     */
    public static String[] ACHIEVEMENT_MSGS = {"You have achieved Salah Badge 1!  You Prayed 1 Salah Keep up the good work!",
            "You have achieved Salah Badge 2!  You Prayed 2 Salah today Keep up the good work!",
            "You have achieved Salah Badge 3!  You Prayed 3 Salah today Keep up the good work!",
            "You have achieved Salah Badge 4!  You Prayed 4 Salah today Keep up the good work!",
            "You have achieved Salah Badge 5!  you read all you Salah today Masha'Allah!",
            "you have achieved the Level 1 Badge - you completed 1 Habit!",
            "you have achieved the Level 2 Badge - you completed 2 Habits!",
            "you have achieved the Level 3 Badge - you completed 3 Habits!",
            "you have achieved the Level 4 Badge - you completed 4 Habits!",
            "you have achieved the Level 5 Badge - you completed 5 Habits!",
            "you have achieved the Level 6 Badge - you completed 6 Habits!",
            "you have achieved the Level 7 Badge - you completed 7 Habits!",
            "you have achieved the Level 8 Badge - you completed 8 Habits!",
            "you have achieved the Level 9 Badge - you completed 9 Habits!",
            "you have achieved the Level 10 Badge - you completed 10 Habits!",
            "you have achieved the Level 11 Badge - you completed 11 Habits!",
            "you have achieved the Level 12 Badge - you completed 12 Habits!",
            "you have achieved the Level 13 Badge - you completed 13 Habits!",
            "you have achieved the Level 14 Badge - you completed 14 Habits!",
            "you have achieved the Level 15 Badge - you completed 15 Habits!",
            "you have achieved the Level 16 Badge - you completed 16 Habits!",
            "you have achieved the Level 17 Badge - you completed 17 Habits!",
            "SW1\nYou have completed 1 Week of 5 Daily Salah! Fantastic",
            "SW2\nYou have completed 2 weeks of 5 Daily Salah! Brilliant!",
            "SW3\nYou have completed 3 weeks of 5 Daily Salah. Excellent!",
            "SM\nYou have completed a full month of 5 Daily Salah. Amazing MashaAllah",
            "GW1\nYou have completed 1 Week of the habit! Fantastic",
            "GW2\nYou have completed 2 Week of the habit! Brilliant!",
            "GW3\nYou have completed 3 Week of the habit. Excellent!",
            "GM\nYou have completed a full month of the habit. Amazing MashaAllah",
            "You have earned 1000 points for reading all the duas of morning",
            "You have earned 1000 points for reading all the duas of evening",
            "&quot;Support our work at HabitHaven and gain the rewards for everyone who benefits from our app and services! \n\nWatch an ad to help keep our App free to use and fund our fees, app development costs and budget for future updates inshaAllah \n\nYou&#39;ll earn 100 reward points in the App for helping the dawah and providing the beneficial services and reminders for other Sisters!\n\nA few moments of your time will really help us out\n\nJazakillah khair, May Allah SWT reward you in abundance \nAmeen&quot;\n\n&quot;WATCH AD&quot;"
            ,"You have earned 5000 points and "};
}
