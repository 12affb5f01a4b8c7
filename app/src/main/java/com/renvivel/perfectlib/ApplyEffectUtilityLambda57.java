/*
 * Progress reporter: each accept increments a shared AtomicInteger and reports the count divided
 * by the task total to a ProgressCallback.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.concurrent.atomic.AtomicInteger;

final class ApplyEffectUtilityLambda57 implements BiConsumer {
    /**
     * Kept as a double so the division is floating-point; integer division would report 0 until
     * every task had finished.
     */
    private final double tasks;
    private final ProgressCallback callback;

    private ApplyEffectUtilityLambda57(ProgressCallback progressCallback, double d) {
        this.callback = progressCallback;
        this.tasks = d;
    }

    public static BiConsumer lambdaFactory$(ProgressCallback progressCallback, double d) {
        return new ApplyEffectUtilityLambda57(progressCallback, d);
    }

    @Override
    public void accept(Object counter, Object value) throws Exception {
        // With 4 tasks, successive calls report 0.25, 0.5, 0.75 and 1.0. The second argument is
        // ignored.
        this.callback.onProgress(((AtomicInteger) counter).incrementAndGet() / this.tasks);
    }
}
