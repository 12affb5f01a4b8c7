/*
 * Callable that runs TagHandler.downloadToFile for a captured guid and DownloadTaskCancelable and
 * returns its result. The download starts only when call is invoked, not when the Callable is
 * built.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class TagHandlerLambda22 implements Callable
{
    private final String guid;

    private final DownloadTaskCancelable cancelable;

    private TagHandlerLambda22(final String guid,
                               final DownloadTaskCancelable cancelable)
    {
        this.guid = guid;
        this.cancelable = cancelable;
    }

    public static Callable of(final String guid,
                              final DownloadTaskCancelable cancelable)
    {
        return new TagHandlerLambda22(guid,
                                      cancelable);
    }

    @java.lang.Override
    public Object call() throws java.lang.Exception
    {
        // Each call starts a separate downloadToFile call with the same guid and cancelable.
        return TagHandler.downloadToFile(guid,
                                       cancelable);
    }
}
