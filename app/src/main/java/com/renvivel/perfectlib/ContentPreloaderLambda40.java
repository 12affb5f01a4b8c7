/*
 * Handles a mapping table preload failure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.Observable;

final class ContentPreloaderLambda40 implements Function {
    private final String value;
    
    private ContentPreloaderLambda40(final String s) {
        this.value = s;
    }
    
    public static Function create(final String s) {
        return new ContentPreloaderLambda40(s);
    }
    
    @Override
    public Object apply(final Object error) throws Exception {
        // Only the captured type string is logged; the throwable itself is not written to the log.
        Log.e("ContentPreloader", "Preload mapping table failed. type=" + this.value);
        // Observable.empty() completes without emitting, so a stream that resumes with it produces
        // no items for that mapping type.
        return Observable.empty();
    }
}
