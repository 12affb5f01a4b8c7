/*
 * A Consumer that receives a palette guid and applies a SKU with the held product, SKU and pattern
 * guids and callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

final class MakeupVideoSourceImplLambda2 implements Consumer {
    private final MakeupVideoSourceImpl impl;
    private final String productGuid;
    private final String skuGuid;
    private final String patternGuid;
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda2(MakeupVideoSourceImpl impl, String productGuid, String skuGuid, String patternGuid, ProgressResultCallback callback) {
        this.impl = impl;
        this.productGuid = productGuid;
        this.skuGuid = skuGuid;
        this.patternGuid = patternGuid;
        this.callback = callback;
    }

    /**
     * The consumed value is passed last and is reordered into applySku's palette slot; a
     * non-String value fails the cast with ClassCastException.
     */
    @Override
    public void accept(Object obj) throws Exception {
        MakeupVideoSourceImpl.access$18300(this.impl, this.productGuid, this.skuGuid, this.patternGuid, this.callback, (String) obj);
    }
}
