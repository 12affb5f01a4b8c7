/*
 * Models the Gson-parsed reply to a product type query: a list of ProductEntry values, each
 * holding a product GUID and its last-modified time, produced through ProductTypeResponseType in
 * ProductRequests.createProductTypeTask.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class ProductTypeResponse extends GsonBaseResponse {

    private final List<ProductEntry> products = Collections.emptyList();

    public List<ProductEntry> getProducts() {
        return products;
    }

    @Gsonlizable
    public static final class ProductEntry {

        private final String productGUID;

        private final long lastModified;

        /**
         * An empty GUID and -1 remain when the reply omits those fields.
         */
        public ProductEntry() {
            productGUID = "";
            lastModified = -1L;
        }

        public String getProductGUID() {
            return productGUID;
        }

        public long getLastModified() {
            return lastModified;
        }
    }
}
