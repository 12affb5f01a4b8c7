/*
 * Passes a collected set to the captured preloader's readLookMetadata and returns whatever that
 * call produces.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.HashSet;

final class ContentPreloaderLambda28 implements Function {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda28(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    public static Function create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda28(contentPreloader);
    }
    
    @Override
    public Object apply(final Object set) throws Exception {
        // The cast is to HashSet specifically, so a set of any other implementation would throw
        // ClassCastException here.
        return this.preloader.readLookMetadata((HashSet)set);
    }
}
