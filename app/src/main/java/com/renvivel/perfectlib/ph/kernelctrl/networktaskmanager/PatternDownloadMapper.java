/*
 * Per-pattern step of the component download chain. For each makeup item template it starts the
 * pattern image downloads through IdSystemDataHelper with the shared priority and cancelable, and
 * returns the resulting observable of file maps to flatMap.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PatternDownloadMapper implements Function {

    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable cancelable;

    private PatternDownloadMapper(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        this.priority = priority;
        this.cancelable = cancelable;
    }

    public static Function create(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        return new PatternDownloadMapper(priority, cancelable);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Only patterns not yet in the database reach here, because the fetcher filters them
        // first. Any other input type fails the cast.
        return IdSystemDataHelper.downloadPatternImages((MakeupItemTemplate) o, priority, cancelable);
    }
}
