/*
 * Callbacks for a bundle tap, saving a checked state by habit id, and showing or hiding an empty
 * state.
 */
package com.almeto.muslim.listeners;

import com.almeto.muslim.models.HabitBundleEntity;

public interface HabitListener {
    public void onBundleClick(HabitBundleEntity habitBundleEntity);
    public void insertupdateentry(int habitid, boolean checked);
    public void showNoHabitData(boolean show);
}
