/*
 * Wraps CountlyDatabase for the rest of the package and creates it on first use with
 * double-checked locking, so construction, with its sweep and any migration, happens once. Writes
 * and the read-then-clear drain are synchronized on this object; counts and first-connection reads
 * are not. Counts are narrowed from long to int.
 */
package com.renvivel.uma.countly;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

class CountlyStorage
{

    CountlyStorage(Context context1)
    {
        // Rejects a null context up front, because the database is built from it later.
        if(context1 == null)
        {
            throw new IllegalArgumentException("must provide valid context");
        } else
        {
            context = context1;
            return;
        }
    }

    synchronized void addConnection(String connection)
    {
        getDatabase().addConnection(connection);
    }

    int getConnectionCount()
    {
        return (int)getDatabase().getConnectionCount();
    }

    public CountlyDatabase getDatabase()
    {
        // The volatile field lets this unlocked check see a fully built instance. The second check
        // under the lock stops two threads from both constructing one.
        if(database == null)
        {
            synchronized(this)
            {
                if(database == null)
                    database = new CountlyDatabase(context);
            }
        }
        return database;
    }

    int getEventCount()
    {
        return (int)getDatabase().getEventCount();
    }

    String getFirstConnection()
    {
        return getDatabase().getFirstConnection();
    }

    boolean hasNoConnections()
    {
        return getDatabase().getConnectionCount() == 0L;
    }

    /**
     * Synchronized with addEvent, so an event cannot be inserted between the read and the clear
     * and then be deleted without being returned. The table is cleared only when at least one
     * event was read.
     */
    synchronized List<Event> drainEvents()
    {
        List<Event> list = getDatabase().getAllEvents();
        if(!list.isEmpty())
            getDatabase().clearEvents();
        return list;
    }

    synchronized boolean removeFirstConnection()
    {
        return getDatabase().removeFirstConnection();
    }

    SQLiteDatabase getWritableDatabase()
    {
        return getDatabase().getDatabase();
    }

    synchronized void addEvent(String key, Map<String, String> segmentation, int count, double sum, EventTime time)
    {
        // A null or empty key throws before anything is stored. The timestamp and offset come from
        // time.
        if(key == null || key.length() == 0)
            throw new IllegalArgumentException("valid key required");
        getDatabase().addEvent(new Event(key, segmentation, count, sum, time.getTimestamp(), time.getOffset()));
    }

    private final Context context;
    private volatile CountlyDatabase database;
}
