/*
 * Holds a URL, cache strategy, image source, cancel handle and task priority until call() runs,
 * then invokes ApplyEffectUtility.downloadSkuByDefaultStrategy with them. Nothing starts at
 * construction. Each call() invokes the method afresh with the same captured values and returns
 * its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda54 implements Callable {
    private final Configuration.ImageSource from;
    private final String url;
    private final DownloadTaskCancelable requester;
    /**
     * Passed through unchanged; this class neither reads nor adjusts the priority.
     */
    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadCacheStrategy cacheStrategy;

    private ApplyEffectUtilityLambda54(String str, DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        this.url = str;
        this.cacheStrategy = downloadCacheStrategy;
        this.from = imageSource;
        this.requester = downloadTaskCancelable;
        this.priority = taskPriority;
    }

    /**
     * A new instance is needed per call because each one captures a distinct set of five
     * arguments.
     */
    public static Callable lambdaFactory$(String str, DownloadCacheStrategy downloadCacheStrategy, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, NetworkTaskManager.TaskPriority taskPriority) {
        return new ApplyEffectUtilityLambda54(str, downloadCacheStrategy, imageSource, downloadTaskCancelable, taskPriority);
    }

    @Override
    public Object call() throws Exception {
        // Exceptions from the download method propagate out of call(), which Callable permits.
        return ApplyEffectUtility.downloadSkuByDefaultStrategy(this.url, this.cacheStrategy, this.from, this.requester, this.priority);
    }
}
