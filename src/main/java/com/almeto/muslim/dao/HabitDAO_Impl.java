/*
 * Stores and reads habits, per-habit streak counts and dated habit logs in the SQLite tables
 * habit_bundle, tbl_streak and HabitBundleLog for the HabitDAO interface. The constructor builds
 * six adapters that hold the insert and update SQL and their binders, and each write method runs
 * one adapter call inside its own transaction. Read methods take a pooled statement, bind any
 * argument, and copy cursor columns by name into new model objects. Blocking reads release the
 * statement at once, while LiveData reads keep it for reruns whenever their table changes. A
 * streak row must be inserted before updateStreak can change it, and habits are hidden by saving
 * isdeleted rather than removed.
 */
package com.almeto.muslim.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almeto.muslim.models.HabitBundleEntity;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.StreakEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All state is the database handle and the six adapters, set once in the constructor and shared by
 * every call on this instance.
 */
public final class HabitDAO_Impl implements HabitDAO {
  /**
   * Every statement, cursor and transaction goes through this handle, and its invalidation tracker
   * is what makes the LiveData queries rerun after writes.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for habit rows; the column list in its SQL and the bind indexes 1 to 15 in bind
   * must stay in the same order, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<HabitBundleEntity> __insertionAdapterOfHabitBundleEntity;

  /**
   * Insert adapter for tbl_streak; the streak row it creates is the one updateStreak later
   * rewrites.
   */
  private final EntityInsertionAdapter<StreakEntity> __insertionAdapterOfStreakEntity;

  /**
   * Insert adapter for HabitBundleLog rows, one per call of insertLog.
   */
  private final EntityInsertionAdapter<HabitBundleLog> __insertionAdapterOfHabitBundleLog;

  /**
   * Update adapters run their statement for one entity through handle, which returns the
   * affected-row count; the update methods below discard that count.
   */
  private final EntityDeletionOrUpdateAdapter<StreakEntity> __updateAdapterOfStreakEntity;

  private final EntityDeletionOrUpdateAdapter<HabitBundleEntity> __updateAdapterOfHabitBundleEntity;

  private final EntityDeletionOrUpdateAdapter<HabitBundleLog> __updateAdapterOfHabitBundleLog;

  /**
   * Only wires each adapter to the given database; no SQL runs here, and each adapter uses the
   * text from its createQuery when it is first run.
   */
  public HabitDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHabitBundleEntity = new EntityInsertionAdapter<HabitBundleEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into SQL NULL, so an object whose uid was left at 0 is not
        // stored with the literal key 0 and the column gets whatever its definition gives a NULL
        // insert; any other uid is inserted as given, and OR ABORT makes a constraint clash throw
        // instead of replacing a row.
        return "INSERT OR ABORT INTO `habit_bundle` (`uid`,`randomid`,`type`,`bundle`,`category`,`level`,`principalname`,`secondaryname`,`thirdname`,`fourthname`,`zikartimes`,`startDate`,`recurrenceperiod`,`recurrencemode`,`isdeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitBundleEntity value) {
        // Index 1 is the argument of the nullif above; the remaining indexes follow the column
        // list one for one.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.randomid);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.bundle);
        stmt.bindLong(5, value.category);
        stmt.bindLong(6, value.level);
        // Null strings bind SQL NULL rather than the text "null", and the readers turn NULL back
        // into a null field, so null survives a round trip.
        if (value.principalname == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.principalname);
        }
        if (value.secondaryname == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.secondaryname);
        }
        if (value.thirdname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.thirdname);
        }
        if (value.fourthname == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fourthname);
        }
        stmt.bindLong(11, value.zikartimes);
        if (value.startDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.startDate);
        }
        stmt.bindLong(13, value.recurrenceperiod);
        stmt.bindLong(14, value.recurrencemode);
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers treat any nonzero value
        // as true.
        _tmp = value.isdeleted ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    // Streak rows are keyed by the caller's habitid; nothing here derives or checks it.
    this.__insertionAdapterOfStreakEntity = new EntityInsertionAdapter<StreakEntity>(__db) {
      @Override
      public String createQuery() {
        // No nullif here, so the habitid is written exactly as set on the object, 0 included.
        return "INSERT OR ABORT INTO `tbl_streak` (`habitid`,`streak`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreakEntity value) {
        stmt.bindLong(1, value.habitid);
        stmt.bindLong(2, value.streak);
      }
    };
    // Log rows tie a habit id to a date string and a performed flag.
    this.__insertionAdapterOfHabitBundleLog = new EntityInsertionAdapter<HabitBundleLog>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw; insertLog's transaction then ends without being
        // marked successful, so nothing is kept.
        return "INSERT OR ABORT INTO `HabitBundleLog` (`habitid`,`datelog`,`performed`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitBundleLog value) {
        stmt.bindLong(1, value.habitid);
        if (value.datelog == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.datelog);
        }
        final int _tmp;
        // performed becomes 1 or 0, which is exactly what the performed=1 filters in getPointsLog
        // and getPerformedPointsLogByDate match.
        _tmp = value.performed ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfStreakEntity = new EntityDeletionOrUpdateAdapter<StreakEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches the habit's streak row by habitid alone, so the new streak value is written.
        return "UPDATE OR ABORT `tbl_streak` SET `habitid` = ?,`streak` = ? WHERE `habitid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreakEntity value) {
        // habitid fills both the SET and the WHERE, so the key is rewritten to its own value and
        // in effect only the streak count changes; a habit with no row gets nothing written.
        stmt.bindLong(1, value.habitid);
        stmt.bindLong(2, value.streak);
        stmt.bindLong(3, value.habitid);
      }
    };
    this.__updateAdapterOfHabitBundleEntity = new EntityDeletionOrUpdateAdapter<HabitBundleEntity>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all fifteen columns of the row whose uid matches, so any field left at its
        // default in the passed object replaces the stored value; read the entity first, change
        // it, then pass it here.
        return "UPDATE OR ABORT `habit_bundle` SET `uid` = ?,`randomid` = ?,`type` = ?,`bundle` = ?,`category` = ?,`level` = ?,`principalname` = ?,`secondaryname` = ?,`thirdname` = ?,`fourthname` = ?,`zikartimes` = ?,`startDate` = ?,`recurrenceperiod` = ?,`recurrencemode` = ?,`isdeleted` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitBundleEntity value) {
        // Binding mirrors the insert for indexes 1 to 15, with the same null and boolean handling.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.randomid);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.bundle);
        stmt.bindLong(5, value.category);
        stmt.bindLong(6, value.level);
        if (value.principalname == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.principalname);
        }
        if (value.secondaryname == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.secondaryname);
        }
        if (value.thirdname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.thirdname);
        }
        if (value.fourthname == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fourthname);
        }
        stmt.bindLong(11, value.zikartimes);
        if (value.startDate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.startDate);
        }
        stmt.bindLong(13, value.recurrenceperiod);
        stmt.bindLong(14, value.recurrencemode);
        final int _tmp;
        _tmp = value.isdeleted ? 1 : 0;
        // Setting isdeleted to true and saving through update is what removes a habit from
        // getAllHabits and getAllHabitsList; no statement in this class deletes a row.
        stmt.bindLong(15, _tmp);
        // Index 16 is the WHERE uid; unlike the insert there is no nullif, so a uid of 0 matches
        // only a row actually stored with 0.
        stmt.bindLong(16, value.uid);
      }
    };
    this.__updateAdapterOfHabitBundleLog = new EntityDeletionOrUpdateAdapter<HabitBundleLog>(__db) {
      @Override
      public String createQuery() {
        // The row is picked by the habitid and datelog pair, and those two are written back
        // unchanged, so in effect this only changes performed on one habit's log for one date.
        return "UPDATE OR ABORT `HabitBundleLog` SET `habitid` = ?,`datelog` = ?,`performed` = ? WHERE `habitid` = ? AND `datelog` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HabitBundleLog value) {
        stmt.bindLong(1, value.habitid);
        if (value.datelog == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.datelog);
        }
        final int _tmp;
        _tmp = value.performed ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.habitid);
        // A null datelog binds NULL here, and datelog = NULL is never true in SQL, so such an
        // update matches no row and writes nothing.
        if (value.datelog == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.datelog);
        }
      }
    };
  }

  /**
   * Each write runs in its own transaction: setTransactionSuccessful is reached only if the
   * adapter call returns, so an exception skips it and endTransaction in the finally rolls back
   * before the exception reaches the caller.
   */
  @Override
  public void insert(final HabitBundleEntity habitBundleEntity) {
    // Room's check that this blocking call is not made inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The commit marks habit_bundle as changed, which makes active getAllHabits observers rerun
      // their query.
      __insertionAdapterOfHabitBundleEntity.insert(habitBundleEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Creates the streak row for a habit; it has to exist before updateStreak can change anything,
   * so call it once per habit, typically when getStreakByHabit returned null.
   */
  @Override
  public void insertStreak(final StreakEntity streakEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreakEntity.insert(streakEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds one log row; after commit, observers of getDailyLog, getPointsLog and
   * getPerformedPointsLogByDate rerun because they all watch HabitBundleLog.
   */
  @Override
  public void insertLog(final HabitBundleLog habitBundleLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHabitBundleLog.insert(habitBundleLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no tbl_streak row has this habitid the UPDATE matches nothing and, with handle's count
   * dropped, returns without any sign; check getStreakByHabit for null and use insertStreak
   * instead.
   */
  @Override
  public void updateStreak(final StreakEntity streakEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreakEntity.handle(streakEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces the stored habit whose uid equals the object's uid; an unmatched uid writes nothing
   * and raises nothing.
   */
  @Override
  public void update(final HabitBundleEntity habitBundleEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHabitBundleEntity.handle(habitBundleEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes the log row for the object's habit and date; there is no fallback insert, so a day
   * without a log row needs insertLog instead.
   */
  @Override
  public void updateLog(final HabitBundleLog habitBundleLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHabitBundleLog.handle(habitBundleLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking, one-shot twin of getAllHabits with the same SQL, returning a plain list that is
   * empty, never null, when no undeleted habit exists; Room refuses it on the main thread unless
   * the database allows main-thread queries.
   */
  @Override
  public List<HabitBundleEntity> getAllHabitsList() {
    final String _sql = "SELECT * FROM habit_bundle where isdeleted=0";
    // The statement comes from a shared pool; the 0 says no arguments are bound, and release in
    // the finally returns it to the pool, after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copied one, and null means the query can't be
    // cancelled; the cursor holds database resources until the finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order from SELECT * does not matter; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfPrincipalname = CursorUtil.getColumnIndexOrThrow(_cursor, "principalname");
      final int _cursorIndexOfSecondaryname = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryname");
      final int _cursorIndexOfThirdname = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdname");
      final int _cursorIndexOfFourthname = CursorUtil.getColumnIndexOrThrow(_cursor, "fourthname");
      final int _cursorIndexOfZikartimes = CursorUtil.getColumnIndexOrThrow(_cursor, "zikartimes");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRecurrenceperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceperiod");
      final int _cursorIndexOfRecurrencemode = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrencemode");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      // The list is sized up front to the row count the cursor reports, so filling it never needs
      // to grow the array.
      final List<HabitBundleEntity> _result = new ArrayList<HabitBundleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HabitBundleEntity _item;
        _item = new HabitBundleEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.bundle = _cursor.getInt(_cursorIndexOfBundle);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        // Each text column is checked for NULL first so a stored NULL becomes a null field rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfPrincipalname)) {
          _item.principalname = null;
        } else {
          _item.principalname = _cursor.getString(_cursorIndexOfPrincipalname);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryname)) {
          _item.secondaryname = null;
        } else {
          _item.secondaryname = _cursor.getString(_cursorIndexOfSecondaryname);
        }
        if (_cursor.isNull(_cursorIndexOfThirdname)) {
          _item.thirdname = null;
        } else {
          _item.thirdname = _cursor.getString(_cursorIndexOfThirdname);
        }
        if (_cursor.isNull(_cursorIndexOfFourthname)) {
          _item.fourthname = null;
        } else {
          _item.fourthname = _cursor.getString(_cursorIndexOfFourthname);
        }
        _item.zikartimes = _cursor.getInt(_cursorIndexOfZikartimes);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.startDate = null;
        } else {
          _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.recurrenceperiod = _cursor.getInt(_cursorIndexOfRecurrenceperiod);
        _item.recurrencemode = _cursor.getInt(_cursorIndexOfRecurrencemode);
        final boolean _tmpIsdeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
        // Any nonzero integer reads as true; rows written by this class only ever hold 1 or 0
        // here.
        _tmpIsdeleted = _tmp != 0;
        _item.isdeleted = _tmpIsdeleted;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that runs the query when observed and again whenever habit_bundle is
   * changed through this database; each run builds a new list, so earlier lists are never
   * modified.
   */
  @Override
  public LiveData<List<HabitBundleEntity>> getAllHabits() {
    final String _sql = "SELECT * FROM habit_bundle where isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array is what the invalidation tracker watches, and false means the query is
    // not wrapped in a transaction; the Callable runs on Room's query executor, not on the
    // caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"habit_bundle"}, false, new Callable<List<HabitBundleEntity>>() {
      @Override
      public List<HabitBundleEntity> call() throws Exception {
        // Each run opens and closes its own cursor but reuses the single statement acquired above,
        // with the argument count still 0.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfPrincipalname = CursorUtil.getColumnIndexOrThrow(_cursor, "principalname");
          final int _cursorIndexOfSecondaryname = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryname");
          final int _cursorIndexOfThirdname = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdname");
          final int _cursorIndexOfFourthname = CursorUtil.getColumnIndexOrThrow(_cursor, "fourthname");
          final int _cursorIndexOfZikartimes = CursorUtil.getColumnIndexOrThrow(_cursor, "zikartimes");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfRecurrenceperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceperiod");
          final int _cursorIndexOfRecurrencemode = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrencemode");
          final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
          final List<HabitBundleEntity> _result = new ArrayList<HabitBundleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HabitBundleEntity _item;
            _item = new HabitBundleEntity();
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.randomid = _cursor.getInt(_cursorIndexOfRandomid);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.bundle = _cursor.getInt(_cursorIndexOfBundle);
            _item.category = _cursor.getInt(_cursorIndexOfCategory);
            _item.level = _cursor.getInt(_cursorIndexOfLevel);
            if (_cursor.isNull(_cursorIndexOfPrincipalname)) {
              _item.principalname = null;
            } else {
              _item.principalname = _cursor.getString(_cursorIndexOfPrincipalname);
            }
            if (_cursor.isNull(_cursorIndexOfSecondaryname)) {
              _item.secondaryname = null;
            } else {
              _item.secondaryname = _cursor.getString(_cursorIndexOfSecondaryname);
            }
            if (_cursor.isNull(_cursorIndexOfThirdname)) {
              _item.thirdname = null;
            } else {
              _item.thirdname = _cursor.getString(_cursorIndexOfThirdname);
            }
            if (_cursor.isNull(_cursorIndexOfFourthname)) {
              _item.fourthname = null;
            } else {
              _item.fourthname = _cursor.getString(_cursorIndexOfFourthname);
            }
            _item.zikartimes = _cursor.getInt(_cursorIndexOfZikartimes);
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _item.startDate = null;
            } else {
              _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.recurrenceperiod = _cursor.getInt(_cursorIndexOfRecurrenceperiod);
            _item.recurrencemode = _cursor.getInt(_cursorIndexOfRecurrencemode);
            final boolean _tmpIsdeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
            _tmpIsdeleted = _tmp != 0;
            _item.isdeleted = _tmpIsdeleted;
            _result.add(_item);
          }
          // The returned list becomes the LiveData's new value and is delivered to observers on
          // the main thread.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement must outlive every rerun, so it is released only when the Callable is
      // garbage-collected rather than in the finally after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live list of every log row whose datelog equals date exactly, performed or not; a null date
   * binds NULL, which never matches with =, so every run yields an empty list.
   */
  @Override
  public LiveData<List<HabitBundleLog>> getDailyLog(final String date) {
    final String _sql = "SELECT * FROM HabitBundleLog where datelog=?";
    // The date is bound once here and kept for all reruns; following another date needs a new call
    // and a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Watches HabitBundleLog only, so changes to habit_bundle or tbl_streak never refresh this
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HabitBundleLog"}, false, new Callable<List<HabitBundleLog>>() {
      @Override
      public List<HabitBundleLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
          final int _cursorIndexOfDatelog = CursorUtil.getColumnIndexOrThrow(_cursor, "datelog");
          final int _cursorIndexOfPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "performed");
          final List<HabitBundleLog> _result = new ArrayList<HabitBundleLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HabitBundleLog _item;
            _item = new HabitBundleLog();
            _item.habitid = _cursor.getInt(_cursorIndexOfHabitid);
            if (_cursor.isNull(_cursorIndexOfDatelog)) {
              _item.datelog = null;
            } else {
              _item.datelog = _cursor.getString(_cursorIndexOfDatelog);
            }
            final boolean _tmpPerformed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPerformed);
            _tmpPerformed = _tmp != 0;
            _item.performed = _tmpPerformed;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Filters by habitid only, not by date, so when a habit has logs for several dates the returned
   * row is whichever SQLite yields first, as there is no ORDER BY; null when the habit has no log
   * row.
   */
  @Override
  public HabitBundleLog getDailyLogByHabitId(final int id) {
    final String _sql = "SELECT * FROM HabitBundleLog where habitid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
      final int _cursorIndexOfDatelog = CursorUtil.getColumnIndexOrThrow(_cursor, "datelog");
      final int _cursorIndexOfPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "performed");
      final HabitBundleLog _result;
      // Only the first row is read; a false moveToFirst means no match and the method returns
      // null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new HabitBundleLog();
        _result.habitid = _cursor.getInt(_cursorIndexOfHabitid);
        if (_cursor.isNull(_cursorIndexOfDatelog)) {
          _result.datelog = null;
        } else {
          _result.datelog = _cursor.getString(_cursorIndexOfDatelog);
        }
        final boolean _tmpPerformed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerformed);
        _tmpPerformed = _tmp != 0;
        _result.performed = _tmpPerformed;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live list of every performed log row across all dates and habits; its size counts performed
   * entries, e.g. two habits each performed on three dates give six rows.
   */
  @Override
  public LiveData<List<HabitBundleLog>> getPointsLog() {
    // Matches the stored 1 that bind writes for true; a row stored with some other nonzero value
    // would read as performed but not be picked here.
    final String _sql = "SELECT * FROM HabitBundleLog where performed=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HabitBundleLog"}, false, new Callable<List<HabitBundleLog>>() {
      @Override
      public List<HabitBundleLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
          final int _cursorIndexOfDatelog = CursorUtil.getColumnIndexOrThrow(_cursor, "datelog");
          final int _cursorIndexOfPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "performed");
          final List<HabitBundleLog> _result = new ArrayList<HabitBundleLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HabitBundleLog _item;
            _item = new HabitBundleLog();
            _item.habitid = _cursor.getInt(_cursorIndexOfHabitid);
            if (_cursor.isNull(_cursorIndexOfDatelog)) {
              _item.datelog = null;
            } else {
              _item.datelog = _cursor.getString(_cursorIndexOfDatelog);
            }
            final boolean _tmpPerformed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPerformed);
            _tmpPerformed = _tmp != 0;
            _item.performed = _tmpPerformed;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * getPointsLog narrowed to one exact datelog; e.g. five logged habits for a date, three of them
   * performed, give a list of three.
   */
  @Override
  public LiveData<List<HabitBundleLog>> getPerformedPointsLogByDate(final String date) {
    // The date is the only bound argument; a null date makes every run return an empty list
    // because datelog=NULL is never true.
    final String _sql = "SELECT * FROM HabitBundleLog where performed=1 AND datelog=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"HabitBundleLog"}, false, new Callable<List<HabitBundleLog>>() {
      @Override
      public List<HabitBundleLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
          final int _cursorIndexOfDatelog = CursorUtil.getColumnIndexOrThrow(_cursor, "datelog");
          final int _cursorIndexOfPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "performed");
          final List<HabitBundleLog> _result = new ArrayList<HabitBundleLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HabitBundleLog _item;
            _item = new HabitBundleLog();
            _item.habitid = _cursor.getInt(_cursorIndexOfHabitid);
            if (_cursor.isNull(_cursorIndexOfDatelog)) {
              _item.datelog = null;
            } else {
              _item.datelog = _cursor.getString(_cursorIndexOfDatelog);
            }
            final boolean _tmpPerformed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPerformed);
            _tmpPerformed = _tmp != 0;
            _item.performed = _tmpPerformed;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot counterpart of getDailyLog with identical filtering; it returns an empty
   * list, not null, when nothing matches.
   */
  @Override
  public List<HabitBundleLog> getDailyLogList(final String date) {
    final String _sql = "SELECT * FROM HabitBundleLog where datelog=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Unlike the LiveData readers this runs the query right away on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
      final int _cursorIndexOfDatelog = CursorUtil.getColumnIndexOrThrow(_cursor, "datelog");
      final int _cursorIndexOfPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "performed");
      final List<HabitBundleLog> _result = new ArrayList<HabitBundleLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HabitBundleLog _item;
        _item = new HabitBundleLog();
        _item.habitid = _cursor.getInt(_cursorIndexOfHabitid);
        if (_cursor.isNull(_cursorIndexOfDatelog)) {
          _item.datelog = null;
        } else {
          _item.datelog = _cursor.getString(_cursorIndexOfDatelog);
        }
        final boolean _tmpPerformed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerformed);
        _tmpPerformed = _tmp != 0;
        _item.performed = _tmpPerformed;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The overload without an argument returns every log row of every habit and date, unfiltered, in
   * whatever order SQLite yields.
   */
  @Override
  public List<HabitBundleLog> getDailyLogList() {
    final String _sql = "SELECT * FROM HabitBundleLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
      final int _cursorIndexOfDatelog = CursorUtil.getColumnIndexOrThrow(_cursor, "datelog");
      final int _cursorIndexOfPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "performed");
      final List<HabitBundleLog> _result = new ArrayList<HabitBundleLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HabitBundleLog _item;
        _item = new HabitBundleLog();
        _item.habitid = _cursor.getInt(_cursorIndexOfHabitid);
        if (_cursor.isNull(_cursorIndexOfDatelog)) {
          _item.datelog = null;
        } else {
          _item.datelog = _cursor.getString(_cursorIndexOfDatelog);
        }
        final boolean _tmpPerformed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPerformed);
        _tmpPerformed = _tmp != 0;
        _item.performed = _tmpPerformed;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by randomid, not uid, and does not filter on isdeleted, so a hidden habit is still
   * returned; if several rows share the randomid only the first is read, and no match gives null.
   */
  @Override
  public HabitBundleEntity getEntityByRandomId(final int id) {
    final String _sql = "SELECT * FROM habit_bundle where randomid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfPrincipalname = CursorUtil.getColumnIndexOrThrow(_cursor, "principalname");
      final int _cursorIndexOfSecondaryname = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryname");
      final int _cursorIndexOfThirdname = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdname");
      final int _cursorIndexOfFourthname = CursorUtil.getColumnIndexOrThrow(_cursor, "fourthname");
      final int _cursorIndexOfZikartimes = CursorUtil.getColumnIndexOrThrow(_cursor, "zikartimes");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRecurrenceperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceperiod");
      final int _cursorIndexOfRecurrencemode = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrencemode");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final HabitBundleEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new HabitBundleEntity();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.bundle = _cursor.getInt(_cursorIndexOfBundle);
        _result.category = _cursor.getInt(_cursorIndexOfCategory);
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfPrincipalname)) {
          _result.principalname = null;
        } else {
          _result.principalname = _cursor.getString(_cursorIndexOfPrincipalname);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryname)) {
          _result.secondaryname = null;
        } else {
          _result.secondaryname = _cursor.getString(_cursorIndexOfSecondaryname);
        }
        if (_cursor.isNull(_cursorIndexOfThirdname)) {
          _result.thirdname = null;
        } else {
          _result.thirdname = _cursor.getString(_cursorIndexOfThirdname);
        }
        if (_cursor.isNull(_cursorIndexOfFourthname)) {
          _result.fourthname = null;
        } else {
          _result.fourthname = _cursor.getString(_cursorIndexOfFourthname);
        }
        _result.zikartimes = _cursor.getInt(_cursorIndexOfZikartimes);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.startDate = null;
        } else {
          _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.recurrenceperiod = _cursor.getInt(_cursorIndexOfRecurrenceperiod);
        _result.recurrencemode = _cursor.getInt(_cursorIndexOfRecurrencemode);
        final boolean _tmpIsdeleted;
        // Same nonzero-is-true rule as the list readers, written inline.
        _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted) != 0;
        _result.isdeleted = _tmpIsdeleted;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live list of all streak rows, rerun whenever tbl_streak changes, including after updateStreak
   * or insertStreak commits.
   */
  @Override
  public LiveData<List<StreakEntity>> getAllStreaks() {
    final String _sql = "SELECT * FROM tbl_streak";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_streak"}, false, new Callable<List<StreakEntity>>() {
      @Override
      public List<StreakEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
          final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
          final List<StreakEntity> _result = new ArrayList<StreakEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreakEntity _item;
            _item = new StreakEntity();
            _item.habitid = _cursor.getInt(_cursorIndexOfHabitid);
            _item.streak = _cursor.getInt(_cursorIndexOfStreak);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking snapshot of the same rows getAllStreaks delivers, returning an empty list when no
   * habit has a streak row.
   */
  @Override
  public List<StreakEntity> getStreaks() {
    final String _sql = "SELECT * FROM tbl_streak";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
      final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
      final List<StreakEntity> _result = new ArrayList<StreakEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StreakEntity _item;
        _item = new StreakEntity();
        _item.habitid = _cursor.getInt(_cursorIndexOfHabitid);
        _item.streak = _cursor.getInt(_cursorIndexOfStreak);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first streak row for the habit or null; pair it with insertStreak when null and
   * updateStreak otherwise, so a habit ends up with one row that later updates change.
   */
  @Override
  public StreakEntity getStreakByHabit(final int habitId) {
    final String _sql = "SELECT * FROM tbl_streak WHERE habitid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, habitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHabitid = CursorUtil.getColumnIndexOrThrow(_cursor, "habitid");
      final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
      final StreakEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new StreakEntity();
        _result.habitid = _cursor.getInt(_cursorIndexOfHabitid);
        _result.streak = _cursor.getInt(_cursorIndexOfStreak);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LIKE takes the argument as the whole pattern, so the caller must add % or _ to match part of
   * startDate, e.g. a pattern ending in % matches every startDate beginning with the text before
   * it; without wildcards it is an equality test that ignores ASCII letter case.
   */
  @Override
  public List<HabitBundleEntity> findEntityforMonth(final String monthyear) {
    // isdeleted is not filtered, so hidden habits appear in the result; a null argument makes LIKE
    // yield NULL for every row and the list comes back empty.
    final String _sql = "SELECT * FROM habit_bundle WHERE startDate LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (monthyear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthyear);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfPrincipalname = CursorUtil.getColumnIndexOrThrow(_cursor, "principalname");
      final int _cursorIndexOfSecondaryname = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryname");
      final int _cursorIndexOfThirdname = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdname");
      final int _cursorIndexOfFourthname = CursorUtil.getColumnIndexOrThrow(_cursor, "fourthname");
      final int _cursorIndexOfZikartimes = CursorUtil.getColumnIndexOrThrow(_cursor, "zikartimes");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRecurrenceperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceperiod");
      final int _cursorIndexOfRecurrencemode = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrencemode");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final List<HabitBundleEntity> _result = new ArrayList<HabitBundleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HabitBundleEntity _item;
        _item = new HabitBundleEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.bundle = _cursor.getInt(_cursorIndexOfBundle);
        _item.category = _cursor.getInt(_cursorIndexOfCategory);
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfPrincipalname)) {
          _item.principalname = null;
        } else {
          _item.principalname = _cursor.getString(_cursorIndexOfPrincipalname);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryname)) {
          _item.secondaryname = null;
        } else {
          _item.secondaryname = _cursor.getString(_cursorIndexOfSecondaryname);
        }
        if (_cursor.isNull(_cursorIndexOfThirdname)) {
          _item.thirdname = null;
        } else {
          _item.thirdname = _cursor.getString(_cursorIndexOfThirdname);
        }
        if (_cursor.isNull(_cursorIndexOfFourthname)) {
          _item.fourthname = null;
        } else {
          _item.fourthname = _cursor.getString(_cursorIndexOfFourthname);
        }
        _item.zikartimes = _cursor.getInt(_cursorIndexOfZikartimes);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.startDate = null;
        } else {
          _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.recurrenceperiod = _cursor.getInt(_cursorIndexOfRecurrenceperiod);
        _item.recurrencemode = _cursor.getInt(_cursorIndexOfRecurrencemode);
        final boolean _tmpIsdeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsdeleted);
        _tmpIsdeleted = _tmp != 0;
        _item.isdeleted = _tmpIsdeleted;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact match on the startDate text, reading only the first matching row with no ORDER BY and
   * including hidden habits; null when no habit has that startDate or when date is null.
   */
  @Override
  public HabitBundleEntity getEntityByDate(final String date) {
    final String _sql = "SELECT * FROM habit_bundle WHERE startDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRandomid = CursorUtil.getColumnIndexOrThrow(_cursor, "randomid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfPrincipalname = CursorUtil.getColumnIndexOrThrow(_cursor, "principalname");
      final int _cursorIndexOfSecondaryname = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryname");
      final int _cursorIndexOfThirdname = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdname");
      final int _cursorIndexOfFourthname = CursorUtil.getColumnIndexOrThrow(_cursor, "fourthname");
      final int _cursorIndexOfZikartimes = CursorUtil.getColumnIndexOrThrow(_cursor, "zikartimes");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRecurrenceperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrenceperiod");
      final int _cursorIndexOfRecurrencemode = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrencemode");
      final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
      final HabitBundleEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new HabitBundleEntity();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.randomid = _cursor.getInt(_cursorIndexOfRandomid);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.bundle = _cursor.getInt(_cursorIndexOfBundle);
        _result.category = _cursor.getInt(_cursorIndexOfCategory);
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfPrincipalname)) {
          _result.principalname = null;
        } else {
          _result.principalname = _cursor.getString(_cursorIndexOfPrincipalname);
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryname)) {
          _result.secondaryname = null;
        } else {
          _result.secondaryname = _cursor.getString(_cursorIndexOfSecondaryname);
        }
        if (_cursor.isNull(_cursorIndexOfThirdname)) {
          _result.thirdname = null;
        } else {
          _result.thirdname = _cursor.getString(_cursorIndexOfThirdname);
        }
        if (_cursor.isNull(_cursorIndexOfFourthname)) {
          _result.fourthname = null;
        } else {
          _result.fourthname = _cursor.getString(_cursorIndexOfFourthname);
        }
        _result.zikartimes = _cursor.getInt(_cursorIndexOfZikartimes);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.startDate = null;
        } else {
          _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.recurrenceperiod = _cursor.getInt(_cursorIndexOfRecurrenceperiod);
        _result.recurrencemode = _cursor.getInt(_cursorIndexOfRecurrencemode);
        final boolean _tmpIsdeleted;
        _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted) != 0;
        _result.isdeleted = _tmpIsdeleted;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps straight to an int, String or boolean through bindLong,
   * bindString and the cursor getters, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
