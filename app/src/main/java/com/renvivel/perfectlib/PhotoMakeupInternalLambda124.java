package com.renvivel.perfectlib;

import java.util.Comparator;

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
        return PhotoMakeupInternal.access$51300(this.internal, (EffectId) obj, (EffectId) obj2);
    }
}
