package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Sends each incoming SkuRecord to SkuCacheStrategyHelper.downloadSkuByProtocolMethod, using an
 * image source, cancelable and task priority captured at creation. No record is captured, so one
 * instance can handle every record a stream emits, all with the same settings.
 */
final class SkuCacheStrategyHelperLambda6 implements Function {
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final NetworkTaskManager.TaskPriority taskPriority;

    private SkuCacheStrategyHelperLambda6(Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.taskPriority = taskPriority;
    }

    public static Function create(Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        return new SkuCacheStrategyHelperLambda6(imageSource, downloadTaskCancelable, taskPriority);
    }

    /**
     * The record goes first, followed by the image source, cancelable and priority in the same
     * order the constructor takes them. The Single or other value that the helper returns is
     * emitted as is.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return SkuCacheStrategyHelper.downloadSkuByProtocolMethod((SkuRecord) obj, this.imageSource, this.downloadTaskCancelable, this.taskPriority);
    }
}
