/*
 * RxJava Function that takes each emitted List and calls MakeupCamInternal.downloadSkus with an
 * int, a DownloadCacheStrategy and a DownloadTaskCancelable captured by create, then returns
 * whatever that call produces. Every list mapped by one instance reuses the same three captured
 * values.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda114 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final int value;
    private final DownloadCacheStrategy downloadCacheStrategy;
    /**
     * The same DownloadTaskCancelable reference is passed on every apply call.
     */
    private final DownloadTaskCancelable downloadTaskCancelable;

    private MakeupCamInternalLambda114(MakeupCamInternal makeupCamInternal, int value, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        this.makeupCamInternal = makeupCamInternal;
        this.value = value;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int value, DownloadCacheStrategy downloadCacheStrategy, DownloadTaskCancelable downloadTaskCancelable) {
        return new MakeupCamInternalLambda114(makeupCamInternal, value, downloadCacheStrategy, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object list) throws Exception {
        // The list comes last, after the three captured values; exceptions from downloadSkus pass
        // through apply and error the stream.
        return this.makeupCamInternal.downloadSkus(this.value, this.downloadCacheStrategy, this.downloadTaskCancelable, (List) list);
    }
}
