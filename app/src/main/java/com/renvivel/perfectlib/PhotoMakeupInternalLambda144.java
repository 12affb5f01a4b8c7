/*
 * Receives the Bitmap produced by applying a configuration and runs the captured ConfigureData
 * through the instance's configuration transformer. The transformer's result is then swapped for
 * the Bitmap, so its work still happens first but the stream ends with the image.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.thirdparty.io.reactivex.Single;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda144 implements Function {
    private final PhotoMakeupInternal internal;
    private final MakeupCamInternal.ConfigureData configureData;

    private PhotoMakeupInternalLambda144(PhotoMakeupInternal photoMakeupInternal, MakeupCamInternal.ConfigureData configureData) {
        this.internal = photoMakeupInternal;
        this.configureData = configureData;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, MakeupCamInternal.ConfigureData configureData) {
        return new PhotoMakeupInternalLambda144(photoMakeupInternal, configureData);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return Single.just(this.configureData).compose(this.internal.toConfigurationTransformer())
                .map(PhotoMakeupInternalLambda145.create((Bitmap) obj));
    }
}
