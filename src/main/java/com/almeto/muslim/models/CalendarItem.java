/*
 * Holds one calendar entry: weekName and month as strings, date and year as ints. All four are set
 * once in the constructor, and with only getters they stay as constructed.
 */
package com.almeto.muslim.models;

public class CalendarItem {
    private String weekName;
    private int date;
    private String month;
    private int year;

    public CalendarItem(String weekName, int date, String month, int year) {
        this.weekName = weekName;
        this.date = date;
        this.month = month;
        this.year = year;
    }

    public String getWeekName() {
        return weekName;
    }

    public int getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
