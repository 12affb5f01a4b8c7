package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Starts the download of one SkuDataForProtocol.DownloadComponent on behalf of the captured
 * SkuRecord. SkuCacheStrategyHelperLambda11 builds one of these per record, so all of that
 * record's components share the same guid, priority and cancelable.
 */
final class SkuCacheStrategyHelperLambda24 implements Function {
    private final SkuRecord skuRecord;
    private final NetworkTaskManager.TaskPriority taskPriority;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private SkuCacheStrategyHelperLambda24(SkuRecord skuRecord, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        this.skuRecord = skuRecord;
        this.taskPriority = taskPriority;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Function create(SkuRecord skuRecord, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuCacheStrategyHelperLambda24(skuRecord, taskPriority, downloadTaskCancelable);
    }

    /**
     * Because this runs inside flatMapCompletable, the value download returns serves as the
     * component's completion signal. The record guid is read when the component arrives, not when
     * create is called.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return ((SkuDataForProtocol.DownloadComponent) obj).download(this.skuRecord.getSkuGuid(), this.taskPriority, this.downloadTaskCancelable);
    }
}
