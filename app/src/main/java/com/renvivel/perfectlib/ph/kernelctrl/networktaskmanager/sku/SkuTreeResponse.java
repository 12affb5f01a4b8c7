/*
 * Models the Gson-parsed SKU tree reply: a message digest plus a list of SkuEntry values, each a
 * SKU GUID with a last-modified time. SkuRequests.getSkuTreeConverter parses into it via
 * SkuTreeResponseType.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class SkuTreeResponse extends GsonBaseResponse {

    @SerializedName("messagedigest")
    private final String messageDigest;

    private final List<SkuEntry> skus;

    /**
     * These defaults remain when the reply omits messagedigest or skus.
     */
    SkuTreeResponse() {
        messageDigest = "";
        skus = Collections.emptyList();
    }

    public String getMessageDigest() {
        // Passed through Nulls.emptyIfNull because an explicit null in the JSON would still
        // overwrite the empty default.
        return Nulls.emptyIfNull(messageDigest);
    }

    public List<SkuEntry> getSkus() {
        return skus;
    }

    @Gsonlizable
    public static final class SkuEntry {
        @SerializedName("skuGUID")
        private final String skuGuid;

        private final long lastModified;

        SkuEntry() {
            skuGuid = "";
            lastModified = -1L;
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        @Override
        public String toString() {
            return "skuGuid=" + skuGuid;
        }
    }
}
