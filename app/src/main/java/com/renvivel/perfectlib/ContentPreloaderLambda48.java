/*
 * A shared Callable that supplies a new, empty HashMap on each call.
 */
package com.renvivel.perfectlib;

import java.util.HashMap;
import java.util.concurrent.Callable;

final class ContentPreloaderLambda48 implements Callable {
    private static final ContentPreloaderLambda48 instance = new ContentPreloaderLambda48();

    private ContentPreloaderLambda48() {
    }

    public static Callable getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        // A fresh map per call keeps separate runs from sharing entries.
        return new HashMap();
    }
}
