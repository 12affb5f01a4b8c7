/*
 * Receives the product ids of the applied effects and reports them to a ProgressResultCallback as
 * Makeup entries, or forwards a failure as an error.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.videoconsultsdk.api.Makeup;
import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

import java.util.List;

class MakeupVideoSourceImplClosure3 implements VtoApplier.ProductIdCallback {
    ProgressResultCallback callback;

    MakeupVideoSourceImplClosure3(MakeupVideoSourceImpl makeupVideoSourceImpl, ProgressResultCallback progressResultCallback) {
        this.callback = progressResultCallback;
    }

    @Override
    public void onSuccess(List<ProductId> productIds) {
        // Each ProductId becomes a Makeup of feature type, product, SKU, palette, pattern and sub
        // type name. blockingGet builds the whole list in input order before complete runs, and an
        // empty input gives an empty list.
        this.callback.complete(Observable.fromIterable(productIds).map(productId -> {
            PerfectEffect perfectEffect = productId.effectId.effect;
            String featureType = perfectEffect.beautyMode.getFeatureType()
                    .toString();
            String subType = perfectEffect.itemSubType.getName();
            EffectId effectId = productId.effectId;
            return new Makeup(featureType, productId.effectId.getProductGuid(), effectId.skuGuid,
                    effectId.getPaletteGuid(), productId.effectId.getPatternGuid(), subType);
        }).toList()
                .blockingGet());
    }

    @Override
    public void onFailure(Throwable t) {
        this.callback.error(t);
    }
}
