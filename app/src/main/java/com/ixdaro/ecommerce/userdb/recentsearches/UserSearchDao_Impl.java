/*
 * Stores and reads a user's recent search terms in the UserSearch table, grouped by an integer
 * category. The insert adapter and the two delete statements are built once in the constructor
 * against the same database, then reused: each use acquires a statement and releases it
 * afterwards. Suspending methods pass their work to CoroutinesRoom, and each write runs inside its
 * own begin, mark-successful, end transaction. Reads return at most the five newest rows of one
 * category. observeSearches returns LiveData that reruns that query whenever the table changes,
 * and saveSearch runs the interface's default logic inside one outer transaction.
 */
package com.ixdaro.ecommerce.userdb.recentsearches;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSearchDao_Impl implements UserSearchDao {
    // Database shared by every statement, query and transaction below.
    private final RoomDatabase db;

    // Holds the compiled INSERT and binds a UserSearch to it, so repeated inserts reuse one
    // statement.
    private final EntityInsertionAdapter<UserSearch> insertionAdapter;

    private final SharedSQLiteStatement deleteOldStatement;

    private final SharedSQLiteStatement clearStatement;

    public UserSearchDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<UserSearch>(db) {
            @Override
            public String createQuery() {
                // nullif turns an index of 0 into NULL, so a new row goes in without an explicit
                // key and the table assigns one. A row that clashes on a unique key is replaced
                // rather than causing a failure.
                return "INSERT OR REPLACE INTO `UserSearch` (`index`,`memberId`,`searchTerm`,`searchCategory`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserSearch value) {
                // Positions 1 to 5 follow the column order in the INSERT above. The two string
                // fields may be null and are then bound as SQL NULL.
                statement.bindLong(1, value.getIndex());
                if (value.getMemberId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getMemberId());
                }
                if (value.getSearchTerm() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSearchTerm());
                }
                statement.bindLong(4, value.getSearchCategory());
                statement.bindLong(5, value.getCreatedAt());
            }
        };
        this.deleteOldStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Keeps only the five newest rows of one category and leaves other categories
                // untouched. Both placeholders take the same category. Example: if category 2 has
                // 7 rows, the 2 with the oldest createdAt are deleted.
                final String query = "DELETE FROM UserSearch WHERE `index` NOT IN (SELECT `index` FROM UserSearch where searchCategory = ? ORDER BY createdAt DESC LIMIT 5) AND searchCategory = ?";
                return query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM UserSearch";
                return query;
            }
        };
    }

    // No type converters are needed because every column maps to an int, long or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private Object insertDefault(UserSearch data,
            Continuation<? super Unit> $completion) {
        // Delegates to the interface's default saveSearch, passing this DAO so that its
        // insert and prune calls run against this instance.
        return UserSearchDao.super.saveSearch(data, $completion);
    }

    @Override
    public Object getSearches(final int category, Continuation<? super List<UserSearch>> $completion) {
        // Newest first, capped at five rows, which matches the pruning rule in deleteOldStatement.
        final String _sql = "SELECT * FROM UserSearch WHERE searchCategory = ? ORDER BY createdAt DESC LIMIT 5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, category);
        // Lets the query stop if the calling coroutine is cancelled before the cursor is read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs this read outside a transaction.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserSearch>>() {
            @Override
            public List<UserSearch> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfSearchTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTerm");
                    final int _cursorIndexOfSearchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCategory");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    // Column positions are looked up once, by name, before the loop; a missing
                    // column throws. The list is sized to the row count, so an empty category
                    // gives an empty list, not null.
                    final List<UserSearch> _result = new ArrayList<UserSearch>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserSearch _item;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final String _tmpMemberId;
                        if (_cursor.isNull(_cursorIndexOfMemberId)) {
                            _tmpMemberId = null;
                        } else {
                            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                        }
                        final String _tmpSearchTerm;
                        if (_cursor.isNull(_cursorIndexOfSearchTerm)) {
                            _tmpSearchTerm = null;
                        } else {
                            _tmpSearchTerm = _cursor.getString(_cursorIndexOfSearchTerm);
                        }
                        final int _tmpSearchCategory;
                        _tmpSearchCategory = _cursor.getInt(_cursorIndexOfSearchCategory);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item = new UserSearch(_tmpIndex,_tmpMemberId,_tmpSearchTerm,_tmpSearchCategory,_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing and releasing in finally frees the cursor and the pooled query even
                    // when reading throws. The statement is single-use, so each call acquires a
                    // fresh one.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertSearch(final UserSearch data, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Runs inside the explicit transaction. If insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls the insert
                    // back.
                    insertionAdapter.insert(data);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveSearch(final UserSearch data, Continuation<? super Unit> $completion) {
        // The default method's DAO calls join this outer transaction, so if one of them throws,
        // the earlier writes are rolled back as well.
        return RoomDatabaseKt.withTransaction(db, (continuation) -> {
                return insertDefault(data, continuation);
              }, $completion);
    }

    @Override
    public Object deleteSearchesByCategory(final int category,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquires the shared statement before binding, and the finally block releases it.
                // This lets the next call reuse the compiled DELETE.
                final SupportSQLiteStatement _stmt = deleteOldStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, category);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, category);
                // The prune executes as one transaction. endTransaction commits only if
                // setTransactionSuccessful was reached.
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteOldStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<UserSearch>> observeSearches(final int category) {
        final String _sql = "SELECT * FROM UserSearch WHERE searchCategory = ? ORDER BY createdAt DESC LIMIT 5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, category);
        // The LiveData reruns this callable whenever any write touches UserSearch. For example,
        // after clearSearches an observer receives an empty list.
        return db.getInvalidationTracker().createLiveData(new String[]{"UserSearch"}, false, new Callable<List<UserSearch>>() {
            @Override
            public List<UserSearch> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfSearchTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTerm");
                    final int _cursorIndexOfSearchCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCategory");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final List<UserSearch> _result = new ArrayList<UserSearch>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserSearch _item;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        final String _tmpMemberId;
                        if (_cursor.isNull(_cursorIndexOfMemberId)) {
                            _tmpMemberId = null;
                        } else {
                            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                        }
                        final String _tmpSearchTerm;
                        if (_cursor.isNull(_cursorIndexOfSearchTerm)) {
                            _tmpSearchTerm = null;
                        } else {
                            _tmpSearchTerm = _cursor.getString(_cursorIndexOfSearchTerm);
                        }
                        final int _tmpSearchCategory;
                        _tmpSearchCategory = _cursor.getInt(_cursorIndexOfSearchCategory);
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item = new UserSearch(_tmpIndex,_tmpMemberId,_tmpSearchTerm,_tmpSearchCategory,_tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Unlike getSearches, the query is not released here, because every rerun
                    // rebinds and reuses the same statement.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to the pool only when this callable is garbage-collected,
                // which is after the LiveData can no longer rerun it.
                _statement.release();
            }
        });
    }

    @Override
    public Object clearSearches(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                db.beginTransaction();
                try {
                    // Deletes the rows of every category, not just one, in a single transaction.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    clearStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
