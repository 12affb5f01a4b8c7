/*
 * Models the reply of a SKU-set list request as a result list of items. Each item gives a set's
 * id, read from the JSON key guid, its type and a boxed modification time, and Gson writes these
 * over the constructor defaults.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class SkuSetListResponse extends GsonBaseResponse
{
    private final List<SkuSetItem> result = Collections.emptyList();

    public List<SkuSetItem> getResult()
    {
        return Collections.unmodifiableList(result);
    }

    @Gsonlizable
    public static final class SkuSetItem
    {
        @SerializedName("guid")
        public final String skuSetId;
        public final String type;
        /**
         * Because the type is a boxed Long, an explicit JSON null is stored as null rather than
         * skipped.
         */
        public final Long lastModified;

        // Assigned here so Gson-filled values are not replaced by inlined constants.
        SkuSetItem()
        {
            skuSetId = "";
            type = "";
            lastModified = 0L;
        }
    }
}
