/*
 * Serves as a flatMap-style function. For each effect, apply returns an Observable that, once
 * subscribed, prepares the effect's pattern on PanelDataCenter.queryScheduler and then emits that
 * same effect.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.ObservableSource;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Prepares the pattern and masks of one effect of a look for the camera, on the query scheduler.
 */
final class EffectPreparer implements Function<YMKPrimitiveData.Effect, ObservableSource<YMKPrimitiveData.Effect>> {
    private final LiveSettingCtrl liveSettingCtrl;

    EffectPreparer(LiveSettingCtrl liveSettingCtrl) {
        this.liveSettingCtrl = liveSettingCtrl;
    }

    @Override
    public ObservableSource<YMKPrimitiveData.Effect> apply(YMKPrimitiveData.Effect effect) {
        // fromCallable defers the work until subscription, and an exception thrown while preparing
        // becomes an error of the returned Observable.
        return Observable.fromCallable(() -> {
            PanelDataCenter.prepareMakeupCamPattern(liveSettingCtrl, effect.getBeautyMode(), effect.getExternalPatternGuid());
            return effect;
        }).subscribeOn(PanelDataCenter.queryScheduler);
    }
}
