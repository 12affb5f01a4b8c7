/*
 * Postpones MakeupCamInternal.downloadLook until call runs, binding an int, a String, a
 * DownloadCacheStrategy, a VtoApplier.DownloadAndApplyCallback and a DownloadTaskCancelable at
 * create. The download therefore starts on whichever thread invokes call, not where create ran,
 * and its result is returned from call as is.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda12 implements Callable {
    private final MakeupCamInternal makeupCamInternal;
    private final int value;
    /**
     * Passed as the second argument, right after value; it is not inspected here, so whatever
     * String create received reaches downloadLook unchanged.
     */
    private final String str;
    private final DownloadCacheStrategy downloadCacheStrategy;
    private final VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback;
    private final DownloadTaskCancelable downloadTaskCancelable;

    private MakeupCamInternalLambda12(MakeupCamInternal makeupCamInternal, int value, String str, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        this.makeupCamInternal = makeupCamInternal;
        this.value = value;
        this.str = str;
        this.downloadCacheStrategy = downloadCacheStrategy;
        this.downloadAndApplyCallback = downloadAndApplyCallback;
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Callable create(MakeupCamInternal makeupCamInternal, int value, String str, DownloadCacheStrategy downloadCacheStrategy, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback, DownloadTaskCancelable downloadTaskCancelable) {
        return new MakeupCamInternalLambda12(makeupCamInternal, value, str, downloadCacheStrategy, downloadAndApplyCallback, downloadTaskCancelable);
    }

    @Override
    public Object call() throws Exception {
        // Each invocation calls downloadLook again with the same captured arguments, and
        // exceptions it throws propagate out of call.
        return this.makeupCamInternal.downloadLook(this.value, this.str, this.downloadCacheStrategy, this.downloadAndApplyCallback, this.downloadTaskCancelable);
    }
}
