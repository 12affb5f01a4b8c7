/*
 * Ignores its input and builds one Completable that runs five preload stages in sequence on the
 * captured preloader.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda2 implements Function {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda2(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    public static Function create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda2(contentPreloader);
    }
    
    @Override
    public Object apply(final Object value) throws Exception {
        // andThen subscribes each stage only after the previous one completes, so the order is
        // fixed: ID system, fun stickers, SKUs, looks, then mapping tables. An error in one stage
        // skips all later stages unless that stage handles it itself.
        return this.preloader.preloadIdSystemContents().andThen(this.preloader.preloadFunStickerContents()).andThen(this.preloader.preloadSkus()).andThen(this.preloader.preloadLooks()).andThen(this.preloader.preloadMappingTables());
    }
}
