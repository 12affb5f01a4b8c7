/*
 * For each DownloadComponent it receives, builds a Single that runs the component's download with
 * a captured URL, priority and cancel handle, then emits the component's id. The work is
 * subscribed on ApplyEffectUtility.downloadScheduler, not on the subscribing thread.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda56 implements Function {
    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable requester;
    private final String url;

    private ApplyEffectUtilityLambda56(String str, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        this.url = str;
        this.priority = taskPriority;
        this.requester = downloadTaskCancelable;
    }

    public static Function lambdaFactory$(String str, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtilityLambda56(str, taskPriority, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object component) throws Exception {
        // toSingleDefault emits the id only after the download completes; if the download errors,
        // the error propagates instead of the id. For example, a component with id "a" yields a
        // Single of "a" once its download finishes.
        return ((SkuDataForProtocol.DownloadComponent) component).download(this.url, this.priority, this.requester)
                .toSingleDefault(((SkuDataForProtocol.DownloadComponent) component).getId())
                .subscribeOn(ApplyEffectUtility.downloadScheduler);
    }
}
