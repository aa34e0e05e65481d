/*
 * Declares Room access to the dua categories, chapters and duas tables. Each query returns
 * LiveData that re-emits when its table changes. update writes a whole chapter back, including its
 * is_favourite value, which then refreshes the favourites query.
 */
package com.almeto.muslim.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.almeto.muslim.models.DuaCategoryEntity;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.models.DuaEntity;

import java.util.List;

@Dao
public interface DuaDAO {

    @Query("select * from dua_categories")
    LiveData<List<DuaCategoryEntity>> getAllCategories();

    /**
     * Chapters come ordered by chapter_id; the other list queries have no ORDER BY.
     */
    @Query("select * from dua_chapters where category_id = :cat_id order by chapter_id")
    LiveData<List<DuaChapterEntity>> getAllChaptersInCat(int cat_id);

    @Query("select * from duas where chapter_id = :chapter_id")
    LiveData<List<DuaEntity>> getAllDuasinChapter(int chapter_id);

    /**
     * Returns duas from either chapter. Passing the same id twice yields that one chapter's duas
     * with no duplicates.
     */
    @Query("select * from duas where chapter_id = :firstId or chapter_id = :secondId")
    LiveData<List<DuaEntity>> getAllDuasinChapterByMultipleIds(int firstId, int secondId);

    @Query("select * from dua_chapters where is_favourite = 1")
    LiveData<List<DuaChapterEntity>> getAllFavouriteChapters();

    @Update
    void update(DuaChapterEntity duaChapterEntity);
}
