package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Given a SkuRecord, hands it to SkuCacheStrategyHelper.downloadIfNewer together with a captured
 * SkuEntity, image source and cancelable, and emits what that call returns. The entity and
 * settings are fixed when create is called, while the record arrives later from the upstream
 * stage.
 */
final class SkuCacheStrategyHelperLambda2 implements Function {
    private final SkuEntity skuEntity;
    /**
     * The image source and the cancelable are forwarded unchanged to downloadIfNewer.
     */
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private SkuCacheStrategyHelperLambda2(SkuEntity skuEntity, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        this.skuEntity = skuEntity;
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Function create(SkuEntity skuEntity, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuCacheStrategyHelperLambda2(skuEntity, imageSource, downloadTaskCancelable);
    }

    /**
     * The incoming object must be a SkuRecord. It is passed last, after the three captured values.
     */
    @Override
    public Object apply(Object obj) throws Exception {
        return SkuCacheStrategyHelper.downloadIfNewer(this.skuEntity, this.imageSource, this.downloadTaskCancelable, (SkuRecord) obj);
    }
}
