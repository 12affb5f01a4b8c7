/*
 * Handles an ID system content preload failure by logging the throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class ContentPreloaderLambda21 implements Function {
    private static final ContentPreloaderLambda21 instance;
    
    static {
        instance = new ContentPreloaderLambda21();
    }
    
    private ContentPreloaderLambda21() {
    }
    
    public static Function create() {
        return ContentPreloaderLambda21.instance;
    }
    
    @Override
    public Object apply(final Object error) throws Exception {
        // The parameter must be a Throwable, or the cast throws.
        Log.errorWithThrowable("ContentPreloader", "preload ID system content error", (Throwable)error);
        // An already-completed Completable is returned so a stream resuming with it completes
        // normally rather than ending in the error.
        return Completable.complete();
    }
}
