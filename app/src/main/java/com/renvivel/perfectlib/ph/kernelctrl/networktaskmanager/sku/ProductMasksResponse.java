/*
 * Models the Gson-parsed reply to a product GUID query: each ProductMask carries a product GUID, a
 * last-modified time and an ItemGuidsMask listing item GUIDs.
 * ProductRequests.createProductGuidsTask produces it through ProductMasksResponseType.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class ProductMasksResponse extends GsonBaseResponse {

    private final List<ProductMask> products = Collections.emptyList();

    public List<ProductMask> getProducts() {
        return products;
    }

    @Gsonlizable
    public static final class ProductMask {
        private final String productGUID;

        private final ItemGuidsMask mask;

        private final long lastModified;

        /**
         * These defaults remain when the reply omits a field: an empty GUID, an empty mask and -1
         * as the last-modified time.
         */
        public ProductMask() {
            productGUID = "";
            mask = new ItemGuidsMask();
            lastModified = -1L;
        }

        public String getProductGUID() {
            return productGUID;
        }

        public ItemGuidsMask getMask() {
            return mask;
        }

        public long getLastModified() {
            return lastModified;
        }
    }

    @Gsonlizable
    public static final class ItemGuidsMask {
        /**
         * Empty by default, so a mask without itemGuids yields an empty list.
         */
        private final List<String> itemGuids = Collections.emptyList();

        public List<String> getItemGuids() {
            return itemGuids;
        }
    }
}
