package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.Observable;

/**
 * Turns a SkuDataForProtocol into a Single of the captured SkuRecord that succeeds only after
 * every download component has finished. Each component is passed through
 * SkuCacheStrategyHelperLambda24, which starts its download with the captured priority and
 * cancelable.
 */
final class SkuCacheStrategyHelperLambda11 implements Function {
    private final SkuRecord skuRecord;
    private final NetworkTaskManager.TaskPriority taskPriority;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private SkuCacheStrategyHelperLambda11(SkuRecord skuRecord, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        this.skuRecord = skuRecord;
        this.taskPriority = taskPriority;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Function create(SkuRecord skuRecord, NetworkTaskManager.TaskPriority taskPriority, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuCacheStrategyHelperLambda11(skuRecord, taskPriority, downloadTaskCancelable);
    }

    /**
     * flatMapCompletable subscribes to every component's download and completes when all of them
     * complete; any error ends the chain. With an empty components list it completes at once, and
     * toSingleDefault then emits the record.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return Observable.fromIterable(((SkuDataForProtocol) obj).components).flatMapCompletable(SkuCacheStrategyHelperLambda24.create(this.skuRecord, this.taskPriority, this.downloadTaskCancelable)).toSingleDefault(this.skuRecord);
    }
}
