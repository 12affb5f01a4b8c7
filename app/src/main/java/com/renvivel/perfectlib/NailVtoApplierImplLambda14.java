/*
 * Defers a SKU download until call() runs, passing the captured int, List, DownloadCacheStrategy
 * and DownloadTaskCancelable unchanged to the applier's downloadSkus and returning its result. All
 * five values are fixed when create builds the instance, so calling it again repeats the same
 * request. The cancelable is only handed on to downloadSkus and is not used here.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.List;
import java.util.concurrent.Callable;

final class NailVtoApplierImplLambda14 implements Callable {
    private final NailVtoApplierBase applier;
    private final int i;
    private final List list;
    private final DownloadCacheStrategy strategy;
    private final DownloadTaskCancelable cancelable;

    private NailVtoApplierImplLambda14(NailVtoApplierBase nailVtoApplierBase, int i, List list, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        this.applier = nailVtoApplierBase;
        this.i = i;
        this.list = list;
        this.strategy = downloadCacheStrategy;
        this.cancelable = downloadTaskCancelable;
    }

    public static Callable create(NailVtoApplierBase nailVtoApplierBase, int i, List list, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        return new NailVtoApplierImplLambda14(nailVtoApplierBase, i, list, downloadCacheStrategy, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // Exceptions from downloadSkus propagate through call() as declared.
        return this.applier.downloadSkus(this.i, this.list, this.strategy, this.cancelable);
    }
}
