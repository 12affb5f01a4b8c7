/*
 * Gets the product infos looked up for a set of guids and passes their values to
 * MakeupVideoSourceImpl.access$25000, which finds the held SKU and reports it or fails.
 */
package com.renvivel.perfectlib;

import java.util.ArrayList;
import java.util.Map;

import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

import java.util.List;

final class MakeupVideoSourceImplLambda11 implements SkuHandler.GetProductInfosWithGuidsCallback {
    private final String skuGuid;
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda11(String skuGuid, ProgressResultCallback callback) {
        this.skuGuid = skuGuid;
        this.callback = callback;
    }

    @Override
    public void onComplete(Map productInfos, Map errors) {
        // Only the product infos are searched, and the errors map is not read, so a SKU that
        // failed to load ends as SkuNotFoundException.
        MakeupVideoSourceImpl.access$25000(this.skuGuid, this.callback, new ArrayList<>(productInfos.values()));
    }
}
