/*
 * Manages three SQLite databases through one SQLiteOpenHelper base. The base retries a failed open
 * once after a subclass-specific rebuild, creates the schema and runs upgrade steps inside
 * transactions, and keeps a JSON status trail for logging. The built-in database is copied from an
 * app asset, and the live database builds its schema from the Contract tables. The union helper
 * opens an in-memory database, opens both sources, attaches them as BuiltIn and Live, and defines
 * one temporary view per table that combines their rows. Callers go through
 * UnionDatabaseHelper.INSTANCE, whose onOpen drives that sequence, and use qualifyTable to reach
 * the Live copy directly.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.android.Apk;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.debug.DebugLog;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
   /**
    * Packs major 1 and minor 29 as (1 << 16) | 29 = 65536 + 29 = 65565. SQLiteOpenHelper compares
    * this number with the stored version to choose between onCreate, onUpgrade and onDowngrade.
    */
   private static final int DB_VERSION = encodeVersion(1, 29);

   // Major version in the high 16 bits, minor version in the low 16 bits.
   static int encodeVersion(int major, int minor) {
      // Only the low 16 bits of the minor are kept. A higher minor under the same major gives a
      // larger number, so encodeVersion(1, 13) = 65549 sorts below 65565 and onUpgrade's range
      // test works.
      return (major << 16) | (minor & 0xffff);
   }

   /**
    * When true, both open methods throw an UpgradeException before touching the file, which
    * exercises the retry-and-rebuild path.
    */
   boolean testUpgradeFailed = false;
   /**
    * Starts true so the status reports success when onCreate never ran. onCreate sets it false and
    * sets it true again only after its transaction ends, so it stays false if createSchema throws.
    */
   private boolean created = true;

   /**
    * Holds one JSON object per addDbStatus call, joined by "===". logDbStatus reads it.
    */
   private volatile String statusLog;
   /**
    * Set on the first open failure and never cleared, so each helper instance rebuilds at most
    * once and later failures are rethrown.
    */
   private boolean retried;
   /**
    * Set only when constructData in onOpen finishes without throwing.
    */
   private boolean openSucceeded;
   /**
    * Becomes true once onCreate or resetDatabase has run on this instance. The union helper reads
    * the Live helper's value to decide whether to apply templates.
    */
   boolean newlyCreated;

   /**
    * Appends a snapshot of the flags to statusLog and carries the counter forward from the last
    * entry. Example: with statusLog empty, the count becomes "1" and the log is that single
    * object. The next call parses it, writes count "2" and appends "===" plus the new object. A
    * parse error is only logged and leaves the log unchanged.
    */
   private void addDbStatus() {
      try {
         final String currentLog = statusLog;
         JSONObject jsonObject;
         String[] logArray = TextUtils.isEmpty(currentLog) ? new String[0] : currentLog.split("===");
         if (logArray.length > 0) {
            jsonObject = new JSONObject(logArray[logArray.length - 1]);
         } else {
            jsonObject = new JSONObject();
         }

         // The count is stored as a string, so it is read with optString and parsed; a missing key
         // counts as 0.
         int count = TextUtils.isEmpty(jsonObject.optString("count")) ? 0 : Integer.parseInt(jsonObject.optString("count"));
         jsonObject.put("count", count + 1 + "");
         jsonObject.put("isNewCreate", newlyCreated + "");
         jsonObject.put("isCreateSuccess", created + "");
         jsonObject.put("isOpenSuccess", openSucceeded + "");
         statusLog = TextUtils.isEmpty(currentLog) ? jsonObject.toString() : currentLog + "===" + jsonObject;
      } catch (Throwable e) {
         Log.error("database.ymk.DatabaseOpenHelper", "addDBStatus()", e);
      }
   }


   abstract String getLabel();

   abstract void createSchema(SQLiteDatabase db);

   abstract void rebuildAfterFailure();

   abstract void constructData(SQLiteDatabase db);

   private void logDbStatus() {
      Log.info("database.ymk.DatabaseOpenHelper", getLabel() + " Database status: " + statusLog);
   }

   /**
    * Builds "table count(*): n" pairs joined by ", " for every table. It opens through
    * getReadableDatabase, so on a broken file it can trigger the one-time rebuild; any failure is
    * only logged.
    */
   private void logTableStatus2() {
      try {
         final SQLiteDatabase db = getReadableDatabase();
         String status = "";
         for (String table : DbUtility.listTableNames(db)) {
            final String tableStatus = table + " count(*): " + DbUtility.countRows(db, table);
            status += (TextUtils.isEmpty(status) ? "" : ", ") + tableStatus;
         }

         Log.info("database.ymk.DatabaseOpenHelper", getLabel() + " Table status: " + status);
      } catch (Throwable e) {
         Log.error("database.ymk.DatabaseOpenHelper", "logTableStatus()", e);
      }
   }

   private void deleteDatabaseFile() {
      final File file = databaseFile();
      Log.debug("database.ymk.DatabaseOpenHelper", "Delete " + getLabel() + " database file!");
      deleteDatabaseFiles(file);
   }

   protected File databaseFile() {
      return Globals.getInstance().getDatabasePath(getDatabaseName());
   }

   /**
    * True whenever the stored built-in content version is anything other than "4.0.0", the value
    * importBuiltinDatabaseFile writes after a finished copy. A true result makes the BuiltIn
    * helper re-import the asset.
    */
   private static boolean isPreVersion4() {
      return !Objects.safeEquals(QuickLaunchPreferenceHelper.getBuiltInContentVersion(), "4.0.0");
   }

   private static boolean shouldRebuildBuiltIn() {
      return isPreVersion4();
   }

   public void logStatus() {
      logDbStatus();
      logTableStatus2();
   }

   /**
    * Prefixes the table with the Live schema only while both BuiltIn and Live are attached. On the
    * union connection this makes a statement reach the Live table instead of the temporary view of
    * the same name. On any other connection the name comes back unchanged.
    */
   public static String qualifyTable(SQLiteDatabase db, String tableName) {
      return hasLiveAndBuiltIn(db) ? "'Live'." + tableName : tableName;
   }

   /**
    * Deletes the main file and its journal, shm, WAL and master-journal companions, so that
    * leftover companions cannot be applied to a new file at the same path. Returns true if at
    * least one file was removed. A null argument throws IllegalArgumentException.
    */
   static boolean deleteDatabaseFiles(File databaseFile) {
      if (databaseFile == null) {
         throw new IllegalArgumentException("file must not be null");
      }
      // from /data/data/<application_name>/databases/mydb.db
      boolean deleted = false;
      // The |= keeps going after a failed delete, so each companion is still tried.
      deleted |= databaseFile.delete();

      // SQLite journal file
      // mydb.db-journal
      final File dbJournal = new File(databaseFile.getPath() + "-journal");
      deleted |= dbJournal.delete();
      // mydb.db-shm
      final File dbWalIndex = new File(databaseFile.getPath() + "-shm");
      deleted |= dbWalIndex.delete();
      // mydb.db-wal
      final File dbWalLog = new File(databaseFile.getPath() + "-wal");
      deleted |= dbWalLog.delete();

      // master journal file
      final File databaseDir = databaseFile.getParentFile(); // /data/data/<application_name>/databases
      if (databaseDir != null) {
         final String masterJournalName = databaseFile.getName() + "-mj"; // mydb.db-mj
         final PrefixFileFilter masterJournalFilter = new PrefixFileFilter(masterJournalName);
         // listFiles returns null when the directory cannot be listed, and that case is skipped.
         // Every file whose name starts with the database name + "-mj" is removed.
         final File[] masterJournalFiles = databaseDir.listFiles(masterJournalFilter);
         if (masterJournalFiles != null) {
            for (File masterJournalFile : masterJournalFiles) {
               deleted |= masterJournalFile.delete();
            }
         }
      }

      return deleted;
   }

   /**
    * Collects the attached schema names (pair.first) from the connection and requires both names
    * that constructData attaches.
    */
   private static boolean hasLiveAndBuiltIn(SQLiteDatabase db) {
      final Collection<String> dbNames = new ArrayList<>();
      for (Pair<String, String> pair : db.getAttachedDbs()) {
         dbNames.add(pair.first);
      }
      return dbNames.contains("BuiltIn") && dbNames.contains("Live");
   }

   /**
    * Thrown from the BuiltIn and Live onOpen when SQLite's integrity check fails. Because it is an
    * SQLiteException raised inside the open, it lands in the retry path of the open methods.
    */
   private static class IntegrityException extends SQLiteException {
      IntegrityException() {
         super("Database isn't integrity!");
      }
   }

   /**
    * Opens under the instance lock. On the first failure it closes, rebuilds through
    * rebuildAfterFailure and tries once more. Example: a corrupt Live file makes onOpen throw
    * IntegrityException; the catch closes, sets retried and deletes the file, and the second open
    * recreates the database through onCreate. A failure of that second try, or any failure after
    * retried is set, propagates.
    */
   @Override
   public SQLiteDatabase getReadableDatabase() {
      synchronized (this) {
         try {
            if (testUpgradeFailed) {
               throw new UpgradeException(new Throwable("test upgrade failed!"));
            }
            return Objects.requireNonNull(super.getReadableDatabase());
         } catch (Throwable e) {
            // Closing first releases the half-opened connection before the rebuild deletes or
            // replaces the file. For the union helper this also closes both source helpers.
            close();
            if (retried) {
               Log.fatal("database.ymk.DatabaseOpenHelper", "Database " + getLabel() + " still failed to open or create even have a retry.", e);
               throw e;
            } else {
               retried = true;
               Log.error("database.ymk.DatabaseOpenHelper", "getReadableDatabase 1st time error", e);
               rebuildAfterFailure();
               try {
                  return Objects.requireNonNull(super.getReadableDatabase());
               } catch (Throwable e1) {
                  close();
                  Log.error("database.ymk.DatabaseOpenHelper", "getReadableDatabase 2nd time error", e1);
                  // Wraps a checked throwable in a runtime exception so the override keeps the
                  // base signature.
                  throw Unchecked.asRuntime(e1);
               }
            }
         }
      }
   }

   /**
    * Same retry-once flow as getReadableDatabase and shares the retried flag, so a failure in
    * either method uses up the single rebuild.
    */
   @Override
   public SQLiteDatabase getWritableDatabase() {
      synchronized (this) {
         try {
            if (testUpgradeFailed) {
               throw new UpgradeException(new Throwable("test upgrade failed!"));
            }
            return Objects.requireNonNull(super.getWritableDatabase());
         } catch (Throwable e) {
            close();
            if (retried) {
               Log.fatal("database.ymk.DatabaseOpenHelper", "Database " + getLabel() + " still failed to open or create even have a retry.", e);
               throw e;
            } else {
               retried = true;
               Log.error("database.ymk.DatabaseOpenHelper", "getWritableDatabase 1st time error", e);
               rebuildAfterFailure();
               try {
                  return Objects.requireNonNull(super.getWritableDatabase());
               } catch (Throwable e1) {
                  close();
                  Log.error("database.ymk.DatabaseOpenHelper", "getWritableDatabase 2nd time error", e1);
                  throw Unchecked.asRuntime(e1);
               }
            }
         }
      }
   }

   /**
    * Forces the file open, with whichever of onCreate, onUpgrade and onOpen apply, and then
    * records a status entry. The entry is recorded only if the open returns.
    */
   void openWritableAndRecord() {
      getWritableDatabase();
      addDbStatus();
   }

   /**
    * Runs the subclass schema in one transaction. If setTransactionSuccessful is never reached,
    * endTransaction rolls every statement back and the exception leaves created false.
    */
   @Override
   public void onCreate(SQLiteDatabase db) {
      newlyCreated = true;
      created = false;
      final DebugLog.Tracer tracer = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - DatabaseOpenHelper - onCreate - " + getDatabaseName());
      {
         final DebugLog.Tracer beginTransactionTracer = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - DatabaseOpenHelper db.beginTransaction");
         db.beginTransaction();
         beginTransactionTracer.close();
      }
      try {
         Log.debug("database.ymk.DatabaseOpenHelper", "database " + getLabel() + " creating schema");
         {
            final DebugLog.Tracer createSchemaTracer = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - DatabaseOpenHelper createSchema");
            createSchema(db);
            createSchemaTracer.close();
         }
         {
            final DebugLog.Tracer setTransactionSuccessfulTracer = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - DatabaseOpenHelper db.setTransactionSuccessful");
            db.setTransactionSuccessful();
            setTransactionSuccessfulTracer.close();
         }
      } finally {
         Log.debug("database.ymk.DatabaseOpenHelper", "end transaction");
         {
            final DebugLog.Tracer endTransactionTracer = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - DatabaseOpenHelper db.endTransaction");
            db.endTransaction();
            endTransactionTracer.close();
         }
      }
      tracer.close();
      created = true;
   }

   /**
    * A stored version above DB_VERSION is handled by deleting the file and its companions instead
    * of migrating.
    */
   @Override
   public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.warn("database.ymk.DatabaseOpenHelper",
            "Downgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      deleteDatabaseFile();
   }

   /**
    * Runs constructData after the base onOpen. Success sets openSucceeded. A failure is logged and
    * rethrown as ConstructException, an SQLiteException that the open methods treat as a failed
    * open.
    */
   @Override
   public void onOpen(SQLiteDatabase db) {
      final DebugLog.Tracer onOpenLabel = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - DatabaseOpenHelper - onOpen - " + getDatabaseName());
      Log.debug("database.ymk.DatabaseOpenHelper", "Open database: " + getLabel());
      {
         final DebugLog.Tracer superOnOpenLabel = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - onOpen - super.onOpen");
         super.onOpen(db);
         superOnOpenLabel.close();
      }
      try {
         {
            final DebugLog.Tracer constructDataLabel = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - onOpen - constructData");
            constructData(db);
            constructDataLabel.close();
         }
         openSucceeded = true;
      } catch (Throwable e) {
         Log.error("database.ymk.DatabaseOpenHelper", "", e);
         throw new ConstructException(e);
      }
      onOpenLabel.close();
   }

   private static class ConstructException extends SQLiteException {
      ConstructException(Throwable cause) {
         super("Database data construct failed!", cause);
      }
   }

   /**
    * Applies, in list order, every step whose version v satisfies oldVersion < v <= newVersion.
    * All steps share one transaction, so a failing step rolls back the earlier ones and surfaces
    * as UpgradeException. Example: going from 65556 (1.20) to 65565 (1.29) runs the nine steps
    * 1.21 through 1.29.
    */
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.warn("database.ymk.DatabaseOpenHelper",
            "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      db.beginTransaction();
      Log.debug("database.ymk.DatabaseOpenHelper", "updating schema begin transaction");
      try {
         for (final UpgradeSteps.UpgradeStep step : UpgradeSteps.getUpgrades()) {
            final int stepTargetVersion = step.getVersion();
            if (stepTargetVersion > oldVersion && stepTargetVersion <= newVersion) {
               step.upgrade(db);
            }
         }
         db.setTransactionSuccessful();
      } catch (Throwable e) {
         throw new UpgradeException(e);
      } finally {
         Log.debug("database.ymk.DatabaseOpenHelper", "updating schema end transaction");
         db.endTransaction();
      }
      Log.debug("database.ymk.DatabaseOpenHelper", "Upgrading done.");
   }

   private static class UpgradeException extends SQLiteException {
      UpgradeException(Throwable cause) {
         super("Database table upgrade failed!", cause);
      }
   }

   /**
    * Clears the test flag, marks the helper as newly created and deletes its files, so the next
    * open starts over.
    */
   public void resetDatabase() {
      testUpgradeFailed = false;
      newlyCreated = true;
      deleteDatabaseFile();
   }

   /**
    * Private, so only the nested BuiltIn, Live and Union helpers can extend this class, and every
    * instance uses DB_VERSION.
    */
   private DatabaseOpenHelper(Context context, String name, DatabaseErrorHandler handler) {
      super(context, name, null, DB_VERSION, handler);
      Log.debug("database.ymk.DatabaseOpenHelper", "TEST_UPGRADE_FAILED = " + testUpgradeFailed);
   }

   /**
    * Error handler that runs Android's DefaultDatabaseErrorHandler first and then the subclass
    * hook. onCorruption is final, so that order cannot be changed.
    */
   static abstract class CorruptionHandler implements DatabaseErrorHandler {
      private final DatabaseErrorHandler defaultHandler = new DefaultDatabaseErrorHandler();

      @Override
      public final void onCorruption(SQLiteDatabase db) {
         defaultHandler.onCorruption(db);
         handleCorruption(db);
      }

      abstract void handleCorruption(SQLiteDatabase db);
   }

   /**
    * Owns the two source helpers and an in-memory connection, since the base is given a null name.
    * Both files are attached to that connection and combined through temporary views. The
    * in-memory database starts empty on each open, so its onCreate runs every time with an empty
    * schema.
    */
   public static class UnionDatabaseHelper extends DatabaseOpenHelper {
      public static final UnionDatabaseHelper INSTANCE;
      final BuiltInDatabaseHelper builtInHelper;
      final LiveDatabaseHelper liveHelper;

      static {
         final DebugLog.Tracer tracer = DebugLog.trace("database.ymk.DatabaseOpenHelper", " - construct Union INSTANCE");
         // Built during class initialization from Globals.getInstance(), so that context must be
         // available the first time this class is touched.
         INSTANCE = new UnionDatabaseHelper(Globals.getInstance());
         tracer.close();
      }

      UnionDatabaseHelper(Context context) {
         super(context, null, null);
         builtInHelper = new BuiltInDatabaseHelper(context);
         liveHelper = new LiveDatabaseHelper(context);

         testUpgradeFailed = false;
         newlyCreated = true;
      }

      /**
       * The BuiltIn helper opens first, so its asset copy is in place. Each call opens its file
       * and appends a status entry.
       */
      void openSourceDatabases() {
         builtInHelper.openWritableAndRecord();
         liveHelper.openWritableAndRecord();
      }

      @Override
      String getLabel() {
         return "Union";
      }

      @Override
      void createSchema(SQLiteDatabase db) {
         // Schema changes are done in LiveDatabaseHelper.
      }

      @Override
      void rebuildAfterFailure() {
         // Nothing to rebuild for the union database itself.
      }

      /**
       * Applies the makeup templates from the download folder only when the Live helper created or
       * reset its database on this instance.
       */
      void applyMakeupTemplates(final SQLiteDatabase db) {
         if (liveHelper.newlyCreated) {
            TemplateHelper.applyTemplates(db, DownloadFolderHelper.getDownloadDir() + "/makeup");
         }
      }

      /**
       * Closes the source helpers before the union connection. The open methods' error path also
       * calls this.
       */
      @Override
      public synchronized void close() {
         builtInHelper.close();
         liveHelper.close();
         super.close();
      }

      public DatabaseOpenHelper getLiveHelper() {
         return liveHelper;
      }

      /**
       * Quotes both names; for example, ("Live", "t") gives SELECT * FROM 'Live'.'t'.
       */
      private static String buildSelectQuery(String dbName, String tableName) {
         return "SELECT * FROM '" + dbName + "'.'" + tableName + "'";
      }

      /**
       * Attaches the file at the same database-directory path the source helper opened. The name
       * is placed into the SQL text exactly as given.
       */
      private static void attachDatabase(SQLiteDatabase db, String dbFile, String attachedDbName) {
         final File file = Globals.getInstance().getDatabasePath(dbFile);
         final String query = "ATTACH DATABASE '" + file + "' AS '" + attachedDbName + "'";
         db.execSQL(query);
      }

      /**
       * Creates a temporary view, named like the real table, that returns the Live rows and the
       * BuiltIn rows together. UNION ALL keeps duplicates, so a row present in both files appears
       * twice.
       */
      private static void createUnionView(SQLiteDatabase db, String tableName) {
         final String query = "CREATE TEMP VIEW '" + tableName + "' AS " + buildSelectQuery("Live", tableName) + " UNION ALL " + buildSelectQuery("BuiltIn", tableName);
         db.execSQL(query);
      }

      /**
       * The source databases are opened, which means imported or created, before ATTACH runs,
       * because attaching a missing path in SQLite yields a new empty database. The views are
       * defined only after both names are attached.
       */
      @Override
      void constructData(final SQLiteDatabase db) {
         openSourceDatabases();
         attachDatabase(db, "youcammakeup.sqlite", "BuiltIn");
         attachDatabase(db, "youcammakeup-live.sqlite", "Live");

         for (Contract.DatabaseTable table : Contract.DatabaseTable.values()) {
            createUnionView(db, table.tableName);
         }

         DbUtility.runInTransaction(db, new UnionTableTask(this, db));
      }

      @Override
      public void logStatus() {
         builtInHelper.logStatus();
         liveHelper.logStatus();
         super.logStatus();
      }


   }

   /**
    * Helper for the database copied from the app asset. It defines no schema of its own and uses
    * its own corruption handler.
    */
   final static class BuiltInDatabaseHelper extends DatabaseOpenHelper {
      BuiltInDatabaseHelper(Context context) {
         super(context, "youcammakeup.sqlite", new BuiltInCorruptionHandler());
      }

      @Override
      String getLabel() {
         return "BuiltIn";
      }

      @Override
      void createSchema(SQLiteDatabase db) {
         // The built-in database is copied from the assets;
         // schema changes are done in LiveDatabaseHelper.
      }

      @Override
      void constructData(SQLiteDatabase db) {
      }

      /**
       * Deletes the file and clears the recorded version, then copies the asset again, which
       * writes the version back.
       */
      @Override
      void rebuildAfterFailure() {
         // Rebuild using builtin database
         resetDatabase();
         importBuiltinDatabaseFile();
      }

      /**
       * Re-imports the asset when the file is missing or the recorded content version is not
       * "4.0.0", then opens and records status.
       */
      @Override
      void openWritableAndRecord() {
         if (!databaseFile().exists() || shouldRebuildBuiltIn()) {
            importBuiltinDatabaseFile();
         }
         super.openWritableAndRecord();
      }

      /**
       * Verifies the copied file after the base onOpen. A failed check throws IntegrityException
       * into the retry path, which re-imports the asset.
       */
      @Override
      public void onOpen(SQLiteDatabase db) {
         super.onOpen(db);
         if (!db.isDatabaseIntegrityOk()) {
            throw new IntegrityException();
         }
      }

      /**
       * Deletes the target file and its companions, ensures the database directory exists, then
       * streams the asset over the file. The content version is written only after the copy
       * completes, so a failed copy does not record it. Any error is rethrown unchecked, and both
       * streams are closed either way.
       */
      static void importBuiltinDatabaseFile() {
         final File databaseFile = Globals.getInstance().getDatabasePath("youcammakeup.sqlite");
         deleteDatabaseFiles(databaseFile);

         final File databaseDir = databaseFile.getParentFile();
         databaseDir.mkdirs();

         Log.debug("database.ymk.DatabaseOpenHelper", "importBuiltinDatabaseFile Target: " + databaseFile.getPath());

         InputStream in = null;
         FileOutputStream out = null;
         try {
            in = Apk.openAsset(Globals.getInstance(), "makeup/" + "youcammakeup.sqlite");
            out = new FileOutputStream(databaseFile);
            FileUtils.copyStream(in, out);
            QuickLaunchPreferenceHelper.setBuiltInContentVersion("4.0.0");
         } catch (Throwable t) {
            throw Unchecked.asRuntime(t);
         } finally {
            IO.closeAllArray(in, out);
         }
         Log.debug("database.ymk.DatabaseOpenHelper", "copy default database successfully!");

      }

      /**
       * Rejects any stored version below DB_VERSION. The exception is raised inside the open, so
       * the retry path re-imports the asset. A nonzero asset version below DB_VERSION would
       * therefore fail on both attempts.
       */
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         throw new IllegalStateException("Built-in DB is out-of-date.");
      }

      /**
       * Also clears the recorded content version, so the next openWritableAndRecord copies the
       * asset again.
       */
      @Override
      public void resetDatabase() {
         super.resetDatabase();
         QuickLaunchPreferenceHelper.setBuiltInContentVersion("");
      }
   }

   /**
    * Helper whose schema is created from every Contract table and migrated by the UpgradeSteps
    * list.
    */
   private static final class LiveDatabaseHelper extends DatabaseOpenHelper {
      LiveDatabaseHelper(Context context) {
         super(context, "youcammakeup-live.sqlite", new LiveCorruptionHandler());
      }

      @Override
      String getLabel() {
         return "Live";
      }

      /**
       * Runs each table's create statement, then its index statements, inside the transaction
       * onCreate opened, so each table exists before its indexes.
       */
      @Override
      void createSchema(SQLiteDatabase db) {
         for (Contract.DatabaseTable databaseTable : Contract.DatabaseTable.values()) {
            db.execSQL(databaseTable.createTableCommand);
            for (String indexString : databaseTable.createIndexCommand) {
               db.execSQL(indexString);
            }
         }
      }

      @Override
      void constructData(SQLiteDatabase db) {

      }

      /**
       * Only deletes the files. The second open attempt then recreates an empty database through
       * onCreate.
       */
      @Override
      void rebuildAfterFailure() {
         // Rebuild database
         resetDatabase();
      }

      /**
       * Checks integrity after the base onOpen. A failure sends the open into its rebuild path,
       * which deletes this database.
       */
      @Override
      public void onOpen(SQLiteDatabase db) {
         super.onOpen(db);
         if (!db.isDatabaseIntegrityOk()) {
            throw new IntegrityException();
         }
      }
   }
}
