/*
 * A SingleTransformer that captures an enabled flag and an index. On each application, it composes
 * the upstream Single with the transformer PhotoMakeupInternal.createApplyTransformer builds for
 * them, so the flag and index stay fixed for every stream it decorates.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class PhotoMakeupInternalLambda26 implements SingleTransformer {
    private final PhotoMakeupInternal internal;
    private final boolean enabled;
    private final int index;

    private PhotoMakeupInternalLambda26(PhotoMakeupInternal internal, boolean enabled, int index) {
        this.internal = internal;
        this.enabled = enabled;
        this.index = index;
    }

    public static SingleTransformer create(PhotoMakeupInternal internal, boolean enabled, int index) {
        return new PhotoMakeupInternalLambda26(internal, enabled, index);
    }

    @Override public SingleSource apply(Single upstream) {
        // The argument order differs from the constructor: createApplyTransformer takes the index
        // first, then the enabled flag.
        return upstream.compose(internal.createApplyTransformer(index, enabled));
    }
}
