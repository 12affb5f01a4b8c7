/*
 * Passes a HashMap to the captured preloader's collectLooksToPreload and returns its result
 * unchanged.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.HashMap;

final class ContentPreloaderLambda29 implements Function {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda29(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    public static Function create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda29(contentPreloader);
    }
    
    @Override
    public Object apply(final Object map) throws Exception {
        // The argument must be a HashMap itself; any other Map implementation makes this cast
        // throw ClassCastException.
        return this.preloader.collectLooksToPreload((HashMap)map);
    }
}
