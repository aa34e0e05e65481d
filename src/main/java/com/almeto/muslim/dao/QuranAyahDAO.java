/*
 * Declares the single Room query that reads the verses of one surah from tbl_verse, leaving out
 * rows whose verse_id is 0.
 */
package com.almeto.muslim.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.almeto.muslim.models.QuranAyahEntity;

import java.util.List;

@Dao
public interface QuranAyahDAO {
    @Query("select * from tbl_verse WHERE verse_id!=0 AND  surah_id= :surahid")
    LiveData<List<QuranAyahEntity>> getAllAyahs(int surahid);
}
