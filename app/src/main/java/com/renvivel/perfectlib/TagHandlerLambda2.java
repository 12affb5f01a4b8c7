/*
 * Runnable that delivers a captured Throwable to a SyncServerCallback's onFailure, so an error
 * raised elsewhere can be reported later on whatever thread runs it.
 */
package com.renvivel.perfectlib;

final class TagHandlerLambda2 implements Runnable
{
    private final TagHandler.SyncServerCallback callback;

    /**
     * Passed on as it is; the same instance is delivered on every run.
     */
    private final Throwable error;

    private TagHandlerLambda2(final TagHandler.SyncServerCallback callback,
                              final Throwable error)
    {
        this.callback = callback;
        this.error = error;
    }

    public static Runnable of(final TagHandler.SyncServerCallback callback,
                              final Throwable error)
    {
        return new TagHandlerLambda2(callback,
                                     error);
    }

    @java.lang.Override
    public void run()
    {
        callback.onFailure(error);
    }
}
