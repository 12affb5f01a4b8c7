/*
 * Builds the Room database that holds the single ConfigData table. createOpenHelper wraps a
 * RoomOpenHelper delegate, which creates, drops, validates and opens the schema, and hands it to
 * the SQLite open-helper factory from the configuration. The delegate's create, open and drop
 * hooks forward to the registered callbacks, and onOpen also stores the opened database and starts
 * invalidation tracking. clearAllTables empties the table off the main thread, and getConfigDao
 * lazily creates one shared ConfigDao_Impl.
 */
package com.g3.community_core.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class G3Database_Impl extends G3Database {
  /**
   * Stays null until getConfigDao first runs.
   */
  private volatile ConfigDao _configDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The schema version is 3. If the stored identity hash does not match, Room treats the schema
    // as changed and needs a migration or a destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs on a new database file. It creates the table and its index, then writes into
      // room_master_table the same identity hash that is passed to RoomOpenHelper below.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both columns are NOT NULL and key is the primary key, so the DAO's INSERT OR REPLACE
        // with an existing key overwrites that row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigData` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // The table's primary key is key alone, so this unique index on (key, value) allows no
        // more than the primary key already does. The validation below expects it to exist.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConfigData_key_value` ON `ConfigData` (`key`, `value`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again never
        // adds a second hash row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dfc7f96165e54c08ae34779289561d10')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the table on a destructive rebuild. All stored config is lost, and the registered
        // callbacks are then told about it.
        db.execSQL("DROP TABLE IF EXISTS `ConfigData`");
        // The null check skips notification when no callback list is present. onCreate and onOpen
        // use the same guard.
        if (G3Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = G3Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            G3Database_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Forwards the creation of a new database to each registered callback, in list order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (G3Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = G3Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            G3Database_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened database is stored first, so the tracker setup and the callbacks that follow
        // find it already set.
        G3Database_Impl.this.mDatabase = db;
        G3Database_Impl.this.internalInitInvalidationTracker(db);
        if (G3Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = G3Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            G3Database_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs to run after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before migrating. The shadow-table map below is empty, so this
        // schema registers no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns: key has primary-key position 1, and value has position 0, so it is not
        // part of the key. Both are TEXT and not null, with no default.
        final HashMap<String, TableInfo.Column> _columnsConfigData = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigData = new HashSet<TableInfo.Index>(1);
        // The expected index is unique and lists key, then value, both ascending, matching the
        // CREATE INDEX in createAllTables.
        _indicesConfigData.add(new TableInfo.Index("index_ConfigData_key_value", true, Arrays.asList("key", "value"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoConfigData = new TableInfo("ConfigData", _columnsConfigData, _foreignKeysConfigData, _indicesConfigData);
        // Reads the table's actual columns, foreign keys and indices from the opened database so
        // they can be compared.
        final TableInfo _existingConfigData = TableInfo.read(db, "ConfigData");
        // If the table on disk differs from the expected columns, nullability, primary key or
        // index, validation fails and the database is not opened.
        if (! _infoConfigData.equals(_existingConfigData)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigData(com.g3.community_core.data.local.ConfigData).\n"
                  + " Expected:\n" + _infoConfigData + "\n"
                  + " Found:\n" + _existingConfigData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dfc7f96165e54c08ae34779289561d10", "692263c17942cbd201b6fe4aa7bf2020");
    // The helper gets the configured file name and this callback. The factory from the
    // configuration decides which SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and vacuum below are
    // blocking work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction. If it throws, endTransaction ends it without a commit
      // and the rows stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConfigData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the logged pages back to the main
      // file. Its result cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the vacuum is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ConfigData is tracked, so observers are invalidated just by writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConfigData");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs. ConfigDao needs none, so its list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations below likewise returns an empty
    // list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ConfigDao getConfigDao() {
    // This is double-checked locking. The field is volatile, so every caller sees the same fully
    // constructed DAO, and it is created only once.
    if (_configDao != null) {
      return _configDao;
    } else {
      // The second null check inside the lock keeps two threads that both saw null from each
      // building a DAO.
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }
}
