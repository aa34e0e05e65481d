/*
 * Declares the Room database for Quran ayahs, chapters and duas and hands out one shared instance
 * through getInstance. Its content starts as a bundled asset file, and on a version change Room
 * recreates the database instead of migrating it.
 */
package com.almeto.muslim.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.almeto.muslim.dao.DuaDAO;
import com.almeto.muslim.dao.QuranAyahDAO;
import com.almeto.muslim.dao.QuranChapterDAO;

public abstract class QuranDatabase extends RoomDatabase {
    private static QuranDatabase instance;

    public abstract QuranAyahDAO quranAyahDAO();

    public abstract QuranChapterDAO quranChapterDAO();

    public abstract DuaDAO duaDAO();

    public static synchronized QuranDatabase getInstance(Context context){
        //-------------copy preloaded database
        if(instance==null){
            // createFromAsset copies databases/Quran.db only when QuranDatabase.db does not yet
            // exist. Because of fallbackToDestructiveMigration, any rows written to the file are
            // lost when the version changes.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    QuranDatabase.class,"QuranDatabase.db")
                    .createFromAsset("databases/Quran.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    @Override
    public void clearAllTables() {
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

}
