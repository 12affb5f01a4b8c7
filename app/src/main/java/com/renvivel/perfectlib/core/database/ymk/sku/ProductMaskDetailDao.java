/*
 * Keeps the ProductMaskDetail table, one row per product GUID, SKU GUID and feature type, behind
 * the shared YmkTableDao base and its single instance. ProductSku objects go in through
 * toContentValues and come back out through readProductMaskDetail. Queries and deletes by product
 * GUID use the inherited text-column helpers. hasSkuGuid answers an existence check with its own
 * COUNT query in hasRow, and it logs and rethrows any failure unchecked.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.List;

public final class ProductMaskDetailDao extends YmkTableDao
{
    public static final ProductMaskDetailDao instance = new ProductMaskDetailDao();

    private ProductMaskDetailDao()
    {
        super("ProductMaskDetailDao", "ProductMaskDetail", Contract.ProductMaskDetail.columns);
    }

    @Override
    protected ContentValues toContentValues(Object obj)
    {
        return toContentValues((ProductSku) obj);
    }

    @Override
    protected Object fromCursor(Cursor cursor)
    {
        return readProductMaskDetail(cursor);
    }

    protected ContentValues toContentValues(ProductSku entity)
    {
        final ContentValues values = new ContentValues();
        values.put("productGuid", entity.getProductGuid());
        values.put("skuGuid", entity.getSkuGuid());
        values.put("lastModified", entity.getLastModified());
        values.put("featureType", entity.getFeatureType());
        return values;
    }

    public List<String> getSkuGuids(SQLiteDatabase database, String productGuid)
    {
        return getStringsByColumn(database, "skuGuid", "productGuid", productGuid);
    }

    public void deleteByProductGuid(SQLiteDatabase database, String productGuid)
    {
        deleteByTextColumn(database, "productGuid", productGuid);
    }

    protected ProductSku readProductMaskDetail(Cursor cursor)
    {
        // Each column is looked up by name for every row. A NULL text value fails the builder's
        // non-null check and an empty one fails the ProductSku constructor, so a bad row throws
        // instead of giving a partial record.
        final String productGuid = cursor.getString(cursor.getColumnIndex("productGuid"));
        final String skuGuid = cursor.getString(cursor.getColumnIndex("skuGuid"));
        final long lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
        final String featureType = cursor.getString(cursor.getColumnIndex("featureType"));
        return ProductSku
                .newBuilder()
                .setProductGuid(productGuid)
                .setSkuGuid(skuGuid)
                .setLastModified(lastModified)
                .setFeatureType(featureType)
                .build();
    }

    public boolean hasSkuGuid(SQLiteDatabase database, String skuGuid)
    {
        // Null arguments are rejected before the query, so the catch below only sees failures from
        // the query itself.
        Objects.requireNonNull(database);
        Objects.requireNonNull(skuGuid);

        try
        {
            return hasRow(database, "skuGuid", skuGuid);
        }
        catch (Throwable e)
        {
            Log.error("ProductMaskDetailDao", "[hasSkuGuid] failed", e);
            throw Unchecked.asRuntime(e);
        }
    }

    private static boolean hasRow(SQLiteDatabase database, String column, String id)
    {
        Cursor cursor = null;
        try
        {
            StringBuilder sb = new StringBuilder();
            // With column skuGuid this builds SELECT COUNT(*) FROM ProductMaskDetail WHERE
            // skuGuid=? LIMIT 1. The id is bound through the selection arguments, while the column
            // name is spliced into the text.
            String query = sb
                    .append("SELECT COUNT(*) FROM ")
                    .append("ProductMaskDetail")
                    .append(" WHERE ")
                    .append(column)
                    .append("=?")
                    .append(" LIMIT 1")
                    .toString();

            cursor = database.rawQuery(query, new String[]{id});

            // A cursor that DbUtility.isValid rejects counts as no match, not as an error.
            if (!DbUtility.isValid(cursor))
            {
                return false;
            }

            cursor.moveToFirst();
            // COUNT(*) yields a single row with one column, so a count of 3 gives true and a count
            // of 0 gives false.
            return cursor.getInt(0) > 0;
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }
}
