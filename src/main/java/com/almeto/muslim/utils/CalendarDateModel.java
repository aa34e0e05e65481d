package com.almeto.muslim.utils;

import java.util.Date;

/**
 * One day of the home date strip and whether it is the selected one.
 */
public class CalendarDateModel {
    private Date data;
    private boolean selected;

    public CalendarDateModel(Date data, boolean selected) {
        this.data = data;
        this.selected = selected;
    }

    public Date getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
