/*
 * Guava FutureCallback with an extra onFinish hook, which MoreFutures runs after either outcome.
 */
package com.renvivel.common.guava;

import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;

public interface FinishingFutureCallback<V> extends FutureCallback<V> {
   void onFinish();
}
