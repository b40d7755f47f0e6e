/*
 * Stores HistoryEntity rows in a Room database table and exposes insert, delete, update, clear and
 * observe operations on them. Each write method runs one prepared-statement adapter inside its own
 * transaction: it begins, runs the statement, marks success and ends in finally, so an exception
 * rolls the whole call back. The Converters instance turns each entity's history list into one
 * string column on writes and parses it back on reads. subscribe returns a Flowable that re-reads
 * the table whenever Room reports a change to it.
 */
package com.norretra.next.data.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.HistoryEntity;
import com.norretra.next.data.HistoryRestData;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class IHistory_Impl implements IHistory {
  /**
   * Database that every adapter and statement is bound to, and whose transactions each method
   * opens and closes.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryEntity> insertionAdapter;

  /**
   * Used by insertIgnore; a row that breaks a table constraint is skipped instead of making the
   * call throw.
   */
  private final EntityInsertionAdapter<HistoryEntity> insertionIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<HistoryEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<HistoryEntity> updateAdapter;

  /**
   * Compiled once and handed out through acquire/release, so repeated nukeTable calls reuse the
   * same statement.
   */
  private final SharedSQLiteStatement nukeTableStatement;

  /**
   * Shared by the write adapters and the read path, so the string that fromHistoryRestData writes
   * must stay in the format that toHistoryRestData parses.
   */
  private final Converters converters = new Converters();

  public IHistory_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `HistoryEntity` (`history`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntity entity) {
        final String _tmp;
        // Placeholder 1 is the serialized history; a null result is bound as SQL NULL rather than
        // passed to bindString.
        _tmp = converters.fromHistoryRestData(entity.getHistory());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, entity.getId());
      }
    };
    this.insertionIgnoreAdapter = new EntityInsertionAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `HistoryEntity` (`history`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntity entity) {
        final String _tmp;
        _tmp = converters.fromHistoryRestData(entity.getHistory());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, entity.getId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the entity's history plays no part in which row is deleted.
        return "DELETE FROM `HistoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntity entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, as the new value and as the WHERE key, so the row keeps its id and
        // only history changes; if no row has that id, nothing is updated.
        return "UPDATE OR ABORT `HistoryEntity` SET `history` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryEntity entity) {
        final String _tmp;
        _tmp = converters.fromHistoryRestData(entity.getHistory());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, entity.getId());
        // Third placeholder is the WHERE key; for an entity with id 7 the statement runs as SET
        // history = ?, id = 7 WHERE id = 7.
        stmt.bindLong(3, entity.getId());
      }
    };
    this.nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so this lowercase name clears the same table
        // the adapters write to.
        final String _query = "DELETE FROM historyentity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HistoryEntity arg) {
    // Throws if the calling thread is inside a suspending transaction, before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(arg);
      // Reached only if the insert did not throw; without it, endTransaction would roll the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final HistoryEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a conflict on any of them also undoes the ones
      // inserted before it.
      insertionAdapter.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final HistoryEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the row was ignored because of a conflict.
      long _result = insertionIgnoreAdapter.insertAndReturnId(arg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final HistoryEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per argument in argument order, with -1 for each entity that was ignored.
      List<Long> _result = insertionIgnoreAdapter.insertAndReturnIdsList(args);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id matches the entity; an id with no row deletes nothing and does
      // not throw.
      deletionAdapter.handle(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HistoryEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final HistoryEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final HistoryEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its own id, all in one transaction; entities whose id
      // matches no row change nothing.
      updateAdapter.handleMultiple(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back to its owner even when the delete throws.
    final SupportSQLiteStatement _stmt = nukeTableStatement.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the returned row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      nukeTableStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<HistoryEntity> subscribe() {
    final String _sql = "SELECT * FROM historyentity";
    // One query object is created per subscribe call and reused by every re-run of call below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call again each time the historyentity table is invalidated by a write, so every
    // change produces a fresh read.
    return RxRoom.createFlowable(__db, new String[]{"historyentity"}, new Callable<HistoryEntity>() {
      @Override
      public HistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if either column is missing from the result, instead of reading from a wrong
          // index.
          final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final HistoryEntity _result;
          // Only the first row is read even though the query has no WHERE or LIMIT; an empty table
          // gives null.
          if(_cursor.moveToFirst()) {
            final List<HistoryRestData> _tmpHistory;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHistory);
            _tmpHistory = converters.toHistoryRestData(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new HistoryEntity(_tmpHistory,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object only when this callable is garbage collected, because the
        // Flowable may re-run the query until then.
        _statement.release();
      }
    });
  }
}
