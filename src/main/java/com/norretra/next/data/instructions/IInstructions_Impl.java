/*
 * Stores InstructionsEntity rows in a Room database, with each entity's list of Step values
 * serialized into a products text column. Every write follows the same pattern: assert that no
 * suspending transaction is open, begin, run an adapter, mark success and end in finally, so a
 * throw leaves the table as it was. A single Converters instance handles conversion in both
 * directions. subscribe turns the table into a Flowable that re-queries after each change and
 * yields the first row.
 */
package com.norretra.next.data.instructions;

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

@SuppressWarnings("unchecked")
public final class IInstructions_Impl implements IInstructions {
  private final RoomDatabase __db;

  /**
   * Plain insert; an id that is already present aborts the statement, and the calling method then
   * throws.
   */
  private final EntityInsertionAdapter<InstructionsEntity> insertionAdapter;

  /**
   * Backs insertIgnore; rows that would break a constraint are skipped and reported as -1 rather
   * than thrown.
   */
  private final EntityInsertionAdapter<InstructionsEntity> insertionIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<InstructionsEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<InstructionsEntity> updateAdapter;

  /**
   * Used by all three binding adapters and by subscribe, so fromInstructions and toInstructions
   * must agree on the text format.
   */
  private final Converters converters = new Converters();

  public IInstructions_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<InstructionsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `InstructionsEntity` (`products`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructionsEntity entity) {
        final String _tmp;
        // The Step list becomes text in placeholder 1; a null from the converter is bound as SQL
        // NULL.
        _tmp = converters.fromInstructions(entity.getProducts());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, entity.getId());
      }
    };
    this.insertionIgnoreAdapter = new EntityInsertionAdapter<InstructionsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InstructionsEntity` (`products`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructionsEntity entity) {
        final String _tmp;
        _tmp = converters.fromInstructions(entity.getProducts());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, entity.getId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InstructionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on id; the products of the passed entity are not compared.
        return "DELETE FROM `InstructionsEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructionsEntity entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<InstructionsEntity>(__db) {
      @Override
      public String createQuery() {
        // Binding the same id to both the SET and the WHERE placeholders keeps the key fixed; only
        // products is rewritten.
        return "UPDATE OR ABORT `InstructionsEntity` SET `products` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructionsEntity entity) {
        final String _tmp;
        _tmp = converters.fromInstructions(entity.getProducts());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, entity.getId());
        // With id 3, this becomes WHERE id = 3, so an entity whose id has no row updates nothing.
        stmt.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public void insert(final InstructionsEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(arg);
      // Skipped when the insert throws, so endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final InstructionsEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single transaction covers every entity, so one aborted insert discards the whole batch.
      insertionAdapter.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final InstructionsEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id of the inserted entity, or -1 if it was ignored.
      long _result = insertionIgnoreAdapter.insertAndReturnId(arg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final InstructionsEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the arguments, with -1 for any entity skipped by the
      // ignore rule.
      List<Long> _result = insertionIgnoreAdapter.insertAndReturnIdsList(args);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InstructionsEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id deletes nothing and raises no error.
      deletionAdapter.handle(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InstructionsEntity arg) {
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
  public void updateIgnore(final InstructionsEntity arg) {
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
  public void updateIgnore(final InstructionsEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction, each matched by its own id.
      updateAdapter.handleMultiple(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<InstructionsEntity> subscribe() {
    final String _sql = "SELECT * FROM instructionsentity";
    // Acquired once here and shared by every later execution of call, until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed table name makes Room call again after any write to instructionsentity.
    return RxRoom.createFlowable(__db, new String[]{"instructionsentity"}, new Callable<InstructionsEntity>() {
      @Override
      public InstructionsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name and throws if one is absent.
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final InstructionsEntity _result;
          // Only the first row becomes an entity even though the query selects all rows; with no
          // rows, null is returned.
          if(_cursor.moveToFirst()) {
            final List<Step> _tmpProducts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProducts);
            // Parses the stored text back into Step objects with the same converter used for
            // writing.
            _tmpProducts = converters.toInstructions(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new InstructionsEntity(_tmpProducts,_tmpId);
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
        // Ties the query object's lifetime to this callable, so the query is returned only after
        // the callable is collected.
        _statement.release();
      }
    });
  }
}
