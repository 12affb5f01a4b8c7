/*
 * Continues a product sync with thumbnail downloads. apply casts the emitted item to a Map and
 * returns what SkinCare3RecommendationHandler.downloadThumbnails builds from it and from the
 * captured cancel handle, flag, multimap, map and callback. The captured collections are held by
 * reference, so downloadThumbnails works on the same objects the creator passed in.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkinCare3RecommendationHandlerLambda22
implements Function {
    private final DownloadTaskCancelable cancelable;
    private final boolean flag;
    private final Multimap multimap;
    private final Map map;
    private final RecommendationHandler.SyncServerCallback callback;

    private SkinCare3RecommendationHandlerLambda22(DownloadTaskCancelable downloadTaskCancelable, boolean bl, Multimap multimap, Map map, RecommendationHandler.SyncServerCallback syncServerCallback) {
        this.cancelable = downloadTaskCancelable;
        this.flag = bl;
        this.multimap = multimap;
        this.map = map;
        this.callback = syncServerCallback;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable, boolean bl, Multimap multimap, Map map, RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SkinCare3RecommendationHandlerLambda22(downloadTaskCancelable, bl, multimap, map, syncServerCallback);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // Two maps reach downloadThumbnails: the captured one comes first in the argument list,
        // and the emitted one comes last.
        return SkinCare3RecommendationHandler.downloadThumbnails(this.cancelable, this.flag, this.multimap, this.map, this.callback, (Map)object);
    }
}
