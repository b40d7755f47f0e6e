/*
 * Room data access for TariffEntity rows. Four statement adapters bind an entity's fields to
 * positional parameters, and each write method runs its adapter inside a database transaction, so
 * a failing statement leaves the table as it was. The insert and update binders share one column
 * order and store the parameter list as text through a single Converters instance, which subscribe
 * reverses when it builds entities from a cursor. subscribe returns a Flowable that reruns its
 * query whenever the table changes. nukeAndInsert wraps the interface's default implementation in
 * one outer transaction.
 */
package com.norretra.next.data.tariff;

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

import com.norretra.next.data.ParamRest;
import com.norretra.next.data.TariffEntity;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the TariffEntity table, keyed by the text id. The parameters are stored as one
 * text column through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ITariff_Impl implements ITariff {
  private final RoomDatabase __db;

  // INSERT OR ABORT: a stored id makes the statement fail with a constraint error, which skips
  // setTransactionSuccessful in the insert methods.
  private final EntityInsertionAdapter<TariffEntity> insertAdapter;

  // INSERT OR IGNORE: a row whose id is already stored is skipped without error and yields -1, the
  // value BaseDao.upsert checks before it updates instead.
  private final EntityInsertionAdapter<TariffEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<TariffEntity> deleteAdapter;

  // Binds the id twice, as the new value and as the WHERE key, so an update never changes a row's
  // key.
  private final EntityDeletionOrUpdateAdapter<TariffEntity> updateAdapter;

  // One compiled DELETE reused by every nukeTable call; acquire hands it out and release takes it
  // back.
  private final SharedSQLiteStatement nukeTableStatement;

  private final Converters __converters = new Converters();

  public ITariff_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<TariffEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TariffEntity` (`name`,`code`,`active`,`order`,`parameters`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TariffEntity value) {
        // bindString needs a non-null value, so each nullable text field goes through bindNull
        // instead.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        // SQLite has no boolean type: true is stored as 1 and false as 0, and subscribe reads any
        // non-zero value back as true.
        final int _tmpActive;
        _tmpActive = value.getActive() ? 1 : 0;
        stmt.bindLong(3, _tmpActive);
        stmt.bindLong(4, value.getOrder());
        final String _tmpParameters;
        // The whole parameter list becomes one text value; if the converter returns null, the
        // column is NULL.
        _tmpParameters = __converters.fromParams(value.getParameters());
        if (_tmpParameters == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpParameters);
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<TariffEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TariffEntity` (`name`,`code`,`active`,`order`,`parameters`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TariffEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        final int _tmpActive;
        _tmpActive = value.getActive() ? 1 : 0;
        stmt.bindLong(3, _tmpActive);
        stmt.bindLong(4, value.getOrder());
        final String _tmpParameters;
        _tmpParameters = __converters.fromParams(value.getParameters());
        if (_tmpParameters == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpParameters);
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TariffEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TariffEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TariffEntity value) {
        // A null id binds NULL, and because id = NULL is never true in SQL, the delete then
        // removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TariffEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TariffEntity` SET `name` = ?,`code` = ?,`active` = ?,`order` = ?,`parameters` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TariffEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        final int _tmpActive;
        _tmpActive = value.getActive() ? 1 : 0;
        stmt.bindLong(3, _tmpActive);
        stmt.bindLong(4, value.getOrder());
        final String _tmpParameters;
        _tmpParameters = __converters.fromParams(value.getParameters());
        if (_tmpParameters == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpParameters);
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        // Position 7 is the WHERE key; as in delete, a null id matches no row and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TariffEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(TariffEntity t) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only when the write returns; if it throws, endTransaction in
    // finally rolls the work back.
    __db.beginTransaction();
    try {
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(TariffEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction: if the third of five clashes, the first two are undone
      // as well.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(TariffEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(TariffEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in the given order, with -1 for each skipped one; a new, a stored and a
      // new tariff give [n, -1, m].
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TariffEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows is not passed on, so an id that is not stored is no error.
      deleteAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TariffEntity t) {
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
  public void updateIgnore(TariffEntity t) {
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
  public void updateIgnore(TariffEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and given back in finally after it ends, so the shared
    // statement is free again even if the delete throws.
    final SupportSQLiteStatement _stmt = nukeTableStatement.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row goes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      nukeTableStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<TariffEntity>> subscribe() {
    final String _sql = "SELECT * FROM TariffEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the table Room watches; each committed change to it reruns call() and emits
    // a new list.
    return RxRoom.createFlowable(__db, new String[]{"tariffentity"}, new Callable<List<TariffEntity>>() {
      @Override
      public List<TariffEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop; a missing column
          // throws instead of reading the wrong one.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty table gives an empty list, not null.
          final List<TariffEntity> _result = new ArrayList<TariffEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TariffEntity _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final boolean _tmpActive;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final List<ParamRest> _tmpParameters;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfParameters);
              // Turns the stored text back into the parameter list, undoing fromParams in the
              // binders.
              _tmpParameters = __converters.toParams(_tmp);
            }
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new TariffEntity(_tmpName,_tmpCode,_tmpActive,_tmpOrder,_tmpParameters,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing conversion doesn't leave the cursor open.
          _cursor.close();
        }
      }

      // call() may run many times, so the query is released only when the callable itself is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void nukeAndInsert(List<TariffEntity> services) {
    // Transactions opened inside the default method nest in this one, so its steps commit or roll
    // back together. Room reports the table change only after the outermost transaction ends, so
    // subscribers aren't notified between the steps.
    __db.beginTransaction();
    try {
      ITariff.super.nukeAndInsert(services);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
