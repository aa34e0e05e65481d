/*
 * Declares the Room data access for the day_prayer table, whose rows are keyed by a date string.
 * Insert replaces any row with the same key, while delete and update match on that key. The
 * queries read one day, or a month matched by a LIKE pattern, or sum prayersoffered scaled by 1000
 * into points.
 */
package com.almeto.muslim.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almeto.muslim.models.DayPrayerEntity;

import java.util.List;

@Dao
public interface DayPrayerDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DayPrayerEntity entity);

    @Delete
    void delete(DayPrayerEntity entity);

    @Update
    void update(DayPrayerEntity model);

    /**
     * Returns null when no row has that date and runs on the calling thread. findEntitybydate runs
     * the same query but returns LiveData that re-runs when day_prayer changes.
     */
    @Query("SELECT * FROM day_prayer WHERE date = :date")
    DayPrayerEntity getEntityByDate (String date);

    @Query("SELECT * FROM day_prayer WHERE date = :date")
    LiveData<DayPrayerEntity> findEntitybydate(String date);

    /**
     * monthyear is used as a LIKE pattern, so the caller supplies any wildcards. Without them it
     * matches one exact date only.
     */
    @Query("SELECT * FROM day_prayer WHERE date LIKE  :monthyear")
    List<DayPrayerEntity> findEntityforMonth(String monthyear);

    /**
     * Each counted prayer is worth 1000 points. For example, days with 5, 4 and 0 give 9000. The
     * result is null when no row qualifies.
     */
    @Query("SELECT SUM(prayersoffered * 1000) FROM day_prayer WHERE date LIKE :monthyear AND prayersoffered != 0")
    Integer getTotalPointsPrayersOffered(String monthyear);

    @Query("SELECT SUM(prayersoffered * 1000) FROM day_prayer WHERE date = :date")
    Integer getTotalPointsPrayersOfferedByDate(String date);
}
