/*
 * Defers LookHandler.queryLookMetadata over a list captured at creation, so the query runs only
 * when call is invoked.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class LookHandlerLambda13 implements Callable {
    /**
     * Held by reference and not copied, so changes made to the list before call runs are seen by
     * the query.
     */
    private final List localItems;

    private LookHandlerLambda13(List list) {
        this.localItems = list;
    }

    public static Callable create(List list) {
        return new LookHandlerLambda13(list);
    }

    @Override
    public Object call() throws Exception {
        return LookHandler.queryLookMetadata(this.localItems);
    }
}
