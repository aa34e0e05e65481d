/*
 * Callbacks for a date tap by position and for checking one indexed item or all items.
 */
package com.almeto.muslim.listeners;

public interface CalendarListener {
    public void ondateClick(int pos);
    public void addremoveprayerforselecteddate(int index,boolean isChecked, boolean isShowRewardPopUp);
    public void onClickAll(boolean isChecked);

}
