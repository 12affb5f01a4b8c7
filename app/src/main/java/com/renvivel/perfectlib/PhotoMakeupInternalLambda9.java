/*
 * Builds a look configuration on demand. On call it first prepares the look's effects against the
 * PhotoMakeupInternal's liveSettingCtrl, then asks the captured ApplyEffectCtrl for a
 * configuration builder seeded with the look, the PhotoMakeupInternalLambda158 singleton and a
 * function made from the look's effect map, and returns what build gives.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda9 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final YMKPrimitiveData.Look look;
    private final ApplyEffectCtrl applyEffectCtrl;

    private PhotoMakeupInternalLambda9(PhotoMakeupInternal photoMakeupInternal, YMKPrimitiveData.Look look, ApplyEffectCtrl applyEffectCtrl) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.look = look;
        this.applyEffectCtrl = applyEffectCtrl;
    }

    public static Callable of(PhotoMakeupInternal photoMakeupInternal, YMKPrimitiveData.Look look, ApplyEffectCtrl applyEffectCtrl) {
        return new PhotoMakeupInternalLambda9(photoMakeupInternal, look, applyEffectCtrl);
    }

    @Override
    public Object call() throws Exception {
        // Runs before the builder is made, so whatever prepareEffectsOfLook sets up is already
        // done when the look is passed to newLookConfigurationBuilder.
        PanelDataCenter.prepareEffectsOfLook(this.look, this.photoMakeupInternal.liveSettingCtrl);
        // buildLookEffectMap is recomputed from the look on every call and handed to
        // PhotoMakeupInternalLambda159.create; build runs at once and its result is returned.
        return this.applyEffectCtrl
                .newLookConfigurationBuilder(this.look, PhotoMakeupInternalLambda158.getInstance(),
                        PhotoMakeupInternalLambda159.create(PhotoMakeupInternal.buildLookEffectMap(this.look)))
                .build();
    }
}
