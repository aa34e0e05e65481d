/*
 * Declares the Room database for prayer and habit records and gives the whole process one shared
 * instance through getInstance. That instance is built from the application context, with the
 * version-2-to-3 migration and a creation callback registered. Callers reach the tables only
 * through the three abstract DAO accessors, which MuslimaDatabase_Impl implements; it also
 * replaces the overrides declared here.
 */
package com.almeto.muslim.database;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.almeto.muslim.dao.DayPrayerDAO;
import com.almeto.muslim.dao.HabitDAO;
import com.almeto.muslim.models.HabitBundleTaskDAO;

public abstract class MuslimaDatabase extends RoomDatabase {
    /**
     * Held for the life of the process and written only inside the synchronized getInstance, so
     * later calls return the same object.
     */
    private static MuslimaDatabase instance;

    public abstract HabitDAO HabitDao();

    public abstract DayPrayerDAO DayPrayerDao();

    public abstract HabitBundleTaskDAO HabitBundleTaskDAO();

    /**
     * Room runs this when it finds a version-2 file while the database is declared as version 3.
     * The columns must stay identical to the habit_bundle_tasks layout created and validated in
     * MuslimaDatabase_Impl, or opening a migrated file fails the schema check. IF NOT EXISTS
     * leaves an existing table untouched.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `habit_bundle_tasks` " +
                    "(`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`habitId` INTEGER NOT NULL, " +
                    "`randomid` INTEGER NOT NULL, " +
                    "`category` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`isCompleted` INTEGER NOT NULL, " +
                    "`isdeleted` INTEGER NOT NULL, " +
                    "`date` TEXT, " +
                    "`quranSurahIndex` INTEGER NOT NULL, " +
                    "`quranSurahAyahIndex` INTEGER NOT NULL, " +
                    "`quranSurahAyahsIndex` TEXT, " +
                    "`duaIndex` INTEGER NOT NULL, " +
                    "`duaCat` INTEGER NOT NULL, " +
                    "`zikrIndex` INTEGER NOT NULL, " +
                    "`zikrTotal` INTEGER NOT NULL, " +
                    "`zikrId` INTEGER NOT NULL, " +
                    "`allahNameIndex` INTEGER NOT NULL)"
            );
        }
    };

    /**
     * Synchronized so two threads arriving together cannot build two databases over one file.
     * build() does not open the file, so the migration and callback run only on the first real
     * access.
     */
    public static synchronized MuslimaDatabase getInstance(Context context){
        if(instance==null){
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    MuslimaDatabase.class,"muslima_database")
                    .addMigrations(MIGRATION_2_3)
                    .addCallback(muslimaCallback)
                    .build();
        }
        return instance;
    }

    // Runs once, when the database file is first created
    private static Callback muslimaCallback = new Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
            new PopulateDbAsyncTask(instance).execute();
        }
    };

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

    private static class PopulateDbAsyncTask extends AsyncTask<Void, Void, Void> {
        PopulateDbAsyncTask(MuslimaDatabase instance) {
            instance.DayPrayerDao();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
