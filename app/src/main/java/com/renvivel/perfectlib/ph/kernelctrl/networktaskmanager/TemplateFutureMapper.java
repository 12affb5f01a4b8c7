/*
 * Guava AsyncFunction that passes a ParseContext into the captured task's verifyIdSystemItems and
 * returns that future, letting a transform chain continue with the verified context.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class TemplateFutureMapper implements AsyncFunction<TemplateHelper.ParseContext, TemplateHelper.ParseContext> {
    private final MakeupDownloader.DownloadTask2 task;

    private TemplateFutureMapper(MakeupDownloader.DownloadTask2 task) {
        this.task = task;
    }

    public static AsyncFunction<TemplateHelper.ParseContext, TemplateHelper.ParseContext> create(MakeupDownloader.DownloadTask2 task) {
        return new TemplateFutureMapper(task);
    }

    @Override
    public ListenableFuture<TemplateHelper.ParseContext> apply(final TemplateHelper.ParseContext value) {
        // The input context is handed over as is; whatever verifyIdSystemItems returns, including
        // any failure, becomes this stage's result.
        return task.verifyIdSystemItems(value);
    }
}
