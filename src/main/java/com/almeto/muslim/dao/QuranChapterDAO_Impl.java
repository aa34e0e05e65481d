/*
 * Reads the whole tbl_surah table into QuranChapterEntity objects for observers. getAllChapters
 * acquires a zero-argument statement from Room's pool. The LiveData from the invalidation tracker
 * runs the mapping Callable when it is observed and again after writes to tbl_surah. The statement
 * is kept for every rerun and goes back to the pool only when the Callable is finalized.
 */
package com.almeto.muslim.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.almeto.muslim.models.QuranChapterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranChapterDAO_Impl implements QuranChapterDAO {
    private final RoomDatabase db;

    public QuranChapterDAO_Impl(RoomDatabase _db) {
        this.db = _db;
    }

    @Override
    public LiveData<List<QuranChapterEntity>> getAllChapters() {
        final String _sql = "SELECT * FROM tbl_surah";
        // Zero bound arguments. The same statement serves each rerun, so it is not released after
        // the first query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"tbl_surah"}, false, new Callable<List<QuranChapterEntity>>() {
            @Override
            public List<QuranChapterEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indexes are resolved once per run, so a renamed or missing column throws
                    // IllegalArgumentException instead of mapping the wrong field.
                    final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
                    final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
                    final int _cursorIndexOfEnglishMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "english_meaning");
                    final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
                    final int _cursorIndexOfTotalVerses = CursorUtil.getColumnIndexOrThrow(_cursor, "total_verses");
                    final List<QuranChapterEntity> _result = new ArrayList<QuranChapterEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuranChapterEntity _item;
                        final int _tmpSurahId;
                        _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
                        final String _tmpEnglishName;
                        // The three name columns are nullable and pass through as null, while
                        // surah_id and total_verses read NULL as 0.
                        if (_cursor.isNull(_cursorIndexOfEnglishName)) {
                            _tmpEnglishName = null;
                        } else {
                            _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
                        }
                        final String _tmpEnglishMeaning;
                        if (_cursor.isNull(_cursorIndexOfEnglishMeaning)) {
                            _tmpEnglishMeaning = null;
                        } else {
                            _tmpEnglishMeaning = _cursor.getString(_cursorIndexOfEnglishMeaning);
                        }
                        final String _tmpArabicName;
                        if (_cursor.isNull(_cursorIndexOfArabicName)) {
                            _tmpArabicName = null;
                        } else {
                            _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
                        }
                        final int _tmpTotalVerses;
                        _tmpTotalVerses = _cursor.getInt(_cursorIndexOfTotalVerses);
                        // The arguments follow the constructor order: surah id, English name,
                        // English meaning, Arabic name, then verse count.
                        _item = new QuranChapterEntity(_tmpSurahId,_tmpEnglishName,_tmpEnglishMeaning,_tmpArabicName,_tmpTotalVerses);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failing row still frees the cursor before the
                    // exception reaches Room.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement only once the Callable is collected and no rerun
                // can need it again.
                _statement.release();
            }
        });
    }

    // Returns an empty list because every column maps to an int or a String, so no type converters
    // apply.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
