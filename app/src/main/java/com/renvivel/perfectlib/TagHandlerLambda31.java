/*
 * Running it calls the captured ListTagsCallback's onFailure with an UnsupportedOperationException
 * saying there is no valid license, so the caller gets an error instead of tags.
 */
package com.renvivel.perfectlib;

/**
 * Runnable that hands one ListTagsCallback to TagHandler when run.
 */
final class TagHandlerLambda31 implements Runnable
{
    private final TagHandler.ListTagsCallback callback;

    private TagHandlerLambda31(final TagHandler.ListTagsCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable of(final TagHandler.ListTagsCallback callback)
    {
        return new TagHandlerLambda31(callback);
    }

    @java.lang.Override
    public void run()
    {
        // A fresh exception is created per run, so repeated runs never share one exception object.
        callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license."));
    }
}
