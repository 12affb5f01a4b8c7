/*
 * Callback base class whose onSuccess and onFinish do nothing and whose onFailure logs the
 * failure; subclasses override what they need.
 */
package com.renvivel.common.guava;

import com.renvivel.common.utility.Log;

public class DefaultFutureCallback<V> implements FinishingFutureCallback<V> {

   @Override
   public void onSuccess(final V result) {
   }

   @Override
   public void onFailure(final Throwable thr) {
      Log.error("DefaultFutureCallback", "onFailure", thr);
   }

   @Override
   public void onFinish() {
   }


}
