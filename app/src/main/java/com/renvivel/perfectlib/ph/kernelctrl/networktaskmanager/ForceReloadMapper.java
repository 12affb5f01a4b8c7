/*
 * Adapts DownloadTask2.handleParseContext to Guava's AsyncFunction, so a future of a parsed
 * template context can be chained into a future of a File. The task and the force-reload flag are
 * captured at creation and passed unchanged on every call. The returned future is whatever
 * handleParseContext produces.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

final class ForceReloadMapper implements com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction<TemplateHelper.ParseContext, File> {

    private final DownloadTask2 task;

    private final boolean forceReload;

    private ForceReloadMapper(final DownloadTask2 task, final boolean forceReload) {
        this.task = task;
        this.forceReload = forceReload;
    }

    public static com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction<TemplateHelper.ParseContext, File> create(final DownloadTask2 task, final boolean forceReload) {
        return new ForceReloadMapper(task, forceReload);
    }

    @Override
    public ListenableFuture<File> apply(final TemplateHelper.ParseContext context) throws Exception {
        return DownloadTask2.handleParseContext(this.task, this.forceReload, context);
    }
}
