/*
 * Function that combines a captured VtoSetting with each ProductMappingDatabase.ProductMappingRow
 * through the static MakeupCamInternal.withMappedIds. Because that call is static, this class
 * holds no MakeupCamInternal reference.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda136 implements Function {
    private final VtoSetting setting;

    private MakeupCamInternalLambda136(VtoSetting setting) {
        this.setting = setting;
    }

    public static Function create(VtoSetting setting) {
        return new MakeupCamInternalLambda136(setting);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A stream element that is not a ProductMappingRow throws ClassCastException before
        // withMappedIds runs.
        return MakeupCamInternal.withMappedIds(this.setting, (ProductMappingDatabase.ProductMappingRow) o);
    }
}
