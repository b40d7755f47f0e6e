/*
 * Caches history detail rows in Room and reads them back. The constructor builds four statement
 * adapters that share one Converters instance, which turns the filter and operation lists into
 * text and back; each write method runs a single adapter call inside its own transaction. getAll
 * reads every row once per subscription, newest date first, while subscribe re-queries on each
 * table change and emits only the first row.
 */
package com.norretra.next.data.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.FilterRest;
import com.norretra.next.data.HistoryDetailEntity;
import com.norretra.next.data.OperationRest;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the HistoryDetailEntity table. Filters and operations are stored as text columns
 * through Converters; id is AUTOINCREMENT, so an id of 0 is inserted as NULL and SQLite assigns one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IDetailHistory_Impl implements IDetailHistory {
  // Owns the connection and the transactions that every write method opens and closes.
  private final RoomDatabase __db;

  // Inserts that abort on a stored id; the exception skips setTransactionSuccessful, so the
  // transaction rolls back.
  private final EntityInsertionAdapter<HistoryDetailEntity> insertAdapter;

  // Skips a row whose id is already stored instead of failing.
  private final EntityInsertionAdapter<HistoryDetailEntity> insertIgnoreAdapter;

  // Deletes by id only; the other columns play no part.
  private final EntityDeletionOrUpdateAdapter<HistoryDetailEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<HistoryDetailEntity> updateAdapter;

  // Shared by writes and reads, so both lists are stored and parsed in one text format.
  private final Converters __converters = new Converters();

  public IDetailHistory_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<HistoryDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Example: an entity with id 0 gets the next free id, while one with id 7 is stored as 7
        // and aborts if 7 is taken.
        return "INSERT OR ABORT INTO `HistoryDetailEntity` (`filter`,`operations`,`date`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailEntity value) {
        final String _tmpFilter;
        // A null from a converter is bound as SQL NULL; anything else is stored as one string.
        _tmpFilter = __converters.fromFilterRest(value.getFilter());
        if (_tmpFilter == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpFilter);
        }
        final String _tmpOperations;
        _tmpOperations = __converters.fromOperationRest(value.getOperations());
        if (_tmpOperations == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpOperations);
        }
        // date has no converter; it is stored as the string it is, or as NULL.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        // Bound as a long, while every read takes it back with getInt.
        stmt.bindLong(4, value.getId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<HistoryDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // With id 0 SQLite hands out a fresh id, so only an explicit id that is already stored
        // gets skipped.
        return "INSERT OR IGNORE INTO `HistoryDetailEntity` (`filter`,`operations`,`date`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailEntity value) {
        final String _tmpFilter;
        _tmpFilter = __converters.fromFilterRest(value.getFilter());
        if (_tmpFilter == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpFilter);
        }
        final String _tmpOperations;
        _tmpOperations = __converters.fromOperationRest(value.getOperations());
        if (_tmpOperations == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpOperations);
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HistoryDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryDetailEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on the entity's id, and insert does not hand the generated id back, so an entity
        // still holding 0 finds no row, as these inserts never store id 0.
        return "UPDATE OR ABORT `HistoryDetailEntity` SET `filter` = ?,`operations` = ?,`date` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDetailEntity value) {
        final String _tmpFilter;
        _tmpFilter = __converters.fromFilterRest(value.getFilter());
        if (_tmpFilter == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpFilter);
        }
        final String _tmpOperations;
        _tmpOperations = __converters.fromOperationRest(value.getOperations());
        if (_tmpOperations == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpOperations);
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getId());
        // This second id fills the WHERE clause.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(HistoryDetailEntity t) {
    // Room throws here if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id SQLite assigns is not returned; insertIgnore returns it.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(HistoryDetailEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a conflict on any leaves none inserted.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(HistoryDetailEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when a stored id made SQLite skip the row.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(HistoryDetailEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in argument order, with -1 for each one skipped.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HistoryDetailEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id alone, so an entity still holding 0 deletes nothing.
      deleteAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(HistoryDetailEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not stored changes no row and raises nothing.
      updateAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(HistoryDetailEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(HistoryDetailEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update for each entity in turn inside this one transaction.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<HistoryDetailEntity>> getAll() {
    // date is text, so DESC compares strings: "9" comes before "10" because the character 9 is
    // greater than 1.
    final String _sql = "SELECT * FROM HistoryDetailEntity ORDER BY `date` DESC";
    // Taken from Room's shared statement pool and returned in finalize, after the callable is
    // garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable never returns null, so the Maybe always succeeds, with an empty list for an
    // empty table, and never completes without a value.
    return Maybe.fromCallable(new Callable<List<HistoryDetailEntity>>() {
      @Override
      public List<HistoryDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "operations");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Each lookup throws if the column is missing, so a renamed column fails here instead of
          // reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count before the loop.
          final List<HistoryDetailEntity> _result = new ArrayList<HistoryDetailEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while(_cursor.moveToNext()) {
            final HistoryDetailEntity _item;
            final List<FilterRest> _tmpFilter;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfFilter);
              // A NULL column reaches the converter as a null string.
              _tmpFilter = __converters.toFilterRest(_tmp);
            }
            final List<OperationRest> _tmpOperations;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfOperations);
              _tmpOperations = __converters.toOperationRest(_tmp);
            }
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new HistoryDetailEntity(_tmpFilter,_tmpOperations,_tmpDate,_tmpId);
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
  public Flowable<HistoryDetailEntity> subscribe() {
    // No ORDER BY: only the first row the cursor returns is mapped, so it need not be the newest
    // by date.
    final String _sql = "SELECT * FROM HistoryDetailEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time that table is written; table names match without case.
    return RxRoom.createFlowable(__db, new String[]{"historydetailentity"}, new Callable<HistoryDetailEntity>() {
      @Override
      public HistoryDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "operations");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final HistoryDetailEntity _result;
          if(_cursor.moveToFirst()) {
            final List<FilterRest> _tmpFilter;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfFilter);
              _tmpFilter = __converters.toFilterRest(_tmp);
            }
            final List<OperationRest> _tmpOperations;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfOperations);
              _tmpOperations = __converters.toOperationRest(_tmp);
            }
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new HistoryDetailEntity(_tmpFilter,_tmpOperations,_tmpDate,_tmpId);
          } else {
            // An empty table yields null, which the RxRoom Flowable does not emit.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
