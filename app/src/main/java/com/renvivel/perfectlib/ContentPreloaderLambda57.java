/*
 * An error-mapping function. It passes a failure, together with a captured file and string value,
 * to the preloader's onFunStickerFailed and emits its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.io.File;

final class ContentPreloaderLambda57 implements Function {
    private final ContentPreloader preloader;
    private final File file;
    private final String value;

    private ContentPreloaderLambda57(ContentPreloader contentPreloader, File file, String value) {
        this.preloader = contentPreloader;
        this.file = file;
        this.value = value;
    }

    public static Function create(ContentPreloader contentPreloader, File file, String value) {
        return new ContentPreloaderLambda57(contentPreloader, file, value);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The input must be a Throwable. The file and value are fixed at creation, so each failure
        // is reported with the pair given then.
        return this.preloader.onFunStickerFailed(this.file, this.value, (Throwable) obj);
    }
}
