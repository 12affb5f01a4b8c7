/*
 * Room implementation of ConfigDao backed by a single RoomDatabase. The constructor builds an
 * insert-or-replace adapter, a delete-by-key adapter and a delete-all statement, all bound to that
 * database. insert and getAll hand their work to Room's coroutine executor, and writes run as
 * begin, mark successful, end so that a thrown error rolls them back. Static accessors give the
 * package's separate Callable classes the same database and adapters, and those classes reuse the
 * transaction pattern.
 */
package com.g3.community_core.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConfigDao_Impl implements ConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigData> __insertionAdapterOfConfigData;

  private final EntityDeletionOrUpdateAdapter<ConfigData> __deletionAdapterOfConfigData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigData = new EntityInsertionAdapter<ConfigData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique constraint instead of aborting
        // the insert.
        return "INSERT OR REPLACE INTO `ConfigData` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConfigData entity) {
        // A null key or value is bound as SQL NULL because bindString cannot take null.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
    // Only the key is bound, so any ConfigData with a matching key deletes the stored row whatever
    // its value.
    this.__deletionAdapterOfConfigData = new EntityDeletionOrUpdateAdapter<ConfigData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ConfigData` WHERE `key` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConfigData entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    // Reachable only through getDeleteAllStatement; it removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ConfigData";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ConfigData data, final Continuation<? super Unit> continuation) {
    // true marks the work as transactional, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigData.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally, so a failed insert still ends the transaction and rolls it back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<ConfigData>> continuation) {
    final String _sql = "SELECT * FROM ConfigData";
    // The second argument is the bound-argument count, zero since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to the executor so that cancelling the coroutine can cancel this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConfigData>>() {
      @Override
      @NonNull
      public List<ConfigData> call() throws Exception {
        // false asks DBUtil not to copy the cursor's rows before they are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fails fast if the table lacks a key or value column.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ConfigData> _result = new ArrayList<ConfigData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConfigData _item;
            final String _tmpKey;
            // NULL columns come back as null fields, mirroring how bind stores them.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new ConfigData(_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement here runs even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Both columns map to plain strings, so no type converters are required.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Accessors used by the callable classes of this package.
  static RoomDatabase getDatabase(ConfigDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Returned as a raw type; the single and batch delete callables use it.
   */
  static EntityDeletionOrUpdateAdapter getDeletionOrUpdateAdapter(ConfigDao_Impl impl) {
    return impl.__deletionAdapterOfConfigData;
  }

  static EntityInsertionAdapter getInsertionAdapter(ConfigDao_Impl impl) {
    return impl.__insertionAdapterOfConfigData;
  }

  static SharedSQLiteStatement getDeleteAllStatement(ConfigDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }
}
