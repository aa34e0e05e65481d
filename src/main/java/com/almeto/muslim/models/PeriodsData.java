/*
 * Mutable holder for one period record: an on or off state, a start value and an end value stored
 * as longs, and a duration counted in days.
 */
package com.almeto.muslim.models;

public class PeriodsData {
    private boolean periodsState;


    /**
     * Start, end and periodsDurationInDays are stored independently. No method here derives one
     * from the others, so a caller that changes a date must update the duration itself.
     */
    private long periodsStartingDate,
            periodsEndingDate;
    private int periodsDurationInDays;

    /**
     * Starts every field at false or zero, so an unfilled record has start 0, end 0 and duration
     * 0.
     */
    public PeriodsData() {
        periodsState=false;
        periodsStartingDate=0L;
        periodsEndingDate=0L;
        periodsDurationInDays=0;
    }
    public PeriodsData(boolean periodsState, long periodsStartingDate, long periodsEndingDate, int periodsDurationInDays) {
        this.periodsState = periodsState;
        this.periodsStartingDate = periodsStartingDate;
        this.periodsEndingDate = periodsEndingDate;
        this.periodsDurationInDays = periodsDurationInDays;
    }

    public boolean isPeriodsState() {
        return periodsState;
    }

    public void setPeriodsState(boolean periodsState) {
        this.periodsState = periodsState;
    }

    public long getPeriodsStartingDate() {
        return periodsStartingDate;
    }

    public void setPeriodsStartingDate(long periodsStartingDate) {
        this.periodsStartingDate = periodsStartingDate;
    }

    public long getPeriodsEndingDate() {
        return periodsEndingDate;
    }

    public void setPeriodsEndingDate(long periodsEndingDate) {
        this.periodsEndingDate = periodsEndingDate;
    }

    public int getPeriodsDurationInDays() {
        return periodsDurationInDays;
    }

    public void setPeriodsDurationInDays(int periodsDurationInDays) {
        this.periodsDurationInDays = periodsDurationInDays;
    }
}
