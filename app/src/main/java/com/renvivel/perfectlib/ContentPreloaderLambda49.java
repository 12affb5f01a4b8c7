/*
 * A shared BiConsumer that puts a makeup item into a map, keyed by the item's guid.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class ContentPreloaderLambda49 implements BiConsumer {
    private static final ContentPreloaderLambda49 instance = new ContentPreloaderLambda49();

    private ContentPreloaderLambda49() {
    }

    public static BiConsumer getInstance() {
        return instance;
    }

    /**
     * Items with the same guid overwrite each other, so the last one put wins. For example, two
     * items both with guid A leave one entry that holds the second item.
     */
    @Override
    public void accept(Object map, Object item) throws Exception {
        ((Map) map).put(((MakeupItem) item).getGuid(), (MakeupItem) item);
    }
}
