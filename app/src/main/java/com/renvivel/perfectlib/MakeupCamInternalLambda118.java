/*
 * RxJava Function that joins a captured VtoSetting with each emitted
 * ProductMappingDatabase.ProductMappingRow through the static MakeupCamInternal.withMappedIds and
 * returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda118 implements Function {
    private final VtoSetting vtoSetting;

    private MakeupCamInternalLambda118(VtoSetting vtoSetting) {
        this.vtoSetting = vtoSetting;
    }

    public static Function create(VtoSetting vtoSetting) {
        return new MakeupCamInternalLambda118(vtoSetting);
    }

    @Override
    public Object apply(Object row) throws Exception {
        // The VtoSetting is passed first and the row second.
        return MakeupCamInternal.withMappedIds(this.vtoSetting, (ProductMappingDatabase.ProductMappingRow) row);
    }
}
