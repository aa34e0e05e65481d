/*
 * Holds one dhikr entry as six strings: arabicText, transliteration, englishText, count, points
 * and rewardDescription, each with a getter and a setter that only assign.
 */
package com.almeto.muslim.models;

public class DhikrModel {
    /**
     * count and points are text, so any arithmetic on them needs a parse first, and a parse fails
     * on non-numeric text.
     */
    String arabicText, transliteration, englishText, count, points, rewardDescription;


    /**
     * All six values are strings in a fixed order, so swapping two of them at a call site still
     * compiles.
     */
    public DhikrModel(String arabicText, String transliteration, String englishText, String count, String points, String rewardDescription) {
        this.arabicText = arabicText;
        this.transliteration = transliteration;
        this.englishText = englishText;
        this.count = count;
        this.points = points;
        this.rewardDescription = rewardDescription;
    }

    /**
     * Short form: transliteration, englishText and rewardDescription stay null, so their getters
     * return null for entries built this way.
     */
    public DhikrModel(String arabicText, String count, String points) {
        this.arabicText = arabicText;
        this.count = count;
        this.points = points;
    }

    public String getArabicText() {
        return arabicText;
    }

    public void setArabicText(String arabicText) {
        this.arabicText = arabicText;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }
}
