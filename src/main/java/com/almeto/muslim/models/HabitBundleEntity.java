/*
 * Holds one habit bundle record: int codes type, bundle, category, zikartimes, recurrenceperiod,
 * recurrencemode and level, plus isdeleted, randomid, four name strings, startDate and uid. Every
 * field is public and also has a getter and a setter that only assign. toMap writes all fifteen
 * fields under their own names. fromMap rebuilds an entity from such a map: it tolerates missing
 * or wrongly typed strings and booleans, but whole numbers must arrive as Long.
 */
package com.almeto.muslim.models;

import java.util.HashMap;
import java.util.Map;

public class HabitBundleEntity {
    // 0 - islamic, 1 - general
    public static final int TYPE_ISLAMIC = 0;
    public static final int TYPE_GENERAL = 1;
    /**
     * Named bundle codes; neither setBundle nor fromMap checks that a stored value is one of
     * these.
     */
    public static final int BUNDLE = 0;
    public static final int NON_BUNDLE_HABIT = 1;
    public static final int SPECIAL_BUNDLE = 2;

    /**
     * The fields are public, so code can write them directly; the setters add no checks, so both
     * routes behave the same.
     */
    public int type, bundle, category, zikartimes, recurrenceperiod, recurrencemode, level;
    public boolean isdeleted;
    public int randomid;

    public String principalname, secondaryname, thirdname, fourthname, startDate;
    public int uid;

    public void setRandomid(int randomid) {
        this.randomid = randomid;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public boolean isIsdeleted() {
        return isdeleted;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBundle() {
        return bundle;
    }

    public void setBundle(int bundle) {
        this.bundle = bundle;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getPrincipalname() {
        return principalname;
    }

    public void setPrincipalname(String principalname) {
        this.principalname = principalname;
    }

    public String getSecondaryname() {
        return secondaryname;
    }

    public void setSecondaryname(String secondaryname) {
        this.secondaryname = secondaryname;
    }

    public String getThirdname() {
        return thirdname;
    }

    public void setThirdname(String thirdname) {
        this.thirdname = thirdname;
    }

    public String getFourthname() {
        return fourthname;
    }

    public void setFourthname(String fourthname) {
        this.fourthname = fourthname;
    }

    public int getZikartimes() {
        return zikartimes;
    }

    public void setZikartimes(int zikartimes) {
        this.zikartimes = zikartimes;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getRecurrenceperiod() {
        return recurrenceperiod;
    }

    public void setRecurrenceperiod(int recurrenceperiod) {
        this.recurrenceperiod = recurrenceperiod;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public int getRecurrencemode() {
        return recurrencemode;
    }

    public void setRecurrencemode(int recurrencemode) {
        this.recurrencemode = recurrencemode;
    }

    public int getRandomid() {
        return randomid;
    }

    /**
     * fromMap starts from this constructor: all ints are 0, isdeleted is false and the strings are
     * null.
     */
    public HabitBundleEntity() {
    }

    /**
     * The four name strings sit side by side with the same type, so swapping them at a call site
     * still compiles. uid and level are not parameters and stay 0 until set.
     */
    public HabitBundleEntity(int randomid, int type, int bundle, int category, String principalname, String secondaryname, String thirdname, String fourthname, int zikartimes, String startDate, int recurrenceperiod, int recurrencemode, boolean isdeleted) {
        this.randomid = randomid;
        this.type = type;
        this.bundle = bundle;
        this.category = category;
        this.principalname = principalname;
        this.secondaryname = secondaryname;
        this.thirdname = thirdname;
        this.fourthname = fourthname;
        this.zikartimes = zikartimes;
        this.startDate = startDate;
        this.recurrenceperiod = recurrenceperiod;
        this.recurrencemode = recurrencemode;
        this.isdeleted = isdeleted;
    }

    // Convert a HabitBundleEntity to a Map<String, Object>
    public static Map<String, Object> toMap(HabitBundleEntity entity) {
        // Ints go in as Integer and isdeleted as Boolean through autoboxing; null names or a null
        // startDate are stored as null values.
        Map<String, Object> map = new HashMap<>();
        map.put("bundle", entity.getBundle());
        map.put("category", entity.getCategory());
        map.put("fourthname", entity.getFourthname());
        map.put("isdeleted", entity.isIsdeleted());
        map.put("level", entity.getLevel());
        map.put("principalname", entity.getPrincipalname());
        map.put("randomid", entity.getRandomid());
        map.put("recurrencemode", entity.getRecurrencemode());
        map.put("recurrenceperiod", entity.getRecurrenceperiod());
        map.put("secondaryname", entity.getSecondaryname());
        map.put("startDate", entity.getStartDate());
        map.put("thirdname", entity.getThirdname());
        map.put("type", entity.getType());
        map.put("uid", entity.getUid());
        map.put("zikartimes", entity.getZikartimes());
        return map;
    }

    // Convert a Map<String, Object> to a HabitBundleEntity
    public static HabitBundleEntity fromMap(Map<String, Object> map) {
        // Keys absent from the map keep the empty constructor's defaults, and keys the switch does
        // not list are skipped.
        HabitBundleEntity entity = new HabitBundleEntity();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            switch (key) {
                case "bundle":
                    // Every int key expects a Long. Null throws NullPointerException, and any
                    // other type, Integer included, throws ClassCastException; intValue keeps only
                    // the low 32 bits.
                    entity.setBundle(((Long) value).intValue());
                    break;
                case "category":
                    entity.setCategory(((Long) value).intValue());
                    break;
                case "fourthname":
                    // String keys fall back to an empty string when the value is null or not a
                    // String. For example, type 1L, bundle 2L and a null principalname give type
                    // 1, bundle 2 and an empty principalname.
                    entity.setFourthname(value instanceof String ? (String) value : "");
                    break;
                case "isdeleted":
                    // A null or non-Boolean isdeleted reads as false, so the entity counts as not
                    // deleted unless true was stored.
                    entity.setIsdeleted(value instanceof Boolean && (Boolean) value);
                    break;
                case "level":
                    entity.setLevel(((Long) value).intValue());
                    break;
                case "principalname":
                    entity.setPrincipalname(value instanceof String ? (String) value : "");
                    break;
                case "randomid":
                    entity.setRandomid(((Long) value).intValue());
                    break;
                case "recurrencemode":
                    entity.setRecurrencemode(((Long) value).intValue());
                    break;
                case "recurrenceperiod":
                    entity.setRecurrenceperiod(((Long) value).intValue());
                    break;
                case "secondaryname":
                    entity.setSecondaryname(value instanceof String ? (String) value : "");
                    break;
                case "startDate":
                    entity.setStartDate(value instanceof String ? (String) value : "");
                    break;
                case "thirdname":
                    entity.setThirdname(value instanceof String ? (String) value : "");
                    break;
                case "type":
                    entity.setType(((Long) value).intValue());
                    break;
                case "uid":
                    // uid is read like the other int keys, so a value set through setUid comes
                    // back from a map only as a Long.
                    entity.setUid(((Long) value).intValue());
                    break;
                case "zikartimes":
                    entity.setZikartimes(((Long) value).intValue());
                    break;
            }
        }
        return entity;
    }
}
