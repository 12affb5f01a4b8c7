/*
 * Wraps MakeupCamInternal.lookApplyTransformer as an RxJava SingleTransformer. Three ints, a
 * string and a fun-sticker action hint callback are fixed at creation. Each Single composed
 * through it is handed to that method along with those values, and the returned SingleSource takes
 * its place in the chain.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class MakeupCamInternalLambda5 implements SingleTransformer {
    private final MakeupCamInternal makeupCamInternal;
    private final int i;
    private final String str;
    private final int i2;
    private final int i3;
    private final VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback;

    private MakeupCamInternalLambda5(MakeupCamInternal makeupCamInternal, int i, String str, int i2, int i3, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        this.makeupCamInternal = makeupCamInternal;
        this.i = i;
        this.str = str;
        this.i2 = i2;
        this.i3 = i3;
        this.funStickerActionHintCallback = funStickerActionHintCallback;
    }

    /**
     * Each call makes a new transformer holding these exact values, so one instance can be reused
     * for several chains that share the same look parameters.
     */
    public static SingleTransformer create(MakeupCamInternal makeupCamInternal, int i, String str, int i2, int i3, VtoApplier.FunStickerActionHintCallback funStickerActionHintCallback) {
        return new MakeupCamInternalLambda5(makeupCamInternal, i, str, i2, i3, funStickerActionHintCallback);
    }

    @Override
    public SingleSource apply(Single single) {
        // The captured values are passed in constructor order, with the upstream Single last.
        // Keeping i, str, i2 and i3 in this order matters because three of them share the int type
        // and a swap would still compile.
        return this.makeupCamInternal.lookApplyTransformer(this.i, this.str, this.i2, this.i3, this.funStickerActionHintCallback, single);
    }
}
