/*
 * Comparator that orders EffectIds by the setting index FaceContourSettingHelper gives for each
 * one's effect.itemSubType under the owning instance's liveSettingCtrl; lower indexes sort first.
 */
package com.renvivel.perfectlib;

import java.util.Comparator;
import com.renvivel.perfectlib.internal.FaceContourSettingHelper;

/**
 * Orders EffectIds using rules held by the owning instance, so sort results depend on its current
 * state.
 */
final class PhotoMakeupInternalLambda124 implements Comparator {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda124(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Comparator create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda124(photoMakeupInternal);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // The subtraction supplies the sign: indexes 2 and 5 give -3, so the first EffectId sorts
        // earlier; liveSettingCtrl is read on every compare.
        return FaceContourSettingHelper.getSettingIndex(this.internal.liveSettingCtrl, ((EffectId) obj).effect.itemSubType)
                - FaceContourSettingHelper.getSettingIndex(this.internal.liveSettingCtrl, ((EffectId) obj2).effect.itemSubType);
    }
}
