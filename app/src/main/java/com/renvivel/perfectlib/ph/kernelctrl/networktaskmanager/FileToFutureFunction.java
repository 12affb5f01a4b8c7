/*
 * Guava async step that takes the File produced by an earlier future and chains the owning
 * DownloadTask2's loadZip on it, so the next stage waits for that future.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

final class FileToFutureFunction implements AsyncFunction {

    private final MakeupDownloader.DownloadTask2 owner;

    private FileToFutureFunction(final MakeupDownloader.DownloadTask2 owner) {
        this.owner = owner;
    }

    public static AsyncFunction create(final MakeupDownloader.DownloadTask2 owner) {
        return new FileToFutureFunction(owner);
    }

    @Override
    public ListenableFuture apply(final Object _file) throws Exception {
        // A non-File input throws ClassCastException, which fails the chained future.
        final File file = (File) _file;
        return owner.loadZip(file);
    }

}
