/*
 * Stores CountryWithPriceEntity rows in the CountryWithPriceEntity table; the list of
 * RoamingRes.CountryWithPrice items is turned into one text value by a Converters instance on
 * write and parsed back on read. The constructor builds four statement adapters that bind that
 * text and the int id. Each write method runs one adapter call inside its own transaction on the
 * shared database. subscribe streams the first row again each time Room reports a write to the
 * table.
 */
package com.norretra.next.data.tariff;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.CountryWithPriceEntity;
import com.norretra.next.data.RoamingRes;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the CountryWithPriceEntity table. The price list is stored as one text column
 * through Converters, keyed by an integer id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ICountryPrice_Impl implements ICountryPrice {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryWithPriceEntity> insertAdapter;

  private final EntityInsertionAdapter<CountryWithPriceEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<CountryWithPriceEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<CountryWithPriceEntity> updateAdapter;

  // One converter instance serves both directions, fromCountriesWithPrice when binding and
  // toCountriesWithPrice when reading, so the two must agree on the text format.
  private final Converters __converters = new Converters();

  public ICountryPrice_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<CountryWithPriceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CountryWithPriceEntity` (`countriesWithPrice`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryWithPriceEntity value) {
        final String _tmpCountriesWithPrice;
        // The whole list becomes one string; a null result from the converter binds SQL NULL
        // instead.
        _tmpCountriesWithPrice = __converters.fromCountriesWithPrice(value.getCountriesWithPrice());
        if (_tmpCountriesWithPrice == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpCountriesWithPrice);
        }
        // The id fills the second placeholder and is the key delete and update match on; a
        // duplicate id aborts this insert.
        stmt.bindLong(2, value.getId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CountryWithPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // A duplicate id is skipped, and insertAndReturnId then returns -1 for it.
        return "INSERT OR IGNORE INTO `CountryWithPriceEntity` (`countriesWithPrice`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryWithPriceEntity value) {
        final String _tmpCountriesWithPrice;
        _tmpCountriesWithPrice = __converters.fromCountriesWithPrice(value.getCountriesWithPrice());
        if (_tmpCountriesWithPrice == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpCountriesWithPrice);
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CountryWithPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; the list in the passed entity plays no part in which row is
        // removed.
        return "DELETE FROM `CountryWithPriceEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryWithPriceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CountryWithPriceEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CountryWithPriceEntity` SET `countriesWithPrice` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryWithPriceEntity value) {
        final String _tmpCountriesWithPrice;
        _tmpCountriesWithPrice = __converters.fromCountriesWithPrice(value.getCountriesWithPrice());
        if (_tmpCountriesWithPrice == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpCountriesWithPrice);
        }
        // The same id goes into the SET and WHERE slots, so for id 5 the row with id 5 gets the
        // new list and keeps id 5. If no row has id 5, nothing changes and no error is raised.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insert(CountryWithPriceEntity t) {
    // Fails fast inside a Room suspending transaction. The insert is committed only if
    // setTransactionSuccessful is reached; otherwise endTransaction rolls it back.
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
  public void insert(CountryWithPriceEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a duplicate id in any of them rolls back the whole
      // batch.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(CountryWithPriceEntity t) {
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
  public List<Long> insertIgnore(CountryWithPriceEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in argument order, with -1 for each one skipped as a
      // duplicate.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CountryWithPriceEntity t) {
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
  public void update(CountryWithPriceEntity t) {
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
  public void updateIgnore(CountryWithPriceEntity t) {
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
  public void updateIgnore(CountryWithPriceEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in turn within this single transaction; a failure on any of them
      // undoes all.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<CountryWithPriceEntity> subscribe() {
    // LIMIT 1 makes the stream carry at most one entity even if several rows exist, and with no
    // ORDER BY, which row that is is not fixed.
    final String _sql = "SELECT * FROM CountryWithPriceEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker watches the lowercase table name, and each reported write
    // re-runs the callable on Room's query executor.
    return RxRoom.createFlowable(__db, new String[]{"countrywithpriceentity"}, new Callable<CountryWithPriceEntity>() {
      @Override
      public CountryWithPriceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCountriesWithPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "countriesWithPrice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CountryWithPriceEntity _result;
          if(_cursor.moveToFirst()) {
            final List<RoamingRes.CountryWithPrice> _tmpCountriesWithPrice;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfCountriesWithPrice);
              // Parsing is left to the converter, and a NULL column reaches it as a null string.
              _tmpCountriesWithPrice = __converters.toCountriesWithPrice(_tmp);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new CountryWithPriceEntity(_tmpCountriesWithPrice,_tmpId);
          } else {
            _result = null;
          }
          // An empty table yields null, which RxRoom skips, so nothing is emitted until a row
          // exists.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
