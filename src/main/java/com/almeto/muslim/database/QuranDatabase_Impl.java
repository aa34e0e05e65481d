/*
 * Implements QuranDatabase for Room over five tables: tbl_surah and tbl_verse for Quran text, and
 * Category, Chapter and Prays for duas. createOpenHelper gives Room the steps to create, drop,
 * open and check this schema, keyed by version 1 and a single identity hash. The invalidation
 * tracker watches the same five tables. The three DAO accessors each build their DAO on first use
 * and share it afterwards. clearAllTables must run off the main thread and empties all five tables
 * in one transaction.
 */
package com.almeto.muslim.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.almeto.muslim.dao.DuaDAO;
import com.almeto.muslim.dao.DuaDAO_Impl;
import com.almeto.muslim.dao.QuranAyahDAO;
import com.almeto.muslim.dao.QuranAyahDAO_Impl;
import com.almeto.muslim.dao.QuranChapterDAO;
import com.almeto.muslim.dao.QuranChapterDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranDatabase_Impl extends QuranDatabase {
  // Each DAO slot stays null until its accessor first runs; volatile makes the object written
  // inside the lock visible to threads that read it on the lock-free fast path.
  private volatile QuranAyahDAO _quranAyahDAO;

  private volatile QuranChapterDAO _quranChapterDAO;

  private volatile DuaDAO _duaDAO;

  // Room calls this to get the SQLite helper. The delegate passed to RoomOpenHelper carries every
  // schema step below, and the helper itself comes from the factory in configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the hash below are also the user_version and the room_master_table row of the
    // asset databases/Quran.db, so Room copies the asset once and keeps it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match onValidateSchema exactly, or a database
        // created by this method would fail its own check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_surah` (`surah_id` INTEGER NOT NULL, `english_name` TEXT, `english_meaning` TEXT, `arabic_name` TEXT, `total_verses` INTEGER NOT NULL, PRIMARY KEY(`surah_id`))");
        // The key is the pair (surah_id, verse_id), so verse numbers restart in each surah: verse
        // 1 of surah 1 and verse 1 of surah 2 are separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_verse` (`surah_id` INTEGER NOT NULL, `verse_id` INTEGER NOT NULL, `parah_id` INTEGER NOT NULL, `verse_text` TEXT, `english_text` TEXT, PRIMARY KEY(`surah_id`, `verse_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `totalChapters` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT, `isfavourite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Prays` (`id` INTEGER NOT NULL, `idx` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `arabicText` TEXT, `romanText` TEXT, `refrence` TEXT, `englishText` TEXT, PRIMARY KEY(`id`))");
        // Room reads the identity hash from row 42 of room_master_table when it opens the file and
        // compares it with the hash passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6f4b6b87938ad98b6223feaee607a42')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same five tables; Room calls this when it rebuilds the database from scratch,
        // and registered callbacks are then told of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_surah`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_verse`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `Prays`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Room runs createAllTables before this, so callbacks already see the empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker is bound to this connection before any callback runs,
        // so a callback that queries or writes is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrations run; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration, as there are no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table, reads the real one from the file with
      // TableInfo.read and compares them in the order tbl_surah, tbl_verse, Category, Chapter,
      // Prays. The first mismatch stops the check, and its message names the table, its entity
      // class and both layouts.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblSurah = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (0 when not
        // part of it) and default value; surah_id is non-null and holds key position 1.
        _columnsTblSurah.put("surah_id", new TableInfo.Column("surah_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSurah.put("english_name", new TableInfo.Column("english_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSurah.put("english_meaning", new TableInfo.Column("english_meaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSurah.put("arabic_name", new TableInfo.Column("arabic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSurah.put("total_verses", new TableInfo.Column("total_verses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on any of the five tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSurah = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblSurah = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSurah = new TableInfo("tbl_surah", _columnsTblSurah, _foreignKeysTblSurah, _indicesTblSurah);
        final TableInfo _existingTblSurah = TableInfo.read(_db, "tbl_surah");
        if (! _infoTblSurah.equals(_existingTblSurah)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_surah(com.almeto.muslim.models.QuranChapterEntity).\n"
                  + " Expected:\n" + _infoTblSurah + "\n"
                  + " Found:\n" + _existingTblSurah);
        }
        final HashMap<String, TableInfo.Column> _columnsTblVerse = new HashMap<String, TableInfo.Column>(5);
        // Key positions 1 and 2 for surah_id and verse_id mirror PRIMARY KEY(`surah_id`,
        // `verse_id`) in createAllTables.
        _columnsTblVerse.put("surah_id", new TableInfo.Column("surah_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblVerse.put("verse_id", new TableInfo.Column("verse_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblVerse.put("parah_id", new TableInfo.Column("parah_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblVerse.put("verse_text", new TableInfo.Column("verse_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblVerse.put("english_text", new TableInfo.Column("english_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblVerse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblVerse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblVerse = new TableInfo("tbl_verse", _columnsTblVerse, _foreignKeysTblVerse, _indicesTblVerse);
        final TableInfo _existingTblVerse = TableInfo.read(_db, "tbl_verse");
        if (! _infoTblVerse.equals(_existingTblVerse)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_verse(com.almeto.muslim.models.QuranAyahEntity).\n"
                  + " Expected:\n" + _infoTblVerse + "\n"
                  + " Found:\n" + _existingTblVerse);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("totalChapters", new TableInfo.Column("totalChapters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.almeto.muslim.models.DuaCategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(4);
        _columnsChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isfavourite is a NOT NULL INTEGER, which DuaChapterEntity holds as an int that is 0 or
        // 1.
        _columnsChapter.put("isfavourite", new TableInfo.Column("isfavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapter = new TableInfo("Chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "Chapter");
        if (! _infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "Chapter(com.almeto.muslim.models.DuaChapterEntity).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        final HashMap<String, TableInfo.Column> _columnsPrays = new HashMap<String, TableInfo.Column>(7);
        _columnsPrays.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrays.put("idx", new TableInfo.Column("idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrays.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrays.put("arabicText", new TableInfo.Column("arabicText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrays.put("romanText", new TableInfo.Column("romanText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrays.put("refrence", new TableInfo.Column("refrence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrays.put("englishText", new TableInfo.Column("englishText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrays = new TableInfo("Prays", _columnsPrays, _foreignKeysPrays, _indicesPrays);
        final TableInfo _existingPrays = TableInfo.read(_db, "Prays");
        if (! _infoPrays.equals(_existingPrays)) {
          return new RoomOpenHelper.ValidationResult(false, "Prays(com.almeto.muslim.models.DuaEntity).\n"
                  + " Expected:\n" + _infoPrays + "\n"
                  + " Found:\n" + _existingPrays);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6f4b6b87938ad98b6223feaee607a42", "f6f4b6b87938ad98b6223feaee607a42");
    // The helper opens the file named by configuration.name, and the callback above handles
    // creation, upgrades and each open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the five named tables
    // are tracked; changes to any other table would not notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_surah","tbl_verse","Category","Chapter","Prays");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: if any delete fails, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_surah`");
      _db.execSQL("DELETE FROM `tbl_verse`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `Prays`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even after a failed delete. VACUUM is skipped while a
      // transaction is still open, because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation asks for, so Room can
    // check them against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuranAyahDAO.class, QuranAyahDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuranChapterDAO.class, QuranChapterDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DuaDAO.class, DuaDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // This database declares no auto-migration specs and no auto-migrations, so both methods return
  // empty collections.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // The fast path returns the cached DAO without locking. Otherwise the lock on this database and
  // the second null check make sure racing callers still create only one QuranAyahDAO_Impl.
  @Override
  public QuranAyahDAO quranAyahDAO() {
    if (_quranAyahDAO != null) {
      return _quranAyahDAO;
    } else {
      synchronized(this) {
        if(_quranAyahDAO == null) {
          _quranAyahDAO = new QuranAyahDAO_Impl(this);
        }
        return _quranAyahDAO;
      }
    }
  }

  // Same single-instance pattern as quranAyahDAO, using the same lock.
  @Override
  public QuranChapterDAO quranChapterDAO() {
    if (_quranChapterDAO != null) {
      return _quranChapterDAO;
    } else {
      synchronized(this) {
        if(_quranChapterDAO == null) {
          _quranChapterDAO = new QuranChapterDAO_Impl(this);
        }
        return _quranChapterDAO;
      }
    }
  }

  // Same pattern again. All three accessors lock on this, so first calls to different DAOs also
  // wait for each other.
  @Override
  public DuaDAO duaDAO() {
    if (_duaDAO != null) {
      return _duaDAO;
    } else {
      synchronized(this) {
        if(_duaDAO == null) {
          _duaDAO = new DuaDAO_Impl(this);
        }
        return _duaDAO;
      }
    }
  }
}
