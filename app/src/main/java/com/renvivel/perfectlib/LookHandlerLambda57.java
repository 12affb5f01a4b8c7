/*
 * Runnable that defers a call to the static LookHandler.queryLookMetadata with the list captured
 * at creation, keeping that same list instance rather than a copy.
 */
package com.renvivel.perfectlib;

import java.util.List;

final class LookHandlerLambda57 implements Runnable {
    private final List list;

    private LookHandlerLambda57(List list) {
        this.list = list;
    }

    public static Runnable create(List list) {
        return new LookHandlerLambda57(list);
    }

    @Override
    public void run() {
        LookHandler.queryLookMetadata(this.list);
    }
}
