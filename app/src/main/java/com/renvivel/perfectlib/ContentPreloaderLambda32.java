/*
 * Handles a look preload failure by logging the throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class ContentPreloaderLambda32 implements Function {
    private static final ContentPreloaderLambda32 instance;
    
    static {
        instance = new ContentPreloaderLambda32();
    }
    
    private ContentPreloaderLambda32() {
    }
    
    public static Function create() {
        return ContentPreloaderLambda32.instance;
    }
    
    @Override
    public Object apply(final Object error) throws Exception {
        // The cast requires a Throwable argument.
        Log.errorWithThrowable("ContentPreloader", "[preloadLook] error, please check json files format and void empty(null) item", (Throwable)error);
        // The error is mapped to an already-completed Completable, so a stream resuming with it
        // ends normally. The failure shows only in the log, not to later stages.
        return Completable.complete();
    }
}
