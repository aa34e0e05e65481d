package com.almeto.muslim.listeners;

import com.almeto.muslim.models.HabitBundleEntity;

/**
 * Habit callbacks that pass raw ids, the hour of day and loosely typed extras.
 */
public interface ClickListener {
    void onAction(int bundle, int type, int habitId, int hourofday, String extra);
    void insertUpdateEntry(int habitId, boolean checked);

    void onBundleClick(HabitBundleEntity habitBundleEntity);

    void onExtendedAction(int habitId, int hourofday, Object extra);

    void onExtendedQuran(int start, int end, int surahNumber, int pageNum, String originator, String arabictext);
}
