/*
 * Handles a SKU preload failure by logging the throwable under the ContentPreloader tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.Completable;

final class ContentPreloaderLambda10 implements Function {
    private static final ContentPreloaderLambda10 instance = new ContentPreloaderLambda10();
    
    private ContentPreloaderLambda10() {
    }
    
    public static Function create() {
        return ContentPreloaderLambda10.instance;
    }
    
    @Override
    public Object apply(final Object error) throws Exception {
        // The parameter is cast to Throwable, so anything else passed in fails here with a
        // ClassCastException.
        Log.errorWithThrowable("ContentPreloader", "[preloadSku] error, please check json files format and void empty(null) item", (Throwable)error);
        // Returning an already-completed Completable turns the failure into normal completion for
        // a stream that resumes with this result.
        return Completable.complete();
    }
}
