/*
 * Records a downloaded file's absolute path and byte length on an image-info builder, then
 * completes a future with that same file. The static create method is the only way to build one,
 * and callers see it only as a Consumer of File.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Receives the downloaded image file and completes the given future for the target image entry
 * through DownloadTask2.completeImageFuture.
 */
final class DownloadImageConsumer implements Consumer<File> {

    private final DownloadImageInfo.Builder target;
    /**
     * Raw future type, so the File passed to set is not checked against any declared result type.
     */
    private final SettableFuture future;

    private DownloadImageConsumer(final DownloadImageInfo.Builder target, final SettableFuture future) {
        this.target = target;
        this.future = future;
    }

    public static Consumer<File> create(final DownloadImageInfo.Builder target, final SettableFuture future) {
        return new DownloadImageConsumer(target, future);
    }

    @Override
    public void accept(final File file) throws Exception {
        // The builder is filled before the future is set, so code that runs when the future
        // completes already finds the path and size on the builder.
        this.target.setFilePath(file.getAbsolutePath()).setFileSize(file.length());
        this.future.set(file);
    }
}
