/*
 * Runnable that reports a sync failure to a captured SyncServerCallback, building a new
 * UnsupportedOperationException with a fixed license message on every run.
 */
package com.renvivel.perfectlib;

final class TagHandlerLambda1 implements Runnable
{
    private final TagHandler.SyncServerCallback callback;

    private TagHandlerLambda1(final TagHandler.SyncServerCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable of(final TagHandler.SyncServerCallback callback)
    {
        return new TagHandlerLambda1(callback);
    }

    @java.lang.Override
    public void run()
    {
        // A fresh exception is built on each run, so repeated runs hand the callback distinct
        // instances.
        callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license."));
    }
}
