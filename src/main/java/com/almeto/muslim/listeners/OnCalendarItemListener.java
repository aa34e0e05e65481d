/*
 * Callback that reports a tapped calendar position along with its LocalDate.
 */
package com.almeto.muslim.listeners;

import java.time.LocalDate;

public interface OnCalendarItemListener {
    void onItemClick(int position, LocalDate date);
}
