/*
 * Adapts LookCacheFirstThenUpdateStrategy.startLookUpdateTask to a Function. The factory stores
 * str, the image source and the cancel handle, and apply supplies the incoming MakeupItem as the
 * last argument. Only the item varies per call, so one instance can map several items with the
 * same stored settings.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda4 implements Function {
    private final String str;
    private final Configuration.ImageSource imageSource;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda4(String str, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        this.str = str;
        this.imageSource = imageSource;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Function create(String str, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return new ApplyEffectUtilityLookCacheFirstThenUpdateStrategyLambda4(str, imageSource, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The incoming value must be a MakeupItem, or the cast throws ClassCastException before
        // the update task is started.
        return ApplyEffectUtility.LookCacheFirstThenUpdateStrategy.startLookUpdateTask(this.str, this.imageSource, this.downloadTaskCancelable, (MakeupItem) obj);
    }
}
