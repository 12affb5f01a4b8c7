/*
 * Stateless singleton converter that turns a response body into a SkusByGuidResponse.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.Unchecked;

final class SkusByGuidConverter implements ResponseConverter {
    private static final SkusByGuidConverter INSTANCE = new SkusByGuidConverter();

    private SkusByGuidConverter() {
    }

    public static ResponseConverter getInstance() {
        return INSTANCE;
    }

    /**
     * Any failure in the constructor, including its declared IOException and JSONException, is
     * rethrown through Unchecked.asRuntime.
     */
    @Override
    public Object convert(String response) {
        try {
            return new SkusByGuidResponse(response);
        } catch (Throwable t) {
            throw Unchecked.asRuntime(t);
        }
    }
}
