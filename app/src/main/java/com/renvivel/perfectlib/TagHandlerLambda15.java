/*
 * Runnable that reports a fixed progress of 0.1 to the captured ProgressCallback each time it
 * runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class TagHandlerLambda15 implements Runnable
{
    private final ProgressCallback progressCallback;

    private TagHandlerLambda15(final ProgressCallback progressCallback)
    {
        this.progressCallback = progressCallback;
    }

    public static Runnable of(final ProgressCallback progressCallback)
    {
        return new TagHandlerLambda15(progressCallback);
    }

    @java.lang.Override
    public void run()
    {
        // The value is constant, so running it again re-reports 0.1 rather than advancing.
        progressCallback.onProgress(0.1);
    }
}
