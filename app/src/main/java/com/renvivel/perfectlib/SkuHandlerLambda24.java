/*
 * Function that takes one value from a reactive stream and returns it typed as a Map. Along with
 * the input it holds a handler, a cancelable download task, two shared counters, a progress
 * callback and a weight. All of these are fixed when create builds the instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Final and package-private, so it is built only through create.
 */
final class SkuHandlerLambda24 implements Function {
    private final SkuHandler skuHandler;
    private final DownloadTaskCancelable cancelable;
    private final AtomicInteger counter;
    private final ProgressCallback progressCallback;
    private final double weight;
    private final AtomicInteger secondCounter;

    private SkuHandlerLambda24(SkuHandler skuHandler, DownloadTaskCancelable cancelable, AtomicInteger counter, ProgressCallback progressCallback, double weight, AtomicInteger secondCounter) {
        this.skuHandler = skuHandler;
        this.cancelable = cancelable;
        this.counter = counter;
        this.progressCallback = progressCallback;
        this.weight = weight;
        this.secondCounter = secondCounter;
    }

    /**
     * The constructor is private, so this factory is the only entry point. Each call returns a new
     * instance that holds the given references as they are.
     */
    public static Function create(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable, AtomicInteger atomicInteger, ProgressCallback progressCallback, double d, AtomicInteger atomicInteger2) {
        return new SkuHandlerLambda24(skuHandler, downloadTaskCancelable, atomicInteger, progressCallback, d, atomicInteger2);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast neither copies nor changes the map, so downstream gets the same instance. A
        // null passes through as null, and a value that is not a Map throws ClassCastException.
        return (Map) obj;
    }
}
