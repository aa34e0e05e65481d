/*
 * Mutable record of one surah's descriptive data: its number, English name, English meaning,
 * Arabic name and verse count, exposed through plain getters and setters.
 */
package com.almeto.muslim.models;

public class QuranChapterEntity {
    private int surah_id;
    private String english_name;
    private String english_meaning;
    private String arabic_name;
    private int total_verses;

    public int getSurah_id() {
        return surah_id;
    }

    public void setSurah_id(int surah_id) {
        this.surah_id = surah_id;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getEnglish_meaning() {
        return english_meaning;
    }

    public void setEnglish_meaning(String english_meaning) {
        this.english_meaning = english_meaning;
    }

    public String getArabic_name() {
        return arabic_name;
    }

    public void setArabic_name(String arabic_name) {
        this.arabic_name = arabic_name;
    }

    public int getTotal_verses() {
        return total_verses;
    }

    public void setTotal_verses(int total_verses) {
        this.total_verses = total_verses;
    }


    /**
     * This is the only constructor, so every instance starts with all five values given in this
     * order. total_verses is stored exactly as passed and is not checked against any verse data.
     */
    public QuranChapterEntity(int surah_id, String english_name, String english_meaning, String arabic_name, int total_verses) {
        this.surah_id=surah_id;
        this.english_name=english_name;
        this.english_meaning=english_meaning;
        this.arabic_name=arabic_name;
        this.total_verses=total_verses;
    }
}
