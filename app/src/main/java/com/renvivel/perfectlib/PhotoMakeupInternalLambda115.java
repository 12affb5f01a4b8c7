/*
 * Rx BiFunction that takes two emitted lists, stores them with a half-size copy of the captured
 * bitmap in the ApplyEffectIdsInfo for the current faceIndex, then returns either the result of
 * combineQuadrantBitmaps or the original bitmap, depending on splitScreenEnabled. It writes into
 * state shared with the owning instance, so the infoMap entry must already exist.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.common.java7.Objects;

import com.renvivel.thirdparty.io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Combines two emitted lists with the captured source bitmap into one result.
 */
final class PhotoMakeupInternalLambda115 implements BiFunction {
    private final PhotoMakeupInternal internal;
    private final Bitmap bitmap;

    private PhotoMakeupInternalLambda115(PhotoMakeupInternal photoMakeupInternal, Bitmap bitmap) {
        this.internal = photoMakeupInternal;
        this.bitmap = bitmap;
    }

    public static BiFunction create(PhotoMakeupInternal photoMakeupInternal, Bitmap bitmap) {
        return new PhotoMakeupInternalLambda115(photoMakeupInternal, bitmap);
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Exception {
        // Integer division halves each side: 1001x750 becomes 500x375; a side of 1 pixel gives 0,
        // which createScaledBitmap rejects with IllegalArgumentException.
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, this.bitmap.getWidth() / 2, this.bitmap.getHeight() / 2, true);
        final PhotoMakeupInternal.ApplyEffectIdsInfo info = this.internal.infoMap.get(this.internal.photoMakeup.faceIndex);
        // The lookup must find an entry for faceIndex; a missing entry is reported through
        // requireNonNullWithMessage with the message below.
        Objects.requireNonNullWithMessage(info, "applyEffectIdsInfo can't be null");
        info.bitmap = scaledBitmap;
        // The first argument is stored as effectIds and the second as reshapeEffectIds, so the
        // upstream must supply them in that order.
        info.effectIds = (List) obj;
        info.reshapeEffectIds = (List) obj2;
        // The scaled copy is only stored in the info; unless split screen is on, the full-size
        // captured bitmap is returned.
        return this.internal.photoMakeup.splitScreenEnabled ? this.internal.combineQuadrantBitmaps() : this.bitmap;
    }
}
