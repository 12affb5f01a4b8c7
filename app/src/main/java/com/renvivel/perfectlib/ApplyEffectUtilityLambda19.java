/*
 * RxJava Function that takes a List from upstream and hands it to
 * ApplyEffectUtility.downloadSkuComponents. It adds an image source, a string key, a task
 * priority, a cancel handle and a progress callback, all captured at creation. The same captured
 * values apply to every list this instance receives.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ApplyEffectUtilityLambda19 implements Function {
    private final ProgressCallback progressCallback;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;
    private final String text;
    private final NetworkTaskManager.TaskPriority taskPriority;

    private ApplyEffectUtilityLambda19(Configuration.ImageSource imageSource, String text, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        this.imageSource = imageSource;
        this.text = text;
        this.taskPriority = taskPriority;
        this.downloadTaskCancelable = downloadTaskCancelable;
        this.progressCallback = progressCallback;
    }

    public static Function create(Configuration.ImageSource imageSource, String text, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable, ProgressCallback progressCallback) {
        return new ApplyEffectUtilityLambda19(imageSource, text, taskPriority, downloadTaskCancelable, progressCallback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // The input list comes last, after the five captured values, and must be a List or the
        // cast throws ClassCastException. The method returns whatever downloadSkuComponents
        // yields.
        return ApplyEffectUtility.downloadSkuComponents(this.imageSource, this.text, this.taskPriority, this.downloadTaskCancelable, this.progressCallback, (List) input);
    }
}
