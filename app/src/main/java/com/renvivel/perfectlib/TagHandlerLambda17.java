/*
 * Runnable that advances an AtomicInteger and reports progress that grows by 0.59/count per run
 * above a base of 0.2.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class TagHandlerLambda17 implements Runnable
{
    private final ProgressCallback progressCallback;

    /**
     * incrementAndGet is atomic, so runs on different threads each see a distinct step number.
     */
    private final AtomicInteger counter;

    private final int count;

    private TagHandlerLambda17(final ProgressCallback progressCallback,
                               final AtomicInteger counter,
                               final int count)
    {
        this.progressCallback = progressCallback;
        this.counter = counter;
        this.count = count;
    }

    public static Runnable of(final ProgressCallback progressCallback,
                              final AtomicInteger counter,
                              final int count)
    {
        return new TagHandlerLambda17(progressCallback,
                                      counter,
                                      count);
    }

    @java.lang.Override
    public void run()
    {
        // Progress is counter * 0.59 / count + 0.2. With count 4 and the counter starting at 0,
        // the runs report 0.3475, 0.495, 0.6425 and 0.79. The division is done in double, so a
        // count of 0 yields Infinity instead of throwing.
        progressCallback.onProgress(counter.incrementAndGet() * 0.59 / count + 0.2);
    }
}
