/*
 * Function built by create with a SkuHandler, a list, a mapping, a download callback, a shared
 * AtomicInteger, an index, a cancelable download task, a flag and a result map. All of these are
 * fixed at creation and held by reference. Its apply passes its input through as a
 * ConcurrentHashMap.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class SkuHandlerLambda93 implements Function {

  private final SkuHandler handler;
  private final List list;
  private final Map mapping;
  private final SkuHandler.DownloadSkuSetsCallback callback;
  private final AtomicInteger counter;
  private final int index;
  private final DownloadTaskCancelable cancelable;
  private final boolean flag;
  private final Map resultMap;

  private SkuHandlerLambda93(SkuHandler handler, List list, Map mapping, SkuHandler.DownloadSkuSetsCallback callback, AtomicInteger counter, int index, DownloadTaskCancelable cancelable, boolean flag, Map resultMap) {
    this.handler = handler;
    this.list = list;
    this.mapping = mapping;
    this.callback = callback;
    this.counter = counter;
    this.index = index;
    this.cancelable = cancelable;
    this.flag = flag;
    this.resultMap = resultMap;
  }

  public static Function create(SkuHandler handler, List list, Map mapping, SkuHandler.DownloadSkuSetsCallback callback, AtomicInteger counter, int index, DownloadTaskCancelable cancelable, boolean flag, Map resultMap) {
    return new SkuHandlerLambda93(handler, list, mapping, callback, counter, index, cancelable, flag, resultMap);
  }

  @Override
  public Object apply(Object p1) throws Exception {
    // Returns the same map object cast to the ConcurrentHashMap class from j$.util.concurrent. Any
    // other map class, java.util.concurrent.ConcurrentHashMap included, throws ClassCastException.
    return (ConcurrentHashMap) p1;
  }
}
