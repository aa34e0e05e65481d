/*
 * Declares one Room query that returns every row of tbl_surah as LiveData, with no filter and no
 * ordering.
 */
package com.almeto.muslim.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.almeto.muslim.models.QuranChapterEntity;

import java.util.List;

@Dao
public interface QuranChapterDAO {
    @Query("SELECT * FROM tbl_surah")
    LiveData<List<QuranChapterEntity>> getAllChapters();
}
