/*
 * Defers buildConfigurationBuilders on the held PhotoMakeupInternal until call runs, returning its
 * result unchanged and letting any exception propagate.
 */
package com.renvivel.perfectlib;

import java.util.Map;
import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda102 implements Callable {
    private final PhotoMakeupInternal internal;
    private final Map map;

    private PhotoMakeupInternalLambda102(PhotoMakeupInternal photoMakeupInternal, Map map) {
        this.internal = photoMakeupInternal;
        // Only the reference is stored, so changes made to the map before call runs are seen by
        // it.
        this.map = map;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal, Map map) {
        return new PhotoMakeupInternalLambda102(photoMakeupInternal, map);
    }

    @Override
    public Object call() throws Exception {
        return this.internal.buildConfigurationBuilders(this.map);
    }
}
