/*
 * Holds the verse list for one Quran chapter: setChapterid asks the repository for that chapter's
 * ayahs, and getAllVerses returns that same LiveData, so it must be called after setChapterid.
 */
package com.almeto.muslim.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.QuranAyahEntity;

import java.util.List;

public class ChapterVerseViewModel extends AndroidViewModel {

    private DatabaseRepository repository;

    LiveData<List<QuranAyahEntity>> verses;
    int chapterid;

    public ChapterVerseViewModel(Application application) {
        super(application);

        repository = new DatabaseRepository(application);
    }

    public void setChapterid(int chapterid) {

        this.chapterid = chapterid;
        // getAllVerses returns null until this has run.
        verses = repository.getAllAyahs(chapterid);
    }

    public LiveData<List<QuranAyahEntity>> getAllVerses() {
        return verses;
    }
}
