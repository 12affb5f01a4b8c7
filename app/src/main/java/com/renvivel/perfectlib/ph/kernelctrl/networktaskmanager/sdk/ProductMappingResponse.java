/*
 * Models the product-mapping reply as a list of mappings. Each mapping links a SKU guid to a
 * product id and lists item references, and each reference pairs a SKU item guid with a shadetId
 * value.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public class ProductMappingResponse extends GsonBaseResponse
{

    private final List<ProductMapping> result = Collections.emptyList();

    private ProductMappingResponse()
    {
    }

    /**
     * Returns the field without an unmodifiable wrapper, unlike the SKU-set responses; an absent
     * result key yields the empty default.
     */
    public List<ProductMapping> getResult()
    {
        return result;
    }

    @Gsonlizable
    public static final class ProductMapping
    {
        public final String skuGUID;

        public final String productId;

        public final List<ProductItemRef> items;

        private ProductMapping()
        {
            skuGUID = "";
            productId = "";
            items = Collections.emptyList();
        }
    }

    @Gsonlizable
    public static final class ProductItemRef
    {

        public final String skuItemGUID;

        public final String shadetId;

        private ProductItemRef()
        {
            skuItemGUID = "";
            shadetId = "";
        }
    }
}
