/*
 * Holds one day's record: a date string, five prayer flags and a stored prayersoffered count.
 * toMap and fromMap convert it to and from a map keyed by date, fajr, zuhur, asar, maghrib, esha
 * and prayersOffered. The count is its own field: the flag setters leave it alone, and only
 * updatecount recomputes it from the flags. Callers that toggle a flag must therefore call
 * updatecount before saving.
 */
package com.almeto.muslim.models;

import java.util.HashMap;
import java.util.Map;

public class DayPrayerEntity {
    private String date;
    private boolean fajr,zuhur, asar, maghrib,esha;
    private int prayersoffered;

    // Convert a DayPrayerEntity to a Map<String, Object>
    public static Map<String, Object> toMap(DayPrayerEntity entity) {
        // Flags and the count are autoboxed, so the count goes in as an Integer, while fromMap
        // expects it back as a Long.
        Map<String, Object> map = new HashMap<>();
        map.put("date", entity.getDate());
        map.put("fajr", entity.isFajr());
        map.put("zuhur", entity.isZuhur());
        map.put("asar", entity.isAsar());
        map.put("maghrib", entity.isMaghrib());
        map.put("esha", entity.isEsha());
        map.put("prayersOffered", entity.getPrayersoffered());
        return map;
    }

    // Convert a Map<String, Object> to a DayPrayerEntity
    public static DayPrayerEntity fromMap(Map<String, Object> map) {
        // Starts from the no-argument constructor, so any key absent from the map keeps its
        // default: null date, false flags and a count of 0. Keys not listed below are ignored.
        DayPrayerEntity entity = new DayPrayerEntity();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            switch (key) {
                case "date":
                    // A date that is not a String, null included, becomes an empty string.
                    entity.setDate(value instanceof String ? (String) value : "");
                    break;
                case "fajr":
                    // A flag that is null or not a Boolean reads as false.
                    entity.setFajr(value instanceof Boolean && (Boolean) value);
                    break;
                case "zuhur":
                    entity.setZuhur(value instanceof Boolean && (Boolean) value);
                    break;
                case "asar":
                    entity.setAsar(value instanceof Boolean && (Boolean) value);
                    break;
                case "maghrib":
                    entity.setMaghrib(value instanceof Boolean && (Boolean) value);
                    break;
                case "esha":
                    entity.setEsha(value instanceof Boolean && (Boolean) value);
                    break;
                case "prayersOffered":
                    // Expects a Long: null throws NullPointerException and any other type throws
                    // ClassCastException. intValue keeps the low 32 bits, so 3L gives 3 but
                    // 4294967297L gives 1.
                    entity.setPrayersoffered(((Long) value).intValue());
                    break;
            }
        }
        return entity;
    }

    /**
     * The count argument is stored as given and is not checked against the five flags.
     */
    public DayPrayerEntity(String date, boolean fajr, boolean zuhur, boolean asar, boolean maghrib, boolean esha, int prayersoffered) {
        this.date = date;
        this.fajr = fajr;
        this.zuhur = zuhur;
        this.asar = asar;
        this.maghrib = maghrib;
        this.esha = esha;
        this.prayersoffered = prayersoffered;
    }

    public DayPrayerEntity() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isFajr() {
        return fajr;
    }

    public void setFajr(boolean fajr) {
        this.fajr = fajr;
    }

    public boolean isZuhur() {
        return zuhur;
    }

    public void setZuhur(boolean zuhur) {
        this.zuhur = zuhur;
    }

    public boolean isAsar() {
        return asar;
    }

    public void setAsar(boolean asar) {
        this.asar = asar;
    }

    public boolean isMaghrib() {
        return maghrib;
    }

    public void setMaghrib(boolean maghrib) {
        this.maghrib = maghrib;
    }

    public boolean isEsha() {
        return esha;
    }

    public void setEsha(boolean esha) {
        this.esha = esha;
    }

    /**
     * Counts the true flags among the five, giving 0 to 5; with fajr, asar and esha set, the count
     * becomes 3.
     */
    public void updatecount(){
        int count = 0;
        if(fajr){
            count++;
        }
        if(zuhur){
            count++;
        }
        if(asar){
            count++;
        }
        if(maghrib){
            count++;
        }
        if(esha){
            count++;
        }
        setPrayersoffered(count);
    }

    public void setPrayersoffered(int prayersoffered) {
        this.prayersoffered = prayersoffered;
    }

    public int getPrayersoffered() {
        return prayersoffered;
    }
}
