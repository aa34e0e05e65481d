/*
 * Passes calls straight through to the repository and keeps no state: each call returns a new
 * LiveData for all chapters or for the ayahs of one chapter id.
 */
package com.almeto.muslim.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.QuranAyahEntity;
import com.almeto.muslim.models.QuranChapterEntity;

import java.util.List;

public class QuranChapterViewModel extends AndroidViewModel {

    private DatabaseRepository repository;

    public QuranChapterViewModel(Application application) {
        super(application);

        repository = new DatabaseRepository(application);
    }


    public LiveData<List<QuranChapterEntity>> getAllChapters() {
        return repository.getAllChapters();
    }

    /**
     * Runs the same ayah query ChapterVerseViewModel uses, but does not keep it, so each call
     * starts a separate query.
     */
    public LiveData<List<QuranAyahEntity>> getAllAyahsBySurahId(int chapterid) {
        return repository.getAllAyahs(chapterid);
    }
}
