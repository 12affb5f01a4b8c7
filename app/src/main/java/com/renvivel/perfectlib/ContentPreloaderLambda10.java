package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless error-mapping Function; every caller gets the same shared instance, since it captures
 * nothing.
 */
final class ContentPreloaderLambda10 implements Function {
    private static final ContentPreloaderLambda10 instance = new ContentPreloaderLambda10();
    
    private ContentPreloaderLambda10() {
    }
    
    public static Function create() {
        return ContentPreloaderLambda10.instance;
    }
    
    /**
     * The argument is cast to Throwable, so any other type fails here with a ClassCastException.
     */
    @Override
    public Object apply(final Object error) throws Exception {
        return ContentPreloader.access$48100((Throwable)error);
    }
}
