/*
 * Filters fun sticker templates, keeping only those whose guid is non-empty.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;
import android.text.TextUtils;

final class ContentPreloaderLambda13 implements Predicate {
    private static final ContentPreloaderLambda13 instance;
    
    static {
        instance = new ContentPreloaderLambda13();
    }
    
    private ContentPreloaderLambda13() {
    }
    
    public static Predicate create() {
        return ContentPreloaderLambda13.instance;
    }
    
    @Override
    public boolean test(final Object template) throws Exception {
        // TextUtils.isEmpty is true for both null and a zero-length string. Templates with a
        // missing guid and those with "" are both rejected before any further preloading.
        return !TextUtils.isEmpty(((ContentPreloader.FunStickerMetadata.Template)template).guid);
    }
}
