/*
 * Combines the captured VtoSetting with each ProductMappingRow emitted upstream by calling
 * PhotoMakeupInternal.getVtoSettingWithBuilder, producing the setting that continues down the
 * stream.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda137 implements Function {
    private final VtoSetting setting;

    private PhotoMakeupInternalLambda137(VtoSetting vtoSetting) {
        this.setting = vtoSetting;
    }

    public static Function create(VtoSetting vtoSetting) {
        return new PhotoMakeupInternalLambda137(vtoSetting);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The same captured setting object is used for every row this function receives.
        return PhotoMakeupInternal.getVtoSettingWithBuilder(this.setting, (ProductMappingDatabase.ProductMappingRow) obj);
    }
}
