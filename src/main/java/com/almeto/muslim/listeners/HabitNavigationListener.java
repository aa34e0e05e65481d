package com.almeto.muslim.listeners;

/**
 * Navigation requests to dua, zikr and Quran screens. Most of them carry a name string.
 */
public interface HabitNavigationListener {
    public void navigateToDua(int categoryId, int chapterId, String name);
    public void navigateToZikr(int zikrIndex, int total, int zikrId, boolean addToBackStack);
    public void navigateToQuran(int action, int position, int increment, int total, String title);
}
