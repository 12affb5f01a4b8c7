/*
 * RxJava mapper used by getDownloadIdSystemSingle that turns each IdRecord into the Maybe returned
 * by its getDownloadMaybe. It passes along the mode name, priority and cancelable captured at
 * creation.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class DownloadMaybeMapper implements Function {

    private final int requestId;
    private final String id;
    private final NetworkTaskManager.TaskPriority priority;
    private final DownloadTaskCancelable cancelable;

    private DownloadMaybeMapper(final int requestId, final String id, final NetworkTaskManager.TaskPriority priority, final DownloadTaskCancelable cancelable) {
        this.requestId = requestId;
        this.id = id;
        this.priority = priority;
        this.cancelable = cancelable;
    }

    public static Function create(final int requestId, final String id, final NetworkTaskManager.TaskPriority priority, final DownloadTaskCancelable cancelable) {
        return new DownloadMaybeMapper(requestId, id, priority, cancelable);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        Log.info(IdSystemDataHelper.TAG, "[#" + requestId + "] component#getDownloadMaybe()");
        // Input must be an IdRecord; upstream is filtered by IdSystemFilter, and any other type
        // fails with ClassCastException.
        final TemplateHelper.IdRecord record = (TemplateHelper.IdRecord) o;
        // The id field holds the modeName given to getDownloadIdSystemSingle, not the record's own
        // guid.
        return record.getDownloadMaybe(id, priority, cancelable);
    }

}
