/*
 * Callable that, when invoked, turns the captured list into a configuration with toConfiguration,
 * passes that to frameThread.applyConfiguration, and returns the result wrapped by
 * Singles.toSingle.
 */
package com.renvivel.perfectlib;

import java.util.List;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;
import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda54 implements Callable {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final List list;

    private PhotoMakeupInternalLambda54(PhotoMakeupInternal photoMakeupInternal, List list) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.list = list;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal, List list) {
        return new PhotoMakeupInternalLambda54(photoMakeupInternal, list);
    }

    @Override
    public Object call() throws Exception {
        // toConfiguration runs before applyConfiguration, and neither runs until call() is
        // invoked; CallingThread.ANY is the thread option given to toSingle.
        return Singles.toSingle(this.photoMakeupInternal.frameThread.applyConfiguration(this.photoMakeupInternal.toConfiguration(this.list)), CallingThread.ANY);
    }
}
