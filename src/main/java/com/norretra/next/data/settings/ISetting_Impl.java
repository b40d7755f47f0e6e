/*
 * Maps SettingEntity objects to and from rows of the SettingEntity table through Room. The
 * constructor builds four statement adapters, each pairing its SQL with the binding of entity
 * fields to placeholders. Each write method wraps one adapter call in its own transaction on the
 * shared RoomDatabase. Booleans are written as 1 or 0 and read back with a nonzero test, and null
 * fields are written as SQL NULL. On the read side, maybe runs the query once per subscription and
 * errors on an empty table, while subscribe re-runs it whenever Room reports a write to the table.
 */
package com.norretra.next.data.settings;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.SettingEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the single SettingEntity row. maybe reads it once, subscribe watches it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ISetting_Impl implements ISetting {
  // Shared database handle: every adapter is bound to it and every write opens its transaction on
  // it.
  private final RoomDatabase __db;

  // Plain insert: a row whose id already exists aborts the statement with a constraint error, so
  // the surrounding transaction ends without a commit.
  private final EntityInsertionAdapter<SettingEntity> insertAdapter;

  // Insert that skips a row whose id already exists instead of failing; the skipped row yields -1
  // as its row id.
  private final EntityInsertionAdapter<SettingEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<SettingEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<SettingEntity> updateAdapter;

  public ISetting_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<SettingEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 are the data columns and 7 is the id, and bind below must fill them
        // in exactly this order.
        return "INSERT OR ABORT INTO `SettingEntity` (`email`,`send_paychecks`,`email_for_detalization`,`spendings_notification`,`spendings_amount`,`spendings_notification_display`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        // A missing email is stored as SQL NULL, and the read side gets it back as a null string
        // from getString.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        final int _tmpSend_paychecks;
        // Booleans go in as integers, true as 1 and false as 0; the read side turns them back with
        // a nonzero test.
        _tmpSend_paychecks = value.getSend_paychecks() ? 1 : 0;
        stmt.bindLong(2, _tmpSend_paychecks);
        if (value.getEmail_for_detalization() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail_for_detalization());
        }
        final int _tmpSpendings_notification;
        _tmpSpendings_notification = value.getSpendings_notification() ? 1 : 0;
        stmt.bindLong(4, _tmpSpendings_notification);
        // The amount is a nullable Integer, so null stays NULL rather than becoming 0, and the
        // read side checks isNull to keep that distinction.
        if (value.getSpendings_amount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSpendings_amount());
        }
        if (value.getSpendings_notification_display() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpendings_notification_display());
        }
        // The int id is widened to long; it is the key that the delete and update statements match
        // on.
        stmt.bindLong(7, value.getId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<SettingEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column order and binding as the plain insert; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `SettingEntity` (`email`,`send_paychecks`,`email_for_detalization`,`spendings_notification`,`spendings_amount`,`spendings_notification_display`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        final int _tmpSend_paychecks;
        _tmpSend_paychecks = value.getSend_paychecks() ? 1 : 0;
        stmt.bindLong(2, _tmpSend_paychecks);
        if (value.getEmail_for_detalization() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail_for_detalization());
        }
        final int _tmpSpendings_notification;
        _tmpSpendings_notification = value.getSpendings_notification() ? 1 : 0;
        stmt.bindLong(4, _tmpSpendings_notification);
        if (value.getSpendings_amount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSpendings_amount());
        }
        if (value.getSpendings_notification_display() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpendings_notification_display());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SettingEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone: the other fields of the passed entity play no part, and an id with
        // no row deletes nothing.
        return "DELETE FROM `SettingEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SettingEntity` SET `email` = ?,`send_paychecks` = ?,`email_for_detalization` = ?,`spendings_notification` = ?,`spendings_amount` = ?,`spendings_notification_display` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingEntity value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        final int _tmpSend_paychecks;
        _tmpSend_paychecks = value.getSend_paychecks() ? 1 : 0;
        stmt.bindLong(2, _tmpSend_paychecks);
        if (value.getEmail_for_detalization() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail_for_detalization());
        }
        final int _tmpSpendings_notification;
        _tmpSpendings_notification = value.getSpendings_notification() ? 1 : 0;
        stmt.bindLong(4, _tmpSpendings_notification);
        if (value.getSpendings_amount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSpendings_amount());
        }
        if (value.getSpendings_notification_display() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpendings_notification_display());
        }
        // Both id slots get the same value, so for an entity with id 1 the statement ends with id
        // = 1 WHERE id = 1. The row keeps its key, and if no row has id 1 nothing changes and no
        // error is raised.
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert(SettingEntity t) {
    // Fails fast when called from inside a Room suspending transaction. The write is committed
    // only if setTransactionSuccessful is reached, so an exception from the adapter makes
    // endTransaction in finally roll it back.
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
  public void insert(SettingEntity... t) {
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
  public long insertIgnore(SettingEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the row was skipped because its id already exists.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(SettingEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in argument order, with -1 for each skipped one.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SettingEntity t) {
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
  public void update(SettingEntity t) {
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
  public void updateIgnore(SettingEntity t) {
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
  public void updateIgnore(SettingEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update to each entity in turn inside this one transaction; an exception on any
      // of them rolls back all of them.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<SettingEntity> maybe() {
    // The query has no LIMIT; only the first row the cursor returns is mapped, and any further
    // rows are left unread.
    final String _sql = "SELECT * FROM settingentity";
    // The query object comes from Room's pool once per call of maybe and goes back only in the
    // finalizer below, so every subscription to the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // An empty table fails the Single with EmptyResultSetException.
    return Single.fromCallable(new Callable<SettingEntity>() {
      @Override
      public SettingEntity call() throws Exception {
        // Runs on the subscribing thread because Single.fromCallable adds no scheduler, so the
        // caller must subscribe off the main thread unless the database allows main-thread
        // queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so a missing column fails here with
          // an exception instead of reading the wrong column.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSend_paychecks = CursorUtil.getColumnIndexOrThrow(_cursor, "send_paychecks");
          final int _cursorIndexOfEmail_for_detalization = CursorUtil.getColumnIndexOrThrow(_cursor, "email_for_detalization");
          final int _cursorIndexOfSpendings_notification = CursorUtil.getColumnIndexOrThrow(_cursor, "spendings_notification");
          final int _cursorIndexOfSpendings_amount = CursorUtil.getColumnIndexOrThrow(_cursor, "spendings_amount");
          final int _cursorIndexOfSpendings_notification_display = CursorUtil.getColumnIndexOrThrow(_cursor, "spendings_notification_display");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SettingEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpSend_paychecks;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfSend_paychecks);
              // Any nonzero stored value reads as true, so 1 and 2 both give true.
              _tmpSend_paychecks = _tmp != 0;
            }
            final String _tmpEmail_for_detalization;
            _tmpEmail_for_detalization = _cursor.getString(_cursorIndexOfEmail_for_detalization);
            final boolean _tmpSpendings_notification;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfSpendings_notification);
              _tmpSpendings_notification = _tmp != 0;
            }
            final Integer _tmpSpendings_amount;
            // getInt cannot return null, so the null check comes first to keep a missing amount
            // apart from an amount of 0.
            if (_cursor.isNull(_cursorIndexOfSpendings_amount)) {
              _tmpSpendings_amount = null;
            } else {
              _tmpSpendings_amount = _cursor.getInt(_cursorIndexOfSpendings_amount);
            }
            final String _tmpSpendings_notification_display;
            _tmpSpendings_notification_display = _cursor.getString(_cursorIndexOfSpendings_notification_display);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new SettingEntity(_tmpEmail,_tmpSend_paychecks,_tmpEmail_for_detalization,_tmpSpendings_notification,_tmpSpendings_amount,_tmpSpendings_notification_display,_tmpId);
          } else {
            _result = null;
          }
          // An empty table reaches here with a null result and turns into an error on the Single,
          // not a null value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping fails or the
          // empty-result exception is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage collected, not when the
        // Single completes.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<SettingEntity> subscribe() {
    final String _sql = "SELECT * FROM settingentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the settingentity table: the callable runs on subscription and again after each
    // write Room reports on that table, with the query running on Room's query executor.
    return RxRoom.createFlowable(__db, new String[]{"settingentity"}, new Callable<SettingEntity>() {
      @Override
      public SettingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSend_paychecks = CursorUtil.getColumnIndexOrThrow(_cursor, "send_paychecks");
          final int _cursorIndexOfEmail_for_detalization = CursorUtil.getColumnIndexOrThrow(_cursor, "email_for_detalization");
          final int _cursorIndexOfSpendings_notification = CursorUtil.getColumnIndexOrThrow(_cursor, "spendings_notification");
          final int _cursorIndexOfSpendings_amount = CursorUtil.getColumnIndexOrThrow(_cursor, "spendings_amount");
          final int _cursorIndexOfSpendings_notification_display = CursorUtil.getColumnIndexOrThrow(_cursor, "spendings_notification_display");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SettingEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpSend_paychecks;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfSend_paychecks);
              _tmpSend_paychecks = _tmp != 0;
            }
            final String _tmpEmail_for_detalization;
            _tmpEmail_for_detalization = _cursor.getString(_cursorIndexOfEmail_for_detalization);
            final boolean _tmpSpendings_notification;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfSpendings_notification);
              _tmpSpendings_notification = _tmp != 0;
            }
            final Integer _tmpSpendings_amount;
            if (_cursor.isNull(_cursorIndexOfSpendings_amount)) {
              _tmpSpendings_amount = null;
            } else {
              _tmpSpendings_amount = _cursor.getInt(_cursorIndexOfSpendings_amount);
            }
            final String _tmpSpendings_notification_display;
            _tmpSpendings_notification_display = _cursor.getString(_cursorIndexOfSpendings_notification_display);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new SettingEntity(_tmpEmail,_tmpSend_paychecks,_tmpEmail_for_detalization,_tmpSpendings_notification,_tmpSpendings_amount,_tmpSpendings_notification_display,_tmpId);
          } else {
            _result = null;
          }
          // Unlike maybe, an empty table is not an error here. The null result is skipped by
          // RxRoom, so subscribers see nothing until a row is written.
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
}
