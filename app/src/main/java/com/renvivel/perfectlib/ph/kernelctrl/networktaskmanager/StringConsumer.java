/*
 * RxJava consumer that ignores the string it receives and calls completeSku on the captured task's
 * progressTracker, so each item emitted counts toward that task's SKU progress.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class StringConsumer implements Consumer<String>{
    private final MakeupDownloader.DownloadTask2 task;

    private StringConsumer(MakeupDownloader.DownloadTask2 task) {
        this.task = task;
    }

    public static Consumer<String> create(MakeupDownloader.DownloadTask2 task) {
        return new StringConsumer(task);
    }

    @Override
    public void accept(final String value) throws Exception {
        task.progressTracker.completeSku();
    }
}
