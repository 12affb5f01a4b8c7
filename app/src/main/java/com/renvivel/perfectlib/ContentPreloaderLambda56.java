/*
 * A deferred task that calls the preloader's preloadFunSticker with a captured string value,
 * template and file, and returns the result. Capturing the arguments lets the work run later, on
 * whichever thread calls it.
 */
package com.renvivel.perfectlib;

import java.io.File;
import java.util.concurrent.Callable;

final class ContentPreloaderLambda56 implements Callable {
    private final ContentPreloader preloader;
    private final String value;
    private final ContentPreloader.FunStickerMetadata.Template template;
    private final File file;

    private ContentPreloaderLambda56(ContentPreloader contentPreloader, String value,
            ContentPreloader.FunStickerMetadata.Template template, File file) {
        this.preloader = contentPreloader;
        this.value = value;
        this.template = template;
        this.file = file;
    }

    public static Callable create(ContentPreloader contentPreloader, String value,
            ContentPreloader.FunStickerMetadata.Template template, File file) {
        return new ContentPreloaderLambda56(contentPreloader, value, template, file);
    }

    @Override
    public Object call() throws Exception {
        // Nothing runs at creation. Exceptions from preloadFunSticker leave call, so a caller
        // wrapping this Callable sees them as failures.
        return this.preloader.preloadFunSticker(this.value, this.template, this.file);
    }
}
