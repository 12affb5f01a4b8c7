/*
 * Gathers everything downloadProducts needs: the applier, an int, a List, a DownloadCacheStrategy
 * and a DownloadTaskCancelable. It runs that download only when call() is invoked, and call()
 * returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.List;
import java.util.concurrent.Callable;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$5 implements Callable {
    private final HandVtoApplierImpl arg$1;
    private final int arg$2;
    private final List arg$3;
    private final DownloadCacheStrategy arg$4;
    private final DownloadTaskCancelable arg$5;

    /**
     * The constructor is private, so lambdaFactory$ is the only way to build one.
     */
    private HandVtoApplierImpl$$Lambda$5(HandVtoApplierImpl handVtoApplierImpl, int i, List list, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = i;
        this.arg$3 = list;
        this.arg$4 = downloadCacheStrategy;
        this.arg$5 = downloadTaskCancelable;
    }

    @Override
    public Object call() throws Exception {
        // The four values are passed in the order they were captured. Only references were stored,
        // so the creator still holds the same List and DownloadTaskCancelable objects that
        // downloadProducts receives.
        return this.arg$1.downloadProducts(this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }

    public static Callable lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, int i, List list, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        return new HandVtoApplierImpl$$Lambda$5(handVtoApplierImpl, i, list, downloadCacheStrategy, downloadTaskCancelable);
    }
}
