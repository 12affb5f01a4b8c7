/*
 * Wraps a static mapping step, bound to one VtoSetting, as a reactive Function so each emitted row
 * is converted through it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Maps each ProductMappingRow using the VtoSetting captured at creation. It holds no
 * HandVtoApplierImpl reference.
 */
final /* synthetic */ class HandVtoApplierImpl$$Lambda$29 implements Function {
    private final VtoSetting arg$1;

    private HandVtoApplierImpl$$Lambda$29(VtoSetting vtoSetting) {
        this.arg$1 = vtoSetting;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException for any input that is not a ProductMappingRow.
        return NailVtoApplierBase.applyMapping(this.arg$1, (ProductMappingDatabase.ProductMappingRow) obj);
    }

    /**
     * Each call returns a new instance, since each one holds its own setting.
     */
    public static Function lambdaFactory$(VtoSetting vtoSetting) {
        return new HandVtoApplierImpl$$Lambda$29(vtoSetting);
    }
}
