/*
 * Gathers every database call the app makes into one class, grouped as habits, habit tasks,
 * streaks, habit logs, day prayers, Quran and duas, with each method forwarding to a single DAO
 * call. Three DAOs come from MuslimaDatabase and three from QuranDatabase, and all are fetched
 * once when the repository is built. Every insert and update returns at once without a result.
 * Reads either return LiveData for observers or return the query's value directly.
 */
package com.almeto.muslim.database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.almeto.muslim.dao.DayPrayerDAO;
import com.almeto.muslim.dao.DuaDAO;
import com.almeto.muslim.dao.HabitDAO;
import com.almeto.muslim.dao.QuranAyahDAO;
import com.almeto.muslim.dao.QuranChapterDAO;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.models.DuaCategoryEntity;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.models.DuaEntity;
import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.HabitBundleTaskDAO;
import com.almeto.muslim.models.HabitBundleTaskEntity;
import com.almeto.muslim.models.QuranAyahEntity;
import com.almeto.muslim.models.QuranChapterEntity;
import com.almeto.muslim.models.StreakEntity;

import java.util.List;

/**
 * Hands each call on to the DAOs of MuslimaDatabase and QuranDatabase. The synchronous reads run
 * on the caller's thread. Writes run on AsyncTask's serial executor, the same queue as the callers'
 * AsyncTask reads, so a read started after a write sees it.
 */
public class DatabaseRepository {
    /**
     * Streaks and habit logs also go through habitDAO; they have no DAO of their own.
     */
    private HabitDAO habitDAO;
    private DayPrayerDAO dayPrayerDAO;
    private HabitBundleTaskDAO habitBundleTaskDAO;
    private QuranChapterDAO quranChapterDAO;
    private QuranAyahDAO quranAyahDAO;
    private DuaDAO duaDAO;

    /**
     * Asks each database for its instance and keeps its DAOs, so all later calls reuse these six
     * objects.
     */
    public DatabaseRepository(Application application) {
        MuslimaDatabase database = MuslimaDatabase.getInstance(application);
        habitDAO = database.HabitDao();
        dayPrayerDAO = database.DayPrayerDao();
        habitBundleTaskDAO = database.HabitBundleTaskDAO();
        QuranDatabase quranDatabase = QuranDatabase.getInstance(application);
        quranChapterDAO = quranDatabase.quranChapterDAO();
        quranAyahDAO = quranDatabase.quranAyahDAO();
        duaDAO = quranDatabase.duaDAO();
    }

    //Habits
    public void insertHabit(HabitBundleEntity model) {
        // The entity is handed to the executor by reference, so changing it before the queued
        // insert runs changes what gets written.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitDAO.insert(model));
    }

    public void updateHabit(HabitBundleEntity model) {
        // No result or error reaches the caller. Updates queue behind earlier writes, so an insert
        // followed by an update of the same entity runs in that order.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitDAO.update(model));
    }

    /**
     * Returns the DAO's LiveData directly; callers observe it rather than reading a value.
     */
    public LiveData<List<HabitBundleEntity>> getentities() {
        return habitDAO.getAllHabits();
    }

    public List<HabitBundleEntity> getentitiesList() {
        return habitDAO.getAllHabitsList();
    }

    public HabitBundleEntity getEntityByRandomId(int randomid) {
        return habitDAO.getEntityByRandomId(randomid);
    }

    //Habit tasks
    public void insertHabitTask(HabitBundleTaskEntity model) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitBundleTaskDAO.insert(model));
    }

    public void updateHabitTask(HabitBundleTaskEntity model) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitBundleTaskDAO.update(model));
    }

    public List<HabitBundleTaskEntity> getEntityTaskListByDate(int habitId, String date) {
        return habitBundleTaskDAO.getAllTasksListByHabitDate(habitId, date);
    }

    //Streaks
    public void insertStreak(StreakEntity streakEntity) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitDAO.insertStreak(streakEntity));
    }

    public void updateStreak(StreakEntity streakEntity) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitDAO.updateStreak(streakEntity));
    }

    public LiveData<List<StreakEntity>> getAllStreaks() {
        return habitDAO.getAllStreaks();
    }

    public List<StreakEntity> getStreaks() {
        return habitDAO.getStreaks();
    }

    public StreakEntity getStreakByHabit(int habitId) {
        return habitDAO.getStreakByHabit(habitId);
    }

    //Habit logs
    public void insertLog(HabitBundleLog log) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitDAO.insertLog(log));
    }

    public void updateLog(HabitBundleLog log) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> habitDAO.updateLog(log));
    }

    public LiveData<List<HabitBundleLog>> getDailyHabits(String date) {
        return habitDAO.getDailyLog(date);
    }

    public LiveData<List<HabitBundleLog>> getPointsLog() {
        return habitDAO.getPointsLog();
    }

    public LiveData<List<HabitBundleLog>> getPerformedPointsLogByDate(String date) {
        return habitDAO.getPerformedPointsLogByDate(date);
    }

    public List<HabitBundleLog> getDailyHabitLogList() {
        return habitDAO.getDailyLogList();
    }

    /**
     * Overload of getDailyHabitLogList(); passing a date string selects this version and the DAO's
     * date query.
     */
    public List<HabitBundleLog> getDailyHabitLogList(String date) {
        return habitDAO.getDailyLogList(date);
    }

    public HabitBundleLog getDailyHabit(int habitId) {
        return habitDAO.getDailyLogByHabitId(habitId);
    }

    //Day prayers
    public void insert(DayPrayerEntity model) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> dayPrayerDAO.insert(model));
    }

    /**
     * update is overloaded with update(DuaChapterEntity) below; the declared type of the argument
     * decides which DAO receives the call.
     */
    public void update(DayPrayerEntity model) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> dayPrayerDAO.update(model));
    }

    public LiveData<DayPrayerEntity> getDayEntity(String date) {
        return dayPrayerDAO.findEntitybydate(date);
    }

    public DayPrayerEntity getEntityByDate(String date) {
        return dayPrayerDAO.getEntityByDate(date);
    }

    public List<DayPrayerEntity> getMonthlyEntities(String monthyear) {
        return dayPrayerDAO.findEntityforMonth(monthyear);
    }

    /**
     * Returned as a boxed Integer; if the DAO returns null, unboxing it into an int throws
     * NullPointerException. The same applies to the by-date variant.
     */
    public Integer getTotalPointsPrayersOffered(String monthyear) {
        return dayPrayerDAO.getTotalPointsPrayersOffered(monthyear);
    }

    public Integer getTotalPointsPrayersOfferedByDate(String date) {
        return dayPrayerDAO.getTotalPointsPrayersOfferedByDate(date);
    }

    //Quran
    public LiveData<List<QuranChapterEntity>> getAllChapters() {
        return quranChapterDAO.getAllChapters();
    }

    public LiveData<List<QuranAyahEntity>> getAllAyahs(int surahid) {
        return quranAyahDAO.getAllAyahs(surahid);
    }

    //Duas
    public LiveData<List<DuaCategoryEntity>> getAllCategories() {
        return duaDAO.getAllCategories();
    }

    public LiveData<List<DuaChapterEntity>> getAllChaptersInCat(int catid) {
        return duaDAO.getAllChaptersInCat(catid);
    }

    public LiveData<List<DuaChapterEntity>> getAllFavouriteChapters() {
        return duaDAO.getAllFavouriteChapters();
    }

    public LiveData<List<DuaEntity>> getAllDuasinChapter(int chapterid) {
        return duaDAO.getAllDuasinChapter(chapterid);
    }

    public LiveData<List<DuaEntity>> getAllDuasinChapterByMultipleIds(int firstId, int secondId) {
        return duaDAO.getAllDuasinChapterByMultipleIds(firstId, secondId);
    }

    /**
     * Writes a DuaChapterEntity back, for example after toggle() has flipped its isfavourite
     * value, through the same serial queue as the habit writes.
     */
    public void update(DuaChapterEntity entity) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> duaDAO.update(entity));
    }
}
