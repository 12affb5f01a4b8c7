/*
 * Maps YmkSkuRecord objects to the ProductMaskList table through the shared YmkTableDao base and
 * its single instance. Each row holds one product GUID with its last-modified stamp and feature
 * type. Writes flatten a record in toContentValues, and reads rebuild one record per row in
 * readProductMaskInfo. Lookups by GUID or feature type and the delete by GUID all go through the
 * inherited text-column helpers.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.base.Optional;

import java.util.List;

public final class ProductMaskInfoDao extends YmkTableDao
{
    public static final ProductMaskInfoDao instance = new ProductMaskInfoDao();

    private ProductMaskInfoDao()
    {
        super("ProductMaskInfoDao", "ProductMaskList", Contract.ProductMaskList.columns);
    }

    @Override
    protected ContentValues toContentValues(Object obj)
    {
        // Any object other than a YmkSkuRecord fails the cast with ClassCastException.
        return toContentValues((YmkSkuRecord) obj);
    }

    @Override
    protected Object fromCursor(Cursor cursor)
    {
        return readProductMaskInfo(cursor);
    }

    protected ContentValues toContentValues(YmkSkuRecord entity)
    {
        ContentValues values = new ContentValues();
        values.put("productGuid", entity.getProductGuid());
        values.put("lastModified", entity.getLastModified());
        values.put("featureType", entity.getFeatureType());
        return values;
    }

    public Optional<YmkSkuRecord> getProductMaskInfoByGuid(SQLiteDatabase database, String productMaskGuid)
    {
        // When several rows share the GUID, only the first one returned is kept. An empty result
        // becomes Optional.absent() instead of null.
        List<YmkSkuRecord> productMaskInfos = getByTextColumn(database, "productGuid", productMaskGuid);

        return !productMaskInfos.isEmpty()
                ? Optional.of(productMaskInfos.get(0))
                : Optional.<YmkSkuRecord>absent();
    }

    /**
     * Returns the records for the given feature type exactly as the inherited getByTextColumn
     * produces them.
     */
    public List<YmkSkuRecord> getProductMaskInfosByFeatureType(SQLiteDatabase database, String featureType)
    {
        return getByTextColumn(database, "featureType", featureType);
    }

    protected YmkSkuRecord readProductMaskInfo(Cursor cursor)
    {
        final String productGuid = cursor.getString(cursor.getColumnIndex("productGuid"));
        final long lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));
        final String featureType = cursor.getString(cursor.getColumnIndex("featureType"));
        return YmkSkuRecord
                .newBuilder()
                .setProductGuid(productGuid)
                .setLastModified(lastModified)
                .setFeatureType(featureType)
                .build();
    }

    public void deleteByProductGuid(SQLiteDatabase database, String productGuid)
    {
        deleteByTextColumn(database, "productGuid", productGuid);
    }
}
