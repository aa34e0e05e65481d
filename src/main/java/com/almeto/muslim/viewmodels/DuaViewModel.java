/*
 * Exposes dua categories, chapters and duas from the repository. setFavouriteMode or setCategory
 * chooses which chapter query backs getChapters, and setChapterid or setChapterByMultipleIds
 * chooses the duas query behind getDuas.
 */
package com.almeto.muslim.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.DuaCategoryEntity;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.models.DuaEntity;

import java.util.List;

public class DuaViewModel extends AndroidViewModel {

    private DatabaseRepository repository;

    LiveData<List<DuaEntity>> duas;
    private LiveData<List<DuaChapterEntity>> chapters;

    public DuaViewModel(Application application) {
        super(application);
        repository = new DatabaseRepository(application);
    }

    /**
     * Each call replaces the chapters field with a new LiveData, and observers attached to the old
     * one stay on it, so getChapters must be called after the mode is chosen.
     */
    public void setFavouriteMode() {
        chapters = repository.getAllFavouriteChapters();

    }

    public void setCategory(int catid) {
        chapters = repository.getAllChaptersInCat(catid);
    }


    public void setChapterid(int chapterid) {
        duas = repository.getAllDuasinChapter(chapterid);
    }

    /**
     * Passes both chapter ids to one repository query whose result replaces duas.
     */
    public void setChapterByMultipleIds(int prevChapterid, int nextChapterid) {
        duas = repository.getAllDuasinChapterByMultipleIds(prevChapterid, nextChapterid);
    }

    public LiveData<List<DuaChapterEntity>> getChapters() {
        return chapters;
    }

    /**
     * Returns a fresh query without touching the chapters field.
     */
    public LiveData<List<DuaChapterEntity>> getChaptersByCategory(int catid) {
        return repository.getAllChaptersInCat(catid);
    }

    public LiveData<List<DuaCategoryEntity>> getAllCategories() {
        return repository.getAllCategories();
    }

    public LiveData<List<DuaEntity>> getDuas() {
        return duas;
    }


    public void updateDuaChapter(DuaChapterEntity entity) {
        repository.update(entity);
    }


}
