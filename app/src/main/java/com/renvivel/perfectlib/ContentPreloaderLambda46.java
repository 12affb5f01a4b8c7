/*
 * A single shared guava-style function that maps a makeup item to its guid.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class ContentPreloaderLambda46 implements Function {
    private static final ContentPreloaderLambda46 instance = new ContentPreloaderLambda46();

    private ContentPreloaderLambda46() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // requireNonNull rejects a null item before getGuid is called. An argument that is not a
        // MakeupItem fails on the cast instead.
        return Objects.requireNonNull((MakeupItem) obj).getGuid();
    }
}
