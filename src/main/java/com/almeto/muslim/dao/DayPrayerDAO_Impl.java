/*
 * Implements DayPrayerDAO on a RoomDatabase by writing out the SQL and mapping between
 * DayPrayerEntity objects and day_prayer rows. The three writes each go through a statement
 * adapter built once in the constructor, and each runs in its own transaction. The reads take a
 * pooled RoomSQLiteQuery, bind the single argument, run it through DBUtil.query and copy the
 * cursor columns into new entities, turning each 0/1 prayer flag into a boolean. The blocking
 * methods run on the caller's thread. findEntitybydate instead defers its query to LiveData, which
 * re-runs it whenever day_prayer is invalidated.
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

import com.almeto.muslim.models.DayPrayerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DayPrayerDAO_Impl implements DayPrayerDAO {
  // Shared by all adapters and queries; every transaction and cursor in this class comes from it.
  private final RoomDatabase __db;

  // Used only by insert(); binds an entity into the INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<DayPrayerEntity> __insertionAdapterOfDayPrayerEntity;

  // Used only by delete(); binds just the date of the entity it is given.
  private final EntityDeletionOrUpdateAdapter<DayPrayerEntity> __deletionAdapterOfDayPrayerEntity;

  // Used only by update(); binds every column plus the date again as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<DayPrayerEntity> __updateAdapterOfDayPrayerEntity;

  public DayPrayerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions must follow the column order in createQuery: date, then the five prayer
    // flags, then prayersoffered.
    this.__insertionAdapterOfDayPrayerEntity = new EntityInsertionAdapter<DayPrayerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `day_prayer` (`date`,`fajr`,`zuhur`,`asar`,`maghrib`,`esha`,`prayersoffered`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayPrayerEntity value) {
        // A null date is bound as SQL NULL rather than as a string.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        // Each flag is stored as the integer 1 or 0. The read side maps any nonzero value back to
        // true.
        final int _tmp;
        _tmp = value.isFajr() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isZuhur() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAsar() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMaghrib() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEsha() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        // prayersoffered is bound unchanged from the entity and is not computed from the five
        // flags.
        stmt.bindLong(7, value.getPrayersoffered());
      }
    };
    // Matches on date alone, so the other fields of the passed entity do not affect which row is
    // removed.
    this.__deletionAdapterOfDayPrayerEntity = new EntityDeletionOrUpdateAdapter<DayPrayerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `day_prayer` WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayPrayerEntity value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
      }
    };
    this.__updateAdapterOfDayPrayerEntity = new EntityDeletionOrUpdateAdapter<DayPrayerEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is both set and matched by the entity's date, so the key stays the same. If no
        // row has that date, nothing changes.
        return "UPDATE OR ABORT `day_prayer` SET `date` = ?,`fajr` = ?,`zuhur` = ?,`asar` = ?,`maghrib` = ?,`esha` = ?,`prayersoffered` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayPrayerEntity value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        final int _tmp;
        _tmp = value.isFajr() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isZuhur() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAsar() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMaghrib() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isEsha() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        stmt.bindLong(7, value.getPrayersoffered());
        // Parameter 8 is the WHERE key. Binding the same date as parameter 1 keeps the row's key
        // unchanged.
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
      }
    };
  }

  @Override
  public void insert(final DayPrayerEntity entity) {
    // Throws if called inside a suspending transaction, because this method blocks on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfDayPrayerEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DayPrayerEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for the entity's date. A date with no row changes nothing and does not
      // throw.
      __deletionAdapterOfDayPrayerEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DayPrayerEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE keyed on the model's date. With no matching row, zero rows change and no
      // row is inserted.
      __updateAdapterOfDayPrayerEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads at most one row. A null date binds NULL, and date = NULL matches no row in SQL, so the
  // result is then null.
  @Override
  public DayPrayerEntity getEntityByDate(final String date) {
    final String _sql = "SELECT * FROM day_prayer WHERE date = ?";
    // Takes a pooled query with one argument slot. It is handed back by release() in the finally
    // block.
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
      // Column indices are looked up by name and throw if a column is missing, so the column order
      // of SELECT * does not matter.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfZuhur = CursorUtil.getColumnIndexOrThrow(_cursor, "zuhur");
      final int _cursorIndexOfAsar = CursorUtil.getColumnIndexOrThrow(_cursor, "asar");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfEsha = CursorUtil.getColumnIndexOrThrow(_cursor, "esha");
      final int _cursorIndexOfPrayersoffered = CursorUtil.getColumnIndexOrThrow(_cursor, "prayersoffered");
      final DayPrayerEntity _result;
      // Only the first row is mapped. Delete and update both key on date, so one row per date is
      // expected.
      if(_cursor.moveToFirst()) {
        _result = new DayPrayerEntity();
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final boolean _tmpFajr;
        // Any nonzero stored value reads as true, not just 1.
        _tmpFajr = _cursor.getInt(_cursorIndexOfFajr) != 0;
        _result.setFajr(_tmpFajr);
        final boolean _tmpZuhur;
        _tmpZuhur = _cursor.getInt(_cursorIndexOfZuhur) != 0;
        _result.setZuhur(_tmpZuhur);
        final boolean _tmpAsar;
        _tmpAsar = _cursor.getInt(_cursorIndexOfAsar) != 0;
        _result.setAsar(_tmpAsar);
        final boolean _tmpMaghrib;
        _tmpMaghrib = _cursor.getInt(_cursorIndexOfMaghrib) != 0;
        _result.setMaghrib(_tmpMaghrib);
        final boolean _tmpEsha;
        _tmpEsha = _cursor.getInt(_cursorIndexOfEsha) != 0;
        _result.setEsha(_tmpEsha);
        final int _tmpPrayersoffered;
        _tmpPrayersoffered = _cursor.getInt(_cursorIndexOfPrayersoffered);
        _result.setPrayersoffered(_tmpPrayersoffered);
      } else {
        // No matching row yields null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run even if mapping throws, so the cursor is closed and the statement goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // The date is bound now, but the query runs later on the LiveData's background executor: first
  // when observed, then again after each change to day_prayer.
  @Override
  public LiveData<DayPrayerEntity> findEntitybydate(final String date) {
    final String _sql = "SELECT * FROM day_prayer WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Only day_prayer is watched. The false flag runs each refresh outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"day_prayer"}, false, new Callable<DayPrayerEntity>() {
      @Override
      public DayPrayerEntity call() throws Exception {
        // Runs on every refresh against the same bound statement. It emits null while no row
        // exists for the date.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
          final int _cursorIndexOfZuhur = CursorUtil.getColumnIndexOrThrow(_cursor, "zuhur");
          final int _cursorIndexOfAsar = CursorUtil.getColumnIndexOrThrow(_cursor, "asar");
          final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
          final int _cursorIndexOfEsha = CursorUtil.getColumnIndexOrThrow(_cursor, "esha");
          final int _cursorIndexOfPrayersoffered = CursorUtil.getColumnIndexOrThrow(_cursor, "prayersoffered");
          final DayPrayerEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new DayPrayerEntity();
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final boolean _tmpFajr;
            _tmpFajr = _cursor.getInt(_cursorIndexOfFajr) != 0;
            _result.setFajr(_tmpFajr);
            final boolean _tmpZuhur;
            _tmpZuhur = _cursor.getInt(_cursorIndexOfZuhur) != 0;
            _result.setZuhur(_tmpZuhur);
            final boolean _tmpAsar;
            _tmpAsar = _cursor.getInt(_cursorIndexOfAsar) != 0;
            _result.setAsar(_tmpAsar);
            final boolean _tmpMaghrib;
            _tmpMaghrib = _cursor.getInt(_cursorIndexOfMaghrib) != 0;
            _result.setMaghrib(_tmpMaghrib);
            final boolean _tmpEsha;
            _tmpEsha = _cursor.getInt(_cursorIndexOfEsha) != 0;
            _result.setEsha(_tmpEsha);
            final int _tmpPrayersoffered;
            _tmpPrayersoffered = _cursor.getInt(_cursorIndexOfPrayersoffered);
            _result.setPrayersoffered(_tmpPrayersoffered);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must stay alive for every refresh, so it is returned to the pool only when
      // this Callable is finalized rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DayPrayerEntity> findEntityforMonth(final String monthyear) {
    // SQLite LIKE treats % and _ as wildcards and ignores ASCII case. A null pattern matches
    // nothing.
    final String _sql = "SELECT * FROM day_prayer WHERE date LIKE  ?";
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
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfZuhur = CursorUtil.getColumnIndexOrThrow(_cursor, "zuhur");
      final int _cursorIndexOfAsar = CursorUtil.getColumnIndexOrThrow(_cursor, "asar");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfEsha = CursorUtil.getColumnIndexOrThrow(_cursor, "esha");
      final int _cursorIndexOfPrayersoffered = CursorUtil.getColumnIndexOrThrow(_cursor, "prayersoffered");
      // Capacity is preset to the row count. An unmatched pattern returns an empty list, never
      // null.
      final List<DayPrayerEntity> _result = new ArrayList<DayPrayerEntity>(_cursor.getCount());
      // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
      while(_cursor.moveToNext()) {
        final DayPrayerEntity _item;
        _item = new DayPrayerEntity();
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final boolean _tmpFajr;
        _tmpFajr = _cursor.getInt(_cursorIndexOfFajr) != 0;
        _item.setFajr(_tmpFajr);
        final boolean _tmpZuhur;
        _tmpZuhur = _cursor.getInt(_cursorIndexOfZuhur) != 0;
        _item.setZuhur(_tmpZuhur);
        final boolean _tmpAsar;
        _tmpAsar = _cursor.getInt(_cursorIndexOfAsar) != 0;
        _item.setAsar(_tmpAsar);
        final boolean _tmpMaghrib;
        _tmpMaghrib = _cursor.getInt(_cursorIndexOfMaghrib) != 0;
        _item.setMaghrib(_tmpMaghrib);
        final boolean _tmpEsha;
        _tmpEsha = _cursor.getInt(_cursorIndexOfEsha) != 0;
        _item.setEsha(_tmpEsha);
        final int _tmpPrayersoffered;
        _tmpPrayersoffered = _cursor.getInt(_cursorIndexOfPrayersoffered);
        _item.setPrayersoffered(_tmpPrayersoffered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For a pattern matching days with 5, 3 and 0 prayers, the 0 row is filtered out and SUM gives
  // 5000 + 3000 = 8000. When no row qualifies, including when every match is 0, SUM yields NULL
  // and this returns null rather than 0.
  @Override
  public Integer getTotalPointsPrayersOffered(final String monthyear) {
    final String _sql = "SELECT SUM(prayersoffered * 1000) FROM day_prayer WHERE date LIKE ? AND prayersoffered != 0";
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
      final Integer _result;
      // An aggregate without GROUP BY returns exactly one row, so the else branch is only a
      // fallback.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // Checking for NULL keeps "no qualifying rows" distinct from a total of 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Because date is the key, this sums a single row: 4 prayers give 4000. Unlike the monthly
  // total, zero rows are not filtered out here, so a stored 0 gives 0 and a missing day gives
  // null.
  @Override
  public Integer getTotalPointsPrayersOfferedByDate(final String date) {
    final String _sql = "SELECT SUM(prayersoffered * 1000) FROM day_prayer WHERE date = ?";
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
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a String, boolean or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
