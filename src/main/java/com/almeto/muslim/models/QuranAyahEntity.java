/*
 * Read-only record of one Quran verse: surah, verse and parah numbers with the verse text and its
 * English text.
 */
package com.almeto.muslim.models;

public class QuranAyahEntity {
    int surah_id;
    String verse_text;


    int verse_id;
    int parah_id;


    public int getSurah_id() {
        return surah_id;
    }

    public int getVerse_id() {
        return verse_id;
    }

    public int getParah_id() {
        return parah_id;
    }

    public String getVerse_text() {
        return verse_text;
    }

    public String getEnglish_text() {
        return english_text;
    }

    String english_text;


    /**
     * Argument order is the three numbers first (surah, verse, parah), then verse text, then
     * English text, which differs from the field declaration order.
     */
    public QuranAyahEntity(int surah_id, int verse_id, int parah_id, String verse_text,String english_text) {
        this.surah_id=surah_id;
        this.verse_id=verse_id;
        this.parah_id=parah_id;
        this.verse_text=verse_text;
        this.english_text=english_text;
    }
}
