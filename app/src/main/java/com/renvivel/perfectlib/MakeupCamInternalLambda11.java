/*
 * RxJava Consumer that forwards each emitted List to onTrigger of a
 * VtoApplier.FunStickerActionHintCallback; it holds only that callback, with no MakeupCamInternal
 * reference.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternalLambda11 implements Consumer {
    private final VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback;

    private MakeupCamInternalLambda11(VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.funStickerActionHintCallback = funStickerActionHintCallback;
    }

    public static Consumer create(VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new MakeupCamInternalLambda11(funStickerActionHintCallback);
    }

    @Override
    public void accept(Object list) {
        // Runs on whichever thread the stream delivers on; unchecked exceptions from onTrigger
        // propagate out of accept.
        this.funStickerActionHintCallback.onTrigger((List) list);
    }
}
