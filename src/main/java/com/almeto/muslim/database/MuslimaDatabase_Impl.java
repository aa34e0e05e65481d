/*
 * Implements MuslimaDatabase for Room: it describes the five tables of schema version 3, registers
 * them for change tracking, and hands out one instance of each DAO. Room calls createOpenHelper
 * and createInvalidationTracker while building the database. When SQLite later opens the file, the
 * delegate passed to RoomOpenHelper either creates every table for a new file, or migrates an old
 * one and then checks each table against the expected layout. onOpen then records the live handle.
 * The three DAO accessors share one lazy, lock-guarded pattern over volatile fields.
 * clearAllTables empties all five tables in one transaction, then checkpoints and vacuums the
 * file.
 */
package com.almeto.muslim.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.almeto.muslim.dao.DayPrayerDAO;
import com.almeto.muslim.dao.DayPrayerDAO_Impl;
import com.almeto.muslim.dao.HabitDAO;
import com.almeto.muslim.dao.HabitDAO_Impl;
import com.almeto.muslim.models.HabitBundleTaskDAO;
import com.almeto.muslim.models.HabitBundleTaskDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MuslimaDatabase_Impl extends MuslimaDatabase {
  // Each DAO field stays null until its accessor first runs. It is volatile so a thread reading a
  // non-null value without the lock also sees a fully constructed DAO.
  private volatile DayPrayerDAO _dayPrayerDAO;

  private volatile HabitBundleTaskDAO _habitBundleTaskDAO;

  private volatile HabitDAO _habitDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 here must match the version the migrations lead to. The first hash identifies this
    // schema; it is written to room_master_table and compared on later opens, so a schema change
    // without a version bump is caught. The second hash is the older form of that identity, which
    // Room also accepts from existing files.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file is new. day_prayer is keyed by the date text alone, so it holds
        // at most one row per date string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_prayer` (`date` TEXT NOT NULL, `fajr` INTEGER NOT NULL, `zuhur` INTEGER NOT NULL, `asar` INTEGER NOT NULL, `maghrib` INTEGER NOT NULL, `esha` INTEGER NOT NULL, `prayersoffered` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // uid is chosen by SQLite when inserted as NULL; AUTOINCREMENT keeps ids of deleted rows
        // from being handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `habit_bundle` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `randomid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `bundle` INTEGER NOT NULL, `category` INTEGER NOT NULL, `level` INTEGER NOT NULL, `principalname` TEXT NOT NULL, `secondaryname` TEXT NOT NULL, `thirdname` TEXT NOT NULL, `fourthname` TEXT NOT NULL, `zikartimes` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `recurrenceperiod` INTEGER NOT NULL, `recurrencemode` INTEGER NOT NULL, `isdeleted` INTEGER NOT NULL)");
        // The composite key allows one log row per habit per datelog string; a second insert for
        // the same pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HabitBundleLog` (`habitid` INTEGER NOT NULL, `datelog` TEXT NOT NULL, `performed` INTEGER NOT NULL, PRIMARY KEY(`habitid`, `datelog`))");
        // Both columns form the key, so one habit may hold several streak rows as long as their
        // streak values differ; only an exact duplicate pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_streak` (`habitid` INTEGER NOT NULL, `streak` INTEGER NOT NULL, PRIMARY KEY(`habitid`, `streak`))");
        // Must match MIGRATION_2_3 exactly so new and migrated files pass the same validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `habit_bundle_tasks` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitId` INTEGER NOT NULL, `randomid` INTEGER NOT NULL, `category` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `isdeleted` INTEGER NOT NULL, `date` TEXT, `quranSurahIndex` INTEGER NOT NULL, `quranSurahAyahIndex` INTEGER NOT NULL, `quranSurahAyahsIndex` TEXT, `duaIndex` INTEGER NOT NULL, `duaCat` INTEGER NOT NULL, `zikrIndex` INTEGER NOT NULL, `zikrTotal` INTEGER NOT NULL, `zikrId` INTEGER NOT NULL, `allahNameIndex` INTEGER NOT NULL)");
        // Row 42 holds the identity hash that RoomOpenHelper compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7fb3259f2c922b4fc0abdf977f9bde5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called by RoomOpenHelper for a destructive migration. It drops every table, then
        // notifies each registered callback.
        _db.execSQL("DROP TABLE IF EXISTS `day_prayer`");
        _db.execSQL("DROP TABLE IF EXISTS `habit_bundle`");
        _db.execSQL("DROP TABLE IF EXISTS `HabitBundleLog`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_streak`");
        _db.execSQL("DROP TABLE IF EXISTS `habit_bundle_tasks`");
        // mCallbacks is null when the builder registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is set up and before callbacks run, so both can
        // already query through this database.
        mDatabase = _db;
        // Prepares the tracker's bookkeeping on this connection so later writes to the five tables
        // can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrations alter tables; none of
        // the tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQLite type, whether it is NOT NULL, its position in the
        // primary key (0 means not part of it), a default value and its origin. The map size hint
        // is the column count.
        final HashMap<String, TableInfo.Column> _columnsDayPrayer = new HashMap<String, TableInfo.Column>(7);
        _columnsDayPrayer.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayPrayer.put("fajr", new TableInfo.Column("fajr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayPrayer.put("zuhur", new TableInfo.Column("zuhur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayPrayer.put("asar", new TableInfo.Column("asar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayPrayer.put("maghrib", new TableInfo.Column("maghrib", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayPrayer.put("esha", new TableInfo.Column("esha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayPrayer.put("prayersoffered", new TableInfo.Column("prayersoffered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected, so an index present in the file
        // but not listed here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayPrayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayPrayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayPrayer = new TableInfo("day_prayer", _columnsDayPrayer, _foreignKeysDayPrayer, _indicesDayPrayer);
        // Reads the table's live layout from the file. equals compares columns, foreign keys and
        // indices, and the first mismatch returns failure with both layouts, which Room turns into
        // an exception on open.
        final TableInfo _existingDayPrayer = TableInfo.read(_db, "day_prayer");
        if (! _infoDayPrayer.equals(_existingDayPrayer)) {
          return new RoomOpenHelper.ValidationResult(false, "day_prayer(com.almeto.muslim.models.DayPrayerEntity).\n"
                  + " Expected:\n" + _infoDayPrayer + "\n"
                  + " Found:\n" + _existingDayPrayer);
        }
        // uid alone carries key position 1, matching its single-column primary key; the 15 entries
        // must match the habit_bundle columns one for one.
        final HashMap<String, TableInfo.Column> _columnsHabitBundle = new HashMap<String, TableInfo.Column>(15);
        _columnsHabitBundle.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("randomid", new TableInfo.Column("randomid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("bundle", new TableInfo.Column("bundle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("principalname", new TableInfo.Column("principalname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("secondaryname", new TableInfo.Column("secondaryname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("thirdname", new TableInfo.Column("thirdname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("fourthname", new TableInfo.Column("fourthname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("zikartimes", new TableInfo.Column("zikartimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("recurrenceperiod", new TableInfo.Column("recurrenceperiod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("recurrencemode", new TableInfo.Column("recurrencemode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundle.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitBundle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitBundle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitBundle = new TableInfo("habit_bundle", _columnsHabitBundle, _foreignKeysHabitBundle, _indicesHabitBundle);
        final TableInfo _existingHabitBundle = TableInfo.read(_db, "habit_bundle");
        if (! _infoHabitBundle.equals(_existingHabitBundle)) {
          return new RoomOpenHelper.ValidationResult(false, "habit_bundle(com.almeto.muslim.models.HabitBundleEntity).\n"
                  + " Expected:\n" + _infoHabitBundle + "\n"
                  + " Found:\n" + _existingHabitBundle);
        }
        final HashMap<String, TableInfo.Column> _columnsHabitBundleLog = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 mirror PRIMARY KEY(habitid, datelog); swapping them would no
        // longer match the file.
        _columnsHabitBundleLog.put("habitid", new TableInfo.Column("habitid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleLog.put("datelog", new TableInfo.Column("datelog", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleLog.put("performed", new TableInfo.Column("performed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitBundleLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitBundleLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitBundleLog = new TableInfo("HabitBundleLog", _columnsHabitBundleLog, _foreignKeysHabitBundleLog, _indicesHabitBundleLog);
        final TableInfo _existingHabitBundleLog = TableInfo.read(_db, "HabitBundleLog");
        if (! _infoHabitBundleLog.equals(_existingHabitBundleLog)) {
          return new RoomOpenHelper.ValidationResult(false, "HabitBundleLog(com.almeto.muslim.models.HabitBundleLog).\n"
                  + " Expected:\n" + _infoHabitBundleLog + "\n"
                  + " Found:\n" + _existingHabitBundleLog);
        }
        final HashMap<String, TableInfo.Column> _columnsTblStreak = new HashMap<String, TableInfo.Column>(2);
        // Both columns carry a key position because tbl_streak's key spans habitid, then streak.
        _columnsTblStreak.put("habitid", new TableInfo.Column("habitid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblStreak.put("streak", new TableInfo.Column("streak", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblStreak = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblStreak = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblStreak = new TableInfo("tbl_streak", _columnsTblStreak, _foreignKeysTblStreak, _indicesTblStreak);
        final TableInfo _existingTblStreak = TableInfo.read(_db, "tbl_streak");
        if (! _infoTblStreak.equals(_existingTblStreak)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_streak(com.almeto.muslim.models.StreakEntity).\n"
                  + " Expected:\n" + _infoTblStreak + "\n"
                  + " Found:\n" + _existingTblStreak);
        }
        // 18 columns, the same set MIGRATION_2_3 creates.
        final HashMap<String, TableInfo.Column> _columnsHabitBundleTasks = new HashMap<String, TableInfo.Column>(18);
        _columnsHabitBundleTasks.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("randomid", new TableInfo.Column("randomid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date and quranSurahAyahsIndex are the only nullable columns, matching the two columns
        // created without NOT NULL. Changing one side alone makes validation fail.
        _columnsHabitBundleTasks.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("quranSurahIndex", new TableInfo.Column("quranSurahIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("quranSurahAyahIndex", new TableInfo.Column("quranSurahAyahIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("quranSurahAyahsIndex", new TableInfo.Column("quranSurahAyahsIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("duaIndex", new TableInfo.Column("duaIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("duaCat", new TableInfo.Column("duaCat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("zikrIndex", new TableInfo.Column("zikrIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("zikrTotal", new TableInfo.Column("zikrTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("zikrId", new TableInfo.Column("zikrId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabitBundleTasks.put("allahNameIndex", new TableInfo.Column("allahNameIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabitBundleTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabitBundleTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabitBundleTasks = new TableInfo("habit_bundle_tasks", _columnsHabitBundleTasks, _foreignKeysHabitBundleTasks, _indicesHabitBundleTasks);
        final TableInfo _existingHabitBundleTasks = TableInfo.read(_db, "habit_bundle_tasks");
        if (! _infoHabitBundleTasks.equals(_existingHabitBundleTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "habit_bundle_tasks(com.almeto.muslim.models.HabitBundleTaskEntity).\n"
                  + " Expected:\n" + _infoHabitBundleTasks + "\n"
                  + " Found:\n" + _existingHabitBundleTasks);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e7fb3259f2c922b4fc0abdf977f9bde5", "947b78734d28a977186a03cbfd1aae9f");
    // configuration.name comes from the builder, muslima_database for this app. The callback hooks
    // RoomOpenHelper into SQLite's create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is whatever the builder was given, or Room's framework-SQLite factory by
    // default; the file is not opened here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist. Room's tracker only accepts observers for the five table
    // names listed below, so a new table must be added to this list.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "day_prayer","habit_bundle","HabitBundleLog","tbl_streak","habit_bundle_tasks");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together or not at all. No foreign keys are declared, so their
      // order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `day_prayer`");
      _db.execSQL("DELETE FROM `habit_bundle`");
      _db.execSQL("DELETE FROM `HabitBundleLog`");
      _db.execSQL("DELETE FROM `tbl_streak`");
      _db.execSQL("DELETE FROM `habit_bundle_tasks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file so
      // VACUUM can shrink it. VACUUM cannot run inside a transaction, so it is skipped when the
      // caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that each one was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DayPrayerDAO.class, DayPrayerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(HabitDAO.class, HabitDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(HabitBundleTaskDAO.class, HabitBundleTaskDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto-migrations; only MIGRATION_2_3 from the builder
    // upgrades the file.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public DayPrayerDAO DayPrayerDao() {
    // Fast path without locking. The second null check inside the lock makes sure two threads that
    // both saw null create only one DAO.
    if (_dayPrayerDAO != null) {
      return _dayPrayerDAO;
    } else {
      synchronized(this) {
        if(_dayPrayerDAO == null) {
          _dayPrayerDAO = new DayPrayerDAO_Impl(this);
        }
        return _dayPrayerDAO;
      }
    }
  }

  @Override
  public HabitDAO HabitDao() {
    // Same lazy, single-instance pattern as DayPrayerDao().
    if (_habitDAO != null) {
      return _habitDAO;
    } else {
      synchronized(this) {
        if(_habitDAO == null) {
          _habitDAO = new HabitDAO_Impl(this);
        }
        return _habitDAO;
      }
    }
  }

  @Override
  public HabitBundleTaskDAO HabitBundleTaskDAO() {
    // Same lazy, single-instance pattern as DayPrayerDao().
    if (_habitBundleTaskDAO != null) {
      return _habitBundleTaskDAO;
    } else {
      synchronized(this) {
        if(_habitBundleTaskDAO == null) {
          _habitBundleTaskDAO = new HabitBundleTaskDAO_Impl(this);
        }
        return _habitBundleTaskDAO;
      }
    }
  }
}
