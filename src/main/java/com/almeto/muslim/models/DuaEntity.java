/*
 * Holds one dua: int id, idx and chapterId plus the arabicText, romanText, refrence and
 * englishText strings, each with a getter and a setter that only assign.
 */
package com.almeto.muslim.models;

public class DuaEntity {
    /**
     * No relation between id, idx and chapterId is enforced here; each is stored as given.
     */
    int id, idx, chapterId;
    String arabicText, romanText , refrence, englishText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getArabicText() {
        return arabicText;
    }

    public void setArabicText(String arabicText) {
        this.arabicText = arabicText;
    }

    public String getRomanText() {
        return romanText;
    }

    public void setRomanText(String romanText) {
        this.romanText = romanText;
    }

    public String getRefrence() {
        return refrence;
    }

    public void setRefrence(String refrence) {
        this.refrence = refrence;
    }

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    /**
     * Arguments come as the three ints, then the four strings. Each group shares one type, so
     * mixing up the order inside a group still compiles and stores values in the wrong fields.
     */
    public DuaEntity(int id, int idx, int chapterId, String arabicText, String romanText, String refrence, String englishText) {
        this.id = id;
        this.idx = idx;
        this.chapterId = chapterId;
        this.arabicText = arabicText;
        this.romanText = romanText;
        this.refrence = refrence;
        this.englishText = englishText;
    }
}
