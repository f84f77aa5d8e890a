/*
 * The constructor compiles the insert, update and delete statements once, and each call reuses
 * them. Every write runs in a transaction; setTransactionSuccessful is reached only if the
 * statement did not throw, so a failing write is rolled back when endTransaction runs in finally.
 * The reads take a pooled RoomSQLiteQuery, map each column by name into a new
 * NewsHistorySearchRecord, and close the cursor and release the query in finally, even when
 * mapping throws.
 */
package com.ixrerix.familydoctor.person.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ixrerix.familydoctor.person.bean.NewsHistorySearchRecord;

import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of NewsHistorySearchRecordDao. Every value reaches SQL as a bound
 * parameter.
 */
@SuppressWarnings("unchecked")
public class NewsHistorySearchRecordDao_Impl implements NewsHistorySearchRecordDao {
  /**
   * The database that every method runs on and that each adapter is built against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNewsHistorySearchRecord;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNewsHistorySearchRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the holders; each write method below uses one of them.
   */
  public NewsHistorySearchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsHistorySearchRecord = new EntityInsertionAdapter<NewsHistorySearchRecord>(__db) {
      @Override
      public String createQuery() {
        // @Insert without a strategy aborts on an id that is already stored.
        return "INSERT OR ABORT INTO `NewsHistorySearchRecord`(`id`,`name`,`addTime`,`userId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsHistorySearchRecord value) {
        // bindString does not take null, so each null field is bound as SQL NULL; indexes 1 to 4
        // follow the column order id, name, addTime, userId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfNewsHistorySearchRecord = new EntityDeletionOrUpdateAdapter<NewsHistorySearchRecord>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its primary key, which is bound last.
        return "UPDATE OR ABORT `NewsHistorySearchRecord` SET `id` = ?,`name` = ?,`addTime` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsHistorySearchRecord value) {
        // Same four values as the insert, in the same order, for the SET part.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // The WHERE key comes from the same getId as the SET id, so an update can never change a
        // record's id.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NewsHistorySearchRecord";
        return _query;
      }
    };
  }

  @Override
  public void addNewsHistorySearchRecord(NewsHistorySearchRecord record) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsHistorySearchRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void modifyNewsHistorySearchRecord(NewsHistorySearchRecord record) {
    __db.beginTransaction();
    try {
      // The count of rows changed is dropped; an unknown id simply updates nothing.
      __updateAdapterOfNewsHistorySearchRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled statement is shared; it goes back to the pool after use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, for all users alike.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public NewsHistorySearchRecord first(String name) {
    final String _sql = "SELECT * FROM NewsHistorySearchRecord WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL matches no row in SQL, so the result is then null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws if the table has no such column, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final NewsHistorySearchRecord _result;
      // No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new NewsHistorySearchRecord();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAddTime;
        _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
        _result.setAddTime(_tmpAddTime);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewsHistorySearchRecord> list(int offset, int count) {
    // SQLite reads LIMIT a, b as offset a and count b; offset 10 and count 10 give the 11th to
    // 20th newest. addTime is text, so the order is textual and is chronological only if every
    // time has the same format.
    final String _sql = "SELECT * FROM NewsHistorySearchRecord ORDER BY addTime DESC LIMIT ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Offset is bound first and count second, matching the two placeholders; a negative count
    // means no limit in SQLite.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      // Sized to the rows found, which is at most count.
      final List<NewsHistorySearchRecord> _result = new ArrayList<NewsHistorySearchRecord>(_cursor.getCount());
      // Rows arrive already in addTime DESC order, and the list keeps that order.
      while(_cursor.moveToNext()) {
        final NewsHistorySearchRecord _item;
        _item = new NewsHistorySearchRecord();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddTime;
        _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
        _item.setAddTime(_tmpAddTime);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
