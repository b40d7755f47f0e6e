/*
 * Persists PromoEntity rows and streams the first stored row back. Each row holds a nullable
 * tariff string, a codes list kept in one text column through Converters, and an int id. The
 * constructor builds four statement adapters on the shared RoomDatabase. Each write method runs
 * one adapter inside its own transaction and commits only when the adapter returns without
 * throwing. subscribe decodes through the same Converters and re-runs its query whenever the
 * promoentity table changes, so writes made here reach subscribers.
 */
package com.norretra.next.data.promo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.PromoEntity;
import com.norretra.next.data.RestInvite;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IPromo_Impl implements IPromo {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PromoEntity> __insertionAdapterOfPromoEntity;

  // One converter instance serves every adapter and the read in subscribe, so codes are encoded
  // and decoded by the same object.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<PromoEntity> __insertionIgnoreAdapterOfPromoEntity;

  private final EntityDeletionOrUpdateAdapter<PromoEntity> __deletionAdapterOfPromoEntity;

  private final EntityDeletionOrUpdateAdapter<PromoEntity> __updateAdapterOfPromoEntity;

  public IPromo_Impl(RoomDatabase __db) {
    this.__db = __db;
    // On a constraint conflict, such as a duplicate key, OR ABORT makes the insert throw and the
    // surrounding transaction rolls back.
    this.__insertionAdapterOfPromoEntity = new EntityInsertionAdapter<PromoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PromoEntity` (`tariff`,`codes`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoEntity value) {
        if (value.getTariff() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTariff());
        }
        // codes go through Converters to one text value; a null from the converter is stored as
        // SQL NULL instead of being passed to bindString.
        final String _tmp = __converters.fromRestInvite(value.getCodes());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Placeholders are 1-based and follow the column order in the query: tariff 1, codes 2, id
        // 3.
        stmt.bindLong(3, value.getId());
      }
    };
    // Same binding as the adapter above, but OR IGNORE skips a conflicting row instead of failing
    // and leaves the stored row as it was.
    this.__insertionIgnoreAdapterOfPromoEntity = new EntityInsertionAdapter<PromoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PromoEntity` (`tariff`,`codes`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoEntity value) {
        if (value.getTariff() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTariff());
        }
        final String _tmp = __converters.fromRestInvite(value.getCodes());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // Only the id is bound, so the row is matched by id alone and the other fields of the passed
    // entity play no part.
    this.__deletionAdapterOfPromoEntity = new EntityDeletionOrUpdateAdapter<PromoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PromoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromoEntity = new EntityDeletionOrUpdateAdapter<PromoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PromoEntity` SET `tariff` = ?,`codes` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoEntity value) {
        if (value.getTariff() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTariff());
        }
        final String _tmp = __converters.fromRestInvite(value.getCodes());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // id is bound twice, as the new value and in the WHERE clause, so an entity with id 7 sets
        // id = 7 where id = 7 and the id never changes; an entity whose id has no row updates
        // nothing.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final PromoEntity entity) {
    // Checks that the caller is not inside a suspending transaction before opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoEntity.insert(entity);
      // Marking success before endTransaction commits; if insert throws, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PromoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so if any one aborts on a conflict, those already
      // inserted in the same call are rolled back too.
      __insertionAdapterOfPromoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final PromoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
      long _result = __insertionIgnoreAdapterOfPromoEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final PromoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in argument order, with -1 for each skipped one; three entities where
      // only the second conflicts give a list shaped like [r1, -1, r3].
      List<Long> _result = __insertionIgnoreAdapterOfPromoEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity with no matching row is not an error; the statement simply affects no
      // rows.
      __deletionAdapterOfPromoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final PromoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final PromoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity within this single transaction, so one
      // failure undoes every update made in the call.
      __updateAdapterOfPromoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<PromoEntity> subscribe() {
    // No ORDER BY or LIMIT: every row is queried, but only the first one the cursor returns is
    // used.
    final String _sql = "SELECT * FROM promoentity";
    // The statement is acquired once and reused on every re-query; it returns to the pool only in
    // finalize, when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here ties re-queries to changes in promoentity; SQLite matches table
    // names without regard to case, so it names the same table as `PromoEntity`.
    return RxRoom.createFlowable(__db, new String[]{"promoentity"}, new Callable<PromoEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public PromoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name keeps SELECT * working whatever the table's column order,
          // and throws if a column is missing.
          final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff");
          final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final PromoEntity _result;
          // Only the first row is mapped; an empty table gives null, which an RxJava 2 stream
          // cannot carry, so no item is emitted for that state.
          if (_cursor.moveToFirst()) {
            final String _tmpTariff;
            _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
            final List<RestInvite> _tmpCodes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCodes);
            // Decodes the codes text back to a list through the same converter used when writing.
            _tmpCodes = __converters.toRestInvite(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new PromoEntity(_tmpTariff,_tmpCodes,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so an exception during mapping still frees the cursor.
          _cursor.close();
        }
      }
    });
  }
}
