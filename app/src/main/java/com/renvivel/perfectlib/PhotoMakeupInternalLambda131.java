/*
 * Rewrites the captured EffectId with identifiers from a product mapping row: each
 * ProductMappingRow supplies new product and SKU GUIDs, and the remaining values come from the
 * captured EffectId's builder.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda131 implements Function {
    private final EffectId effectId;

    private PhotoMakeupInternalLambda131(EffectId effectId) {
        this.effectId = effectId;
    }

    public static Function create(EffectId effectId) {
        return new PhotoMakeupInternalLambda131(effectId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The GUIDs cross over: the row's SKU GUID fills the product GUID, and its SKU item GUID
        // fills the SKU GUID.
        return EffectId.toBuilder(this.effectId)
                .setProductGuid(((ProductMappingDatabase.ProductMappingRow) obj).getSkuGuid())
                .setSkuGuid(((ProductMappingDatabase.ProductMappingRow) obj).getSkuItemGuid())
                .build();
    }
}
