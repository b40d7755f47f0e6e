/*
 * Stores and reads DashboardEntity rows, whose dashboard and product list are turned into strings
 * by a Converters instance and written to the dashboard and products columns next to an integer
 * id. Insert, insert-or-ignore, delete and update each go through an adapter built once in the
 * constructor, and nukeTable runs a shared statement that empties the table. Every write runs
 * inside its own transaction, which commits only when the statement returns normally. subscribe
 * exposes the table as a Flowable that Room re-queries after each change to dashboardentity,
 * emitting an entity built from the first row.
 */
package com.norretra.next.data.dashboard;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.DashboardEntity;
import com.norretra.next.data.DashboardRest;
import com.norretra.next.data.Product;
import com.norretra.next.environment.datasources.Converters;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IDashBoard_Impl implements IDashBoard {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardEntity> insertAdapter;

  private final EntityInsertionAdapter<DashboardEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<DashboardEntity> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<DashboardEntity> updateAdapter;

  // A compiled DELETE kept for reuse; every acquire must be matched by a release so the statement
  // can be handed out again.
  private final SharedSQLiteStatement nukeTableStatement;

  private final Converters __converters = new Converters();

  public IDashBoard_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<DashboardEntity>(__db) {
      @Override
      public String createQuery() {
        // A duplicate id aborts the insert with a constraint error rather than replacing the
        // stored dashboard.
        return "INSERT OR ABORT INTO `DashboardEntity` (`dashboard`,`products`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardEntity value) {
        final String _tmp;
        // A null string from fromDashboardRest is stored as NULL, and reading that column later
        // passes null to toDashboardRest.
        _tmp = __converters.fromDashboardRest(value.getDashboard());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromProduct(value.getProducts());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // The three placeholders follow the column list dashboard, products, id, so the id is
        // bound last.
        stmt.bindLong(3, value.getId());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DashboardEntity>(__db) {
      @Override
      public String createQuery() {
        // An id that already exists is skipped silently, and the stored row keeps its old
        // dashboard and products.
        return "INSERT OR IGNORE INTO `DashboardEntity` (`dashboard`,`products`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardEntity value) {
        final String _tmp;
        _tmp = __converters.fromDashboardRest(value.getDashboard());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromProduct(value.getProducts());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DashboardEntity>(__db) {
      @Override
      public String createQuery() {
        // The match is on id alone; the dashboard and products of the passed entity play no part.
        return "DELETE FROM `DashboardEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DashboardEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 feeds the WHERE clause, so the row changed is the one with the entity's
        // id, and placeholder 3 writes that same id back.
        return "UPDATE OR ABORT `DashboardEntity` SET `dashboard` = ?,`products` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardEntity value) {
        final String _tmp;
        _tmp = __converters.fromDashboardRest(value.getDashboard());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromProduct(value.getProducts());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
    this.nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is removed whatever its id, and subscribers see the
        // table change.
        final String _query = "DELETE FROM dashboardentity";
        return _query;
      }
    };
  }

  @Override
  public void insert(DashboardEntity t) {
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
  public void insert(DashboardEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so a duplicate id anywhere rolls back every row of
      // the call.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(DashboardEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new rowid, or -1 if the insert was ignored.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(DashboardEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per argument in the same order, with -1 where a row was skipped.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DashboardEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id that has no row changes nothing and still commits.
      deleteAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DashboardEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id updates zero rows without error, and the count from handle is discarded.
      updateAdapter.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIgnore(DashboardEntity t) {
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
  public void updateIgnore(DashboardEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated inside the single transaction, so one failure undoes the rest.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The check comes before acquire, so a rejected call never takes the shared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = nukeTableStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns the deleted row count, which is unused; on an empty table it deletes zero rows and
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits after endTransaction in the same finally block, so the statement is returned
      // even when the delete throws.
      nukeTableStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<DashboardEntity> subscribe() {
    final String _sql = "SELECT * FROM dashboardentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"dashboardentity"}, new Callable<DashboardEntity>() {
      @Override
      public DashboardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, and a
          // missing column throws.
          final int _cursorIndexOfDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboard");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final DashboardEntity _result;
          // Any rows after the first are ignored, and an empty table yields null.
          if (_cursor.moveToFirst()) {
            final DashboardRest _tmpDashboard;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDashboard);
            _tmpDashboard = __converters.toDashboardRest(_tmp);
            final List<Product> _tmpProducts;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProducts);
            _tmpProducts = __converters.toProduct(_tmp_1);
            final int _tmpId;
            // The id is read as an int to match the DashboardEntity constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new DashboardEntity(_tmpDashboard,_tmpProducts,_tmpId);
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
        // The query object is shared by every re-run of call() and goes back to the pool only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }
}
