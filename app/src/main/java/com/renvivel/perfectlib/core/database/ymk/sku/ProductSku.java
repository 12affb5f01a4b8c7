/*
 * Immutable record that links a product GUID to one SKU GUID, with a last-modified stamp and a
 * feature type, and it can only be built through ProductSkuBuilder. buildList expands ProductMask
 * entries from the server into these records. ProductSkuObservableMapper flat-maps each mask into
 * one ProductSku per item GUID of its mask, and the results are gathered into a list
 * synchronously.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.text.TextUtils;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductMasksResponse;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.io.reactivex.Observable;

import java.util.List;

public final class ProductSku
{
    private final String productGuid;
    private final String skuGuid;
    private final long lastModified;
    private final String featureType;

    public static List<ProductSku> buildList(
            List<ProductMasksResponse.ProductMask> skuRecordList, String featureType)
    {
        Observable<ProductMasksResponse.ProductMask> productMaskObservable = Observable.fromIterable(skuRecordList);

        // blockingGet waits for the whole stream to finish. Masks with 3 and 2 item GUIDs give the
        // caller 5 records, and an empty input list gives an empty list. The raw cast is needed
        // because the mappers are untyped Functions.
        return (List) productMaskObservable
                .flatMap(ProductSkuObservableMapper.create(featureType))
                .toList()
                .blockingGet();
    }

    public static ProductSkuBuilder newBuilder()
    {
        return new ProductSkuBuilder();
    }

    public String getProductGuid()
    {
        return productGuid;
    }

    public String getSkuGuid()
    {
        return skuGuid;
    }

    public long getLastModified()
    {
        return lastModified;
    }

    public String getFeatureType()
    {
        return featureType;
    }

    private ProductSku(ProductSkuBuilder builder)
    {
        // The builder starts each string as the empty string, so any setter that was never called
        // fails here with IllegalStateException. lastModified is not checked and stays -1 if it is
        // never set.
        Preconditions.checkState(!TextUtils.isEmpty(builder.productGuid), "productGuid can't be empty");
        Preconditions.checkState(!TextUtils.isEmpty(builder.skuGuid), "skuGuid can't be empty");
        Preconditions.checkState(!TextUtils.isEmpty(builder.featureType), "featureType can't be empty");

        productGuid = builder.productGuid;
        skuGuid = builder.skuGuid;
        lastModified = builder.lastModified;
        featureType = builder.featureType;
    }

    public static final class ProductSkuBuilder
    {
        private String productGuid = "";
        private String skuGuid = "";
        private long lastModified = -1;
        private String featureType = "";

        public ProductSkuBuilder setProductGuid(String productGuid)
        {
            this.productGuid = Objects.requireNonNull(productGuid);
            return this;
        }

        public ProductSkuBuilder setSkuGuid(String skuGuid)
        {
            this.skuGuid = Objects.requireNonNull(skuGuid);
            return this;
        }

        public ProductSkuBuilder setLastModified(long lastModified)
        {
            this.lastModified = lastModified;
            return this;
        }

        public ProductSkuBuilder setFeatureType(String featureType)
        {
            this.featureType = Objects.requireNonNull(featureType);
            return this;
        }

        public ProductSku build()
        {
            return new ProductSku(this);
        }
    }
}
