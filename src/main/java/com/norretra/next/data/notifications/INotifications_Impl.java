/*
 * Stores NotificationsEntity rows through Room as one text column made from the notifications list
 * by Converters, plus an integer id. The constructor builds four statement adapters around the
 * shared RoomDatabase; each write method opens a transaction, runs one adapter, marks success and
 * ends the transaction in finally, so a failure rolls the write back. Every conversion between the
 * list and its stored text, in both directions, goes through the single converters instance.
 * subscribe turns the table into a Flowable that re-reads the first row and rebuilds the list
 * whenever Room reports the table changed.
 */
package com.norretra.next.data.notifications;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class INotifications_Impl implements INotifications {
  private final RoomDatabase __db;

  // One instance shared by every adapter's bind and by subscribe, so writing and reading use the
  // same list-to-text mapping.
  private final Converters converters = new Converters();

  // Abort-on-conflict insert used by both insert overloads; a constraint violation throws and the
  // transaction is rolled back.
  private final EntityInsertionAdapter<NotificationsEntity> __insertionAdapterOfNotificationsEntity;

  // Ignore-on-conflict insert used by insertIgnore; a conflicting row is skipped without an error.
  private final EntityInsertionAdapter<NotificationsEntity> __insertionAdapterOfNotificationsEntity_1;

  // Matches rows by id alone; the stored list plays no part in choosing the row to delete.
  private final EntityDeletionOrUpdateAdapter<NotificationsEntity> __deletionAdapterOfNotificationsEntity;

  private final EntityDeletionOrUpdateAdapter<NotificationsEntity> __updateAdapterOfNotificationsEntity;

  public INotifications_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationsEntity = new EntityInsertionAdapter<NotificationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NotificationsEntity` (`notifications`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationsEntity value) {
        final String _tmp;
        // The list is turned into text before binding, and a null result is stored as SQL NULL
        // through bindNull rather than bindString.
        _tmp = converters.fromNotifications(value.getNotifications());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Parameter 2 is the id, following the column order `notifications`,`id` in createQuery.
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfNotificationsEntity_1 = new EntityInsertionAdapter<NotificationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `NotificationsEntity` (`notifications`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationsEntity value) {
        final String _tmp;
        _tmp = converters.fromNotifications(value.getNotifications());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfNotificationsEntity = new EntityDeletionOrUpdateAdapter<NotificationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotificationsEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationsEntity = new EntityDeletionOrUpdateAdapter<NotificationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NotificationsEntity` SET `notifications` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationsEntity value) {
        final String _tmp;
        // The converted text replaces the whole stored list; nothing is merged with the list
        // already in the row.
        _tmp = converters.fromNotifications(value.getNotifications());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The id fills both SET and WHERE, so the row is found by the entity's own id and keeps
        // it.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insert(final NotificationsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Reached on success only; if the insert aborts, endTransaction rolls it back.
      __insertionAdapterOfNotificationsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NotificationsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity shares one transaction, so one aborted insert discards all of them.
      __insertionAdapterOfNotificationsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final NotificationsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id, or -1 when the row was skipped because of a conflict.
      long _result = __insertionAdapterOfNotificationsEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final NotificationsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in argument order, with -1 for each skipped entity.
      List<Long> _result = __insertionAdapterOfNotificationsEntity_1.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationsEntity vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id; an entity with no matching row changes nothing and raises no error.
      __deletionAdapterOfNotificationsEntity.handle(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationsEntity vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a missing id goes unnoticed by the
      // caller.
      __updateAdapterOfNotificationsEntity.handle(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final NotificationsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same statement as update on a single entity.
      __updateAdapterOfNotificationsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final NotificationsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per entity in this one transaction, so a failure on
      // any entity rolls back them all.
      __updateAdapterOfNotificationsEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<NotificationsEntity> subscribe() {
    // The lowercase unquoted name reaches the same table the adapters write, since SQLite
    // identifiers are case-insensitive.
    final String _sql = "SELECT * FROM notificationsentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call after each committed change to the named table and emits the new result.
    return RxRoom.createFlowable(__db, new String[]{"notificationsentity"}, new Callable<NotificationsEntity>() {
      @Override
      public NotificationsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final NotificationsEntity _result;
          // Only the first row is used; an empty table yields null.
          if(_cursor.moveToFirst()) {
            final List<NotificationRes> _tmpNotifications;
            final String _tmp;
            // getString gives null when the column holds SQL NULL, and that null is passed to
            // toNotifications as is.
            _tmp = _cursor.getString(_cursorIndexOfNotifications);
            // Rebuilds the list with the same converters instance the write path uses.
            _tmpNotifications = converters.toNotifications(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new NotificationsEntity(_tmpNotifications,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when conversion or a lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the callable is garbage-collected, because each
        // re-run reuses _statement.
        _statement.release();
      }
    });
  }
}
