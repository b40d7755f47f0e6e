/*
 * Stores chat messages and serves them back three ways: as pages for the list, as the stored but
 * unsent ones, and as the newest sequence number. The insert and update adapters flatten a message
 * into eleven columns, with its optional attachment spread over three of them. Readers rebuild
 * that attachment only when at least one of the three columns is non-NULL. Single-column writes
 * (sent flag, attachment name and url, delete by id) go through shared statements that are
 * acquired, bound, executed in a transaction and released. Because every write commits in a
 * transaction on the same database, the paged sources over MessageEntity are invalidated and
 * reloaded after each write.
 */
package com.norretra.next.data.chat;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.next.data.Attachment;
import com.norretra.next.data.MessageEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the MessageEntity table, keyed by the chat message id. The attachment is embedded
 * as the nullable name, url and thumbUrl columns; a row with all three NULL has no attachment. The
 * chat list pages through getMessagesFactory, oldest message first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMessages_Impl implements IMessages {
  // Database shared by all adapters and statements; it also supplies transactions and table
  // invalidation.
  private final RoomDatabase __db;

  // OR ABORT makes inserting an id that is already stored fail and roll back the whole call.
  private final EntityInsertionAdapter<MessageEntity> insertAdapter;

  // OR IGNORE leaves an existing message with the same id untouched.
  private final EntityInsertionAdapter<MessageEntity> insertIgnoreAdapter;

  private final EntityDeletionOrUpdateAdapter<MessageEntity> deleteAdapter;

  // Full-row update keyed by id; every column, including the attachment ones, is overwritten from
  // the entity.
  private final EntityDeletionOrUpdateAdapter<MessageEntity> updateAdapter;

  private final SharedSQLiteStatement setSentStatement;

  // Changes name and url only; thumbUrl keeps whatever is stored.
  private final SharedSQLiteStatement setAttachmentStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public IMessages_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind indices 1 to 11 below must follow this column order.
        return "INSERT OR ABORT INTO `MessageEntity` (`id`,`sequentialId`,`date`,`text`,`type`,`sent`,`cached`,`opName`,`name`,`url`,`thumbUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // sequentialId and date are primitives, so they are bound directly and are never NULL.
        stmt.bindLong(2, value.getSequentialId());
        stmt.bindLong(3, value.getDate());
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmpSent;
        // Booleans are stored as 1 or 0, which is what the `cached AND NOT sent` filter in
        // getMessages tests.
        _tmpSent = value.getSent() ? 1 : 0;
        stmt.bindLong(6, _tmpSent);
        final int _tmpCached;
        _tmpCached = value.getCached() ? 1 : 0;
        stmt.bindLong(7, _tmpCached);
        if (value.getOpName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpName());
        }
        // A null attachment writes NULL to all three columns, and readers turn that back into a
        // null attachment. An Attachment whose three fields are all null also reads back as null,
        // not as an empty Attachment.
        final Attachment _tmpAttachment = value.getAttachment();
        if (_tmpAttachment != null) {
          if (_tmpAttachment.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAttachment.getName());
          }
          if (_tmpAttachment.getUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttachment.getUrl());
          }
          if (_tmpAttachment.getThumbUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttachment.getThumbUrl());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Same binding as insertAdapter; only the conflict clause differs.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `MessageEntity` (`id`,`sequentialId`,`date`,`text`,`type`,`sent`,`cached`,`opName`,`name`,`url`,`thumbUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getSequentialId());
        stmt.bindLong(3, value.getDate());
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmpSent;
        _tmpSent = value.getSent() ? 1 : 0;
        stmt.bindLong(6, _tmpSent);
        final int _tmpCached;
        _tmpCached = value.getCached() ? 1 : 0;
        stmt.bindLong(7, _tmpCached);
        if (value.getOpName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpName());
        }
        final Attachment _tmpAttachment = value.getAttachment();
        if (_tmpAttachment != null) {
          if (_tmpAttachment.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAttachment.getName());
          }
          if (_tmpAttachment.getUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttachment.getUrl());
          }
          if (_tmpAttachment.getThumbUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttachment.getThumbUrl());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; the entity's other fields are not used.
        return "DELETE FROM `MessageEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at 1 as the new value and at 12 as the WHERE key, so the row
        // keeps its id.
        return "UPDATE OR ABORT `MessageEntity` SET `id` = ?,`sequentialId` = ?,`date` = ?,`text` = ?,`type` = ?,`sent` = ?,`cached` = ?,`opName` = ?,`name` = ?,`url` = ?,`thumbUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getSequentialId());
        stmt.bindLong(3, value.getDate());
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmpSent;
        _tmpSent = value.getSent() ? 1 : 0;
        stmt.bindLong(6, _tmpSent);
        final int _tmpCached;
        _tmpCached = value.getCached() ? 1 : 0;
        stmt.bindLong(7, _tmpCached);
        if (value.getOpName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpName());
        }
        final Attachment _tmpAttachment = value.getAttachment();
        if (_tmpAttachment != null) {
          if (_tmpAttachment.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAttachment.getName());
          }
          if (_tmpAttachment.getUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttachment.getUrl());
          }
          if (_tmpAttachment.getThumbUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttachment.getThumbUrl());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          // WHERE key: the twelfth parameter.
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.setSentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MessageEntity SET sent = ? WHERE id = ?";
        return _query;
      }
    };
    this.setAttachmentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MessageEntity SET name = ?, url = ? WHERE id = ?";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(MessageEntity t) {
    // Each write checks that it is not called from a suspended Room transaction, and commits only
    // if no exception occurs before setTransactionSuccessful.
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
  public void insert(MessageEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All-or-nothing: one aborted row rolls back the rows already inserted by this call.
      insertAdapter.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(MessageEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when a message with this id already exists.
      long _result = insertIgnoreAdapter.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(MessageEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input, in order, with -1 for each ignored message.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MessageEntity t) {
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
  public void update(MessageEntity t) {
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
  public void updateIgnore(MessageEntity t) {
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
  public void updateIgnore(MessageEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction; a failure undoes the earlier ones.
      updateAdapter.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSent(boolean sent, String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setSentStatement.acquire();
    // Stored as 1 or 0. After setSent(true, id), that row no longer matches getMessages.
    final int _tmp = sent ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the statement can be reused even after a failed update.
      setSentStatement.release(_stmt);
    }
  }

  @Override
  public void setAttachment(String fileName, String url, String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setAttachmentStatement.acquire();
    // A null fileName or url is stored as NULL. If the stored thumbUrl is set, the row still reads
    // back as an Attachment with null name and url.
    if (fileName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, fileName);
    }
    if (url == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, url);
    }
    if (id == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      setAttachmentStatement.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, MessageEntity> getMessagesFactory() {
    final String _sql = "SELECT * FROM MessageEntity ORDER BY date, sequentialId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each created source copies the query, counts the rows and reads pages by LIMIT and OFFSET; a
    // write to MessageEntity invalidates it, and the pager then asks the factory for a new one.
    return new DataSource.Factory<Integer, MessageEntity>() {
      @Override
      public LimitOffsetDataSource<MessageEntity> create() {
        // The table name given here is the one whose writes invalidate the source.
        return new LimitOffsetDataSource<MessageEntity>(__db, _statement, false, "MessageEntity") {
          @Override
          protected List<MessageEntity> convertRows(Cursor cursor) {
            // Column indices are looked up by name for each page, so the column order of SELECT *
            // does not matter.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfSequentialId = CursorUtil.getColumnIndexOrThrow(cursor, "sequentialId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(cursor, "sent");
            final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(cursor, "cached");
            final int _cursorIndexOfOpName = CursorUtil.getColumnIndexOrThrow(cursor, "opName");
            final List<MessageEntity> _res = new ArrayList<MessageEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final MessageEntity _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final int _tmpSequentialId;
              _tmpSequentialId = cursor.getInt(_cursorIndexOfSequentialId);
              final Attachment _tmpAttachment;
              // An Attachment is built when any of the three columns is non-NULL. For example,
              // name NULL, url set and thumbUrl NULL yields Attachment(null, url, null).
              if (! (cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfUrl) && cursor.isNull(_cursorIndexOfThumbUrl))) {
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                final String _tmpUrl;
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                final String _tmpThumbUrl;
                _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
                _tmpAttachment = new Attachment(_tmpName,_tmpUrl,_tmpThumbUrl);
              } else {
                _tmpAttachment = null;
              }
              final long _tmpDate;
              _tmpDate = cursor.getLong(_cursorIndexOfDate);
              final String _tmpText;
              _tmpText = cursor.getString(_cursorIndexOfText);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              final boolean _tmpSent;
              {
                final int _tmp = cursor.getInt(_cursorIndexOfSent);
                _tmpSent = _tmp != 0;
              }
              final boolean _tmpCached;
              {
                final int _tmp = cursor.getInt(_cursorIndexOfCached);
                _tmpCached = _tmp != 0;
              }
              final String _tmpOpName;
              _tmpOpName = cursor.getString(_cursorIndexOfOpName);
              // The constructor takes the attachment third, after sequentialId, not in the table's
              // column order.
              _item = new MessageEntity(_tmpId,_tmpSequentialId,_tmpAttachment,_tmpDate,_tmpText,_tmpType,_tmpSent,_tmpCached,_tmpOpName);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void delete(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // Deleting an id that is not stored changes nothing and raises no error.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<MessageEntity>> getMessages() {
    // Matches rows with cached non-zero and sent zero. Sorting by date, with sequentialId as
    // tie-breaker, returns them in the order they were written.
    final String _sql = "SELECT * FROM MessageEntity WHERE cached AND NOT sent ORDER BY date, sequentialId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The messages postMessage stored but the server has not confirmed yet; an empty table gives an
    // empty list.
    return Single.fromCallable(new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // Runs when the Single is subscribed, on the subscriber's scheduler; each new subscription
        // queries again, and later writes are not pushed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSequentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequentialId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfCached = CursorUtil.getColumnIndexOrThrow(_cursor, "cached");
          final int _cursorIndexOfOpName = CursorUtil.getColumnIndexOrThrow(_cursor, "opName");
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpSequentialId;
            _tmpSequentialId = _cursor.getInt(_cursorIndexOfSequentialId);
            final Attachment _tmpAttachment;
            // Same rule as the paged reader: all three columns NULL means no attachment.
            if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbUrl))) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              _tmpAttachment = new Attachment(_tmpName,_tmpUrl,_tmpThumbUrl);
            } else {
              _tmpAttachment = null;
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpSent;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfSent);
              _tmpSent = _tmp != 0;
            }
            final boolean _tmpCached;
            {
              final int _tmp = _cursor.getInt(_cursorIndexOfCached);
              _tmpCached = _tmp != 0;
            }
            final String _tmpOpName;
            _tmpOpName = _cursor.getString(_cursorIndexOfOpName);
            _item = new MessageEntity(_tmpId,_tmpSequentialId,_tmpAttachment,_tmpDate,_tmpText,_tmpType,_tmpSent,_tmpCached,_tmpOpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is garbage collected, since a Single
        // may be subscribed more than once.
        _statement.release();
      }
    });
  }

  @Override
  public int getLastMessageSeq() {
    // Newest means latest date, with the higher sequentialId breaking ties. Rows (date 5, seq 7)
    // and (date 5, seq 9) give 9.
    final String _sql = "SELECT sequentialId FROM MessageEntity ORDER BY date DESC, sequentialId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty table gives 0.
      if(_cursor.moveToFirst()) {
        // The query selects one column, so index 0 is sequentialId.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after this one read because the query object is not kept.
      _statement.release();
    }
  }
}
