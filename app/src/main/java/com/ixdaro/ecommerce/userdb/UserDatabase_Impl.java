/*
 * Builds and checks the SQLite file behind UserDatabase, which holds two tables: recently viewed
 * products and user searches. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * open-helper factory. That delegate creates the tables on first open, drops them on destructive
 * migration and validates their shape against expected TableInfo. On each open it stores the
 * database and starts invalidation tracking before running registered callbacks. The two DAO
 * accessors lazily create one implementation each, sharing this instance, and clearAllTables
 * empties both tables in one transaction.
 */
package com.ixdaro.ecommerce.userdb;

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

import com.ixdaro.ecommerce.userdb.recentlyviewedproducts.RecentlyViewedProductDao;
import com.ixdaro.ecommerce.userdb.recentlyviewedproducts.RecentlyViewedProductDao_Impl;
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearchDao;
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearchDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO is built at most once per database; volatile lets the unlocked check in its accessor
  // see a fully built instance made under the lock by another thread.
  private volatile RecentlyViewedProductDao _recentlyViewedProductDao;

  private volatile UserSearchDao _userSearchDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1 is passed to the delegate. The first hash string after the delegate is the
    // same one createAllTables writes into room_master_table, so a later open can tell whether the
    // file was made for this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names are quoted with backticks because index is an SQL keyword, and IF NOT
        // EXISTS avoids an error when a table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyViewedProductEntity` (`index` INTEGER NOT NULL, `memberId` TEXT, `productId` TEXT, `productSlug` TEXT, `productSku` TEXT, `productResponse` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`index`))");
        // Unlike RecentlyViewedProductEntity, memberId here is NOT NULL, and onValidateSchema
        // expects the same, so the two must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserSearch` (`index` INTEGER NOT NULL, `memberId` TEXT NOT NULL, `searchTerm` TEXT NOT NULL, `searchCategory` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`index`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running it again after a drop does
        // not add a second hash row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d8c1f0b7e2a4c39a1b6e0f4d7c2a918')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays, and the INSERT OR
        // REPLACE in createAllTables overwrites its row. Callbacks hear onDestructiveMigration
        // after the drop, so they see the tables already gone.
        db.execSQL("DROP TABLE IF EXISTS `RecentlyViewedProductEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserSearch`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before callbacks run, so a
        // callback that queries or observes tables finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position (1 for index, 0
        // otherwise), default value (none) and origin. For example productResponse is TEXT with
        // notNull true, matching TEXT NOT NULL in createAllTables; if the file on disk lacked that
        // constraint, the equals check below would fail.
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewedProductEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsRecentlyViewedProductEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductEntity.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductEntity.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductEntity.put("productSlug", new TableInfo.Column("productSlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductEntity.put("productSku", new TableInfo.Column("productSku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductEntity.put("productResponse", new TableInfo.Column("productResponse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewedProductEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewedProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyViewedProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyViewedProductEntity = new TableInfo("RecentlyViewedProductEntity", _columnsRecentlyViewedProductEntity, _foreignKeysRecentlyViewedProductEntity, _indicesRecentlyViewedProductEntity);
        // TableInfo.read takes the live table's shape from the file. Tables are checked in order
        // and the first mismatch returns at once, so a wrong UserSearch is reported only when
        // RecentlyViewedProductEntity matches.
        final TableInfo _existingRecentlyViewedProductEntity = TableInfo.read(db, "RecentlyViewedProductEntity");
        if (!_infoRecentlyViewedProductEntity.equals(_existingRecentlyViewedProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentlyViewedProductEntity(com.ixdaro.ecommerce.userdb.recentlyviewedproducts.RecentlyViewedProductEntity).\n"
                  + " Expected:\n" + _infoRecentlyViewedProductEntity + "\n"
                  + " Found:\n" + _existingRecentlyViewedProductEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSearch = new HashMap<String, TableInfo.Column>(5);
        _columnsUserSearch.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("searchTerm", new TableInfo.Column("searchTerm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("searchCategory", new TableInfo.Column("searchCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSearch = new TableInfo("UserSearch", _columnsUserSearch, _foreignKeysUserSearch, _indicesUserSearch);
        final TableInfo _existingUserSearch = TableInfo.read(db, "UserSearch");
        if (!_infoUserSearch.equals(_existingUserSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSearch(com.ixdaro.ecommerce.userdb.recentsearches.UserSearch).\n"
                  + " Expected:\n" + _infoUserSearch + "\n"
                  + " Found:\n" + _existingUserSearch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d8c1f0b7e2a4c39a1b6e0f4d7c2a918", "8a1f3c6e2b9d4e7f0a5c1b3d6e8f2a47");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whoever builds the database chooses the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked; with no shadow tables or views, a write to either one
    // notifies only observers of that table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentlyViewedProductEntity", "UserSearch");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, since the deletes, checkpoint and VACUUM below do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecentlyViewedProductEntity`");
      _db.execSQL("DELETE FROM `UserSearch`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed delete rolls back both tables together; the
      // checkpoint then copies WAL pages back into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller already had one open,
      // endTransaction above leaves it open and the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so the database
    // can check that every one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentlyViewedProductDao.class, RecentlyViewedProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSearchDao.class, UserSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist for schema version 1, so this set and the list below are empty.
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
  public RecentlyViewedProductDao recentlyViewedProductDao() {
    // Lock-free fast path once the DAO exists; the second null check inside the lock stops two
    // threads that both saw null from building two instances.
    if (_recentlyViewedProductDao != null) {
      return _recentlyViewedProductDao;
    } else {
      synchronized(this) {
        if(_recentlyViewedProductDao == null) {
          _recentlyViewedProductDao = new RecentlyViewedProductDao_Impl(this);
        }
        return _recentlyViewedProductDao;
      }
    }
  }

  @Override
  public UserSearchDao userSearchDao() {
    if (_userSearchDao != null) {
      return _userSearchDao;
    } else {
      synchronized(this) {
        if(_userSearchDao == null) {
          _userSearchDao = new UserSearchDao_Impl(this);
        }
        return _userSearchDao;
      }
    }
  }
}
