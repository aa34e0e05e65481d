/*
 * Declares Room queries and writes over the pointslog, habits and streaks tables, and Room builds
 * the implementation from these annotations. Methods that return LiveData run on a background
 * thread and re-emit when their table changes. Methods that return a plain List or entity run
 * synchronously on the calling thread, which Room rejects on the main thread unless the database
 * allows main-thread queries.
 */
package com.almeto.muslim.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.StreakEntity;

import java.util.List;

@Dao
public interface HabitDAO {

    //Points table operations
    @Query("SELECT * FROM pointslog ORDER BY dateannexed DESC")
    LiveData<List<HabitBundleLog>> getPointsLog();

    @Query("SELECT * FROM pointslog WHERE performed = 1 AND dateannexed=:date ORDER BY dateannexed DESC")
    LiveData<List<HabitBundleLog>> getPerformedPointsLogByDate(String date);

    /**
     * Returns only the first row, the one whose dateannexed sorts highest, or null when the habit
     * has no log.
     */
    @Query("SELECT * FROM pointslog WHERE habitid=:habitid ORDER BY dateannexed DESC")
    HabitBundleLog getDailyLogByHabitId(int habitid);

    @Query("SELECT * FROM pointslog WHERE dateannexed=:date ORDER BY dateannexed DESC")
    LiveData<List<HabitBundleLog>> getDailyLog(String date);

    @Query("SELECT * FROM pointslog WHERE dateannexed=:date ORDER BY dateannexed DESC")
    List<HabitBundleLog> getDailyLogList(String date);

    @Query("SELECT * FROM pointslog ORDER BY dateannexed DESC")
    List<HabitBundleLog> getDailyLogList();


    /**
     * With ABORT, a primary-key clash throws and the existing row is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertLog(HabitBundleLog log);


    /**
     * Matches the row by primary key, so an entity whose key is not in the table changes nothing.
     */
    @Update()
    void updateLog(HabitBundleLog latestLog);

    //below is the bundle operations
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(HabitBundleEntity model);

    @Update()
    void update(HabitBundleEntity habit);

    @Query("SELECT * FROM habits ORDER BY time ASC")
    LiveData<List<HabitBundleEntity>> getAllHabits();

    @Query("SELECT * FROM habits ORDER BY time ASC")
    List<HabitBundleEntity> getAllHabitsList();

    /**
     * BETWEEN includes both ends and, for text values, compares character by character, so the
     * dates must share a format that sorts in date order.
     */
    @Query("SELECT * FROM habits WHERE :date BETWEEN start_date AND end_date")
    List<HabitBundleEntity> findEntityforMonth(String date);

    @Query("SELECT * FROM habits WHERE randomid=:rand")
    HabitBundleEntity getEntityByRandomId(int rand);

    /**
     * Returns the first matching row, or null when no habit has this date.
     */
    @Query("SELECT * FROM habits WHERE date=:date")
    HabitBundleEntity getEntityByDate(String date);

    //Streak operations
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertStreak(StreakEntity streakEntity);

    /**
     * Returns the streak row for this habit, or null if the habit has none yet.
     */
    @Query("SELECT * FROM streaks WHERE habitId=:habitId")
    StreakEntity getStreakByHabit(int habitId);

    @Query("SELECT * FROM streaks ORDER BY streaks DESC")
    LiveData<List<StreakEntity>> getAllStreaks();

    @Query("SELECT * FROM streaks ORDER BY streaks DESC")
    List<StreakEntity> getStreaks();

    @Update
    void updateStreak(StreakEntity streakEntity);
}
