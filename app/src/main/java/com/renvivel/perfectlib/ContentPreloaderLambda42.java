/*
 * Maps a File to the result of the static ContentPreloader.finishLook, paired with the captured
 * makeup item.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.io.File;

final class ContentPreloaderLambda42 implements Function {
    private final MakeupItem makeupItem;
    
    private ContentPreloaderLambda42(final MakeupItem makeupItem) {
        this.makeupItem = makeupItem;
    }
    
    /**
     * The item is fixed when the wrapper is created, so every file this function receives is
     * paired with that same item.
     */
    public static Function create(final MakeupItem makeupItem) {
        return new ContentPreloaderLambda42(makeupItem);
    }
    
    @Override
    public Object apply(final Object file) throws Exception {
        return ContentPreloader.finishLook(this.makeupItem, (File)file);
    }
}
