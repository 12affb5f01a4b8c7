/*
 * Function that takes an Iterable of SkuRecord, copies it into a new ArrayList, and calls
 * ApplyEffectUtility.downloadSkuComponents for the captured SKU GUID at NORMAL priority. It
 * returns whatever that call produces.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda7 implements Function {
    private final DownloadTaskCancelable requester;
    private final String skuGuid;

    private ApplyEffectUtilityLambda7(DownloadTaskCancelable downloadTaskCancelable, String str) {
        this.requester = downloadTaskCancelable;
        this.skuGuid = str;
    }

    public static Function lambdaFactory$(DownloadTaskCancelable downloadTaskCancelable, String str) {
        return new ApplyEffectUtilityLambda7(downloadTaskCancelable, str);
    }

    /**
     * Copying into a list reads the Iterable once, so the download gets a fixed snapshot of the
     * records. PerfectLib.configuration.imageSource is read at each apply, not when the Function
     * is built.
     */
    @Override
    public Object apply(Object iterable) throws Exception {
        // The SKU components are downloaded with the configured image source and no progress
        // reporting.
        return ApplyEffectUtility.downloadSkuComponents(PerfectLib.configuration.imageSource, this.skuGuid, NetworkTaskManager.TaskPriority.NORMAL,
                this.requester, ApplyEffectUtility.ProgressCallbackMainThreadWrapper.noOpCallback, Lists.newArrayList((Iterable<SkuRecord>) iterable));
    }
}
