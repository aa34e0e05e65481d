package com.almeto.muslim.utils;

import java.util.Date;

/**
 * One day of the home date strip and whether it is the selected one.
 */
public class CalendarDateModel {
    private Date date;
    private boolean selected;

    public CalendarDateModel(Date date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }

    public Date getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
