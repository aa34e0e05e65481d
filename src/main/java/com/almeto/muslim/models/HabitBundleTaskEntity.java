/*
 * Room row for habitbundletask_table describing one task inside a habit bundle, plus conversion to
 * and from a String-keyed map. category and type take values from the int constants declared
 * below. Alongside the core columns the class carries several int index fields and one String of
 * ayah indexes, and all of them travel through toMap and fromMap. Those two methods share key
 * names, so a renamed key needs the same change in both.
 */
package com.almeto.muslim.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.HashMap;
import java.util.Map;

@Entity(tableName = "habitbundletask_table")
public class HabitBundleTaskEntity {

    /**
     * Room assigns a fresh id on insert while uid is 0, which is why neither constructor sets it.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public int habitId;

    /**
     * getEntityByRandomId matches on this value, and nothing in this class keeps it unique.
     */
    public int randomid;
    /**
     * The DAO sorts by category descending, so a Jummah task (2) lists before an evening task (1),
     * which lists before a morning task (0).
     */
    public static final int CATEGORY_MORNING = 0;
    public static final int CATEGORY_EVENING = 1;
    public static final int CATEGORY_JUMMAH = 2;

    public int category;

    /**
     * Values 0 to 4; nothing in this class checks that type stays in this range.
     */
    public static final int TYPE_STATIC=0;
    public static final int TYPE_QURAN_AYAH=1;
    public static final int TYPE_DHIKR=2;
    public static final int TYPE_ALLAH_NAME=3;
    public static final int TYPE_DUA=4;
    public int type;

    public String name;
    /**
     * getAllTasksListByHabit filters on isdeleted=0, so setting this hides the row from that query
     * without removing it from the table.
     */
    public boolean isdeleted;
    public boolean isCompleted;

    /**
     * getAllTasksListByHabitDate compares this by exact string equality, so every writer must use
     * the same format.
     */
    public String date;
    public int getDuaCat() {
        return duaCat;
    }

    public void setDuaCat(int duaCat) {
        this.duaCat = duaCat;
    }

    public int duaCat;

    public HabitBundleTaskEntity() {
    }

    /**
     * Sets the core columns only. uid stays 0 for Room to generate, and duaCat plus the Quran,
     * dua, dhikr and Allah-name fields keep their defaults until their setters run. Note that type
     * comes fourth here, after category.
     */
    public HabitBundleTaskEntity(int habitId, int randomid, int category, int type,  String name, boolean isCompleted, boolean isdeleted,String date) {
        this.habitId = habitId;
        this.randomid = randomid;
        this.category = category;
        this.name = name;
        this.isCompleted = isCompleted;
        this.isdeleted = isdeleted;
        this.type=type;
        this.date=date;
    }

    /**
     * Writes every field except isCompleted, with each int boxed as an Integer.
     */
    static public Map<String, Object> toMap(HabitBundleTaskEntity entity) {
        Map<String, Object> map = new HashMap<>();


        map.put("type", entity.getType());

        map.put("category", entity.getCategory());

        map.put("name", entity.getName());
        map.put("isdeleted", entity.isIsdeleted());

        // getHabitid and getHabitId both read habitId, so either spelling gives the same value.
        map.put("habitId", entity.getHabitid());

        // uid is written, but fromMap has no uid case, so an entity rebuilt from this map keeps
        // uid 0.
        map.put("uid", entity.getUid());

        map.put("randomid", entity.getRandomid());

        map.put("quranSurahIndex", entity.getQuranSurahIndex());

        map.put("quranSurahAyahIndex", entity.getQuranSurahAyahIndex());

        map.put("quranSurahAyahsIndex", entity.getQuranSurahAyahsIndex());

        map.put("duaIndex", entity.getDuaIndex());

        map.put("duaCat", entity.getDuaCat());

        map.put("zikrIndex", entity.getZikrIndex());

        map.put("zikrTotal", entity.getZikrTotal());

        map.put("zikrId", entity.getZikrId());

        map.put("allahNameIndex", entity.getAllahNameIndex());

        map.put("date", entity.getDate());
        return map;
    }
    /**
     * Builds an entity from whatever keys are present: unknown keys are skipped and absent ones
     * keep their defaults. Every int key must hold a Long. For example, a Long 3 under type
     * becomes TYPE_ALLAH_NAME, while an Integer throws ClassCastException and null throws
     * NullPointerException. String and Boolean keys fall back to "" or false when the value has
     * the wrong type. isCompleted is never read, so it stays false.
     */
    static public HabitBundleTaskEntity fromMap(Map<String, Object> map)
    {
        HabitBundleTaskEntity entity = new HabitBundleTaskEntity();

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            switch (key) {
                case "type" :{entity.setType(((Long)value).intValue()); break;}
                case "category" :{entity.setCategory(((Long)value).intValue()); break;}

                case "name" :{
                    entity.setName((value instanceof String) ? ((String) value) : "");
                    break;}
                case "isdeleted" :{
                    entity.setIsdeleted((value instanceof Boolean) ? ((Boolean) value) : false);
                    break;}
                case "habitId" :{entity.setHabitId(((Long)value).intValue()); break;}

                case "randomid" :{entity.setRandomid(((Long)value).intValue()); break;}
                case "quranSurahIndex" :{entity.setQuranSurahIndex(((Long)value).intValue()); break;}

                case "quranSurahAyahIndex" :{entity.setQuranSurahAyahIndex(((Long)value).intValue()); break;}
                // This key holds a String, so it gets the same instanceof fallback to "" that name
                // and date use.
                case "quranSurahAyahsIndex":{
                    entity.setQuranSurahAyahsIndex((value instanceof String) ? ((String) value) : "");
                    break;}
                case "duaIndex" :{entity.setDuaIndex(((Long)value).intValue()); break;}
                case "duaCat" :{entity.setDuaCat(((Long)value).intValue()); break;}
                case "zikrIndex" :{entity.setZikrIndex(((Long)value).intValue()); break;}
                case "zikrTotal" :{entity.setZikrTotal(((Long)value).intValue()); break;}
                case "zikrId" :{entity.setZikrId(((Long)value).intValue()); break;}

                case "allahNameIndex" :{entity.setAllahNameIndex(((Long)value).intValue()); break;}
                case "date":{
                    entity.setDate((value instanceof String) ? ((String) value) : "");
                    break;}
            }
        }

        return entity;
    }
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAllahNameIndex() {
        return allahNameIndex;
    }

    public void setAllahNameIndex(int allahNameIndex) {
        this.allahNameIndex = allahNameIndex;
    }

    public int allahNameIndex;
    //this will hold a String containing indexes ayah of the surahs
    public String quranSurahAyahsIndex;


    public String getQuranSurahAyahsIndex() {
        return quranSurahAyahsIndex;
    }

    public void setQuranSurahAyahsIndex(String quranSurahAyahsIndex) {
        this.quranSurahAyahsIndex = quranSurahAyahsIndex;
    }

    public int getZikrId() {
        return zikrId;
    }

    public void setZikrId(int zikrId) {
        this.zikrId = zikrId;
    }

    public int zikrId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHabitId() {
        return habitId;
    }

    public void setHabitId(int habitId) {
        this.habitId = habitId;
    }

    public int getRandomid() {
        return randomid;
    }

    public void setRandomid(int randomid) {
        this.randomid = randomid;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
    public int quranSurahAyahIndex;
    public int getQuranSurahAyahIndex() {
        return quranSurahAyahIndex;
    }

    public void setQuranSurahAyahIndex(int quranSurahAyahIndex) {
        this.quranSurahAyahIndex = quranSurahAyahIndex;
    }




    public int zikrTotal;

    public int getZikrTotal() {
        return zikrTotal;
    }

    public void setZikrTotal(int zikrTotal) {
        this.zikrTotal = zikrTotal;
    }


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Same field as getHabitId and setHabitId; toMap uses this spelling.
     */
    public int getHabitid() {
        return habitId;
    }

    public void setHabitid(int habitId) {
        this.habitId = habitId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public int quranSurahIndex;

    public int getQuranSurahIndex() {
        return quranSurahIndex;
    }

    public void setQuranSurahIndex(int quranSurahIndex) {
        this.quranSurahIndex = quranSurahIndex;
    }

    public int duaIndex;

    public int getDuaIndex() {
        return duaIndex;
    }

    public void setDuaIndex(int duaIndex) {
        this.duaIndex = duaIndex;
    }

    public int zikrIndex;

    public int getZikrIndex() {
        return zikrIndex;
    }

    public void setZikrIndex(int zikrIndex) {
        this.zikrIndex = zikrIndex;
    }
}
