/*
 * Wraps a map from String keys to PeriodsData records.
 */
package com.almeto.muslim.models;

import java.util.HashMap;

public class PeriodsLog {
    /**
     * This is null after the no-arg constructor. The getter and setter pass the same map object,
     * so a change made through either one is shared.
     */
    private HashMap<String, PeriodsData> periodsDataMap;

    public HashMap<String, PeriodsData> getPeriodsDataMap() {
        return periodsDataMap;
    }

    public void setPeriodsDataMap(HashMap<String, PeriodsData> periodsDataMap) {
        this.periodsDataMap = periodsDataMap;
    }

    public PeriodsLog() {
    }

    public PeriodsLog(HashMap<String, PeriodsData> periodsDataMap) {
        this.periodsDataMap = periodsDataMap;
    }
}
