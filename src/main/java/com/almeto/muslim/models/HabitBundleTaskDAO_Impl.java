/*
 * Stores and loads HabitBundleTaskEntity objects as rows of the habit_bundle_tasks table through
 * one RoomDatabase. Writes go through two statement adapters built once in the constructor, and
 * each write runs inside its own transaction. Each read takes a pooled RoomSQLiteQuery, binds its
 * arguments, runs it through DBUtil.query, copies the 18 columns of each row into a new entity,
 * then closes the cursor and returns the statement to the pool. getAllHabitTasks instead returns
 * LiveData whose query reruns whenever the table is invalidated. Every write and read uses the
 * same fixed column set, so the field-to-column mapping must stay identical in all of them.
 */
package com.almeto.muslim.models;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HabitBundleTaskDAO over a RoomDatabase; the database must be open before any method
 * here is called, since every method goes straight to __db.
 */
public final class HabitBundleTaskDAO_Impl implements HabitBundleTaskDAO {
  /**
   * Shared by all methods for transactions, raw queries and the invalidation tracker that drives
   * the LiveData query.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement text and its binding; Room compiles the statement and reuses it
   * across calls to insert().
   */
  private final EntityInsertionAdapter<HabitBundleTaskEntity> __insertionAdapterOfHabitBundleTaskEntity;

  /**
   * Holds the UPDATE statement keyed on uid; used only by update().
   */
  private final EntityDeletionOrUpdateAdapter<HabitBundleTaskEntity> __updateAdapterOfHabitBundleTaskEntity;

  public HabitBundleTaskDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHabitBundleTaskEntity = new EntityInsertionAdapter<HabitBundleTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound uid of 0 into NULL, so a fresh entity whose uid is still 0
        // does not insert the literal key 0 and the key is left to the table. OR ABORT makes a
        // constraint violation throw, which in insert() leaves the transaction unmarked so it
        // rolls back.
        return "INSERT OR ABORT INTO `habit_bundle_tasks` (`uid`,`habitId`,`randomid`,`category`,`type`,`name`,`isCompleted`,`isdeleted`,`date`,`quranSurahIndex`,`quranSurahAyahIndex`,`quranSurahAyahsIndex`,`duaIndex`,`duaCat`,`zikrIndex`,`zikrTotal`,`zikrId`,`allahNameIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitBundleTaskEntity value) {
        // Bind indexes are 1-based and follow the column list in createQuery exactly, e.g. name is
        // the sixth column so it binds at 6; adding or reordering a column means changing both the
        // query and these indexes.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.habitId);
        stmt.bindLong(3, value.randomid);
        stmt.bindLong(4, value.category);
        stmt.bindLong(5, value.type);
        // Nullable string fields bind SQL NULL explicitly because bindString does not take a null
        // value.
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        _tmp = value.isCompleted ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isdeleted ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // date is stored as text exactly as the entity holds it; the date query below compares it
        // by plain string equality, so both sides must use the same format.
        if (value.date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.date);
        }
        stmt.bindLong(10, value.quranSurahIndex);
        stmt.bindLong(11, value.quranSurahAyahIndex);
        if (value.quranSurahAyahsIndex == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.quranSurahAyahsIndex);
        }
        stmt.bindLong(13, value.duaIndex);
        stmt.bindLong(14, value.duaCat);
        stmt.bindLong(15, value.zikrIndex);
        stmt.bindLong(16, value.zikrTotal);
        stmt.bindLong(17, value.zikrId);
        stmt.bindLong(18, value.allahNameIndex);
      }
    };
    this.__updateAdapterOfHabitBundleTaskEntity = new EntityDeletionOrUpdateAdapter<HabitBundleTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row, uid included, that matches the WHERE key, so fields
        // left at their defaults on the entity overwrite stored values; there are 19 placeholders,
        // 18 for SET and one for WHERE.
        return "UPDATE OR ABORT `habit_bundle_tasks` SET `uid` = ?,`habitId` = ?,`randomid` = ?,`category` = ?,`type` = ?,`name` = ?,`isCompleted` = ?,`isdeleted` = ?,`date` = ?,`quranSurahIndex` = ?,`quranSurahAyahIndex` = ?,`quranSurahAyahsIndex` = ?,`duaIndex` = ?,`duaCat` = ?,`zikrIndex` = ?,`zikrTotal` = ?,`zikrId` = ?,`allahNameIndex` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitBundleTaskEntity value) {
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.habitId);
        stmt.bindLong(3, value.randomid);
        stmt.bindLong(4, value.category);
        stmt.bindLong(5, value.type);
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        final int _tmp;
        _tmp = value.isCompleted ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isdeleted ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.date);
        }
        stmt.bindLong(10, value.quranSurahIndex);
        stmt.bindLong(11, value.quranSurahAyahIndex);
        if (value.quranSurahAyahsIndex == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.quranSurahAyahsIndex);
        }
        stmt.bindLong(13, value.duaIndex);
        stmt.bindLong(14, value.duaCat);
        stmt.bindLong(15, value.zikrIndex);
        stmt.bindLong(16, value.zikrTotal);
        stmt.bindLong(17, value.zikrId);
        stmt.bindLong(18, value.allahNameIndex);
        // The WHERE placeholder takes the same uid as SET, so the row keeps its key; an entity
        // with uid 7 rewrites row 7, and if no row has uid 7 the statement changes nothing and
        // raises no error.
        stmt.bindLong(19, value.uid);
      }
    };
  }

  @Override
  public void insert(final HabitBundleTaskEntity taskEntity) {
    // Room throws here if the call is made while a suspending transaction is active on this
    // database, so blocking code cannot slip into it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back before the exception leaves this method.
      __insertionAdapterOfHabitBundleTaskEntity.insert(taskEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HabitBundleTaskEntity taskEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity and returns how many rows changed; that count
      // is not passed back to the caller.
      __updateAdapterOfHabitBundleTaskEntity.handle(taskEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HabitBundleTaskEntity> getAllHabitTasksList() {
    // Same query as getAllHabitTasks but runs once, synchronously, on the calling thread; rows
    // with isdeleted set to 1 are left out.
    final String _sql = "SELECT * FROM habit_bundle_tasks where isdeleted=0";
    // RoomSQLiteQuery objects come from a shared pool sized by argument count (0 here) and must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal, so the
    // cursor reads straight from the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the row loop; getColumnIndexOrThrow throws if a
      // column is missing from the result, such as when the table schema no longer matches these
      // names.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfQuranSurahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahIndex");
      final int _cursorIndexOfQuranSurahAyahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahIndex");
      final int _cursorIndexOfQuranSurahAyahsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahsIndex");
      final int _cursorIndexOfDuaIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duaIndex");
      final int _cursorIndexOfDuaCat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaCat");
      final int _cursorIndexOfZikrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrIndex");
      final int _cursorIndexOfZikrTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrTotal");
      final int _cursorIndexOfZikrId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrId");
      final int _cursorIndexOfAllahNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allahNameIndex");
      // Presized to the row count; with no matching rows the loop does not run and an empty list
      // is returned, never null.
      final List<HabitBundleTaskEntity> _result = new ArrayList<HabitBundleTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HabitBundleTaskEntity _item;
        _item = new HabitBundleTaskEntity();
        // Integer columns are read with getInt and no null check, so a NULL stored in one of them
        // comes back as 0 from an Android cursor.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.habitId = _cursor.getInt(_cursorIndexOfHabitId);
        _item.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        // Only the three text columns (name, date, quranSurahAyahsIndex) are checked for NULL, so
        // a stored NULL comes back as null rather than a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        // Any nonzero stored value reads as true, matching the 1/0 written by both adapters.
        _item.isCompleted = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsdeleted);
        _item.isdeleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.quranSurahIndex = _cursor.getInt(_cursorIndexOfQuranSurahIndex);
        _item.quranSurahAyahIndex = _cursor.getInt(_cursorIndexOfQuranSurahAyahIndex);
        if (_cursor.isNull(_cursorIndexOfQuranSurahAyahsIndex)) {
          _item.quranSurahAyahsIndex = null;
        } else {
          _item.quranSurahAyahsIndex = _cursor.getString(_cursorIndexOfQuranSurahAyahsIndex);
        }
        _item.duaIndex = _cursor.getInt(_cursorIndexOfDuaIndex);
        _item.duaCat = _cursor.getInt(_cursorIndexOfDuaCat);
        _item.zikrIndex = _cursor.getInt(_cursorIndexOfZikrIndex);
        _item.zikrTotal = _cursor.getInt(_cursorIndexOfZikrTotal);
        _item.zikrId = _cursor.getInt(_cursorIndexOfZikrId);
        _item.allahNameIndex = _cursor.getInt(_cursorIndexOfAllahNameIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; both run in finally so
      // they happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike the isdeleted=0 queries, this returns rows for habitId whether or not they are marked
   * deleted.
   */
  @Override
  public List<HabitBundleTaskEntity> getAllTasksListByHabit(final int habitId) {
    // Filters only on habitId, so rows of every date come back together; the list is empty when
    // the habit has no rows.
    final String _sql = "SELECT * FROM habit_bundle_tasks where habitId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument binds at index 1, matching the one placeholder acquired just above.
    _statement.bindLong(_argIndex, habitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfQuranSurahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahIndex");
      final int _cursorIndexOfQuranSurahAyahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahIndex");
      final int _cursorIndexOfQuranSurahAyahsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahsIndex");
      final int _cursorIndexOfDuaIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duaIndex");
      final int _cursorIndexOfDuaCat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaCat");
      final int _cursorIndexOfZikrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrIndex");
      final int _cursorIndexOfZikrTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrTotal");
      final int _cursorIndexOfZikrId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrId");
      final int _cursorIndexOfAllahNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allahNameIndex");
      // Empty when no row has this habitId; the returned list is always a new ArrayList owned by
      // the caller.
      final List<HabitBundleTaskEntity> _result = new ArrayList<HabitBundleTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HabitBundleTaskEntity _item;
        _item = new HabitBundleTaskEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.habitId = _cursor.getInt(_cursorIndexOfHabitId);
        _item.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.isCompleted = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsdeleted);
        _item.isdeleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.quranSurahIndex = _cursor.getInt(_cursorIndexOfQuranSurahIndex);
        _item.quranSurahAyahIndex = _cursor.getInt(_cursorIndexOfQuranSurahAyahIndex);
        if (_cursor.isNull(_cursorIndexOfQuranSurahAyahsIndex)) {
          _item.quranSurahAyahsIndex = null;
        } else {
          _item.quranSurahAyahsIndex = _cursor.getString(_cursorIndexOfQuranSurahAyahsIndex);
        }
        _item.duaIndex = _cursor.getInt(_cursorIndexOfDuaIndex);
        _item.duaCat = _cursor.getInt(_cursorIndexOfDuaCat);
        _item.zikrIndex = _cursor.getInt(_cursorIndexOfZikrIndex);
        _item.zikrTotal = _cursor.getInt(_cursorIndexOfZikrTotal);
        _item.zikrId = _cursor.getInt(_cursorIndexOfZikrId);
        _item.allahNameIndex = _cursor.getInt(_cursorIndexOfAllahNameIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HabitBundleTaskEntity> getAllTasksListByHabitDate(final int habitId, final String date) {
    // Like getAllTasksListByHabit, this does not filter on isdeleted, so soft-deleted tasks of
    // that habit and date are included.
    final String _sql = "SELECT * FROM habit_bundle_tasks where habitId=? AND date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    _argIndex = 2;
    // A null date binds SQL NULL, and date=NULL is never true in SQL, so a null date always yields
    // an empty list even for rows whose date is NULL.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfQuranSurahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahIndex");
      final int _cursorIndexOfQuranSurahAyahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahIndex");
      final int _cursorIndexOfQuranSurahAyahsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahsIndex");
      final int _cursorIndexOfDuaIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duaIndex");
      final int _cursorIndexOfDuaCat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaCat");
      final int _cursorIndexOfZikrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrIndex");
      final int _cursorIndexOfZikrTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrTotal");
      final int _cursorIndexOfZikrId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrId");
      final int _cursorIndexOfAllahNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allahNameIndex");
      final List<HabitBundleTaskEntity> _result = new ArrayList<HabitBundleTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HabitBundleTaskEntity _item;
        _item = new HabitBundleTaskEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.habitId = _cursor.getInt(_cursorIndexOfHabitId);
        _item.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        _item.isCompleted = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsdeleted);
        _item.isdeleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.quranSurahIndex = _cursor.getInt(_cursorIndexOfQuranSurahIndex);
        _item.quranSurahAyahIndex = _cursor.getInt(_cursorIndexOfQuranSurahAyahIndex);
        if (_cursor.isNull(_cursorIndexOfQuranSurahAyahsIndex)) {
          _item.quranSurahAyahsIndex = null;
        } else {
          _item.quranSurahAyahsIndex = _cursor.getString(_cursorIndexOfQuranSurahAyahsIndex);
        }
        _item.duaIndex = _cursor.getInt(_cursorIndexOfDuaIndex);
        _item.duaCat = _cursor.getInt(_cursorIndexOfDuaCat);
        _item.zikrIndex = _cursor.getInt(_cursorIndexOfZikrIndex);
        _item.zikrTotal = _cursor.getInt(_cursorIndexOfZikrTotal);
        _item.zikrId = _cursor.getInt(_cursorIndexOfZikrId);
        _item.allahNameIndex = _cursor.getInt(_cursorIndexOfAllahNameIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HabitBundleTaskEntity>> getAllHabitTasks() {
    // Same filter as getAllHabitTasksList, but the result is delivered through LiveData instead of
    // being returned directly.
    final String _sql = "SELECT * FROM habit_bundle_tasks where isdeleted=0";
    // This statement is acquired once and shared by every rerun of the callable below, so it is
    // released only in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches habit_bundle_tasks and reruns call() whenever a write through this
    // database invalidates that table while the LiveData is observed; false means the query is not
    // wrapped in a transaction. The query runs on Room's query executor, not on the caller's
    // thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"habit_bundle_tasks"}, false, new Callable<List<HabitBundleTaskEntity>>() {
      @Override
      public List<HabitBundleTaskEntity> call() throws Exception {
        // No assertNotSuspendingTransaction check here, since this callable runs on Room's
        // executor rather than the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
          final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfQuranSurahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahIndex");
          final int _cursorIndexOfQuranSurahAyahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahIndex");
          final int _cursorIndexOfQuranSurahAyahsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahsIndex");
          final int _cursorIndexOfDuaIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duaIndex");
          final int _cursorIndexOfDuaCat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaCat");
          final int _cursorIndexOfZikrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrIndex");
          final int _cursorIndexOfZikrTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrTotal");
          final int _cursorIndexOfZikrId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrId");
          final int _cursorIndexOfAllahNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allahNameIndex");
          final List<HabitBundleTaskEntity> _result = new ArrayList<HabitBundleTaskEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HabitBundleTaskEntity _item;
            _item = new HabitBundleTaskEntity();
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.habitId = _cursor.getInt(_cursorIndexOfHabitId);
            _item.randomid = _cursor.getInt(_cursorIndexOfRandomid);
            _item.category = _cursor.getInt(_cursorIndexOfCategory);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item.isCompleted = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsdeleted);
            _item.isdeleted = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.quranSurahIndex = _cursor.getInt(_cursorIndexOfQuranSurahIndex);
            _item.quranSurahAyahIndex = _cursor.getInt(_cursorIndexOfQuranSurahAyahIndex);
            if (_cursor.isNull(_cursorIndexOfQuranSurahAyahsIndex)) {
              _item.quranSurahAyahsIndex = null;
            } else {
              _item.quranSurahAyahsIndex = _cursor.getString(_cursorIndexOfQuranSurahAyahsIndex);
            }
            _item.duaIndex = _cursor.getInt(_cursorIndexOfDuaIndex);
            _item.duaCat = _cursor.getInt(_cursorIndexOfDuaCat);
            _item.zikrIndex = _cursor.getInt(_cursorIndexOfZikrIndex);
            _item.zikrTotal = _cursor.getInt(_cursorIndexOfZikrTotal);
            _item.zikrId = _cursor.getInt(_cursorIndexOfZikrId);
            _item.allahNameIndex = _cursor.getInt(_cursorIndexOfAllahNameIndex);
            _result.add(_item);
          }
          // Each rerun builds and returns a fresh list, which LiveData then posts to its
          // observers.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound to this callable so later
          // reruns can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to the pool once the callable itself is garbage collected,
        // that is when the LiveData holding it is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public HabitBundleTaskEntity getEntityByRandomId(final int randomid) {
    // Matches on randomid with no isdeleted filter, so a soft-deleted row can be returned here.
    final String _sql = "SELECT * FROM habit_bundle_tasks where randomid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument binds at index 1, matching the one placeholder in the query.
    _statement.bindLong(_argIndex, randomid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfQuranSurahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahIndex");
      final int _cursorIndexOfQuranSurahAyahIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahIndex");
      final int _cursorIndexOfQuranSurahAyahsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "quranSurahAyahsIndex");
      final int _cursorIndexOfDuaIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duaIndex");
      final int _cursorIndexOfDuaCat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaCat");
      final int _cursorIndexOfZikrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrIndex");
      final int _cursorIndexOfZikrTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrTotal");
      final int _cursorIndexOfZikrId = CursorUtil.getColumnIndexOrThrow(_cursor, "zikrId");
      final int _cursorIndexOfAllahNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "allahNameIndex");
      final HabitBundleTaskEntity _result;
      // Only the first row is read; the query has no ORDER BY, so if several rows share a
      // randomid, which one is returned is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new HabitBundleTaskEntity();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.habitId = _cursor.getInt(_cursorIndexOfHabitId);
        _result.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _result.category = _cursor.getInt(_cursorIndexOfCategory);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
        _result.isCompleted = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsdeleted);
        _result.isdeleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.date = null;
        } else {
          _result.date = _cursor.getString(_cursorIndexOfDate);
        }
        _result.quranSurahIndex = _cursor.getInt(_cursorIndexOfQuranSurahIndex);
        _result.quranSurahAyahIndex = _cursor.getInt(_cursorIndexOfQuranSurahAyahIndex);
        if (_cursor.isNull(_cursorIndexOfQuranSurahAyahsIndex)) {
          _result.quranSurahAyahsIndex = null;
        } else {
          _result.quranSurahAyahsIndex = _cursor.getString(_cursorIndexOfQuranSurahAyahsIndex);
        }
        _result.duaIndex = _cursor.getInt(_cursorIndexOfDuaIndex);
        _result.duaCat = _cursor.getInt(_cursorIndexOfDuaCat);
        _result.zikrIndex = _cursor.getInt(_cursorIndexOfZikrIndex);
        _result.zikrTotal = _cursor.getInt(_cursorIndexOfZikrTotal);
        _result.zikrId = _cursor.getInt(_cursorIndexOfZikrId);
        _result.allahNameIndex = _cursor.getInt(_cursorIndexOfAllahNameIndex);
      } else {
        // No matching row gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to an int, boolean or String field,
   * so no type converter is needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
