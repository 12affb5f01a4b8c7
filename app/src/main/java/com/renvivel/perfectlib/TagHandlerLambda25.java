/*
 * Running it calls the captured ListGroupsCallback's onFailure with an
 * UnsupportedOperationException saying there is no valid license, so the caller gets an error
 * instead of groups.
 */
package com.renvivel.perfectlib;

/**
 * Runnable that hands one ListGroupsCallback to TagHandler when run.
 */
final class TagHandlerLambda25 implements Runnable
{
    private final TagHandler.ListGroupsCallback callback;

    private TagHandlerLambda25(final TagHandler.ListGroupsCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable of(final TagHandler.ListGroupsCallback callback)
    {
        return new TagHandlerLambda25(callback);
    }

    @java.lang.Override
    public void run()
    {
        // Each run builds a new exception, so repeated runs deliver distinct objects with the same
        // message.
        callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license."));
    }
}
