/*
 * RxJava function used by the flatMap in ProductSku.buildList. It casts the input to a ProductMask
 * and returns an Observable over its mask's item GUIDs, and ProductSkuBuilderMapper maps each of
 * them into a ProductSku that carries the stored guid.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductMasksResponse;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductSkuObservableMapper implements Function
{
    private final String guid;

    private ProductSkuObservableMapper(String guid)
    {
        this.guid = guid;
    }

    public static Function create(String guid)
    {
        return new ProductSkuObservableMapper(guid);
    }

    @Override
    public Object apply(Object skuRecord) throws Exception
    {
        ProductMasksResponse.ProductMask productMask = (ProductMasksResponse.ProductMask) skuRecord;

        return Observable.fromIterable(productMask.getMask().getItemGuids()).map(ProductSkuBuilderMapper.create(productMask, guid));
    }
}
