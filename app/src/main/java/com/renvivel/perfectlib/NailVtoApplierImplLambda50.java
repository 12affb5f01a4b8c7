/*
 * Function that maps each product mapping row emitted by a stream through
 * NailVtoApplierBase.applyMapping, using the VtoSetting captured at construction, and emits that
 * method's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class NailVtoApplierImplLambda50 implements Function {
    private final VtoSetting setting;

    private NailVtoApplierImplLambda50(VtoSetting setting) {
        this.setting = setting;
    }

    public static Function of(VtoSetting setting) {
        return new NailVtoApplierImplLambda50(setting);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return NailVtoApplierBase.applyMapping(this.setting, (ProductMappingDatabase.ProductMappingRow) obj);
    }
}
