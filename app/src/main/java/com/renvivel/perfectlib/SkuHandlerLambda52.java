/*
 * Adapts stream elements to the RxJava-style Function interface by returning each argument cast to
 * Collection, so a non-Collection input fails with ClassCastException. The constructor is private,
 * so the static create factory is the only way to build an instance; it stores the eight values it
 * receives in final fields and builds a new object on every call.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda52 implements Function {

    private final SkuHandler handler;
    private final Map map;
    private final boolean flag;
    private final AtomicInteger counter;
    private final ProgressCallback progressCallback;
    private final int total;
    private final DownloadTaskCancelable cancelable;
    private final Map resultMap;

    private SkuHandlerLambda52(SkuHandler handler, Map map, boolean flag, AtomicInteger counter, ProgressCallback progressCallback, int total, DownloadTaskCancelable cancelable, Map resultMap) {

        this.handler = handler;
        this.map = map;
        this.flag = flag;
        this.counter = counter;
        this.progressCallback = progressCallback;
        this.total = total;
        this.cancelable = cancelable;
        this.resultMap = resultMap;
    }

    public static Function create(SkuHandler handler, Map map, boolean flag, AtomicInteger counter, ProgressCallback progressCallback, int total, DownloadTaskCancelable cancelable, Map resultMap) {

        return new SkuHandlerLambda52(handler, map, flag, counter, progressCallback, total, cancelable, resultMap);
    }

    @Override
    public Object apply(Object input) throws Exception {

        // Null passes through the cast and is returned as null. Any other non-Collection type
        // throws ClassCastException here.
        return (Collection) input;
    }
}
