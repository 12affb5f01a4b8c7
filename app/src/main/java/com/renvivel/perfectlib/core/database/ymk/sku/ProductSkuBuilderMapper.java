/*
 * RxJava function applied to each item GUID of one ProductMask. It builds a ProductSku from the
 * mask's product GUID and last-modified stamp, uses the incoming value cast to String as the SKU
 * GUID, and uses the stored guid as the feature type. A null or empty value fails ProductSku's
 * builder checks.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductMasksResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductSkuBuilderMapper implements Function
{
    private final ProductMasksResponse.ProductMask skuRecord;
    private final String guid;

    private ProductSkuBuilderMapper(ProductMasksResponse.ProductMask skuRecord, String guid)
    {
        this.skuRecord = skuRecord;
        this.guid = guid;
    }

    public static Function create(ProductMasksResponse.ProductMask skuRecord, String guid)
    {
        return new ProductSkuBuilderMapper(skuRecord, guid);
    }

    @Override
    public Object apply(Object skuGuid) throws Exception
    {
        return ProductSku
                .newBuilder()
                .setProductGuid(skuRecord.getProductGUID())
                .setSkuGuid((String) skuGuid)
                .setLastModified(skuRecord.getLastModified())
                .setFeatureType(guid)
                .build();
    }
}
