/*
 * Maps each fun sticker template to whatever preloadFunStickerTemplate on the captured preloader
 * returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda15 implements Function {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda15(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    /**
     * A new wrapper is built per call because it holds the preloader reference. Repeated create
     * calls never share an instance.
     */
    public static Function create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda15(contentPreloader);
    }
    
    @Override
    public Object apply(final Object template) throws Exception {
        return this.preloader.preloadFunStickerTemplate((ContentPreloader.FunStickerMetadata.Template)template);
    }
}
