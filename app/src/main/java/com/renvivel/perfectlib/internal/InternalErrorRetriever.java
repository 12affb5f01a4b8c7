/*
 * Turns errors into RxJava Single errors. An error raised while the network is unavailable is
 * replaced with a NoNetworkConnectionException that wraps it, so callers can tell lost
 * connectivity from other failures.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.NoNetworkConnectionException;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;

public final class InternalErrorRetriever {

    private InternalErrorRetriever() {}

    public static <T> SingleSource<T> toSingleError(final Throwable throwable) {
        return Single.error(
                wrapNetworkError(throwable)
        );
    }

    /**
     * Connectivity is checked when this is called; when the network is available the original
     * throwable is returned unchanged.
     */
    public static Throwable wrapNetworkError(final Throwable throwable) {
        if (!NetworkManager.isNetworkAvailable()) {
            Log.logThrowable("InternalErrorRetriever", "Network is not available.", throwable);
            return new NoNetworkConnectionException(throwable);
        }

        return throwable;
    }
}
