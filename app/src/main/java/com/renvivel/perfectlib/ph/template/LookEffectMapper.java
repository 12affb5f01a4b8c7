/*
 * Turns the effect ids of a look into effects. apply wraps load in an Observable that runs on the
 * query scheduler, and load reads the stored effect row, the colours of its colour set, and its
 * JSON intensities and extras. The look supplies the thumbnail and the id used in logs. The
 * placeholder is returned as the same object each time, so filters can compare it by reference.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.look.LookEffectDao;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.EffectInfo;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.ObservableSource;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Loads one effect of a look from its stored row, on the query scheduler; an effect that can't be
 * loaded becomes the placeholder, which the caller filters out.
 */
final class LookEffectMapper implements Function<String, ObservableSource<YMKPrimitiveData.Effect>> {
    private final YMKPrimitiveData.Look look;
    private final YMKPrimitiveData.Effect placeholder;

    LookEffectMapper(YMKPrimitiveData.Look look, YMKPrimitiveData.Effect placeholder) {
        this.look = look;
        this.placeholder = placeholder;
    }

    @Override
    public ObservableSource<YMKPrimitiveData.Effect> apply(String effectId) {
        return Observable.fromCallable(() -> load(effectId)).subscribeOn(PanelDataCenter.queryScheduler);
    }

    private YMKPrimitiveData.Effect load(String effectId) {
        final EffectInfo info = LookEffectDao.getById(YMKDatabase.getReadableDatabase2(), effectId);
        // A missing row doesn't fail the stream: it is logged with the look and effect ids, and
        // the shared placeholder object is emitted instead.
        if (info == null) {
            Log.e("PanelDataCenter", "No effect. lookId=" + look.getId() + ", effectId=" + effectId);
            return placeholder;
        }
        // A null effect type is passed on as an empty name, and the thumbnail comes from the look
        // rather than from the effect row.
        return new YMKPrimitiveData.Effect(info.getGuid(), TemplateConsts.fromTemplateName(info.getEffectType() != null ? info.getEffectType() : ""),
                info.getPatternGuid(), TemplateHelper.makeMakeupColors(info.getColorSetGuid()),
                EffectInfo.Intensities.fromJson(info.getIntensities()), look.getThumbnailPath(),
                EffectInfo.Extras.fromJson(info.getExtras()));
    }
}
