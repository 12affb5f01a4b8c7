/*
 * Handles a fun sticker preload failure by logging the throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class ContentPreloaderLambda16 implements Function {
    private static final ContentPreloaderLambda16 instance;
    
    static {
        instance = new ContentPreloaderLambda16();
    }
    
    private ContentPreloaderLambda16() {
    }
    
    public static Function create() {
        return ContentPreloaderLambda16.instance;
    }
    
    @Override
    public Object apply(final Object error) throws Exception {
        // The error is cast to Throwable before logging, so a non-Throwable argument throws
        // ClassCastException.
        Log.errorWithThrowable("ContentPreloader", "preload fun sticker content error", (Throwable)error);
        // Mapping the error to an already-completed Completable lets a stream that resumes with it
        // finish normally instead of propagating the failure.
        return Completable.complete();
    }
}
