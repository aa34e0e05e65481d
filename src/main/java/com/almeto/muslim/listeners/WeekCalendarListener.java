/*
 * Single callback that reports the position of a tapped date.
 */
package com.almeto.muslim.listeners;

public interface WeekCalendarListener {
    public void ondateClick(int pos);
}
