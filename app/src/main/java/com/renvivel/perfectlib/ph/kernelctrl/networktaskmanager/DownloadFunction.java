/*
 * RxJava mapper used by downloadComponents in IdSystemDataHelper. Each DownloadTaskSpec it
 * receives is started as a download on the shared NetworkTaskManager, and the handle's observable
 * result is returned for flatMapSingle to wait on. The id, priority and request number are fixed
 * at creation and reused for every spec.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Collections;

final class DownloadFunction implements Function {

    private final DownloadTaskCancelable cancelable;
    private final String id;
    private final NetworkTaskManager.TaskPriority priority;
    private final int requestId;

    private DownloadFunction(final DownloadTaskCancelable cancelable, final String id, final NetworkTaskManager.TaskPriority priority, final int requestId) {
        this.cancelable = cancelable;
        this.id = id;
        this.priority = priority;
        this.requestId = requestId;
    }

    public static Function create(final DownloadTaskCancelable cancelable, final String id, final NetworkTaskManager.TaskPriority priority, final int requestId) {
        return new DownloadFunction(cancelable, id, priority, requestId);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        // Checked before anything starts, so a cancelled request throws here and no new download
        // begins for later specs.
        cancelable.throwIfCanceled();
        final DownloadTaskSpec task = (DownloadTaskSpec) o;
        final DownloadHandle handle = DownloadTaskSpec.createDownloader(id, task, priority).start(NetworkTaskManagerHolder.getNetworkTaskManager());
        // Registers the handle with the cancelable before returning, so cancelling the request
        // also disposes this in-flight download.
        cancelable.addDisposables(Collections.singletonList(DownloadTaskCancelable.toDisposable(handle)));
        Log.info(IdSystemDataHelper.TAG, "[#" + requestId + "] #getDownloadImageObservable(); DownloadHandle#startDownload()");
        return handle.observe(null);
    }
}
