/*
 * RxJava Consumer that, for each value it receives, posts a runnable built from the captured
 * progress callback, counter and count to the main thread through PfCommons.runOnMainThread.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;
import com.renvivel.common.PfCommons;

final class TagHandlerLambda21 implements Consumer
{
    private final ProgressCallback progressCallback;

    /**
     * Held by reference and handed on, so every runnable this consumer posts shares the same
     * counter.
     */
    private final AtomicInteger counter;

    private final int count;

    private TagHandlerLambda21(final ProgressCallback progressCallback,
                               final AtomicInteger counter,
                               final int count)
    {
        this.progressCallback = progressCallback;
        this.counter = counter;
        this.count = count;
    }

    public static Consumer of(final ProgressCallback progressCallback,
                              final AtomicInteger counter,
                              final int count)
    {
        return new TagHandlerLambda21(progressCallback,
                                      counter,
                                      count);
    }

    /**
     * The value must be a DownloadImageInfo.Builder; the counter, total and callback come first in the
     * call, in the order they were captured.
     */
    @Override
    public void accept(final Object o) throws Exception
    {
        // The received value is ignored and only its arrival triggers the post. The runnable's
        // work then happens later on the main thread, not on the emitting thread.
        PfCommons.runOnMainThread(TagHandlerLambda48.create(progressCallback, counter, count));
    }
}
