/*
 * Concrete Room database at schema version 1, holding the single NewsHistorySearchRecord table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table
 * and writes Room's identity hash. The delegate's onOpen stores the opened database and starts the
 * invalidation tracker that watches the table. The DAO is created lazily and shared per database
 * instance.
 */
package com.ixrerix.familydoctor.person.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class YZDJDatabase_Impl extends YZDJDatabase {
  /**
   * Volatile so the unlocked first check in newsHistorySearchRecordDao sees a fully built DAO.
   */
  private volatile NewsHistorySearchRecordDao _newsHistorySearchRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the version stored in the file. The two hashes passed after the
    // delegate let Room detect an on-disk schema that differs from this code.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsHistorySearchRecord` (`id` TEXT NOT NULL, `name` TEXT, `addTime` TEXT, `userId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash given to RoomOpenHelper below,
        // because Room compares them when the database is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c9d9e5add3f607f836666a554ab818e3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NewsHistorySearchRecord`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added on the builder. Otherwise each callback
        // is notified in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database on the Room base class and sets up change tracking on it
        // before user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected table: id is a non-null TEXT primary key at position 1, the other
        // three columns are nullable with key position 0, and there are no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsNewsHistorySearchRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsHistorySearchRecord.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNewsHistorySearchRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNewsHistorySearchRecord.put("addTime", new TableInfo.Column("addTime", "TEXT", false, 0));
        _columnsNewsHistorySearchRecord.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsHistorySearchRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsHistorySearchRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsHistorySearchRecord = new TableInfo("NewsHistorySearchRecord", _columnsNewsHistorySearchRecord, _foreignKeysNewsHistorySearchRecord, _indicesNewsHistorySearchRecord);
        final TableInfo _existingNewsHistorySearchRecord = TableInfo.read(_db, "NewsHistorySearchRecord");
        // If a migration leaves the table in any other shape, this fails at once and puts both the
        // expected and the found description in the message.
        if (! _infoNewsHistorySearchRecord.equals(_existingNewsHistorySearchRecord)) {
          throw new IllegalStateException("Migration didn't properly handle NewsHistorySearchRecord(com.ixrerix.familydoctor.person.bean.NewsHistorySearchRecord).\n"
                  + " Expected:\n" + _infoNewsHistorySearchRecord + "\n"
                  + " Found:\n" + _existingNewsHistorySearchRecord);
        }
      }
    }, "c9d9e5add3f607f836666a554ab818e3", "96e164f52776ae6122902eca993fce02");
    // The RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
    // reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "NewsHistorySearchRecord");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The delete runs in a transaction. Afterwards a full WAL
    // checkpoint runs, and VACUUM reclaims file space when no outer transaction is still open.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NewsHistorySearchRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NewsHistorySearchRecordDao newsHistorySearchRecordDao() {
    // Fast path without locking. The synchronized block checks again, so only one DAO is ever
    // created for this instance.
    if (_newsHistorySearchRecordDao != null) {
      return _newsHistorySearchRecordDao;
    } else {
      synchronized(this) {
        if(_newsHistorySearchRecordDao == null) {
          _newsHistorySearchRecordDao = new NewsHistorySearchRecordDao_Impl(this);
        }
        return _newsHistorySearchRecordDao;
      }
    }
  }
}
