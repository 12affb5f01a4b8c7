/*
 * Holds a product GUID, its last-modified time and a feature type, with both strings checked to be
 * non-empty. Records come from the builder, either directly or through create, which copies the
 * GUID and time from a ProductTypeResponse entry and adds the feature type. buildList maps a whole
 * list of entries through ProductMaskInfoMapper and blocks until the results are collected. A null
 * GUID or feature type fails in its setter, and an empty one fails in the constructor.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.text.TextUtils;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.io.reactivex.Observable;

import java.util.List;

/**
 * Per-product mask entry: product GUID, last-modified time and the feature type it was fetched
 * for.
 */
public final class YmkSkuRecord
{
    private final String productGuid;
    private final long lastModified;
    private final String featureType;

    /**
     * getProductGUID must return non-empty text or build throws. For example, null fails
     * requireNonNull and "" fails checkState.
     */
    public static YmkSkuRecord create(ProductTypeResponse.ProductEntry productEntry, String featureType)
    {
        return newBuilder()
                .setProductGuid(productEntry.getProductGUID())
                .setLastModified(productEntry.getLastModified())
                .setFeatureType(featureType)
                .build();
    }

    /**
     * Maps each entry through ProductMaskInfoMapper, so the output holds one record per input
     * entry, in the same order as the mapper sees them.
     */
    public static List<YmkSkuRecord> buildList(
            List<ProductTypeResponse.ProductEntry> productEntries, String featureType)
    {
        // An empty input list gives an empty stream, so the result is an empty list rather than
        // null.
        Observable<ProductTypeResponse.ProductEntry> productEntryObservable = Observable.fromIterable(productEntries);

        // blockingGet waits on the calling thread and rethrows any error raised while mapping. A
        // single entry that fails the builder checks therefore makes the whole call throw instead
        // of returning a partial list.
        return (List) productEntryObservable
                .map(ProductMaskInfoMapper.create(featureType))
                .toList()
                .blockingGet();
    }

    public static ProductMaskInfoBuilder newBuilder()
    {
        return new ProductMaskInfoBuilder();
    }

    public String getProductGuid()
    {
        return productGuid;
    }

    public long getLastModified()
    {
        return lastModified;
    }

    public String getFeatureType()
    {
        return featureType;
    }

    /**
     * Builder strings start as "", so leaving productGuid or featureType unset leaves them empty
     * at these checks. lastModified defaults to -1.
     */
    private YmkSkuRecord(ProductMaskInfoBuilder builder)
    {
        // TextUtils.isEmpty is also true for null, but the setters already reject null, so in
        // practice only "" is caught here.
        Preconditions.checkState(!TextUtils.isEmpty(builder.productGuid), "productGuid can't be empty");
        Preconditions.checkState(!TextUtils.isEmpty(builder.featureType), "featureType can't be empty");

        productGuid = builder.productGuid;
        lastModified = builder.lastModified;
        featureType = builder.featureType;
    }

    public static final class ProductMaskInfoBuilder
    {
        private String productGuid = "";
        private long lastModified = -1;
        private String featureType = "";

        public ProductMaskInfoBuilder setProductGuid(String productGuid)
        {
            this.productGuid = Objects.requireNonNull(productGuid);
            return this;
        }

        public ProductMaskInfoBuilder setLastModified(long lastModified)
        {
            this.lastModified = lastModified;
            return this;
        }

        public ProductMaskInfoBuilder setFeatureType(String featureType)
        {
            this.featureType = Objects.requireNonNull(featureType);
            return this;
        }

        public YmkSkuRecord build()
        {
            return new YmkSkuRecord(this);
        }
    }
}
