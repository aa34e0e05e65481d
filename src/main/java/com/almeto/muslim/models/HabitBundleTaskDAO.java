/*
 * Room generates this interface's implementation to read and write HabitBundleTaskEntity rows in
 * habitbundletask_table, filtered by habit, date or randomid. The list queries return results
 * directly, while getAllHabitTasks returns LiveData that Room re-emits when the table changes.
 */
package com.almeto.muslim.models;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HabitBundleTaskDAO {

    /**
     * With REPLACE, a row with the same uid is removed and the new one is stored in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HabitBundleTaskEntity task);

    @Update
    void update(HabitBundleTaskEntity task);

     /**
      * Booleans are stored as 0 or 1, so this drops rows marked isdeleted.
      */
     @Query("SELECT * FROM habitbundletask_table where isdeleted=0 and habitId=:habitId ORDER BY category DESC")
     List<HabitBundleTaskEntity> getAllTasksListByHabit(int habitId);

    /**
     * Deleted rows are included here, and date must match the stored string exactly.
     */
    @Query("SELECT * FROM habitbundletask_table where habitId=:habitId and date=:date")
    List<HabitBundleTaskEntity> getAllTasksListByHabitDate(int habitId,String date);

      /**
       * Room returns null when no row matches.
       */
      @Query("SELECT * FROM habitbundletask_table where randomid=:randomid")
      HabitBundleTaskEntity getEntityByRandomId(int randomid);

    @Query("SELECT * FROM habitbundletask_table ORDER BY category DESC")
    List<HabitBundleTaskEntity> getAllHabitTasksList();

     @Query("SELECT * FROM habitbundletask_table ORDER BY category DESC")
     LiveData<List<HabitBundleTaskEntity>> getAllHabitTasks();

}
