/*
 * Persists ServiceEntity rows in the ServiceEntity table, keyed by a nullable text id. The status
 * value passes through Converters and the active flag is stored as 1 or 0. The constructor builds
 * the statement adapters and a shared delete-all statement once; each write method wraps one of
 * them in its own transaction on the shared database. subscribe streams the whole table as a list
 * and re-emits it on every reported write. nukeAndInsert runs the interface's default body inside
 * one outer transaction so that its writes on this database commit or roll back together.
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

import com.norretra.next.data.ServiceEntity;
import com.norretra.next.data.ServiceStatus;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the ServiceEntity table, keyed by the text id. The status is stored as its
 * constant name through Converters (fromServiceStatus reads, toServiceStatus writes).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IService_Impl implements IService {
  private final RoomDatabase __db;

  // Plain insert: a row whose id already exists aborts with a constraint error and the transaction
  // is not committed.
  private final EntityInsertionAdapter<ServiceEntity> insertAdapter;

  private final EntityInsertionAdapter<ServiceEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<ServiceEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ServiceEntity> updateAdapter;

  // A compiled statement reused through acquire and release; it removes every row in one
  // statement.
  private final SharedSQLiteStatement nukeTableStatement;

  private final Converters __converters = new Converters();

  public IService_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ServiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ServiceEntity` (`name`,`code`,`order`,`description`,`active`,`status`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntity value) {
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
        stmt.bindLong(3, value.getOrder());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final int _tmpActive;
        // The active flag is stored as 1 or 0 and read back with a nonzero test.
        _tmpActive = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmpActive);
        final String _tmpStatus;
        // toServiceStatus is the write direction: it turns the status into text, and a null result
        // binds NULL.
        _tmpStatus = __converters.toServiceStatus(value.getStatus());
        if (_tmpStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStatus);
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<ServiceEntity>(__db) {
      @Override
      public String createQuery() {
        // Same binding as the plain insert, but a duplicate id is skipped and reported as -1.
        return "INSERT OR IGNORE INTO `ServiceEntity` (`name`,`code`,`order`,`description`,`active`,`status`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntity value) {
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
        stmt.bindLong(3, value.getOrder());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final int _tmpActive;
        _tmpActive = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmpActive);
        final String _tmpStatus;
        _tmpStatus = __converters.toServiceStatus(value.getStatus());
        if (_tmpStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStatus);
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ServiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ServiceEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntity value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, deleting such an entity
        // removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ServiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ServiceEntity` SET `name` = ?,`code` = ?,`order` = ?,`description` = ?,`active` = ?,`status` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntity value) {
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
        stmt.bindLong(3, value.getOrder());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final int _tmpActive;
        _tmpActive = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmpActive);
        final String _tmpStatus;
        _tmpStatus = __converters.toServiceStatus(value.getStatus());
        if (_tmpStatus == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpStatus);
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        // Slot 7 sets the id and slot 8 picks the row, both from getId, so for id a the statement
        // ends with id = 'a' WHERE id = 'a' and the row keeps its key. A null id matches no row,
        // so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM ServiceEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(ServiceEntity t) {
    // Fails fast inside a Room suspending transaction; the write commits only when
    // setTransactionSuccessful is reached, otherwise endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ServiceEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch shares one transaction, so a duplicate id in any entity rolls back all of them.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(ServiceEntity t) {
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
  public List<Long> insertIgnore(ServiceEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in argument order, with -1 for each skipped duplicate.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ServiceEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ServiceEntity t) {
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
  public void updateIgnore(ServiceEntity t) {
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
  public void updateIgnore(ServiceEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within this transaction; an exception on any of them undoes
      // all.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement and releases it in finally after the transaction ends,
    // so the next call can reuse it even when this one throws.
    final SupportSQLiteStatement _stmt = nukeTableStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      nukeTableStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ServiceEntity>> subscribe() {
    // There is no ORDER BY, so the list is not sorted by the order column; callers that need that
    // order must sort it themselves.
    final String _sql = "SELECT * FROM ServiceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's query executor re-runs the callable after each reported write to the serviceentity
    // table and emits the fresh list.
    return RxRoom.createFlowable(__db, new String[]{"serviceentity"}, new Callable<List<ServiceEntity>>() {
      @Override
      public List<ServiceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Capacity is taken from the row count and each row becomes one ServiceEntity. An empty
          // table gives an empty list, which is still emitted, unlike a null result.
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServiceEntity _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpActive;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp != 0;
            }
            final ServiceStatus _tmpStatus;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfStatus);
              // fromServiceStatus is the read direction, turning the stored text back into a
              // status; a NULL column reaches it as null.
              _tmpStatus = __converters.fromServiceStatus(_tmp);
            }
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new ServiceEntity(_tmpName,_tmpCode,_tmpOrder,_tmpDescription,_tmpActive,_tmpStatus,_tmpId);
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
  public void nukeAndInsert(List<ServiceEntity> services) {
    __db.beginTransaction();
    try {
      // The default body runs between begin and end. If it throws, setTransactionSuccessful is
      // skipped and the writes it made on this database are rolled back together.
      IService.super.nukeAndInsert(services);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
