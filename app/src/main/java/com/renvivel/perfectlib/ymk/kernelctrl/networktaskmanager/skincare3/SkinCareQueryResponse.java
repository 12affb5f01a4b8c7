/*
 * Gson model for the reply to the skincare detection features query.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.skincare3;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@Gsonlizable
public final class SkinCareQueryResponse extends GsonBaseResponse {

    /**
     * Stays null when the body carries no result object, so callers must check it before use.
     */
    public final SkinCareQueryResult result = null;

    @Gsonlizable
    public static class SkinCareQueryResult {

        public final long lastModified;
        public final List<String> features = Collections.emptyList();
        public final Map<String, String> featureColor = Collections.emptyMap();

        /**
         * Gson runs this no-arg constructor, so any field the body omits keeps its default:
         * lastModified stays -1, and features and featureColor stay empty, immutable collections.
         */
        public SkinCareQueryResult() {
            this.lastModified = -1;
        }

    }
}
