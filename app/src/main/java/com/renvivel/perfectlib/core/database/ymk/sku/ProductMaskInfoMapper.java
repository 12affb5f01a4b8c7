/*
 * RxJava function that turns each ProductTypeResponse.ProductEntry it receives into a YmkSkuRecord
 * through YmkSkuRecord.create, passing the guid fixed at creation. Input of any other type fails
 * the cast with ClassCastException.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductMaskInfoMapper implements Function
{
    private final String guid;

    private ProductMaskInfoMapper(String guid)
    {
        this.guid = guid;
    }

    public static Function create(String guid)
    {
        return new ProductMaskInfoMapper(guid);
    }

    @Override
    public Object apply(Object productTypeEntry) throws Exception
    {
        ProductTypeResponse.ProductEntry productEntry = (ProductTypeResponse.ProductEntry) productTypeEntry;

        return YmkSkuRecord.create(productEntry, guid);
    }
}
