/*
 * An RxJava function that configures one group of VTO settings. Each GroupedObservable is passed,
 * with the captured EffectConfig, to PhotoMakeupInternal.configureVtoSettingGroup, and that call's
 * result is returned, so one config applies to every group this instance sees.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

final class PhotoMakeupInternalLambda24 implements Function {
    private final PhotoMakeupInternal internal;
    private final EffectConfig config;

    private PhotoMakeupInternalLambda24(PhotoMakeupInternal internal, EffectConfig config) {
        this.internal = internal;
        this.config = config;
    }

    public static Function create(PhotoMakeupInternal internal, EffectConfig config) {
        return new PhotoMakeupInternalLambda24(internal, config);
    }

    @Override public Object apply(Object input) throws Exception {
        return internal.configureVtoSettingGroup(config, ((GroupedObservable) input));
    }
}
