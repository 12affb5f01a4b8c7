/*
 * Models the Gson-parsed reply that maps SKU GUIDs to product GUIDs: a list of Product entries,
 * each pairing a skuGUID with its productGUID and a modification time. SkuItemGuidsRequests builds
 * the task whose converter produces this type through SkuItemGuidsResponseType.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class GetProductGuidBySkuGuidResponse extends GsonBaseResponse {

    /**
     * Starts as an empty list, so getProducts returns an empty list rather than null when the
     * reply omits the products key.
     */
    private final List<Product> products = Collections.emptyList();

    public List<Product> getProducts() {
        return products;
    }

    @Gsonlizable
    public static final class Product {

        private final String productGUID = null;

        private final String skuGUID;

        private final long productLastModified;

        /**
         * Defaults are an empty skuGUID and -1 for productLastModified, while productGUID stays
         * null unless the reply supplies one, so callers of getProductGUID must handle null.
         */
        public Product() {
            skuGUID = "";
            productLastModified = -1L;
        }

        public String getProductGUID() {
            return productGUID;
        }

        public String getSkuGUID() {
            return skuGUID;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper("GetProductGuidBySkuGuidResponse$Product")
                    .add("productGUID", productGUID)
                    .add("skuGUID", skuGUID)
                    .add("productLastModified", productLastModified)
                    .toString();
        }
    }
}
