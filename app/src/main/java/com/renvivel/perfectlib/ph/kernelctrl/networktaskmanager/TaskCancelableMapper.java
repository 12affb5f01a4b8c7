/*
 * A stateless Guava Function that wraps a DownloadTask2 as a disposable through
 * DownloadTaskCancelable.toDisposable.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class TaskCancelableMapper implements Function<DownloadTask2, Object> {

    private static final TaskCancelableMapper INSTANCE = new TaskCancelableMapper();

    private TaskCancelableMapper() {
    }

    /**
     * The same instance is returned on every call, which works because the mapper holds no fields.
     */
    public static Function<DownloadTask2, Object> instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final DownloadTask2 t) {
        return DownloadTaskCancelable.toDisposable(t);
    }
}
