/*
 * A SingleTransformer that binds a VtoSetting at creation. When applied, it composes the upstream
 * Single with the transformer that PhotoMakeupInternal.toConfigureTransformer returns for that
 * setting. That inner transformer is requested again each time this one is applied, rather than
 * cached.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class PhotoMakeupInternalLambda25 implements SingleTransformer {
    private final PhotoMakeupInternal internal;
    private final VtoSetting setting;

    private PhotoMakeupInternalLambda25(PhotoMakeupInternal internal, VtoSetting setting) {
        this.internal = internal;
        this.setting = setting;
    }

    public static SingleTransformer create(PhotoMakeupInternal internal, VtoSetting setting) {
        return new PhotoMakeupInternalLambda25(internal, setting);
    }

    @Override public SingleSource apply(Single upstream) {
        return upstream.compose(internal.toConfigureTransformer(setting));
    }
}
