/*
 * Reads and writes ConditionalInfo rows, each a GUID paired with an Info text, through one shared
 * instance whose private constructor passes the table name and Contract columns to YmkTableDao.
 * getByGuids builds an IN clause from the escaped GUID list and hands it to queryWhere, which runs
 * the query, turns the cursor into records with readList, and closes the cursor whether or not the
 * query succeeds. Row conversion goes through the Object-typed overrides, which delegate to the
 * typed toContentValues and fromCursor2.
 */
package com.renvivel.perfectlib.core.database.ymk.conditionalinfo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;

import java.util.List;

public final class ConditionalInfoDao extends YmkTableDao
{
    public static final ConditionalInfoDao INSTANCE = new ConditionalInfoDao();

    private ConditionalInfoDao()
    {
        super("ConditionalInfoDao", "ConditionalInfo", Contract.ConditionalInfo.columns);
    }

    private List<ConditionalInfoRecord> queryWhere(SQLiteDatabase database, String whereClause)
    {
        Cursor cursor = null;
        try
        {
            cursor = database.query(
                    "ConditionalInfo",
                    Contract.ConditionalInfo.columns,
                    whereClause,
                    null,
                    null,
                    null,
                    null,
                    null);
            return readList(cursor);
        }
        catch (Throwable t)
        {
            Log.error("ConditionalInfoDao", "getByGuids", t);
            // A failure is logged and rethrown unchecked, so callers see an exception rather than
            // an empty list.
            throw Unchecked.asRuntime(t);
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    @Override
    protected ContentValues toContentValues(Object o)
    {
        // The cast throws ClassCastException if anything other than a ConditionalInfoRecord
        // reaches this hook.
        return toContentValues((ConditionalInfoRecord) o);
    }

    @Override
    protected Object fromCursor(Cursor cursor)
    {
        return fromCursor2(cursor);
    }

    protected ContentValues toContentValues(ConditionalInfoRecord record)
    {
        ContentValues cv = new ContentValues();
        cv.put("GUID", record.guid);
        cv.put("Info", record.info);
        return cv;
    }

    public List<ConditionalInfoRecord> getByGuids(
            @NonNull SQLiteDatabase database,
            @NonNull List<String> guids)
    {
        // The GUIDs are written into the WHERE text instead of being bound as selection arguments,
        // so their quoting depends on DbUtility.escapeList.
        return queryWhere(database, "GUID IN (" + DbUtility.escapeList(guids) + ")");
    }

    protected ConditionalInfoRecord fromCursor2(Cursor cursor)
    {
        final String guid = readString(cursor, "GUID");
        final String info = readString(cursor, "Info");
        // Both builder setters reject null, so if readString yields null for either column, this
        // throws instead of producing a record.
        return ConditionalInfoRecord.builder()
                .setGuid(guid)
                .setInfo(info)
                .build();
    }
}
