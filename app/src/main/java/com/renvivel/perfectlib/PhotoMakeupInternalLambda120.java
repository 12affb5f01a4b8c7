/*
 * Rx Function that copies the captured EffectId through its builder and fills in two guids from
 * each emitted ProductMappingRow; every other field keeps the captured EffectId's value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Mapper that pairs the captured EffectId with each emitted EffectRecord.
 */
final class PhotoMakeupInternalLambda120 implements Function {
    private final EffectId effectId;

    private PhotoMakeupInternalLambda120(EffectId effectId) {
        this.effectId = effectId;
    }

    public static Function create(EffectId effectId) {
        return new PhotoMakeupInternalLambda120(effectId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The guids are crossed: the row's SKU guid becomes the product guid and its SKU item guid
        // becomes the SKU guid, so keep this pairing when editing.
        return EffectId.toBuilder(this.effectId)
                .setProductGuid(((ProductMappingDatabase.ProductMappingRow) obj).getSkuGuid())
                .setSkuGuid(((ProductMappingDatabase.ProductMappingRow) obj).getSkuItemGuid())
                .build();
    }
}
