/*
 * Caches the roaming zones, countries and current zone in Room as one row and reads it back. The
 * constructor builds four statement adapters that share one Converters instance, and each write
 * method runs a single adapter call inside its own transaction. subscribe, the class's only read,
 * re-queries on each table change and maps the first row back through the same converters.
 */
package com.norretra.next.data.roaming;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.RoamingEntity;
import com.norretra.next.data.RoamingRes;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the RoamingEntity table. Zones, countries and the current zone are stored as text
 * columns through Converters; a null current zone is stored as NULL without calling its converter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IRoaming_Impl implements IRoaming {
  // Owns the connection and the transactions that every write method opens and closes.
  private final RoomDatabase __db;

  // Inserts that abort when the id is already stored; the exception skips
  // setTransactionSuccessful, so the transaction rolls back.
  private final EntityInsertionAdapter<RoamingEntity> insertAdapter;

  // Skips a row whose id is already stored instead of failing.
  private final EntityInsertionAdapter<RoamingEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<RoamingEntity> deleteAdapter;

  // Sets every column from the entity and matches the row by its id.
  private final EntityDeletionOrUpdateAdapter<RoamingEntity> updateAdapter;

  // Shared by writes and reads, so each column is stored and parsed in one text format.
  private final Converters __converters = new Converters();

  public IRoaming_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<RoamingEntity>(__db) {
      @Override
      public String createQuery() {
        // No nullif on the id, so it is stored exactly as given, 0 included, and a second insert
        // with id 0 aborts.
        return "INSERT OR ABORT INTO `RoamingEntity` (`zones`,`countries`,`current`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoamingEntity value) {
        final String _tmpZones;
        // A null from a converter is bound as SQL NULL; anything else is stored as one string.
        _tmpZones = __converters.fromRoamingZones(value.getZones());
        if (_tmpZones == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpZones);
        }
        final String _tmpCountries;
        _tmpCountries = __converters.fromRoamingCountries(value.getCountries());
        if (_tmpCountries == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpCountries);
        }
        final String _tmpCurrent;
        _tmpCurrent = value.getCurrent() == null ? null : __converters.fromCurrentRest(value.getCurrent());
        if (_tmpCurrent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpCurrent);
        }
        // Bound as a long, while subscribe reads it back with getInt.
        stmt.bindLong(4, value.getId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<RoamingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RoamingEntity` (`zones`,`countries`,`current`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoamingEntity value) {
        final String _tmpZones;
        _tmpZones = __converters.fromRoamingZones(value.getZones());
        if (_tmpZones == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpZones);
        }
        final String _tmpCountries;
        _tmpCountries = __converters.fromRoamingCountries(value.getCountries());
        if (_tmpCountries == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpCountries);
        }
        final String _tmpCurrent;
        // Same binding as the plain insert; only the conflict handling in the SQL differs.
        _tmpCurrent = value.getCurrent() == null ? null : __converters.fromCurrentRest(value.getCurrent());
        if (_tmpCurrent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpCurrent);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RoamingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoamingEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoamingEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RoamingEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so a row keeps its id; an entity whose id is not stored
        // changes no row and raises nothing.
        return "UPDATE OR ABORT `RoamingEntity` SET `zones` = ?,`countries` = ?,`current` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoamingEntity value) {
        final String _tmpZones;
        _tmpZones = __converters.fromRoamingZones(value.getZones());
        if (_tmpZones == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpZones);
        }
        final String _tmpCountries;
        _tmpCountries = __converters.fromRoamingCountries(value.getCountries());
        if (_tmpCountries == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpCountries);
        }
        final String _tmpCurrent;
        _tmpCurrent = value.getCurrent() == null ? null : __converters.fromCurrentRest(value.getCurrent());
        if (_tmpCurrent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpCurrent);
        }
        stmt.bindLong(4, value.getId());
        // This second id fills the WHERE clause.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(RoamingEntity t) {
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
  public void insert(RoamingEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a conflict on any leaves none inserted.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(RoamingEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when a stored id made SQLite skip the row.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(RoamingEntity... t) {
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
  public void delete(RoamingEntity t) {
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
  public void update(RoamingEntity t) {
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
  public void updateIgnore(RoamingEntity t) {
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
  public void updateIgnore(RoamingEntity... t) {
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
  public Flowable<RoamingEntity> subscribe() {
    // No ORDER BY or LIMIT: when several ids are stored, only the first row the cursor returns is
    // mapped.
    final String _sql = "SELECT * FROM roamingentity";
    // Taken from Room's shared statement pool and returned in finalize, because the Flowable runs
    // this same statement again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time that table is written; table names match without case,
    // so this tracks `RoamingEntity`.
    return RxRoom.createFlowable(__db, new String[]{"roamingentity"}, new Callable<RoamingEntity>() {
      @Override
      public RoamingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing, so a renamed column fails here instead of
          // reading wrong data.
          final int _cursorIndexOfZones = CursorUtil.getColumnIndexOrThrow(_cursor, "zones");
          final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final RoamingEntity _result;
          if(_cursor.moveToFirst()) {
            final List<RoamingRes.Zone> _tmpZones;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfZones);
              // A NULL zones or countries column reaches its converter as a null string, unlike
              // current below.
              _tmpZones = __converters.toRoamingZones(_tmp);
            }
            final List<RoamingRes.Country> _tmpCountries;
            {
              final String _tmp = _cursor.getString(_cursorIndexOfCountries);
              _tmpCountries = __converters.toRoamingCountries(_tmp);
            }
            final RoamingRes.Current _tmpCurrent;
            // Checked first so the converter never sees NULL; a stored NULL comes back as a null
            // current zone.
            if (_cursor.isNull(_cursorIndexOfCurrent)) {
              _tmpCurrent = null;
            } else {
              _tmpCurrent = __converters.toCurrentRest(_cursor.getString(_cursorIndexOfCurrent));
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new RoamingEntity(_tmpZones,_tmpCountries,_tmpCurrent,_tmpId);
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
        // Returns the pooled statement once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
