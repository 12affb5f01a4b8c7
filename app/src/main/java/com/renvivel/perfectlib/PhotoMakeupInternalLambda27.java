/*
 * A SingleTransformer that composes the upstream Single with
 * PhotoMakeupInternal.applyConfigureDataTransformer for the index captured at creation. The inner
 * transformer is fetched anew on every application rather than once at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class PhotoMakeupInternalLambda27 implements SingleTransformer {
    private final PhotoMakeupInternal internal;
    private final int index;

    private PhotoMakeupInternalLambda27(PhotoMakeupInternal internal, int index) {
        this.internal = internal;
        this.index = index;
    }

    public static SingleTransformer create(PhotoMakeupInternal internal, int index) {
        return new PhotoMakeupInternalLambda27(internal, index);
    }

    @Override public SingleSource apply(Single upstream) {
        return upstream.compose(internal.applyConfigureDataTransformer(index));
    }
}
