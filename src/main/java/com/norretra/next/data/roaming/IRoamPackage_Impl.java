/*
 * Stores PackagesRoamingEntity rows and publishes the first stored row as a stream. Each row holds
 * a zones list kept in one text column through Converters, plus an int id. Four statement adapters
 * built in the constructor hold the insert, ignore-on-conflict insert, delete and update SQL.
 * Every write method opens a transaction on the shared RoomDatabase, runs one adapter and commits
 * only if nothing threw. subscribe decodes zones with the same Converters instance and repeats its
 * query each time the packagesroamingentity table is invalidated.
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

import com.norretra.next.data.PackageZone;
import com.norretra.next.data.PackagesRoamingEntity;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IRoamPackage_Impl implements IRoamPackage {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PackagesRoamingEntity> __insertionAdapterOfPackagesRoamingEntity;

  // Shared by all three binding adapters and by subscribe, so zones are written and read by one
  // converter object.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<PackagesRoamingEntity> __insertionIgnoreAdapterOfPackagesRoamingEntity;

  private final EntityDeletionOrUpdateAdapter<PackagesRoamingEntity> __deletionAdapterOfPackagesRoamingEntity;

  private final EntityDeletionOrUpdateAdapter<PackagesRoamingEntity> __updateAdapterOfPackagesRoamingEntity;

  public IRoamPackage_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT: a conflicting insert throws, and the caller's transaction ends without a commit.
    this.__insertionAdapterOfPackagesRoamingEntity = new EntityInsertionAdapter<PackagesRoamingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PackagesRoamingEntity` (`zones`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagesRoamingEntity value) {
        // The zones list becomes a single string; a null from the converter is bound as NULL,
        // since bindString needs a non-null value.
        final String _tmp = __converters.fromRoamingPackage(value.getZones());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // zones takes placeholder 1 and id placeholder 2, matching the column list in the query.
        stmt.bindLong(2, value.getId());
      }
    };
    // OR IGNORE variant: a conflicting row is dropped without an error and the existing one is
    // kept.
    this.__insertionIgnoreAdapterOfPackagesRoamingEntity = new EntityInsertionAdapter<PackagesRoamingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PackagesRoamingEntity` (`zones`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagesRoamingEntity value) {
        final String _tmp = __converters.fromRoamingPackage(value.getZones());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfPackagesRoamingEntity = new EntityDeletionOrUpdateAdapter<PackagesRoamingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PackagesRoamingEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagesRoamingEntity value) {
        // Matching is by id only; zones on the passed entity is not used.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPackagesRoamingEntity = new EntityDeletionOrUpdateAdapter<PackagesRoamingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PackagesRoamingEntity` SET `zones` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagesRoamingEntity value) {
        final String _tmp = __converters.fromRoamingPackage(value.getZones());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // id fills both the SET and the WHERE placeholders, so an entity with id 3 rewrites the
        // zones of row 3 and leaves its id at 3.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insert(final PackagesRoamingEntity entity) {
    // Guards against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackagesRoamingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs; without the earlier setTransactionSuccessful, it rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PackagesRoamingEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array shares one transaction: a conflict on, say, the third entity also undoes
      // the first two.
      __insertionAdapterOfPackagesRoamingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final PackagesRoamingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 signals that OR IGNORE dropped the row; otherwise this is the new row id.
      long _result = __insertionIgnoreAdapterOfPackagesRoamingEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final PackagesRoamingEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in argument order, one per entity, with -1 wherever the row was skipped.
      List<Long> _result = __insertionIgnoreAdapterOfPackagesRoamingEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PackagesRoamingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error here; the delete just changes nothing.
      __deletionAdapterOfPackagesRoamingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PackagesRoamingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPackagesRoamingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final PackagesRoamingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPackagesRoamingEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(final PackagesRoamingEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside this one transaction, so an exception on any of them
      // discards them all.
      __updateAdapterOfPackagesRoamingEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<PackagesRoamingEntity> subscribe() {
    // Reads every row in no set order; the mapping below keeps only the first.
    final String _sql = "SELECT * FROM packagesroamingentity";
    // Zero bind arguments; the pooled statement is reused for each re-run and released only when
    // the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to this table, whose name SQLite matches without regard to case, trigger another
    // call to the callable below.
    return RxRoom.createFlowable(__db, new String[]{"packagesroamingentity"}, new Callable<PackagesRoamingEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public PackagesRoamingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the zones or id column is absent, rather than
          // returning a bad index.
          final int _cursorIndexOfZones = CursorUtil.getColumnIndexOrThrow(_cursor, "zones");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final PackagesRoamingEntity _result;
          // An empty table gives null; RxJava 2 forbids null items, so that case emits nothing
          // instead of a null.
          if (_cursor.moveToFirst()) {
            final List<PackageZone> _tmpZones;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfZones);
            // The inverse of the fromRoamingPackage call used by the adapters.
            _tmpZones = __converters.toRoamingPackage(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new PackagesRoamingEntity(_tmpZones,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block ensures the cursor closes even if a lookup or conversion throws.
          _cursor.close();
        }
      }
    });
  }
}
