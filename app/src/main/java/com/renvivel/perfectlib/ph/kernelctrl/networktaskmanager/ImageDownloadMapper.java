/*
 * Per-texture step of the component download chain. For each thumbnail template it starts the
 * texture image downloads through IdSystemDataHelper with the shared priority and cancelable, and
 * returns the resulting observable of file maps to flatMap.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ImageDownloadMapper implements Function {

    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable cancelable;

    private ImageDownloadMapper(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        this.priority = priority;
        this.cancelable = cancelable;
    }

    public static Function create(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        return new ImageDownloadMapper(priority, cancelable);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a ThumbnailTemplate; any other type fails the cast.
        return IdSystemDataHelper.downloadTextureImages((ThumbnailTemplate) o, priority, cancelable);
    }
}
