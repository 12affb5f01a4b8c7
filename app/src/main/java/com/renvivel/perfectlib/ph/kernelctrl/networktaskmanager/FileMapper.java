/*
 * Guava function that hands each downloaded File to the captured task's loadZip and returns
 * whatever that produces; the same task serves every call.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.io.File;

final class FileMapper implements Function<File, Object>{
    private final MakeupDownloader.DownloadTask2 task;

    private FileMapper(MakeupDownloader.DownloadTask2 task) {
        this.task = task;
    }

    public static Function<File, Object> create(MakeupDownloader.DownloadTask2 task) {
        return new FileMapper(task);
    }

    @Override
    public Object apply(final File input) {
        return task.loadZip(input);
    }

}
