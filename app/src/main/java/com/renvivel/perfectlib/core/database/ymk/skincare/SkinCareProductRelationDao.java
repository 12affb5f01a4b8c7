/*
 * Stores and reads SkinCareProductRelation rows in the SkinCare3ProductRelation table through the
 * shared YmkTableDao base, reached through the single instance. toContentValues maps a relation
 * onto the ProductId and ReferencedId columns. fromCursor rebuilds a relation through
 * readRelation, whose builder rejects a null column value.
 */
package com.renvivel.perfectlib.core.database.ymk.skincare;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.List;

public final class SkinCareProductRelationDao extends YmkTableDao
{
    public static final SkinCareProductRelationDao instance = new SkinCareProductRelationDao();

    private SkinCareProductRelationDao()
    {
        super("SkinCare3ProductRelationDao",
                "SkinCare3ProductRelation",
                Contract.SkinCare3ProductRelation.columns);
    }

    /**
     * Any object other than a SkinCareProductRelation fails the cast with ClassCastException.
     */
    @Override
    protected ContentValues toContentValues(Object obj)
    {
        return toContentValues((SkinCareProductRelation) obj);
    }

    @Override
    protected Object fromCursor(Cursor cursor)
    {
        return readRelation(cursor);
    }


    protected ContentValues toContentValues(SkinCareProductRelation entity)
    {
        ContentValues values = new ContentValues();
        values.put("ProductId", entity.productId);
        values.put("ReferencedId", entity.referencedId);
        return values;
    }

    public List<String> getReferencedProductIds(SQLiteDatabase database, String productId)
    {
        // Collects the ReferencedId column of the rows whose ProductId equals the given id. A null
        // id is rejected up front instead of being handed to the inherited query.
        return getStringsByColumn(database,
                "ReferencedId",
                "ProductId",
                Objects.requireNonNull(productId));
    }

    protected SkinCareProductRelation readRelation(Cursor cursor)
    {
        final String productId = readString(cursor, "ProductId");
        final String referencedId = readString(cursor, "ReferencedId");

        return SkinCareProductRelation
                .newBuilder()
                .setProductId(productId)
                .setReferencedId(referencedId)
                .build();
    }
}
