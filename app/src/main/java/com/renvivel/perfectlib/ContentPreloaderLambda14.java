/*
 * Filters fun sticker templates by delegating each one to the captured preloader's
 * needsFunSticker.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class ContentPreloaderLambda14 implements Predicate {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda14(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    public static Predicate create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda14(contentPreloader);
    }
    
    @Override
    public boolean test(final Object template) throws Exception {
        // The cast requires a FunStickerMetadata.Template; any other element type throws
        // ClassCastException instead of returning false.
        return this.preloader.needsFunSticker((ContentPreloader.FunStickerMetadata.Template)template);
    }
}
