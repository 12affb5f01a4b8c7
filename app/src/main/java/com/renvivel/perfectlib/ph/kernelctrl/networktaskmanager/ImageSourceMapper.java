/*
 * RxJava function that downloads one SKU per input string through ApplyEffectUtility.downloadSku.
 * It passes the captured task's cancelable and priority fields and the image source chosen at
 * creation, and returns downloadSku's result unchanged.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.Configuration;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ImageSourceMapper implements Function<String, Object>{
    private final MakeupDownloader.DownloadTask2 task;
    private final Configuration.ImageSource imageSource;

    private ImageSourceMapper(MakeupDownloader.DownloadTask2 task, Configuration.ImageSource imageSource) {
        this.task = task;
        this.imageSource = imageSource;
    }

    public static Function<String, Object> create(MakeupDownloader.DownloadTask2 task, Configuration.ImageSource imageSource) {
        return new ImageSourceMapper(task, imageSource);
    }

    @Override
    public Object apply(final String input) throws Exception {
        // The task's fields are read on every call, not at creation, so later changes to
        // cancelable or priority are seen; the last argument is always null.
        return com.renvivel.perfectlib.ApplyEffectUtility.downloadSku(input, task.cancelable, task.priority, imageSource, null);
    }
}
