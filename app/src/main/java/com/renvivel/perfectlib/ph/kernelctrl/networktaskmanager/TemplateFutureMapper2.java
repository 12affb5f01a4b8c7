/*
 * Raw-typed AsyncFunction that casts its input to ParseContext and returns the captured task's
 * downloadMissingParts future as the next stage. Any other input type throws ClassCastException
 * before the download step runs.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class TemplateFutureMapper2 implements AsyncFunction {
    private final MakeupDownloader.DownloadTask2 task;

    private TemplateFutureMapper2(MakeupDownloader.DownloadTask2 task) {
        this.task = task;
    }

    public static AsyncFunction create(MakeupDownloader.DownloadTask2 task) {
        return new TemplateFutureMapper2(task);
    }

    @Override
    public ListenableFuture apply(final Object value) throws Exception {
        return task.downloadMissingParts((TemplateHelper.ParseContext) value);
    }
}
