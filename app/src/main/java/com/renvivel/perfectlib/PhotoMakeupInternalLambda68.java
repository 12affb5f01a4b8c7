/*
 * Defers a call to applyEffectIdsSingle with all five arguments fixed at creation, so nothing runs
 * until call is invoked. Unlike a mapper that takes its Iterable from a stream, both lists here
 * are captured: firstList goes in the Iterable slot and secondList after it.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda68 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int value;
    private final boolean flag;
    private final List firstList;
    private final List secondList;
    private final VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback;

    private PhotoMakeupInternalLambda68(PhotoMakeupInternal photoMakeupInternal, int value, boolean flag, List firstList, List secondList, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.value = value;
        this.flag = flag;
        this.firstList = firstList;
        this.secondList = secondList;
        this.funStickerActionHintCallback = funStickerActionHintCallback;
    }

    public static Callable of(PhotoMakeupInternal photoMakeupInternal, int value, boolean flag, List firstList, List secondList, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new PhotoMakeupInternalLambda68(photoMakeupInternal, value, flag, firstList, secondList, funStickerActionHintCallback);
    }

    @Override
    public Object call() throws Exception {
        // Each call invokes applyEffectIdsSingle afresh with the same list references; only
        // references are held, so changes made to those lists between calls are seen by the next
        // call.
        return this.photoMakeupInternal.applyEffectIdsSingle(this.value, this.flag, this.firstList, this.secondList, this.funStickerActionHintCallback);
    }
}
