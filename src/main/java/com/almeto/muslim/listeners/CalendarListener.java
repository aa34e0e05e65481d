package com.almeto.muslim.listeners;

/**
 * Calendar callbacks for date taps, adding or removing a prayer on a date, and select-all.
 */
public interface CalendarListener {
    public void ondateClick(int pos);
    public void addremoveprayerforselecteddate(int date,boolean p, boolean isadd);
    public void onClickAll(boolean b);

}
