/*
 * Loads the verses of one surah from tbl_verse as observable data. getAllAyahs binds the surah id
 * into a pooled statement and gives Room's invalidation tracker a Callable that maps each row to a
 * QuranAyahEntity. The LiveData runs that Callable when it is observed and again after any write
 * to tbl_verse. The statement is released only when the Callable is finalized.
 */
package com.almeto.muslim.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.almeto.muslim.models.QuranAyahEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranAyahDAO_Impl implements QuranAyahDAO {
    private final RoomDatabase db;

    public QuranAyahDAO_Impl(RoomDatabase _db) {
        this.db = _db;
    }

    @Override
    public LiveData<List<QuranAyahEntity>> getAllAyahs(final int surahid) {
        final String _sql = "select * from tbl_verse WHERE verse_id!=0 AND  surah_id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, surahid);
        return db.getInvalidationTracker().createLiveData(new String[]{"tbl_verse"}, false, new Callable<List<QuranAyahEntity>>() {
            @Override
            public List<QuranAyahEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // A column missing from tbl_verse throws here on the first query. A NULL in
                    // surah_id, verse_id or parah_id reads as 0, while the two text columns keep
                    // null.
                    final int _cursorIndexOfSurahId = CursorUtil.getColumnIndexOrThrow(_cursor, "surah_id");
                    final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
                    final int _cursorIndexOfParahId = CursorUtil.getColumnIndexOrThrow(_cursor, "parah_id");
                    final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
                    final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "english_text");
                    final List<QuranAyahEntity> _result = new ArrayList<QuranAyahEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuranAyahEntity _item;
                        final int _tmpSurahId;
                        _tmpSurahId = _cursor.getInt(_cursorIndexOfSurahId);
                        final int _tmpVerseId;
                        _tmpVerseId = _cursor.getInt(_cursorIndexOfVerseId);
                        final int _tmpParahId;
                        _tmpParahId = _cursor.getInt(_cursorIndexOfParahId);
                        final String _tmpVerseText;
                        if (_cursor.isNull(_cursorIndexOfVerseText)) {
                            _tmpVerseText = null;
                        } else {
                            _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
                        }
                        final String _tmpEnglishText;
                        if (_cursor.isNull(_cursorIndexOfEnglishText)) {
                            _tmpEnglishText = null;
                        } else {
                            _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
                        }
                        _item = new QuranAyahEntity(_tmpSurahId,_tmpVerseId,_tmpParahId,_tmpVerseText,_tmpEnglishText);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released in finalize, not after the first query, because every rerun of call
                // reuses this statement while the LiveData lives.
                _statement.release();
            }
        });
    }

    // Returns an empty list because every column is an int or a String, so no type converters
    // apply.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
