package com.renvivel.perfectlib.ymk.utility;

import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * All the file download related
 */

public final class FileDownloader {

    /**
     * Single thread executor used for unzipping.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory("FileDownloader"));

    /**
     * Private, since the class offers only static helpers that share one executor.
     */
    private FileDownloader() {
    }

    /**
     * Unzip the zip file to the target folder.
     *
     * @param result           the future of the zip file.
     * @param targeUnzipFolder the target folder to store the unzip file.
     * @return the future of the unzip process
     */
    public static ListenableFuture<File> unzip(final ListenableFuture<File> result, final File targeUnzipFolder) {
        // Every caller passes the same single-thread executor, so work submitted to it runs one
        // task at a time, in submission order.
        return UnzipHelper.unzipAsync(result, targeUnzipFolder, executor);
    }
}
