/*
 * Lists the preloader's asset files when called and hands the result to requireNonNullWithMessage.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;
import com.renvivel.common.java7.Objects;

final class ContentPreloaderLambda4 implements Callable {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda4(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    public static Callable create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda4(contentPreloader);
    }
    
    @Override
    public Object call() throws Exception {
        // The message that includes builtInPath is built on every call, even when listAssetFiles
        // returns a non-null value.
        return Objects.requireNonNullWithMessage(this.preloader.listAssetFiles(), "asset folder is invalid, path=" + this.preloader.builtInPath);
    }
}
