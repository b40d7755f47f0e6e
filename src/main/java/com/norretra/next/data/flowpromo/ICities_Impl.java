/*
 * Caches the city list in Room and reads it back. The constructor builds four statement adapters
 * that share one Converters instance, and each write method runs a single adapter call inside its
 * own transaction. subscribe re-queries whenever the table changes, while getFirstEntity reads
 * once per subscription.
 */
package com.norretra.next.data.flowpromo;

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

import com.norretra.next.data.CityEntity;
import com.norretra.next.data.CityRest;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the CityEntity table. The city list is stored as one text column through
 * Converters, keyed by an integer id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ICities_Impl implements ICities {
  // Owns the connection and the transactions that every write method opens and closes.
  private final RoomDatabase __db;

  // A row whose id is already stored makes this statement abort; the exception skips
  // setTransactionSuccessful, so the transaction rolls back.
  private final EntityInsertionAdapter<CityEntity> insertAdapter;

  // Skips a row whose id is already stored instead of failing.
  private final EntityInsertionAdapter<CityEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<CityEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<CityEntity> updateAdapter;

  // Shared by writes and reads, so the list is stored and parsed in one text format.
  private final Converters __converters = new Converters();

  public ICities_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CityEntity` (`cities`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        final String _tmpCities;
        // A null from the converter is bound as SQL NULL; any other result is stored as one
        // string.
        _tmpCities = __converters.fromCities(value.getCities());
        if (_tmpCities == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpCities);
        }
        // The id is bound as given, with no nullif, so an entity with id 0 is stored under 0.
        stmt.bindLong(2, value.getId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CityEntity` (`cities`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        final String _tmpCities;
        _tmpCities = __converters.fromCities(value.getCities());
        if (_tmpCities == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpCities);
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CityEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so a row keeps its id; an entity whose id is not stored
        // changes no row and raises nothing.
        return "UPDATE OR ABORT `CityEntity` SET `cities` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        final String _tmpCities;
        _tmpCities = __converters.fromCities(value.getCities());
        if (_tmpCities == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpCities);
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insert(CityEntity t) {
    // Room throws here if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(t);
      // Reached only when the insert did not throw; endTransaction then commits, and otherwise
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CityEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a conflict on any of them leaves none inserted.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(CityEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id, or -1 when a row with the same id existed and the insert was
      // skipped.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(CityEntity... t) {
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
  public void delete(CityEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id alone; an id that is not stored deletes nothing.
      deleteAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CityEntity t) {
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
  public void updateIgnore(CityEntity t) {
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
  public void updateIgnore(CityEntity... t) {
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
  public Flowable<CityEntity> subscribe() {
    // With no ORDER BY or LIMIT, only the first row the cursor returns becomes the result.
    final String _sql = "SELECT * FROM cityentity";
    // Comes from Room's shared statement pool and is returned only in finalize, because the
    // Flowable runs this same statement again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time that table is written; table names match without case,
    // so this tracks `CityEntity`.
    return RxRoom.createFlowable(__db, new String[]{"cityentity"}, new Callable<CityEntity>() {
      @Override
      public CityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the column is missing, so a renamed column fails loudly instead of reading
          // wrong data.
          final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CityEntity _result;
          if(_cursor.moveToFirst()) {
            final List<CityRest> _tmpCities;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfCities);
              // A NULL column reaches the converter as a null string.
              _tmpCities = __converters.toCities(_tmp);
            }
            final int _tmpId;
            // Stored as a long by the adapters but read back as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new CityEntity(_tmpCities,_tmpId);
          } else {
            // An empty table yields null, which the RxRoom Flowable does not emit, so subscribers
            // wait until a row exists.
            _result = null;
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
  public Single<CityEntity> getFirstEntity() {
    // LIMIT 1 with no ORDER BY, so with several rows the query does not fix which one comes back.
    final String _sql = "SELECT * FROM cityentity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // An empty table fails the Single with EmptyResultSetException.
    return Single.fromCallable(new Callable<CityEntity>() {
      @Override
      public CityEntity call() throws Exception {
        // The query runs anew on each subscription, not when getFirstEntity is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CityEntity _result;
          if(_cursor.moveToFirst()) {
            final List<CityRest> _tmpCities;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfCities);
              _tmpCities = __converters.toCities(_tmp);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new CityEntity(_tmpCities,_tmpId);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
}
