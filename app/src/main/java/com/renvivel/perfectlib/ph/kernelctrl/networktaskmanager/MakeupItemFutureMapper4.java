/*
 * Raw-typed AsyncFunction that casts each input to MakeupItem and returns the captured task's
 * verifyFunSticker future as the next stage of a future chain.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class MakeupItemFutureMapper4 implements AsyncFunction {
    private final MakeupDownloader.DownloadTask2 task;
    private final boolean keepZip;

    private MakeupItemFutureMapper4(MakeupDownloader.DownloadTask2 task, boolean keepZip) {
        this.task = task;
        this.keepZip = keepZip;
    }

    public static AsyncFunction create(MakeupDownloader.DownloadTask2 task, boolean keepZip) {
        return new MakeupItemFutureMapper4(task, keepZip);
    }

    @Override
    public ListenableFuture apply(final Object value) throws Exception {
        // An input that is not a MakeupItem throws ClassCastException here, before
        // verifyFunSticker runs.
        return task.verifyFunSticker((MakeupItem) value);
    }
}
