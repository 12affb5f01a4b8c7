/*
 * Stores SharedPreferences-style key/value data as typed text rows in a SQLite table, behind the
 * standard read and edit interfaces. Editors stage boxed values privately. On submit, the staged
 * values are copied under a write lock into a shared in-memory overlay, which readers consult
 * before the database, and a task is queued on a single background thread that writes them inside
 * one transaction. When that task ends, the overlay is emptied unless a later submit has happened
 * meanwhile, which a sequence counter detects. Reads and commit assert a worker thread, and
 * listener registration always throws.
 */
package com.renvivel.common.utility;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.cache.CacheBuilder;
import com.renvivel.thirdparty.com.google.common.cache.LoadingCache;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableMap;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.thirdparty.com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Reads take the read lock and submits change the overlay under the write lock, so a reader sees
 * either none or all of one submit's changes. Overlay values are Boolean, Float, Integer, Long,
 * String, an immutable Set, or removedMarker, and each getter casts to the boxed type it expects.
 */
public final class DatabaseSharedPreferences implements EditableSharedPreferences {

    /**
     * Log tag for every error logged by the database helper and the commit task.
     */
    private static final String TAG = "DatabaseSharedPreferences";

    @Override
    public boolean contains(final String key) {
        // Reads can hit SQLite, so they are not allowed on the main thread.
        Threads.assertWorkerThread();

        final String keyNotNull = Objects.requireNonNull(key);

        readLock.lock();
        try {
            // Reads use an overlay: values holds staged changes not yet written (or just written),
            // removedMarker marks a staged removal, and the database is consulted only for keys
            // absent from the overlay and only when no clear is pending.
            if (!cleared) {
                // Example: with no clear pending and key "a" absent from the overlay, the answer
                // comes from a SELECT on KeyValuePair; if "a" is staged as removedMarker, false is
                // returned without touching the database.
                if (!values.containsKey(keyNotNull)) {
                    return dbHelper.containsKey(keyNotNull);
                }
                return values.get(keyNotNull) != removedMarker;
            } else {
                // With a clear pending, the database rows count as already deleted, so only keys
                // staged after the clear are present.
                return values.containsKey(keyNotNull) && values.get(keyNotNull) != removedMarker;
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public Map<String, ?> getAll() {
        Threads.assertWorkerThread();

        readLock.lock();
        try {
            if (!cleared) {
                // Database rows come first, then the overlay is laid over them: staged removals
                // delete keys and staged values replace them.
                final Map<String, Object> result = new HashMap<>(dbHelper.getAll2());
                // Example: database {a=1, b=2} with overlay {b=removedMarker, c=3} yields {a=1,
                // c=3}.
                for (final Map.Entry<String, Object> entry : values.entrySet()) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();
                    if (value == removedMarker) {
                        result.remove(key);
                    } else {
                        result.put(key, value);
                    }
                }
                return result;
            } else {
                // After a clear the database rows are ignored; the overlay alone is the content,
                // including any removedMarker entries it holds.
                return new HashMap<>(values);
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        Threads.assertWorkerThread();

        final String keyNotNull = Objects.requireNonNull(key);

        readLock.lock();
        try {
            // With a clear pending, only keys staged after the clear exist; every other key
            // reports the default.
            if (!cleared || values.containsKey(keyNotNull)) {
                // Overlay first: a staged value or a staged removal wins over the database row for
                // the same key.
                if (values.containsKey(keyNotNull)) {
                    final Object value = values.get(keyNotNull);
                    // Staged values are boxed by type, so reading a key with a getter of another
                    // type throws ClassCastException here, while the database path throws
                    // TypeMismatchException.
                    return value == removedMarker ? defValue : (Boolean) Objects.requireNonNull(value);
                } else {
                    // The database path compares the stored ValueType with "boolean", so a row
                    // written by another typed setter throws TypeMismatchException; a database
                    // error is logged and reads as absent, which gives defValue.
                    return dbHelper.getBoolean2(keyNotNull, defValue);
                }
            } else {
                // Example: after clear() and putBoolean("b", true) are submitted together,
                // getBoolean("a", false) returns false here even while the database still holds a
                // row for "a".
                return defValue;
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        Threads.assertWorkerThread();

        final String keyNotNull = Objects.requireNonNull(key);

        readLock.lock();
        try {
            if (!cleared || values.containsKey(keyNotNull)) {
                if (values.containsKey(keyNotNull)) {
                    final Object value = values.get(keyNotNull);
                    return value == removedMarker ? defValue : (Float) Objects.requireNonNull(value);
                } else {
                    // The stored text is parsed after getValueString returns, outside its try
                    // block, so malformed text throws NumberFormatException instead of yielding
                    // the default.
                    return dbHelper.getFloat2(keyNotNull, defValue);
                }
            } else {
                return defValue;
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public int getInt(final String key, final int defValue) {
        Threads.assertWorkerThread();

        final String keyNotNull = Objects.requireNonNull(key);

        readLock.lock();
        try {
            if (!cleared || values.containsKey(keyNotNull)) {
                if (values.containsKey(keyNotNull)) {
                    final Object value = values.get(keyNotNull);
                    // The cast succeeds only for a key staged with putInt, since stageInt boxes to
                    // Integer; a key staged with putLong holds a Long and fails the cast.
                    return value == removedMarker ? defValue : (Integer) Objects.requireNonNull(value);
                } else {
                    return dbHelper.getInt3(keyNotNull, defValue);
                }
            } else {
                return defValue;
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public long getLong(final String key, final long defValue) {
        Threads.assertWorkerThread();

        final String keyNotNull = Objects.requireNonNull(key);

        readLock.lock();
        try {
            if (!cleared || values.containsKey(keyNotNull)) {
                if (values.containsKey(keyNotNull)) {
                    final Object value = values.get(keyNotNull);
                    return value == removedMarker ? defValue : (Long) Objects.requireNonNull(value);
                } else {
                    // The row must carry type "long"; a value stored with putInt has type "int"
                    // and is rejected, not widened.
                    return dbHelper.getLong2(keyNotNull, defValue);
                }
            } else {
                return defValue;
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public String getString(final String key, final String defValue) {
        Threads.assertWorkerThread();

        final String keyNotNull = Objects.requireNonNull(key);

        readLock.lock();
        try {
            if (!cleared || values.containsKey(keyNotNull)) {
                if (values.containsKey(keyNotNull)) {
                    final Object value = values.get(keyNotNull);
                    // No null check is needed for staged Strings, because stageString stores
                    // removedMarker in place of null.
                    return value == removedMarker ? defValue : (String) value;
                } else {
                    return dbHelper.getString2(keyNotNull, defValue);
                }
            } else {
                return defValue;
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(final String key, final Set<String> defValues) {
        Threads.assertWorkerThread();

        final String keyNotNull = Objects.requireNonNull(key);

        readLock.lock();
        try {
            if (!cleared || values.containsKey(keyNotNull)) {
                if (values.containsKey(keyNotNull)) {
                    final Object value = values.get(keyNotNull);
                    // A staged set is the ImmutableSet built in stageStringSet, so callers get an
                    // unmodifiable set; the database path builds a new set from JSON on every
                    // call.
                    return value == removedMarker ? defValues : (Set<String>) value;
                } else {
                    return dbHelper.getStringSet2(keyNotNull, defValues);
                }
            } else {
                return defValues;
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public EditableSharedPreferences.Editor edit() {
        // Each editor has its own pending map and clear flag, and nothing it stages is visible to
        // readers until commit or apply.
        return new EditorImpl();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Both listener methods always throw, so callers cannot observe changes through this
        // class.
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * No size, expiry or reference settings are given, so a loaded instance stays cached for the
     * life of the process.
     */
    private static final LoadingCache<String, DatabaseSharedPreferences> cache =
            CacheBuilder.newBuilder()
                        .build(new PreferencesCacheLoader());

    /**
     * One thread runs all commits, so database writes happen in submit order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory("DatabaseSharedPreferences"));

    /**
     * Opens the SQLite database named in the constructor. Every table access goes through it, from
     * reader threads and from the executor thread.
     */
    private final DbHelper dbHelper;

    /**
     * Fair lock so a waiting submit is not starved by a stream of readers.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock(true);
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();

    /**
     * The overlay maps each key to its boxed staged value or to removedMarker. It holds every
     * change submitted since the overlay was last reset, not only the latest submit's, and it
     * changes only under writeLock, in submitChanges and resetAfterCommit.
     */
    private final Map<String, Object> values = new HashMap<>();

    /**
     * True between a submit that included a clear and the end of its commit.
     */
    private boolean cleared;
    /**
     * Counts submits; guarded by the write lock.
     */
    private long sequence;

    /**
     * Identity sentinel for a staged removal; compared with == only, and never written to the
     * database.
     */
    private static final Object removedMarker = new Object();

    /**
     * The name is the SQLiteOpenHelper database name, and the file is opened only at the first
     * getReadableDatabase or getWritableDatabase call.
     */
    DatabaseSharedPreferences(final String name) {
        dbHelper = new DbHelper(PfCommons.getContext(), Objects.requireNonNull(name));
    }

    /**
     * One instance per namespace, taken from the cache, so all callers share one overlay and lock
     * for each database.
     */
    public static DatabaseSharedPreferences getInstance(final String namespace) {
        return cache.getUnchecked(namespace);
    }

    /**
     * Each preference is one row of text holding the key, the value rendered as a string (JSON for
     * string sets) and a type tag such as "int", which readers check before parsing.
     */
    private static final class DbHelper extends SQLiteOpenHelper {

        @Override
        public void onCreate(final SQLiteDatabase db) {
            // Runs once, when the database file is first created. KeyString is the primary key,
            // which lets CONFLICT_REPLACE in putDataToDb replace a row by key.
            db.execSQL(
                    // @formatter:off
                    "CREATE TABLE KeyValuePair(" +
                            "KeyString TEXT PRIMARY KEY NOT NULL," +
                            "ValueString TEXT NOT NULL," +
                            "ValueType TEXT NOT NULL" +
                    ");");
                    // @formatter:on

            db.execSQL("CREATE INDEX KeyStringIndex ON KeyValuePair(KeyString)");
        }

        /**
         * There is only schema version 1, so upgrades do nothing.
         */
        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        }

        DbHelper(final Context context, final String name) {
            // Schema version 1; the null argument selects the default cursor factory.
            super(context, name, null, 1);
        }

        /**
         * @param type the expected value type, e.g. "int" or "Set<String>".
         * @throws TypeMismatchException if the data stored is not of <code>type</code>.
         */
        private Optional<String> getValueString(final String key, final String type) {
            final SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            try {
                // @formatter:off
                cursor = db.query(
                        "KeyValuePair",
                        valueColumns,
                        "KeyString=?",
                        new String[] {key},
                        null,
                        null,
                        null,
                        null);
                // @formatter:on

                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    final String actualType = cursor.getString(cursor.getColumnIndexOrThrow("ValueType"));
                    // Example: a row stored by putInt has ValueType "int", so reading it through
                    // getString passes type "String" and throws TypeMismatchException with the
                    // message "int cannot be converted to String".
                    if (!type.equals(actualType)) {
                        throw new TypeMismatchException(actualType, type);
                    }
                    return Optional.fromNullable(cursor.getString(cursor.getColumnIndexOrThrow("ValueString")));
                } else {
                    return Optional.absent();
                }
            } catch (final NullPointerException e) {
                throw e;
            } catch (final TypeMismatchException e) {
                throw e;
            } catch (final Throwable error) {
                // Any other failure is logged and treated as a missing key, so the typed getters
                // return their default instead of throwing.
                Log.error(TAG, "getValueString key=" + key + ", type=" + type, error);
                return Optional.absent();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // @formatter:off
        private static final String[] allColumns   = new String[] {"KeyString", "ValueString", "ValueType"};
        /**
         * Only the key column, which is enough for the existence check in containsKey.
         */
        private static final String[] keyColumns   = new String[] {"KeyString"                            };
        /**
         * Columns read by getValueString: the text to parse and the type tag to compare.
         */
        private static final String[] valueColumns = new String[] {"ValueString", "ValueType"             };
        // @formatter:on


        private static void putParsedValue(final Map<String, Object> m, final String key, final String value, final String type) {
            // Turns stored text back into the boxed type the getters cast to, so getAll returns
            // the same kinds of values that the overlay holds. Example: ("n", "42", "int") puts
            // Integer 42. An unknown tag throws AssertionError, which getAll2 catches as a
            // Throwable.
            switch (type) {
                case "boolean":
                    m.put(key, Boolean.parseBoolean(value));
                    break;
                case "float":
                    m.put(key, Float.parseFloat(value));
                    break;
                case "int":
                    m.put(key, Integer.parseInt(value));
                    break;
                case "long":
                    m.put(key, Long.parseLong(value));
                    break;
                case "String":
                    m.put(key, value);
                    break;
                case "Set<String>":
                    m.put(key, gson.fromJson(value, setType));
                    break;
                default:
                    throw new AssertionError();
            }
        }

        Map<String, ?> getAll2() {
            final SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("KeyValuePair", allColumns, null, null, null, null, null, null);

                // An empty table gives an immutable empty map; getAll copies it before changing
                // it.
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    final Map<String, Object> result = new HashMap<>();

                    do {
                        final String key = cursor.getString(cursor.getColumnIndexOrThrow("KeyString"));
                        final String value = cursor.getString(cursor.getColumnIndexOrThrow("ValueString"));
                        final String type = cursor.getString(cursor.getColumnIndexOrThrow("ValueType"));
                        // A row that fails to parse, or that carries an unknown type, ends in the
                        // catch below, which drops the whole map rather than just that row.
                        putParsedValue(result, key, value, type);
                    } while (cursor.moveToNext());

                    return result;
                } else {
                    return Collections.emptyMap();
                }
            } catch (final NullPointerException e) {
                throw e;
            } catch (final Throwable error) {
                Log.error(TAG, "getAll", error);
                return Collections.emptyMap();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        float getFloat2(final String key, final float defValue) {
            final Optional<String> opt = getValueString(key, "float");
            // putFloat2 writes with Float.toString, whose text parseFloat reads back to the same
            // float.
            return opt.isPresent() ? Float.parseFloat(opt.get()) : defValue;
        }

        int getInt3(final String key, final int defValue) {
            final Optional<String> opt = getValueString(key, "int");
            return opt.isPresent() ? Integer.parseInt(opt.get()) : defValue;
        }

        long getLong2(final String key, final long defValue) {
            final Optional<String> opt = getValueString(key, "long");
            return opt.isPresent() ? Long.parseLong(opt.get()) : defValue;
        }

        String getString2(final String key, final String defValue) {
            final Optional<String> opt = getValueString(key, "String");
            return opt.isPresent() ? opt.get() : defValue;
        }

        Set<String> getStringSet2(final String key, final Set<String> defValue) {
            final Optional<String> opt = getValueString(key, "Set<String>");
            // Gson reads the JSON back with setType, the same Type that putStringSet2 uses for
            // writing.
            return opt.isPresent() ? gson.<Set<String>>fromJson(opt.get(), setType) : defValue;
        }

        boolean containsKey(final String key) {
            final SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            try {
                // @formatter:off
                cursor = db.query(
                        "KeyValuePair",
                        keyColumns,
                        "KeyString=?",
                        new String[] {key},
                        null,
                        null,
                        null,
                        null);
                // @formatter:on

                return cursor.moveToFirst() && cursor.getCount() > 0;
            } catch (final NullPointerException e) {
                throw e;
            } catch (final Throwable error) {
                Log.error(TAG, "contains key=" + key, error);
                // A query failure is logged and reported as an absent key.
                return false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        boolean getBoolean2(final String key, final boolean defValue) {
            final Optional<String> opt = getValueString(key, "boolean");
            return opt.isPresent() ? Boolean.parseBoolean(opt.get()) : defValue;
        }

        private boolean putDataToDb(final String key, final String value, final String type) {
            final ContentValues values = new ContentValues();
            values.put("KeyString", key);
            values.put("ValueString", value);
            values.put("ValueType", type);
            final SQLiteDatabase db = getWritableDatabase();
            // Each write runs in its own transaction; when called from commitChanges, it nests
            // inside the commit's outer transaction.
            db.beginTransaction();
            try {
                // CONFLICT_REPLACE overwrites an existing row for the key, changing its type too;
                // insertWithOnConflict returns -1 on failure.
                final long result = db.insertWithOnConflict("KeyValuePair", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                db.setTransactionSuccessful();
                return result != -1;
            } catch (final Throwable error) {
                Log.error(TAG, "putDataToDb key=" + key + ", value=" + value + ", type=" + type, error);
                // Returning false makes applyChanges stop, and the commit's outer transaction then
                // rolls back.
                return false;
            } finally {
                db.endTransaction();
            }
        }

        boolean putBoolean2(final String key, final boolean value) {
            // Every value is stored as text; the type tag is what lets reads reject a getter of
            // another type.
            return putDataToDb(key, Boolean.toString(value), "boolean");
        }

        boolean putFloat2(final String key, final float value) {
            return putDataToDb(key, Float.toString(value), "float");
        }

        boolean putInt2(final String key, final int value) {
            return putDataToDb(key, Integer.toString(value), "int");
        }

        boolean putLong2(final String key, final long value) {
            return putDataToDb(key, Long.toString(value), "long");
        }

        /**
         * A null String or set deletes the key, as with SharedPreferences.
         */
        boolean putString2(final String key, final String value) {
            return value == null ? removeKey(key) : putDataToDb(key, value, "String");
        }

        boolean putStringSet2(final String key, final Set<String> value) {
            return value == null ? removeKey(key) : putDataToDb(key, gson.toJson(value, setType), "Set<String>");
        }

        boolean removeKey(final String key) {
            final SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                // Deleting a key that has no row still succeeds, so removing a missing key returns
                // true.
                db.delete("KeyValuePair", "KeyString=?", new String[] {key});
                db.setTransactionSuccessful();
                return true;
            } catch (final Throwable error) {
                Log.error(TAG, "remove key=" + key, error);
                return false;
            } finally {
                db.endTransaction();
            }
        }

        private static final Gson gson = new Gson();
        /**
         * The generic Set<String> type for Gson, used both to serialize and to parse string sets.
         */
        private static final Type setType = new SetStringTypeToken().getType();

        boolean clear2() {
            final SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                // With no where clause, every row of the table is deleted.
                db.delete("KeyValuePair", null, null);
                db.setTransactionSuccessful();
                return true;
            } catch (final Throwable error) {
                Log.error(TAG, "clear", error);
                return false;
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Holds one submit's snapshot: whether it began with a clear, its immutable changes and its
     * sequence number. Instances run on the single executor thread, so two commits never write at
     * the same time.
     */
    private final class CommitCallable implements Callable<Boolean> {

        private final boolean clearRequested;
        private final Map<String, Object> changes;
        private final long sequenceSnapshot;

        CommitCallable(final boolean clearRequested, final Map<String, Object> changes, final long sequenceSnapshot) {
            this.clearRequested = clearRequested;
            this.changes = changes;
            this.sequenceSnapshot = sequenceSnapshot;
        }

        /**
         * Dispatches on the runtime class of the staged value. The boxed types come from the stage
         * methods; for example, a staged float arrives as a Float and is written with type
         * "float".
         */
        private boolean applyChange(final DbHelper dbHelper, final Map.Entry<String, ?> entry) {
            final String key = entry.getKey();
            final Object value = entry.getValue();

            if (value == removedMarker) {
                return dbHelper.removeKey(key);
            } else if (value instanceof String) {
                // A staged String is never null, because stageString stores removedMarker instead,
                // so putString2 always takes its write branch from here.
                return dbHelper.putString2(key, (String) value);
            } else {
                if (value instanceof Set) {
                    @SuppressWarnings("unchecked")
                    final Set<String> castedValue = (Set<String>) value;
                    return dbHelper.putStringSet2(key, castedValue);
                } else if (value instanceof Integer) {
                    return dbHelper.putInt2(key, (Integer) value);
                } else if (value instanceof Long) {
                    return dbHelper.putLong2(key, (Long) value);
                } else if (value instanceof Float) {
                    return dbHelper.putFloat2(key, (Float) value);
                } else if (value instanceof Boolean) {
                    return dbHelper.putBoolean2(key, (Boolean) value);
                } else {
                    throw new AssertionError();
                }
            }
        }

        private boolean applyChanges() {
            // The clear runs before the puts, so keys staged in the same submit survive it.
            // Example: clear() followed by putInt("a", 1) leaves only a=1 in the table.
            if (clearRequested) {
                final boolean result = dbHelper.clear2();
                if (!result) {
                    return false;
                }
            }

            for (final Map.Entry<String, Object> entry : changes.entrySet()) {
                // Stops at the first failed step; the steps already done are rolled back by the
                // outer transaction in commitChanges.
                if (!applyChange(dbHelper, entry)) {
                    return false;
                }
            }

            return true;
        }

        private void resetAfterCommit() {
            // Example: submit A gets sequence 1, and submit B gets 2 before A's commit ends. A's
            // reset sees 1 != 2 and keeps the overlay; B's reset sees 2 == 2 and empties it.
            writeLock.lock();
            try {
                // Only clear the overlay when no newer submit happened since this commit was
                // queued; a later submit bumps sequence, and its staged values must stay visible
                // until its own commit finishes.
                if (sequenceSnapshot == sequence) {
                    values.clear();
                    cleared = false;
                }
            } finally {
                writeLock.unlock();
            }
        }

        public Boolean commitChanges() {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The outer transaction makes the clear and every put or remove one unit; the helpers'
            // own transactions nest inside it, so any failed step rolls back everything.
            db.beginTransaction();
            try {
                final boolean result = applyChanges();
                // Leaving the transaction unmarked on a false result rolls back the changes
                // already applied in this commit.
                if (result) {
                    db.setTransactionSuccessful();
                }
                return result;
            } catch (final Throwable error) {
                Log.error(TAG, "CommitCallable#call()", error);
                // Any throwable, including the AssertionError from an unexpected value class, is
                // logged and reported as false, and the transaction is left unmarked.
                return Boolean.FALSE;
            } finally {
                db.endTransaction();
                // Runs even when the write failed, so after a failed commit the overlay is dropped
                // and reads fall back to whatever the database still holds.
                resetAfterCommit();
            }
        }

        @Override
        public Boolean call() throws Exception {
            // The ListenableFutureTask runs this method, and its result becomes the future's
            // value.
            return commitChanges();
        }
    }

    /**
     * Later stages for the same key replace earlier ones; for example, putInt("a", 1) followed by
     * remove("a") leaves only the removal. The clear flag is kept apart from the map, so its place
     * in the call order does not matter.
     */
    private final class EditorImpl implements EditableSharedPreferences.Editor {

        /**
         * Guards clearRequested and pendingChanges, so one editor can be staged from several
         * threads.
         */
        private final Object lock = new Object();
        private boolean clearRequested;
        /**
         * Maps each key to its boxed value or to removedMarker; it is emptied on every submit.
         */
        private final Map<String, Object> pendingChanges = new HashMap<>();

        EditorImpl() {}

        public EditableSharedPreferences.Editor requestClear() {
            synchronized (lock) {
                // mark as clear requested, actual operation will be done in the commit method
                clearRequested = true;
                return this;
            }
        }

        public EditableSharedPreferences.Editor stageRemove(final String key) {
            final String keyNotNull = Objects.requireNonNull(key);
            synchronized (lock) {
                // mark as remove, actual operation will be done in the commit method
                pendingChanges.put(keyNotNull, removedMarker);
                return this;
            }
        }

        public EditableSharedPreferences.Editor stageFloat(final String key, final float value) {
            final String keyNotNull = Objects.requireNonNull(key);
            synchronized (lock) {
                // The float is boxed to Float here, which getFloat's cast and applyChange's
                // dispatch rely on.
                pendingChanges.put(keyNotNull, value);
                return this;
            }
        }

        public EditableSharedPreferences.Editor stageInt(final String key, final int value) {
            final String keyNotNull = Objects.requireNonNull(key);
            synchronized (lock) {
                pendingChanges.put(keyNotNull, value);
                return this;
            }
        }

        public EditableSharedPreferences.Editor stageLong(final String key, final long value) {
            final String keyNotNull = Objects.requireNonNull(key);
            synchronized (lock) {
                pendingChanges.put(keyNotNull, value);
                return this;
            }
        }

        public EditableSharedPreferences.Editor stageString(final String key, final String value) {
            final String keyNotNull = Objects.requireNonNull(key);
            synchronized (lock) {
                // A null value is staged as a removal.
                pendingChanges.put(keyNotNull, value == null ? removedMarker : value);
                return this;
            }
        }

        public EditableSharedPreferences.Editor stageStringSet(final String key, final Set<String> value) {
            final String keyNotNull = Objects.requireNonNull(key);
            synchronized (lock) {
                // The set is copied now so that later changes by the caller do not reach the
                // overlay or the database.
                pendingChanges.put(keyNotNull, value != null ? ImmutableSet.copyOf(value) : removedMarker);
                return this;
            }
        }

        public EditableSharedPreferences.Editor stageBoolean(final String key, final boolean value) {
            final String keyNotNull = Objects.requireNonNull(key);
            synchronized (lock) {
                pendingChanges.put(keyNotNull, value);
                return this;
            }
        }

        /**
         * The SharedPreferences.Editor methods only delegate to the stage methods, so both
         * interfaces fill the same pending map.
         */
        @Override
        public SharedPreferences.Editor putBoolean(final String key, final boolean value) {
            return stageBoolean(key, value);
        }

        @Override
        public SharedPreferences.Editor putFloat(final String key, final float value) {
            return stageFloat(key, value);
        }

        @Override
        public SharedPreferences.Editor putInt(final String key, final int value) {
            return stageInt(key, value);
        }

        @Override
        public SharedPreferences.Editor putLong(final String key, final long value) {
            return stageLong(key, value);
        }

        @Override
        public SharedPreferences.Editor putString(final String key, final String value) {
            return stageString(key, value);
        }

        @Override
        public SharedPreferences.Editor putStringSet(final String key, final Set<String> values) {
            return stageStringSet(key, values);
        }

        @Override
        public SharedPreferences.Editor remove(final String key) {
            return stageRemove(key);
        }

        @Override
        public SharedPreferences.Editor clear() {
            return requestClear();
        }

        /**
         * Publishes the staged changes to the in-memory view and schedules writing them to the database.
         *
         * @return a future that yields true if all changes were written
         */
        private ListenableFuture<Boolean> submitChanges() {
            // The clear flag, the changes and the sequence number are taken under the locks and
            // handed to the task, so the task never reads editor state.
            final Map<String, Object> changesSnapshot;
            final long sequenceSnapshot;
            final boolean clearSnapshot;

            writeLock.lock();
            try {
                // Lock order is the preferences write lock, then the editor lock; keep it that way
                // anywhere both are taken.
                synchronized (lock) {
                    clearSnapshot = clearRequested;
                    // A clear empties the overlay and sets cleared so reads stop consulting the
                    // database, which still holds the old rows until the commit task deletes them.
                    if (clearRequested) {
                        values.clear();
                        cleared = true;
                        clearRequested = false;
                    }

                    // The snapshot is immutable and shared by the overlay and the commit task, so
                    // later edits on this editor cannot change what gets written.
                    changesSnapshot = ImmutableMap.copyOf(pendingChanges);
                    // Staged values land on top of any earlier submits still waiting to be
                    // written, so readers see the newest staged value for each key.
                    values.putAll(changesSnapshot);
                    // Leaves the editor empty, ready for a new batch of changes.
                    pendingChanges.clear();

                    // Each submit gets a new sequence number; resetAfterCommit compares against it
                    // to tell whether this was the latest submit.
                    sequence++;
                    sequenceSnapshot = sequence;
                }
            } finally {
                writeLock.unlock();
            }

            final ListenableFutureTask<Boolean> futureTask =
                    ListenableFutureTask.create(new CommitCallable(clearSnapshot, changesSnapshot, sequenceSnapshot));
            // The task is queued after both locks are released, so the database write never blocks
            // readers or other editors.
            executor.execute(futureTask);
            return futureTask;
        }

        @Override
        public boolean commit() {
            Threads.assertWorkerThread();
            // Blocks until the background thread has written this submit, so it must not run on
            // the main thread.
            return MoreFutures.getUnchecked(submitChanges());
        }

        /**
         * The returned future is dropped, so the caller learns nothing about whether the write
         * succeeded.
         */
        @Override
        public void apply() {
            // Publishes to the overlay at once; the write runs later and a failure is only logged.
            submitChanges();
        }
    }

    /**
     * Unchecked, since it extends UnsupportedOperationException, so getters can throw it without
     * declaring it.
     */
    public static final class TypeMismatchException extends UnsupportedOperationException {

        TypeMismatchException(final String actualType, final String type) {
            // Example message: "int cannot be converted to String".
            super(actualType + " cannot be converted to " + type);
        }
    }
}
