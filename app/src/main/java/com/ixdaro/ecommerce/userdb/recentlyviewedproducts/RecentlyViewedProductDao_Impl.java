/*
 * Reads and writes the recently viewed products table through Room. The constructor builds one
 * insertion adapter and three reusable shared statements. Each read binds a pooled RoomSQLiteQuery
 * and maps every cursor row into a RecentlyViewedProductEntity inside a callable that
 * CoroutinesRoom.execute runs as a suspending call, and each write wraps its statement in a
 * transaction that commits only if execution returns. getRecentlyViewedProducts hands off to
 * MakeupEditState.queryProducts, which calls back into one of the three reads, while the update
 * and delete-old callables in the package reach the database and their statements through the
 * static accessors near the end.
 */
package com.ixdaro.ecommerce.userdb.recentlyviewedproducts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

public final class RecentlyViewedProductDao_Impl implements RecentlyViewedProductDao {
  /**
   * Shared by every read, write and transaction below, and handed to the package callables through
   * getDatabase.
   */
  private final RoomDatabase database;

  /**
   * Binds an entity into the INSERT OR REPLACE statement; insert returns the row id it reports.
   */
  private final EntityInsertionAdapter<RecentlyViewedProductEntity> insertionAdapter;

  /**
   * Each shared statement is acquired before use and must be released afterwards, as every
   * callable here does in a finally block.
   */
  private final SharedSQLiteStatement updateStatement;

  /**
   * Reached by the delete-old callable through getDeleteOldStatement.
   */
  private final SharedSQLiteStatement deleteOldStatement;

  /**
   * Used only by deleteAll.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * All four writers share __db with the read methods, so they act on the same database and
   * transactions.
   */
  public RecentlyViewedProductDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<RecentlyViewedProductEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an index of 0 as NULL, so a new entity built with index 0 leaves the
        // key to the database, while a nonzero index is written as given and OR REPLACE overwrites
        // whatever row conflicts with it.
        return "INSERT OR REPLACE INTO `RecentlyViewedProductEntity` (`index`,`memberId`,`productId`,`productSlug`,`productSku`,`productResponse`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyViewedProductEntity value) {
        stmt.bindLong(1, value.getIndex());
        if (value.getMemberId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMemberId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getProductSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductSlug());
        }
        if (value.getProductSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductSku());
        }
        if (value.getProductResponse() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductResponse());
        }
        stmt.bindLong(7, value.getCreatedAt());
        stmt.bindLong(8, value.getUpdatedAt());
      }
    };
    this.updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // COALESCE keeps a createdAt that is already set and only fills a NULL one: a row with
        // createdAt 100 updated with 500 keeps 100. Every row whose productId equals the last
        // placeholder is updated, and a NULL productId matches none.
        final String query = "UPDATE RecentlyViewedProductEntity SET memberId =?, productId =?, productSlug =?, productSku =?, productResponse = ?, updatedAt = ?, createdAt = COALESCE(createdAt,?)"
                + "WHERE productId = ?";
        return query;
      }
    };
    this.deleteOldStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps rows whose productId is among the ten newest by updatedAt and deletes the rest;
        // with twelve rows of distinct productIds, the two oldest go. Rows sharing a productId
        // with a kept row survive too.
        final String query = "DELETE FROM RecentlyViewedProductEntity WHERE productId NOT IN (SELECT productId FROM RecentlyViewedProductEntity ORDER BY updatedAt DESC LIMIT 10)";
        return query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table with no condition; deleteAll runs it.
        final String query = "DELETE FROM RecentlyViewedProductEntity";
        return query;
      }
    };
  }

  /**
   * Every column maps to a String, int or long, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getProductsExcludingSlug(final String productSlug,
      final Continuation<? super List<RecentlyViewedProductEntity>> arg1) {
    // IS NOT compares NULL-safely: with the argument "shoe", rows whose slug is "boot" or NULL
    // come back and only "shoe" rows are left out, whereas != would also drop the NULL ones. At
    // most the ten newest by updatedAt are returned.
    final String _sql = "SELECT * FROM RecentlyViewedProductEntity WHERE productSlug IS NOT ? ORDER BY updatedAt DESC LIMIT 10";
    // The pooled query holds one argument slot and is returned to the pool in the finally of
    // call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productSlug);
    }
    // The signal lets a cancelled coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecentlyViewedProductEntity>>() {
      @Override
      public List<RecentlyViewedProductEntity> call() throws Exception {
        // The cursor is read directly rather than copied.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws,
          // so these names must match the table.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "productSlug");
          final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
          final int _cursorIndexOfProductResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "productResponse");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the cursor's row count, which the LIMIT keeps at ten or fewer.
          final List<RecentlyViewedProductEntity> _result = new ArrayList<RecentlyViewedProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentlyViewedProductEntity _item;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpMemberId;
            // Each text column is checked for NULL first, so a missing value stays null in the
            // entity instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductSlug;
            if (_cursor.isNull(_cursorIndexOfProductSlug)) {
              _tmpProductSlug = null;
            } else {
              _tmpProductSlug = _cursor.getString(_cursorIndexOfProductSlug);
            }
            final String _tmpProductSku;
            if (_cursor.isNull(_cursorIndexOfProductSku)) {
              _tmpProductSku = null;
            } else {
              _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
            }
            final String _tmpProductResponse;
            if (_cursor.isNull(_cursorIndexOfProductResponse)) {
              _tmpProductResponse = null;
            } else {
              _tmpProductResponse = _cursor.getString(_cursorIndexOfProductResponse);
            }
            // Timestamps are read as long and the index as int, matching the entity constructor.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Constructor arguments follow the same order as the insert column list.
            _item = new RecentlyViewedProductEntity(_tmpIndex,_tmpMemberId,_tmpProductId,_tmpProductSlug,_tmpProductSku,_tmpProductResponse,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getProductsExcludingId(final String productId,
      final Continuation<? super List<RecentlyViewedProductEntity>> arg1) {
    // Same mapping as getProductsExcludingSlug, filtering on productId with the same NULL-safe IS
    // NOT, so rows with a NULL productId are included unless the argument itself is NULL.
    final String _sql = "SELECT * FROM RecentlyViewedProductEntity WHERE productId IS NOT ? ORDER BY updatedAt DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecentlyViewedProductEntity>>() {
      @Override
      public List<RecentlyViewedProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "productSlug");
          final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
          final int _cursorIndexOfProductResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "productResponse");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<RecentlyViewedProductEntity> _result = new ArrayList<RecentlyViewedProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentlyViewedProductEntity _item;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductSlug;
            if (_cursor.isNull(_cursorIndexOfProductSlug)) {
              _tmpProductSlug = null;
            } else {
              _tmpProductSlug = _cursor.getString(_cursorIndexOfProductSlug);
            }
            final String _tmpProductSku;
            if (_cursor.isNull(_cursorIndexOfProductSku)) {
              _tmpProductSku = null;
            } else {
              _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
            }
            final String _tmpProductResponse;
            if (_cursor.isNull(_cursorIndexOfProductResponse)) {
              _tmpProductResponse = null;
            } else {
              _tmpProductResponse = _cursor.getString(_cursorIndexOfProductResponse);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new RecentlyViewedProductEntity(_tmpIndex,_tmpMemberId,_tmpProductId,_tmpProductSlug,_tmpProductSku,_tmpProductResponse,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final RecentlyViewedProductEntity entity, final Continuation<? super Long> arg1) {
    // true runs the callable as a transaction-bound write; the explicit transaction commits only
    // if insertAndReturnId returns, and endTransaction rolls back otherwise.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id of the inserted or replacing row.
          final Long _result = insertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    // Clears every row in one transaction; the shared statement is released in finally even when
    // the delete throws.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before beginTransaction and released after endTransaction, so the statement is
        // held for the whole transaction.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object getLatestProducts(final Continuation<? super List<RecentlyViewedProductEntity>> arg0) {
    // Unfiltered form of the two exclusion reads: no argument slots, the newest ten by updatedAt,
    // and the same row mapping.
    final String _sql = "SELECT * FROM RecentlyViewedProductEntity ORDER BY updatedAt DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecentlyViewedProductEntity>>() {
      @Override
      public List<RecentlyViewedProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "productSlug");
          final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
          final int _cursorIndexOfProductResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "productResponse");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<RecentlyViewedProductEntity> _result = new ArrayList<RecentlyViewedProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentlyViewedProductEntity _item;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpProductSlug;
            if (_cursor.isNull(_cursorIndexOfProductSlug)) {
              _tmpProductSlug = null;
            } else {
              _tmpProductSlug = _cursor.getString(_cursorIndexOfProductSlug);
            }
            final String _tmpProductSku;
            if (_cursor.isNull(_cursorIndexOfProductSku)) {
              _tmpProductSku = null;
            } else {
              _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
            }
            final String _tmpProductResponse;
            if (_cursor.isNull(_cursorIndexOfProductResponse)) {
              _tmpProductResponse = null;
            } else {
              _tmpProductResponse = _cursor.getString(_cursorIndexOfProductResponse);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new RecentlyViewedProductEntity(_tmpIndex,_tmpMemberId,_tmpProductId,_tmpProductSlug,_tmpProductSku,_tmpProductResponse,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Accessors used by the update and delete-old callables in this package.
  static RoomDatabase getDatabase(RecentlyViewedProductDao_Impl impl) {
    return impl.database;
  }

  static SharedSQLiteStatement getDeleteOldStatement(RecentlyViewedProductDao_Impl impl) {
    return impl.deleteOldStatement;
  }

  static SharedSQLiteStatement getUpdateStatement(RecentlyViewedProductDao_Impl impl) {
    return impl.updateStatement;
  }

  @Override
  public Object getRecentlyViewedProducts(String productId, String productSlug, Continuation continuation) {
    // Whitespace-only ids and slugs count as blank, so "  " for productId falls through to the
    // slug branch; the returned object is whatever the chosen read method returns.
    return MakeupEditState.queryProducts(this, productId, productSlug, continuation);
  }
}
