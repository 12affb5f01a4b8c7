/*
 * Guava AsyncFunction bound to one task that hands each MakeupItem to that task's
 * verifyFunSticker. The returned future stands in for the next stage of an asynchronous transform
 * chain and delivers its value or error.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class MakeupItemFutureMapper3 implements AsyncFunction<MakeupItem, MakeupItem> {
    private final MakeupDownloader.DownloadTask2 task;

    private MakeupItemFutureMapper3(MakeupDownloader.DownloadTask2 task) {
        this.task = task;
    }

    public static AsyncFunction<MakeupItem, MakeupItem> create(MakeupDownloader.DownloadTask2 task) {
        return new MakeupItemFutureMapper3(task);
    }

    @Override
    public ListenableFuture<MakeupItem> apply(final MakeupItem value) {
        return task.verifyFunSticker(value);
    }
}
