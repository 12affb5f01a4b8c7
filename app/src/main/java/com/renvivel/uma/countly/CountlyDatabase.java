/*
 * Persists analytics events and queued connection payloads in a SQLite file with two tables, each
 * holding an autoincrement id and a text value, so rows can be read back in insertion order. The
 * first time the file is created, the helper builds both tables and copies records from an older
 * SharedPreferences store inside one transaction, then clears that store. Construction trims each
 * table toward its newest 1000 ids. Public methods open the writable database lazily through the
 * helper, and most failures are logged and turned into empty, null, zero or false results rather
 * than thrown.
 */
package com.renvivel.uma.countly;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.renvivel.uma.util.UmaLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountlyDatabase
{
    /**
     * Owns the schema. onCreate runs only when countly.sqlite does not exist yet. As an inner
     * class, the helper reaches the outer instance's context and its insert methods during
     * migration.
     */
    class CountlyOpenHelper extends SQLiteOpenHelper
    {

        /**
         * Splits a legacy blob on the === separator, parses each piece as JSON into an Event, and
         * sorts the result by timestamp. A piece that fails to parse is logged and skipped, and a
         * null from fromJson is dropped, so "a===b===bad" yields at most two events.
         */
        private List<Event> getEvents(String value)
        {
            String records[] = value.split("===");
            List<Event> list = new ArrayList<>(records.length);
            for(String record : records)
            {
                try
                {
                    Event event = Event.fromJson(new JSONObject(record));
                    if(event != null)
                        list.add(event);
                }
                catch(JSONException jsonexception)
                {
                    UmaLog.error("CountlyDatabase", "Cannot parse Event json", jsonexception);
                }
            }
            Collections.sort(list, new HelperEventComparator(this));
            return list;
        }

        /**
         * Works on the db handed in by onCreate, because calling getWritableDatabase from inside
         * onCreate would re-enter the helper while it is still opening.
         */
        private void migrateLegacyData(SQLiteDatabase db)
        {
            SharedPreferences sharedpreferences = null;
            try
            {
                // Mode 0 is private access.
                sharedpreferences = context.getSharedPreferences("COUNTLY_STORE", 0);
                String events = sharedpreferences.getString("EVENTS", "");
                // The empty default means nothing is stored under that key, so there is nothing to
                // migrate.
                if(!TextUtils.isEmpty(events))
                {
                    for(Event event : getEvents(events))
                        addEvent(db, event);
                }
                String connections = sharedpreferences.getString("CONNECTIONS", "");
                if(!TextUtils.isEmpty(connections))
                {
                    // Connection strings are copied as raw text, split on the same separator but
                    // not parsed.
                    for(String connection : splitRecords(connections))
                        addConnection(db, connection);
                }
            }
            catch(Exception exception)
            {
                // legacy data that cannot be migrated is dropped
            }
            finally
            {
                // Clearing runs even after a failure. Because the exception is caught above,
                // onCreate still commits any rows inserted before the failure.
                if(sharedpreferences != null)
                    sharedpreferences.edit().clear().apply();
            }
        }

        /**
         * Both tables hold only _ID and _VALUE. AUTOINCREMENT keeps ids rising after deletes,
         * which the id-based trimming and the oldest-first reads depend on.
         */
        private void createTables(SQLiteDatabase db)
        {
            db.execSQL("CREATE TABLE EVENT_TABLE (_ID INTEGER PRIMARY KEY AUTOINCREMENT, _VALUE TEXT, UNIQUE (_ID))");
            db.execSQL("CREATE TABLE CONNECTION_TABLE (_ID INTEGER PRIMARY KEY AUTOINCREMENT, _VALUE TEXT, UNIQUE (_ID))");
        }

        private String[] splitRecords(String value)
        {
            // String.split drops trailing empty pieces, so a trailing separator adds no record. A
            // leading separator gives an empty piece, which addRecord skips.
            return value.split("===");
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            UmaLog.info("CountlyDatabase", "creating schema");
            createTables(db);
            // The tables exist before this transaction starts, and the migrated inserts are
            // committed together.
            db.beginTransaction();
            try
            {
                migrateLegacyData(db);
                UmaLog.info("CountlyDatabase", "Checked old data");
                db.setTransactionSuccessful();
                UmaLog.info("CountlyDatabase", "creating database success");
            }
            catch(Exception exception)
            {
                // A failure here is only logged and onCreate returns normally, so the file counts
                // as created and the migration is not retried.
                UmaLog.warn("CountlyDatabase", (new StringBuilder()).append("Exception: ").append(exception.getMessage()).toString());
            }
            finally
            {
                UmaLog.info("CountlyDatabase", "end transaction");
                // Commits only if setTransactionSuccessful was reached; otherwise the migrated
                // rows are rolled back.
                db.endTransaction();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }

        public CountlyOpenHelper(Context context1)
        {
            // Uses version 1 and the default cursor factory. The file is not opened until the
            // first getWritableDatabase call.
            super(context1, "countly.sqlite", null, 1);
        }
    }


    public CountlyDatabase(Context context1)
    {
        context = context1;
        helper = new CountlyOpenHelper(context);
        // sweep counts rows, which opens the database. The first construction therefore also runs
        // onCreate and the legacy migration on the calling thread.
        sweep();
    }

    /**
     * The private overloads take the db, so migration and the public wrappers share the same
     * insert code.
     */
    private void addConnection(SQLiteDatabase db, String connection)
    {
        addRecord(db, "CONNECTION_TABLE", connection);
    }

    private void addEvent(SQLiteDatabase db, Event event)
    {
        if(event == null)
        {
            return;
        } else
        {
            addRecord(db, "EVENT_TABLE", event.toJson().toString());
            return;
        }
    }

    /**
     * Skips null or empty values. insert returns -1 on error, and any exception is caught; both
     * cases are only logged, so callers cannot tell whether the row was stored. The full value is
     * written to the debug log.
     */
    private void addRecord(SQLiteDatabase db, String table, String value)
    {
        if(TextUtils.isEmpty(value))
            return;
        try
        {
            UmaLog.debug("CountlyDatabase", (new StringBuilder()).append("[addRecord] ").append(table).append(": ").append(value).toString());
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("_VALUE", value);
            long id = db.insert(table, null, contentvalues);
            if(id < 0L)
                UmaLog.warn("CountlyDatabase", (new StringBuilder()).append("[addRecord] ").append(table).append(" db.insert fail, id: ").append(id).toString());
        }
        catch(Exception exception)
        {
            UmaLog.warn("CountlyDatabase", (new StringBuilder()).append("[addRecord] ").append(table).append(" addRecord db.insert exception: ").append(exception.getMessage()).toString());
        }
    }

    /**
     * Returns 0 on any failure, which callers see the same as an empty table.
     */
    private long countRows(String table)
    {
        try
        {
            return DatabaseUtils.queryNumEntries(helper.getWritableDatabase(), table);
        }
        catch(Exception exception)
        {
            return 0L;
        }
    }

    /**
     * Finds the largest _ID by sorting in descending order with a limit of 1. Returns -1 for an
     * empty table, a missing column or any exception.
     */
    private long getLastId(String table)
    {
        Cursor cursor = null;
        try
        {
            String columns[] = {
                "_ID"
            };
            cursor = helper.getWritableDatabase().query(false, table, columns, null, null, null, null, "_ID DESC", "1");
            if(cursor != null && cursor.moveToFirst())
            {
                int columnIndex = cursor.getColumnIndex("_ID");
                if(columnIndex < 0)
                {
                    UmaLog.debug("CountlyDatabase", "[getLastId] cursor.getColumnIndex() returned negative number");
                    return -1L;
                }
                return cursor.getInt(columnIndex);
            }
            // Also reached when the query returns no rows.
            UmaLog.debug("CountlyDatabase", "[getLastId] Failed to query: cursor is null");
            return -1L;
        }
        catch(Exception exception)
        {
            UmaLog.debug("CountlyDatabase", (new StringBuilder()).append("[getLastId] Exception: ").append(exception.getMessage()).toString());
            return -1L;
        }
        finally
        {
            // The cursor is closed on every path, including the early returns.
            if(cursor != null)
                cursor.close();
        }
    }

    /**
     * Caps each table by id range rather than by exact count. Trimming starts only after the row
     * count passes 1000. Any Throwable is logged so that construction still completes.
     */
    private void sweep()
    {
        try
        {
            // Example: 1500 rows with last id 2000 gives a bound of 1000. Rows with ids up to 1000
            // are deleted, leaving at most 1000 rows with the newest ids.
            if(countRows("CONNECTION_TABLE") > 1000L)
                trimTable("CONNECTION_TABLE", 1000L);
            if(countRows("EVENT_TABLE") > 1000L)
                trimTable("EVENT_TABLE", 1000L);
            return;
        }
        catch(Throwable throwable)
        {
            UmaLog.debug("CountlyDatabase", (new StringBuilder()).append("[sweep] ").append(throwable).toString());
        }
    }

    /**
     * Deletes every row whose _ID is at most lastId minus keepCount. Since ids are never reused,
     * this keeps the newest keepCount ids, and fewer rows when there are gaps. If getLastId
     * returns -1, the bound is -1001 and nothing is deleted.
     */
    private void trimTable(String table, long keepCount)
    {
        try
        {
            String args[] = {
                String.valueOf(getLastId(table) - keepCount)
            };
            helper.getWritableDatabase().delete(table, "_ID <= ?", args);
        }
        catch(Exception exception)
        {
            UmaLog.warn("CountlyDatabase", (new StringBuilder()).append("[trim] ").append(table).append(" exception: ").append(exception.getMessage()).toString());
        }
    }

    /**
     * Opening the database can throw. That is logged, and the connection is not stored.
     */
    public void addConnection(String connection)
    {
        try
        {
            addConnection(helper.getWritableDatabase(), connection);
        }
        catch(Exception exception)
        {
            UmaLog.debug("CountlyDatabase", (new StringBuilder()).append("[addConnection] Exception: ").append(exception.getMessage()).toString());
        }
    }

    /**
     * A null event is ignored. A failure to open the database is logged, and the event is not
     * stored.
     */
    public void addEvent(Event event)
    {
        try
        {
            addEvent(helper.getWritableDatabase(), event);
            return;
        }
        catch(Exception exception)
        {
            UmaLog.debug("CountlyDatabase", (new StringBuilder()).append("[addEvent] Exception: ").append(exception.getMessage()).toString());
        }
        return;
    }

    /**
     * Deletes every event row, including rows that getAllEvents could not parse.
     */
    public void clearEvents()
    {
        removeAll("EVENT_TABLE");
    }

    public long getConnectionCount()
    {
        return countRows("CONNECTION_TABLE");
    }

    /**
     * Raw handle for package callers. Unlike the wrappers, it opens the database on first use and
     * can throw.
     */
    SQLiteDatabase getDatabase()
    {
        return helper.getWritableDatabase();
    }

    public long getEventCount()
    {
        return countRows("EVENT_TABLE");
    }

    /**
     * Returns the _VALUE of the lowest _ID, which is the oldest queued connection. Returns null
     * when the table is empty, the query fails or the column is missing. The query has no limit,
     * but only the first row is read.
     */
    public String getFirstConnection()
    {
        Cursor cursor = null;
        try
        {
            String columns[] = {
                "_VALUE"
            };
            cursor = helper.getWritableDatabase().query(false, "CONNECTION_TABLE", columns, null, null, null, null, "_ID ASC", null);
            if(cursor == null)
            {
                UmaLog.debug("CountlyDatabase", "[getFirstConnection] Failed to query: cursor is null");
                return null;
            }
            if(!cursor.moveToFirst())
            {
                UmaLog.debug("CountlyDatabase", "[getFirstConnection] Failure of cursor.moveToFirst().");
                return null;
            }
            int columnIndex = cursor.getColumnIndex("_VALUE");
            if(columnIndex < 0)
            {
                UmaLog.debug("CountlyDatabase", "[getFirstConnection] cursor.getColumnIndex() returned negative number");
                return null;
            }
            return cursor.getString(columnIndex);
        }
        catch(Exception exception)
        {
            UmaLog.debug("CountlyDatabase", (new StringBuilder()).append("[getFirstConnection] Exception: ").append(exception.getMessage()).toString());
            return null;
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
    }

    /**
     * Reads every event row in id order, parses each one as JSON and sorts the list by timestamp.
     * Any exception, including a single malformed row, ends the loop: events parsed so far are
     * returned unsorted and later rows are not read.
     */
    public List<Event> getAllEvents()
    {
        List<Event> list = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            String columns[] = {
                "_VALUE"
            };
            cursor = helper.getWritableDatabase().query(false, "EVENT_TABLE", columns, null, null, null, null, "_ID ASC", null);
            if(cursor == null)
            {
                UmaLog.debug("CountlyDatabase", "[getAllEvent] Failed to query: cursor is null");
                return list;
            }
            if(!cursor.moveToFirst())
            {
                UmaLog.debug("CountlyDatabase", "[getAllEvent] Failure of cursor.moveToFirst().");
                return list;
            }
            int columnIndex = cursor.getColumnIndex("_VALUE");
            if(columnIndex < 0)
            {
                UmaLog.debug("CountlyDatabase", "[getAllEvent] cursor.getColumnIndex() returned negative number");
                return list;
            }
            do
            {
                String value = cursor.getString(columnIndex);
                Event event = Event.fromJson(new JSONObject(value));
                if(event != null)
                    list.add(event);
            } while(cursor.moveToNext());
            // Collections.sort is stable, so events with equal timestamps keep their id order.
            Collections.sort(list, new EventOrderComparator(this));
        }
        catch(Exception exception)
        {
            UmaLog.debug("CountlyDatabase", (new StringBuilder()).append("[getAllEvent] Exception: ").append(exception.getMessage()).toString());
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        return list;
    }

    public boolean removeFirstConnection()
    {
        try
        {
            // The subquery deletes only the row with the smallest _ID. The method returns true
            // even when the table was empty, and false only when the statement throws.
            helper.getWritableDatabase().execSQL("DELETE FROM CONNECTION_TABLE WHERE _ID IN (SELECT _ID FROM CONNECTION_TABLE ORDER BY _ID ASC LIMIT 1)");
            return true;
        }
        catch(Exception exception)
        {
            return false;
        }
    }

    public void removeAll(String table)
    {
        try
        {
            // A null where clause deletes every row in the named table. The table name is used
            // exactly as given.
            helper.getWritableDatabase().delete(table, null, null);
        }
        catch(Exception exception)
        {
            UmaLog.warn("CountlyDatabase", (new StringBuilder()).append("[removeAll] ").append(table).append(" exception: ").append(exception.getMessage()).toString());
        }
    }

    /**
     * Used by the helper's constructor and by the legacy migration's SharedPreferences lookup.
     */
    private final Context context;
    private final CountlyOpenHelper helper;
}
