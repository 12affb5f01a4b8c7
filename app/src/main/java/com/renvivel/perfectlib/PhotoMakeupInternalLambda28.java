/*
 * A SingleTransformer with no parameters of its own. It composes each upstream Single with
 * whatever transformer the captured PhotoMakeupInternal returns from toConfigurationTransformer at
 * the moment this transformer is applied.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class PhotoMakeupInternalLambda28 implements SingleTransformer {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda28(PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    public static SingleTransformer create(PhotoMakeupInternal internal) {
        return new PhotoMakeupInternalLambda28(internal);
    }

    @Override public SingleSource apply(Single upstream) {
        return upstream.compose(internal.toConfigurationTransformer());
    }
}
