/*
 * Wraps createLookApplyTransformer in a SingleTransformer, binding the int and String captured at
 * creation and always passing FunStickerActionHintCallback.NOP as the hint callback. Applying it
 * composes the upstream Single with the transformer that call returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class PhotoMakeupInternalLambda8 implements SingleTransformer {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int value;
    private final String text;

    private PhotoMakeupInternalLambda8(PhotoMakeupInternal photoMakeupInternal, int value, String text) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.value = value;
        this.text = text;
    }

    public static SingleTransformer of(PhotoMakeupInternal photoMakeupInternal, int value, String text) {
        return new PhotoMakeupInternalLambda8(photoMakeupInternal, value, text);
    }

    @Override
    public SingleSource apply(Single single) {
        // createLookApplyTransformer is called anew for every upstream Single that goes through
        // apply, always with the same int, String and NOP callback, so no hint callback ever
        // reaches the look-apply step.
        return single.compose(this.photoMakeupInternal.createLookApplyTransformer(this.value, this.text, VtoApplier.FunStickerActionHintCallback.NOP));
    }
}
