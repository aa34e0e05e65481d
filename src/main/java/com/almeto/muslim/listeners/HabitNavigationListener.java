package com.almeto.muslim.listeners;

/**
 * Navigation requests to dua, zikr and Quran screens. Most of them carry an originator string.
 */
public interface HabitNavigationListener {
    public void navigateToDua(int type, int pageNum, String originator);
    public void navigateToZikr(int uniqueZikrId, int milestonenumber, int rewardlevel, boolean milestone);
    public void navigateTQuran(int pageNum, int suranNumber, int start, int end, String originator);
}
