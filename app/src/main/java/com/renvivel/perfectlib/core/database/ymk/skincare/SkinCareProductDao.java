/*
 * Persists skin care product records in the SkinCare3Product table through the shared YmkTableDao
 * base, which is reached through the single instance. Writes go through toContentValues, which
 * flattens a SkinCareProductResult into the ProductId, Payload and LastModified columns. Reads go
 * through fromCursor and readProduct, which rebuild one result per row with the builder. A lookup
 * by a list of ids builds an IN clause and runs it through queryProducts, which owns the cursor
 * for the whole read.
 */
package com.renvivel.perfectlib.core.database.ymk.skincare;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.List;

public final class SkinCareProductDao extends YmkTableDao
{
    public static final SkinCareProductDao instance = new SkinCareProductDao();

    private SkinCareProductDao()
    {
        super("SkinCareProductDao", "SkinCare3Product", Contract.SkinCare3Product.columns);
    }

    /**
     * The base class calls this for writes, and any object other than a SkinCareProductResult
     * fails the cast with ClassCastException.
     */
    @Override
    protected ContentValues toContentValues(Object obj)
    {
        return toContentValues((SkinCareProductResult) obj);
    }

    @Override
    protected Object fromCursor(Cursor cursor)
    {
        return readProduct(cursor);
    }

    protected ContentValues toContentValues(SkinCareProductResult entity)
    {
        ContentValues values = new ContentValues();
        values.put("ProductId", entity.productId);
        values.put("Payload", entity.payload);
        values.put("LastModified", entity.lastModified);
        return values;
    }

    public void deleteByProductId(SQLiteDatabase database, String productId)
    {
        deleteByTextColumn(database, "ProductId", productId);
    }

    public List<SkinCareProductResult> getProductsByIds(
            SQLiteDatabase database, List<String> productIds)
    {
        // DbUtility.escapeList turns the ids into the IN list instead of binding them as
        // arguments, so the where text is complete before the query runs.
        String where = "ProductId IN (" + DbUtility.escapeList(productIds) + ")";
        return queryProducts(database, where);
    }

    private List<SkinCareProductResult> queryProducts(SQLiteDatabase database, String where)
    {
        Cursor cursor = null;
        try
        {
            cursor = database.query("SkinCare3Product", Contract.SkinCare3Product.columns,
                    where, null, null, null, null, null);
            // The list is built in full here, before the finally block closes the cursor.
            return readList(cursor);
        }
        catch (Throwable e)
        {
            Log.error("SkinCareProductDao", "getProductsById", e);
            // Any failure, checked or not, is logged and rethrown unchecked, so callers never have
            // to handle a checked exception.
            throw Unchecked.asRuntime(e);
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    protected SkinCareProductResult readProduct(Cursor cursor)
    {
        final String productId = readString(cursor, "ProductId");
        final String payload = readString(cursor, "Payload");
        final long lastModified = readLong(cursor, "LastModified");

        return SkinCareProductResult
                .newBuilder()
                .setProductId(productId)
                .setPayload(payload)
                .setLastModified(lastModified)
                .build();
    }

    public List<String> getAllProductIds(SQLiteDatabase database)
    {
        return getStringsByColumn(database, "ProductId", null, null);
    }
}
