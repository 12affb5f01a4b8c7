/*
 * A consumer that, whatever value it gets, removes the captured item's guid from the preloader's
 * shared preloadedIds collection. It skips the removal when the guid equals "Look" in any letter
 * case.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ContentPreloaderLambda45 implements Consumer {
    private final ContentPreloader preloader;
    private final MakeupItem makeupItem;

    private ContentPreloaderLambda45(ContentPreloader contentPreloader, MakeupItem makeupItem) {
        this.preloader = contentPreloader;
        this.makeupItem = makeupItem;
    }

    public static Consumer create(ContentPreloader contentPreloader, MakeupItem makeupItem) {
        return new ContentPreloaderLambda45(contentPreloader, makeupItem);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The literal is the receiver, so a null guid gives false here rather than throwing, and
        // still reaches remove. Guids such as "look" or "LOOK" are kept.
        if (!"Look".equalsIgnoreCase(this.makeupItem.getGuid())) {
            this.preloader.preloadedIds.remove(this.makeupItem.getGuid());
        }
    }
}
