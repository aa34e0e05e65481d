/*
 * Reads dua categories, chapters and prayers from the Category, Chapter and Prays tables, and
 * writes chapter rows back. Each read method binds its arguments into a pooled RoomSQLiteQuery. It
 * then hands Room's invalidation tracker a Callable that runs the query, maps each cursor row into
 * an entity and returns the list. The returned LiveData reruns that Callable whenever its listed
 * table changes, for as long as it has active observers. The one write path, update, goes through
 * the chapter update adapter inside a transaction, so changing isfavourite there makes any live
 * Chapter query, such as the favourites list, refresh. All methods share the single RoomDatabase
 * given to the constructor.
 */
package com.almeto.muslim.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almeto.muslim.models.DuaCategoryEntity;
import com.almeto.muslim.models.DuaChapterEntity;
import com.almeto.muslim.models.DuaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DuaDAO_Impl implements DuaDAO {
    // Every query and the update run against this database, and its invalidation tracker drives
    // the LiveData results.
    private final RoomDatabase db;

    // Binds a DuaChapterEntity into a single-row UPDATE keyed on id; it is built once in the
    // constructor and reused by every update call.
    private final EntityDeletionOrUpdateAdapter<DuaChapterEntity> updateAdapterOfDuaChapterEntity;

    public DuaDAO_Impl(RoomDatabase _db) {
        this.db = _db;
        updateAdapterOfDuaChapterEntity = new EntityDeletionOrUpdateAdapter<DuaChapterEntity>(_db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation throw and undo just this statement.
                // Because id appears both in SET and in WHERE, the key is rewritten with its own
                // value, so this adapter cannot move a chapter to another id.
                return "UPDATE OR ABORT `Chapter` SET `id` = ?,`categoryId` = ?,`name` = ?,`isfavourite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DuaChapterEntity value) {
                // Placeholder numbers follow the SQL text: 1 to 4 are the SET columns in order and
                // 5 is the WHERE id, so any change to the column list in createQuery needs the
                // same change here.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCategoryId());
                // bindString does not accept null, so a missing name is written as SQL NULL
                // instead.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // isfavourite is stored as an integer, and getAllFavouriteChapters selects only
                // rows where it equals 1, so a value such as 2 leaves the chapter out of the
                // favourites list.
                stmt.bindLong(4, value.getIsfavourite());
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public void update(final DuaChapterEntity model) {
        // Room check that throws if this blocking method is called from inside a suspending Room
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfDuaChapterEntity.handle(model);
            // This line is reached only if handle returns normally. If handle throws,
            // endTransaction in finally rolls the update back and the exception reaches the
            // caller.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<DuaCategoryEntity>> getAllCategories() {
        final String _sql = "select * from Category WHERE id!=1 and id!=13";
        // acquire takes a statement from Room's shared pool sized for zero arguments. It stays
        // held for the life of the LiveData and goes back to the pool only in finalize below,
        // because every rerun of call uses this same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only Category is watched. totalChapters is a stored Category column, not counted from
        // Chapter, so writes to Chapter do not refresh this list.
        return db.getInvalidationTracker().createLiveData(new String[]{"Category"}, false, new Callable<List<DuaCategoryEntity>>() {
            @Override
            public List<DuaCategoryEntity> call() throws Exception {
                // false reads the cursor directly instead of copying it into memory first, and
                // null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks
                    // a column, so a schema mismatch fails here instead of reading the wrong data.
                    // Indexes are looked up once per run, not once per row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
                    // Sized from the row count so the list never has to grow; an empty table gives
                    // an empty list, not null.
                    final List<DuaCategoryEntity> _result = new ArrayList<DuaCategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DuaCategoryEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        // name is the only nullable field here; a NULL in id or totalChapters
                        // would read as 0 through getInt.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpTotalChapters;
                        _tmpTotalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
                        _item = new DuaCategoryEntity(_tmpId,_tmpName,_tmpTotalChapters);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a row read
                    // throws.
                    _cursor.close();
                }
            }

            // Runs when the Callable is garbage collected, after the LiveData and its observers
            // are gone. Releasing the statement any earlier would hand it to another query while
            // reruns still need it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<DuaChapterEntity>> getAllChaptersInCat(final int catid) {
        final String _sql = "select * from Chapter WHERE categoryId=?";
        // One argument slot. Index 1 below is the single ? in the SQL, because SQLite numbers
        // parameters from 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catid);
        // Watches the whole Chapter table, so this list refreshes after update() changes any
        // chapter, including chapters in other categories.
        return db.getInvalidationTracker().createLiveData(new String[]{"Chapter"}, false, new Callable<List<DuaChapterEntity>>() {
            @Override
            public List<DuaChapterEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // isfavourite is read as a plain int, not a boolean.
                    final int _cursorIndexOfIsfavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
                    final List<DuaChapterEntity> _result = new ArrayList<DuaChapterEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DuaChapterEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpIsfavourite;
                        _tmpIsfavourite = _cursor.getInt(_cursorIndexOfIsfavourite);
                        // The constructor takes isfavourite before name, unlike the column order,
                        // so the arguments must be passed in this order.
                        _item = new DuaChapterEntity(_tmpId,_tmpCategoryId,_tmpIsfavourite,_tmpName);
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

    @Override
    public LiveData<List<DuaChapterEntity>> getAllFavouriteChapters() {
        final String _sql = "select * from Chapter WHERE isfavourite=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"Chapter"}, false, new Callable<List<DuaChapterEntity>>() {
            @Override
            public List<DuaChapterEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsfavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
                    final List<DuaChapterEntity> _result = new ArrayList<DuaChapterEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DuaChapterEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpIsfavourite;
                        _tmpIsfavourite = _cursor.getInt(_cursorIndexOfIsfavourite);
                        _item = new DuaChapterEntity(_tmpId,_tmpCategoryId,_tmpIsfavourite,_tmpName);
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

    @Override
    public LiveData<List<DuaEntity>> getAllDuasinChapter(final int chapid) {
        final String _sql = "select * from Prays WHERE chapterId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chapid);
        return db.getInvalidationTracker().createLiveData(new String[]{"Prays"}, false, new Callable<List<DuaEntity>>() {
            @Override
            public List<DuaEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The seven columns map to the seven DuaEntity constructor arguments, in the
                    // order they are passed below.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
                    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                    final int _cursorIndexOfArabicText = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicText");
                    final int _cursorIndexOfRomanText = CursorUtil.getColumnIndexOrThrow(_cursor, "romanText");
                    final int _cursorIndexOfRefrence = CursorUtil.getColumnIndexOrThrow(_cursor, "refrence");
                    final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
                    final List<DuaEntity> _result = new ArrayList<DuaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DuaEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpIdx;
                        _tmpIdx = _cursor.getInt(_cursorIndexOfIdx);
                        final int _tmpChapterId;
                        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                        final String _tmpArabicText;
                        // All four text columns are nullable and keep NULL as null, while id, idx
                        // and chapterId read NULL as 0.
                        if (_cursor.isNull(_cursorIndexOfArabicText)) {
                            _tmpArabicText = null;
                        } else {
                            _tmpArabicText = _cursor.getString(_cursorIndexOfArabicText);
                        }
                        final String _tmpRomanText;
                        if (_cursor.isNull(_cursorIndexOfRomanText)) {
                            _tmpRomanText = null;
                        } else {
                            _tmpRomanText = _cursor.getString(_cursorIndexOfRomanText);
                        }
                        final String _tmpRefrence;
                        if (_cursor.isNull(_cursorIndexOfRefrence)) {
                            _tmpRefrence = null;
                        } else {
                            _tmpRefrence = _cursor.getString(_cursorIndexOfRefrence);
                        }
                        final String _tmpEnglishText;
                        if (_cursor.isNull(_cursorIndexOfEnglishText)) {
                            _tmpEnglishText = null;
                        } else {
                            _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
                        }
                        _item = new DuaEntity(_tmpId,_tmpIdx,_tmpChapterId,_tmpArabicText,_tmpRomanText,_tmpRefrence,_tmpEnglishText);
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

    @Override
    public LiveData<List<DuaEntity>> getAllDuasinChapterByMultipleIds(final int chapid1, final int chapid2) {
        final String _sql = "SELECT * FROM Prays WHERE chapterId IN (?, ?)";
        // Two slots, bound in the order of the two ? marks in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, chapid1);
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapid2);
        return db.getInvalidationTracker().createLiveData(new String[]{"Prays"}, false, new Callable<List<DuaEntity>>() {
            @Override
            public List<DuaEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
                    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                    final int _cursorIndexOfArabicText = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicText");
                    final int _cursorIndexOfRomanText = CursorUtil.getColumnIndexOrThrow(_cursor, "romanText");
                    final int _cursorIndexOfRefrence = CursorUtil.getColumnIndexOrThrow(_cursor, "refrence");
                    final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
                    final List<DuaEntity> _result = new ArrayList<DuaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DuaEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpIdx;
                        _tmpIdx = _cursor.getInt(_cursorIndexOfIdx);
                        final int _tmpChapterId;
                        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                        final String _tmpArabicText;
                        if (_cursor.isNull(_cursorIndexOfArabicText)) {
                            _tmpArabicText = null;
                        } else {
                            _tmpArabicText = _cursor.getString(_cursorIndexOfArabicText);
                        }
                        final String _tmpRomanText;
                        if (_cursor.isNull(_cursorIndexOfRomanText)) {
                            _tmpRomanText = null;
                        } else {
                            _tmpRomanText = _cursor.getString(_cursorIndexOfRomanText);
                        }
                        final String _tmpRefrence;
                        if (_cursor.isNull(_cursorIndexOfRefrence)) {
                            _tmpRefrence = null;
                        } else {
                            _tmpRefrence = _cursor.getString(_cursorIndexOfRefrence);
                        }
                        final String _tmpEnglishText;
                        if (_cursor.isNull(_cursorIndexOfEnglishText)) {
                            _tmpEnglishText = null;
                        } else {
                            _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
                        }
                        _item = new DuaEntity(_tmpId,_tmpIdx,_tmpChapterId,_tmpArabicText,_tmpRomanText,_tmpRefrence,_tmpEnglishText);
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

    // Returns an empty list because every column here maps straight to an int or a String, so no
    // type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
