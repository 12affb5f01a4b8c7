/*
 * Binds three ints, a String id and a FunStickerActionHintCallback to MakeupCamInternal.applyLook,
 * so each YMKPrimitiveData.Look emitted in an RxJava chain is applied with those values. All
 * captured values are final and reused for every Look.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda140 implements Function {
    private final MakeupCamInternal internal;
    private final int firstValue;
    private final String id;
    private final int secondValue;
    private final int thirdValue;
    private final VtoApplier.FunStickerActionHintCallback callback;

    private MakeupCamInternalLambda140(MakeupCamInternal internal, int firstValue, String id, int secondValue, int thirdValue, VtoApplier.FunStickerActionHintCallback callback) {
        this.internal = internal;
        this.firstValue = firstValue;
        this.id = id;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.callback = callback;
    }

    public static Function create(MakeupCamInternal internal, int firstValue, String id, int secondValue, int thirdValue, VtoApplier.FunStickerActionHintCallback callback) {
        return new MakeupCamInternalLambda140(internal, firstValue, id, secondValue, thirdValue, callback);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The captured values are interleaved: firstValue, id, secondValue, thirdValue, callback,
        // then the Look. The create call takes them in the same order, so two swapped ints at a
        // call site would still compile but pass different values to applyLook.
        return this.internal.applyLook(this.firstValue, this.id, this.secondValue, this.thirdValue, this.callback, (YMKPrimitiveData.Look) o);
    }
}
