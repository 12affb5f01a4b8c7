/*
 * Maps each product mapping row to PhotoMakeupInternal.getVtoSettingWithBuilder, combining the row
 * with the VtoSetting captured at creation. The same setting is reused for every row this function
 * receives, and any input that is not a row fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;

final class PhotoMakeupInternalLambda156 implements Function {
    private final VtoSetting setting;

    private PhotoMakeupInternalLambda156(VtoSetting setting) {
        this.setting = setting;
    }

    public static Function create(VtoSetting setting) {
        return new PhotoMakeupInternalLambda156(setting);
    }

    @Override public Object apply(Object input) throws Exception {
        return PhotoMakeupInternal.getVtoSettingWithBuilder(setting, (ProductMappingDatabase.ProductMappingRow) input);
    }
}
