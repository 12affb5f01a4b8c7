/*
 * RxJava Function that joins a captured EffectId with each emitted
 * ProductMappingDatabase.ProductMappingRow through the static MakeupCamInternal.withMappedIds, so
 * it holds no MakeupCamInternal instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda110 implements Function {
    private final EffectId effectId;

    private MakeupCamInternalLambda110(EffectId effectId) {
        this.effectId = effectId;
    }

    public static Function create(EffectId effectId) {
        return new MakeupCamInternalLambda110(effectId);
    }

    @Override
    public Object apply(Object row) throws Exception {
        // The EffectId comes first and the row second in the call.
        return MakeupCamInternal.withMappedIds(this.effectId, (ProductMappingDatabase.ProductMappingRow) row);
    }
}
