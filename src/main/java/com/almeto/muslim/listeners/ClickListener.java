package com.almeto.muslim.listeners;

import com.almeto.muslim.models.HabitBundleEntity;

/**
 * Habit callbacks that pass action codes, positions and loosely typed extras.
 */
public interface ClickListener {
    void onAction(int action, int position, int increment, int total, String title);
    void insertUpdateEntry(int habitId, boolean checked);

    void onBundleClick(HabitBundleEntity habitBundleEntity);

    void onExtendedAction(int action, int position, Object extra);

    void onExtendedQuran(int action, int position, int increment, int total, String title, String ayahIndexes);
}
