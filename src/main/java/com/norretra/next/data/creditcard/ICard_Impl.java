/*
 * Stores and reads CardAutoEntity rows, whose list of cards and auto-payment holder are turned
 * into strings by a Converters instance and kept beside an integer id. The constructor builds four
 * statement adapters over the shared RoomDatabase: insert, insert-or-ignore, delete and update.
 * Each write method runs one adapter inside its own transaction, which is committed only if the
 * statement returns normally. subscribe returns a Flowable that Room re-queries whenever the table
 * changes, rebuilding an entity from the first row through the same Converters.
 */
package com.norretra.next.data.creditcard;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.AutoPaymentHolder;
import com.norretra.next.data.Card;
import com.norretra.next.data.CardAutoEntity;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ICard_Impl implements ICard {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CardAutoEntity> insertAdapter;

  private final EntityInsertionAdapter<CardAutoEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<CardAutoEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<CardAutoEntity> updateAdapter;

  // One Converters instance serves the bind methods of every adapter and the read callable in
  // subscribe, so strings written here are parsed back by the same object.
  private final Converters __converters = new Converters();

  public ICard_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<CardAutoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id already exists fail with a constraint error instead of
        // overwriting it, and the enclosing transaction in insert is then rolled back.
        return "INSERT OR ABORT INTO `CardAutoEntity` (`cards`,`autoPayments`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardAutoEntity value) {
        final String _tmp;
        _tmp = __converters.fromCards(value.getCards());
        // A null string from the converter is stored as SQL NULL, so a later read hands null back
        // to toCards.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromAutoPaymentHolder(value.getAutoPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // The three placeholders follow the column order cards, autoPayments, id, so the id always
        // goes to position 3.
        stmt.bindLong(3, value.getId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CardAutoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose id already exists without raising an error, leaving the
        // stored row unchanged.
        return "INSERT OR IGNORE INTO `CardAutoEntity` (`cards`,`autoPayments`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardAutoEntity value) {
        final String _tmp;
        _tmp = __converters.fromCards(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromAutoPaymentHolder(value.getAutoPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CardAutoEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a delete matches the stored row by key and ignores the entity's
        // other fields.
        return "DELETE FROM `CardAutoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardAutoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CardAutoEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both written and used as the key, so an update never moves a row to another
        // id; an entity with id 5 binds 5 at placeholder 3 and again at placeholder 4 in the WHERE
        // clause.
        return "UPDATE OR ABORT `CardAutoEntity` SET `cards` = ?,`autoPayments` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardAutoEntity value) {
        final String _tmp;
        _tmp = __converters.fromCards(value.getCards());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromAutoPaymentHolder(value.getAutoPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(CardAutoEntity t) {
    // The check runs before beginTransaction, so a rejected call opens nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(t);
      // Without this mark, endTransaction rolls back, so an exception from the adapter undoes the
      // write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CardAutoEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so if a later id already exists, the abort also rolls
      // back the rows inserted earlier in the same call.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(CardAutoEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the row was ignored because its id already existed.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(CardAutoEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in argument order, with -1 for each ignored entity.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CardAutoEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here; an id with no row simply
      // deletes nothing.
      deleteAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CardAutoEntity t) {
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
  public void updateIgnore(CardAutoEntity t) {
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
  public void updateIgnore(CardAutoEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound and executed in turn inside the one transaction, so a failure rolls
      // back every update of the call.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<CardAutoEntity> subscribe() {
    final String _sql = "SELECT * FROM cardautoentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the table named here, and each commit touching cardautoentity re-runs call()
    // and emits its result.
    return RxRoom.createFlowable(__db, new String[]{"cardautoentity"}, new Callable<CardAutoEntity>() {
      @Override
      public CardAutoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfAutoPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPayments");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CardAutoEntity _result;
          // Only the first row is read; on an empty table the result is null.
          if(_cursor.moveToFirst()) {
            final List<Card> _tmpCards;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCards);
            _tmpCards = __converters.toCards(_tmp);
            final AutoPaymentHolder _tmpAutoPayments;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAutoPayments);
            _tmpAutoPayments = __converters.toAutoPaymentHolder(_tmp_1);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new CardAutoEntity(_tmpCards,_tmpAutoPayments,_tmpId);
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
        // The same query object is reused by every re-run of call(), so it goes back to the pool
        // only when this callable is finalized.
        _statement.release();
      }
    });
  }
}
