/*
 * RxJava Function that turns a RequestTask.Response into whatever
 * TagHandler.syncFromDigestResponse returns, supplying the type, progress callback, cancelable and
 * flag captured by of. The response is the only per-call input, and the other four values stay
 * fixed per instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class TagHandlerLambda11 implements Function
{
    private final TagHandler.Type type;

    private final ProgressCallback progressCallback;

    private final DownloadTaskCancelable cancelable;

    /**
     * Passed through untouched as the fourth argument of syncFromDigestResponse; its meaning is
     * decided there.
     */
    private final boolean flag;

    private TagHandlerLambda11(final TagHandler.Type type,
                               final ProgressCallback progressCallback,
                               final DownloadTaskCancelable cancelable,
                               final boolean flag)
    {
        this.type = type;
        this.progressCallback = progressCallback;
        this.cancelable = cancelable;
        this.flag = flag;
    }

    public static Function of(final TagHandler.Type type,
                              final ProgressCallback progressCallback,
                              final DownloadTaskCancelable cancelable,
                              final boolean flag)
    {
        return new TagHandlerLambda11(type,
                                      progressCallback,
                                      cancelable,
                                      flag);
    }

    @Override
    public Object apply(final Object o) throws Exception
    {
        // The incoming value must be a RequestTask.Response, or the cast throws ClassCastException
        // before TagHandler is reached. The argument order here must match the parameter list of
        // syncFromDigestResponse.
        return TagHandler.syncFromDigestResponse(type, progressCallback, cancelable, flag, (RequestTask.Response) o);
    }
}
