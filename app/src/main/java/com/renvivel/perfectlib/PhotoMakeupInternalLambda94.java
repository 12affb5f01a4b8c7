/*
 * Puts off building a reshape configuration until call() runs, keeping the PhotoMakeupInternal
 * instance and the map given at creation.
 */
package com.renvivel.perfectlib;

import java.util.Map;
import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda94 implements Callable {
    private final PhotoMakeupInternal internal;
    private final Map map;

    private PhotoMakeupInternalLambda94(PhotoMakeupInternal photoMakeupInternal, Map map) {
        this.internal = photoMakeupInternal;
        this.map = map;
    }

    public static Callable of(PhotoMakeupInternal photoMakeupInternal, Map map) {
        return new PhotoMakeupInternalLambda94(photoMakeupInternal, map);
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // The map is stored as given, not copied, so changes made to it before call() runs are
        // seen here; any exception from the build propagates out of call().
        return this.internal.buildReshapeConfiguration(this.map);
    }
}
