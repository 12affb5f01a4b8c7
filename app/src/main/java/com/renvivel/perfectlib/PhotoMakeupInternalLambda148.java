/*
 * Builds eye shadow data for each SkuEntity emitted upstream by calling the static
 * PhotoMakeupInternal.createEyeShadowSingleFromSetting. The captured instance is passed explicitly
 * because the target method is static.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda148 implements Function {
    private final PhotoMakeupInternal internal;
    private final VtoSetting setting;

    private PhotoMakeupInternalLambda148(PhotoMakeupInternal photoMakeupInternal, VtoSetting vtoSetting) {
        this.internal = photoMakeupInternal;
        this.setting = vtoSetting;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, VtoSetting vtoSetting) {
        return new PhotoMakeupInternalLambda148(photoMakeupInternal, vtoSetting);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Each entity is paired with the same captured VtoSetting.
        return PhotoMakeupInternal.createEyeShadowSingleFromSetting(this.internal, this.setting, (SkuEntity) obj);
    }
}
