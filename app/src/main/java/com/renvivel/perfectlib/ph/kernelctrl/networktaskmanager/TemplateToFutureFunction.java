/*
 * Guava async step that runs once a template's parse context is available. It starts the owner's
 * downloadItems for that context with the owner's image source and returns that future, so the
 * chain continues when the items are downloaded.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class TemplateToFutureFunction implements AsyncFunction {

    private final MakeupDownloader.DownloadTask2 owner;
    private final boolean forceReload;

    private TemplateToFutureFunction(final MakeupDownloader.DownloadTask2 owner, final boolean forceReload) {
        this.owner = owner;
        this.forceReload = forceReload;
    }

    public static AsyncFunction create(final MakeupDownloader.DownloadTask2 owner, final boolean forceReload) {
        return new TemplateToFutureFunction(owner, forceReload);
    }

    @Override
    public ListenableFuture apply(final Object _template_context) throws Exception {
        // Input must be a ParseContext; any other type throws ClassCastException.
        final TemplateHelper.ParseContext template_context = (TemplateHelper.ParseContext) _template_context;
        return owner.downloadItems(template_context, owner.imageSource);
    }

}
