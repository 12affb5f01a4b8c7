/*
 * Running it calls the captured ListGuidsCallback's onFailure with an
 * UnsupportedOperationException saying there is no valid license, so the caller gets an error
 * instead of guids.
 */
package com.renvivel.perfectlib;

/**
 * Runnable that hands one ListGuidsCallback to TagHandler when run.
 */
final class TagHandlerLambda37 implements Runnable
{
    private final TagHandler.ListGuidsCallback callback;

    private TagHandlerLambda37(final TagHandler.ListGuidsCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable of(final TagHandler.ListGuidsCallback callback)
    {
        return new TagHandlerLambda37(callback);
    }

    @java.lang.Override
    public void run()
    {
        // Each run creates its own exception, so repeated runs report separate objects with one
        // message.
        callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license."));
    }
}
