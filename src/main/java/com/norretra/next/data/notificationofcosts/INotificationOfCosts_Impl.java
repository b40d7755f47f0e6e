/*
 * Stores NotificationOfCostsEntity rows in SQLite through Room, using four statement adapters that
 * the constructor builds once around the shared RoomDatabase and that every write method reuses.
 * Each write opens its own transaction, runs one adapter, marks success and ends the transaction
 * in finally, so a thrown error rolls the write back. An entity maps to three columns, with the
 * boolean isOn stored as 1 or 0. subscribe exposes the table as a Flowable that re-reads the first
 * row each time Room reports the table changed.
 */
package com.norretra.next.data.notificationofcosts;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.NotificationOfCostsEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class INotificationOfCosts_Impl implements INotificationOfCosts {
  // Shared by all adapters and methods; every write brackets its statement between
  // beginTransaction and endTransaction on this instance.
  private final RoomDatabase __db;

  // Abort-on-conflict insert used by both insert overloads; a constraint violation throws, so the
  // surrounding transaction is never marked successful.
  private final EntityInsertionAdapter<NotificationOfCostsEntity> __insertionAdapterOfNotificationOfCostsEntity;

  // Ignore-on-conflict insert used by insertIgnore; a conflicting row is skipped instead of
  // raising an error.
  private final EntityInsertionAdapter<NotificationOfCostsEntity> __insertionAdapterOfNotificationOfCostsEntity_1;

  // Matches rows by id alone, so the entity's other fields play no part in choosing the row to
  // delete.
  private final EntityDeletionOrUpdateAdapter<NotificationOfCostsEntity> __deletionAdapterOfNotificationOfCostsEntity;

  private final EntityDeletionOrUpdateAdapter<NotificationOfCostsEntity> __updateAdapterOfNotificationOfCostsEntity;

  public INotificationOfCosts_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationOfCostsEntity = new EntityInsertionAdapter<NotificationOfCostsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NotificationOfCostsEntity` (`isOn`,`threshold`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationOfCostsEntity value) {
        final int _tmp;
        // SQLite has no boolean type, so isOn is stored as an integer: true binds 1 and false
        // binds 0, and subscribe turns it back.
        _tmp = value.isOn() ? 1 : 0;
        // Bind indices are 1-based and follow the column order in createQuery: isOn, threshold,
        // id.
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getThreshold());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfNotificationOfCostsEntity_1 = new EntityInsertionAdapter<NotificationOfCostsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `NotificationOfCostsEntity` (`isOn`,`threshold`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationOfCostsEntity value) {
        final int _tmp;
        _tmp = value.isOn() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getThreshold());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfNotificationOfCostsEntity = new EntityDeletionOrUpdateAdapter<NotificationOfCostsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationOfCostsEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationOfCostsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationOfCostsEntity = new EntityDeletionOrUpdateAdapter<NotificationOfCostsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NotificationOfCostsEntity` SET `isOn` = ?,`threshold` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationOfCostsEntity value) {
        final int _tmp;
        _tmp = value.isOn() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getThreshold());
        // The id is bound twice, once for SET and once for the WHERE match, so the row keeps its
        // id and only isOn and threshold can change.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final NotificationOfCostsEntity entity) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationOfCostsEntity.insert(entity);
      // Reached only if the insert did not throw; without this call endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NotificationOfCostsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so if any of them aborts, none are kept.
      __insertionAdapterOfNotificationOfCostsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final NotificationOfCostsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id, or -1 when the row was skipped because of a conflict.
      long _result = __insertionAdapterOfNotificationOfCostsEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final NotificationOfCostsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in argument order, with -1 for each skipped entity.
      List<Long> _result = __insertionAdapterOfNotificationOfCostsEntity_1.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationOfCostsEntity vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row deletes nothing and raises no error; the affected-row
      // count from handle is dropped.
      __deletionAdapterOfNotificationOfCostsEntity.handle(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationOfCostsEntity vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificationOfCostsEntity.handle(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final NotificationOfCostsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same statement as update; an entity whose id has no row changes nothing.
      __updateAdapterOfNotificationOfCostsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final NotificationOfCostsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per entity inside this single transaction, so an
      // abort on one rolls back the others.
      __updateAdapterOfNotificationOfCostsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<NotificationOfCostsEntity> subscribe() {
    // The unquoted lowercase name reaches the same table the adapters write, because SQLite
    // compares identifiers case-insensitively.
    final String _sql = "SELECT * FROM notificationofcostsentity";
    // No bind arguments; the query is acquired once and reused on every re-run of the callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables Room watches; each committed write to them makes the Flowable run
    // call again and emit the fresh row.
    return RxRoom.createFlowable(__db, new String[]{"notificationofcostsentity"}, new Callable<NotificationOfCostsEntity>() {
      @Override
      public NotificationOfCostsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the read does not depend on the order SELECT *
          // returns, and a missing column throws.
          final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOn");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "threshold");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final NotificationOfCostsEntity _result;
          // Only the first row is read and any further rows are ignored; an empty table yields
          // null.
          if(_cursor.moveToFirst()) {
            final boolean _tmpIsOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOn);
            // Any nonzero value reads as true, e.g. a stored 1 gives true and a stored 0 gives
            // false.
            _tmpIsOn = _tmp != 0;
            final int _tmpThreshold;
            _tmpThreshold = _cursor.getInt(_cursorIndexOfThreshold);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new NotificationOfCostsEntity(_tmpIsOn,_tmpThreshold,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the callable is garbage-collected, since every
        // emission reuses _statement.
        _statement.release();
      }
    });
  }
}
