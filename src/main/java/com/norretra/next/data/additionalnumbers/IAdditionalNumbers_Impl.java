/*
 * Stores extra phone numbers, each with a name, a token and a `current` flag, and at most one
 * query result treated as the current number. The constructor builds four entity adapters and
 * three shared statements once, all tied to the same RoomDatabase. Every write runs between
 * beginTransaction and endTransaction, so a throw before setTransactionSuccessful rolls the whole
 * call back. Readers either observe the table as an RxJava Flowable or fetch the flagged row once.
 * The flag is switched with resetCurrentPhone and updateCurrentPhone, and it is stored as an
 * integer that reads back as true when non-zero.
 */
package com.norretra.next.data.additionalnumbers;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the AdditionalNumbersEntity table, keyed by phone. upsert(List) runs the interface's
 * default body (delete the numbers missing from the list, then insert or update the rest) in one
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IAdditionalNumbers_Impl implements IAdditionalNumbers {
  // Database that every adapter and statement below is compiled against; it also supplies the
  // transactions each method opens.
  private final RoomDatabase __db;

  // OR ABORT makes an insert with an already stored phone key fail; the exception then skips
  // setTransactionSuccessful and the call is rolled back.
  private final EntityInsertionAdapter<AdditionalNumbersEntity> insertAdapter;

  // OR IGNORE skips a row whose key is already stored and leaves the stored row as it was, without
  // raising an error.
  private final EntityInsertionAdapter<AdditionalNumbersEntity> insertIgnoreAdapter;

  // Matches on phone alone, so the other fields of the entity passed in play no part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter<AdditionalNumbersEntity> deleteAdapter;

  // Rewrites all four columns of the row matched by phone. Because the same phone is bound as both
  // new value and key, an update can never move a row to another phone.
  private final EntityDeletionOrUpdateAdapter<AdditionalNumbersEntity> updateAdapter;

  // Shared statements are compiled once and reused; each use must pair acquire with release, as
  // the methods below do in their finally blocks.
  private final SharedSQLiteStatement updateCurrentPhoneStatement;

  private final SharedSQLiteStatement resetCurrentPhoneStatement;

  private final SharedSQLiteStatement nukeTableStatement;

  public IAdditionalNumbers_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<AdditionalNumbersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AdditionalNumbersEntity` (`additionalName`,`phone`,`token`,`current`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalNumbersEntity value) {
        // A null field is bound as SQL NULL, because bindString does not take null.
        if (value.getAdditionalName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdditionalName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmpCurrent;
        // The boolean is stored as 1 or 0; readers turn any non-zero value back into true.
        _tmpCurrent = value.getCurrent() ? 1 : 0;
        stmt.bindLong(4, _tmpCurrent);
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<AdditionalNumbersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AdditionalNumbersEntity` (`additionalName`,`phone`,`token`,`current`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalNumbersEntity value) {
        if (value.getAdditionalName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdditionalName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmpCurrent;
        _tmpCurrent = value.getCurrent() ? 1 : 0;
        stmt.bindLong(4, _tmpCurrent);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AdditionalNumbersEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AdditionalNumbersEntity` WHERE `phone` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalNumbersEntity value) {
        if (value.getPhone() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhone());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AdditionalNumbersEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AdditionalNumbersEntity` SET `additionalName` = ?,`phone` = ?,`token` = ?,`current` = ? WHERE `phone` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdditionalNumbersEntity value) {
        if (value.getAdditionalName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdditionalName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmpCurrent;
        _tmpCurrent = value.getCurrent() ? 1 : 0;
        stmt.bindLong(4, _tmpCurrent);
        // Fifth parameter is the WHERE key, taken from the same entity's phone.
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
      }
    };
    this.updateCurrentPhoneStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AdditionalNumbersEntity SET `current` = ? WHERE phone = ?";
        return _query;
      }
    };
    this.resetCurrentPhoneStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AdditionalNumbersEntity SET `current` = 0";
        return _query;
      }
    };
    this.nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdditionalNumbersEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdditionalNumbersEntity t) {
    // Each write first checks that it is not called from inside a suspended Room transaction, then
    // wraps its work so that a failure ends the transaction without committing.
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
  public void insert(AdditionalNumbersEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is all-or-nothing: if one row aborts, rows already inserted by this call are
      // rolled back with it.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(AdditionalNumbersEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the row was ignored because its key already exists.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(AdditionalNumbersEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input entity, in input order, with -1 for each ignored row.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdditionalNumbersEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a phone that is not stored changes no rows and raises no error.
      deleteAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdditionalNumbersEntity t) {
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
  public void updateIgnore(AdditionalNumbersEntity t) {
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
  public void updateIgnore(AdditionalNumbersEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated in turn inside one transaction, so a failure partway undoes the
      // earlier updates too.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(List<AdditionalNumbersEntity> entity) {
    // The default body makes several DAO calls; the outer transaction makes them commit together,
    // so the table is never left with the stale rows deleted but the new ones missing.
    __db.beginTransaction();
    try {
      // Runs the interface's own default implementation; the inner calls each open nested
      // transactions that join this one.
      IAdditionalNumbers.super.upsert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<AdditionalNumbersEntity>> subscribe() {
    final String _sql = "SELECT * FROM AdditionalNumbersEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name is observed: each committed write to it reruns the query and emits the full
    // list again.
    return RxRoom.createFlowable(__db, new String[]{"additionalnumbersentity"}, new Callable<List<AdditionalNumbersEntity>>() {
      @Override
      public List<AdditionalNumbersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAdditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          // The list is presized to the row count; an empty table yields an empty list.
          final List<AdditionalNumbersEntity> _result = new ArrayList<AdditionalNumbersEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdditionalNumbersEntity _item;
            final String _tmpAdditionalName;
            _tmpAdditionalName = _cursor.getString(_cursorIndexOfAdditionalName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final boolean _tmpCurrent;
            {
              // Any non-zero stored value counts as current.
              final int _tmp = _cursor.getInt(_cursorIndexOfCurrent);
              _tmpCurrent = _tmp != 0;
            }
            _item = new AdditionalNumbersEntity(_tmpAdditionalName,_tmpPhone,_tmpToken,_tmpCurrent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object lives as long as the callable and is released only when the callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public AdditionalNumbersEntity getAdditionalCurrentNumber() {
    // `WHERE current` is true for any non-zero value, and with no ORDER BY, LIMIT 1 returns
    // whichever flagged row SQLite finds first if several are flagged.
    final String _sql = "SELECT * FROM AdditionalNumbersEntity WHERE `current` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With no current row this returns null, although the Kotlin signature is non-null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdditionalName = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final AdditionalNumbersEntity _result;
      // moveToFirst is false when no row is flagged.
      if(_cursor.moveToFirst()) {
        final String _tmpAdditionalName;
        _tmpAdditionalName = _cursor.getString(_cursorIndexOfAdditionalName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        final boolean _tmpCurrent;
        {
          final int _tmp = _cursor.getInt(_cursorIndexOfCurrent);
          _tmpCurrent = _tmp != 0;
        }
        _result = new AdditionalNumbersEntity(_tmpAdditionalName,_tmpPhone,_tmpToken,_tmpCurrent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after this single read because the query object is not reused.
      _statement.release();
    }
  }

  @Override
  public int deleteAdditionalNumbers(List<String> listPhones) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per phone. An empty list gives NOT IN (), which SQLite accepts and which matches
    // every row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM AdditionalNumbersEntity WHERE phone NOT IN (");
    final int _inputSize = listPhones.size();
    // For three phones this appends "?,?,?", giving NOT IN (?,?,?), which removes every row whose
    // phone differs from all three.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order.
    for (String _item : listPhones) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCurrentPhone(String currentPhone, int isCurrent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCurrentPhoneStatement.acquire();
    int _argIndex = 1;
    // SQL parameter order is value first, phone second. isCurrent is stored as given, so any
    // non-zero value will later read as current.
    _stmt.bindLong(_argIndex, isCurrent);
    _argIndex = 2;
    if (currentPhone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentPhone);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the update throws.
      updateCurrentPhoneStatement.release(_stmt);
    }
  }

  @Override
  public void resetCurrentPhone() {
    // Clears the flag on every row. To make one number current, call this before
    // updateCurrentPhone(phone, 1), since setting one flag does not clear the others.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = resetCurrentPhoneStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      resetCurrentPhoneStatement.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = nukeTableStatement.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows; an active subscribe() stream then emits an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      nukeTableStatement.release(_stmt);
    }
  }
}
