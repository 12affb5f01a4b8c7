/*
 * Base callback whose onFailure rethrows the failure as the cause of a private CallbackException;
 * subclasses supply onSuccess, and onFinish does nothing.
 */
package com.renvivel.common.guava;

import com.renvivel.common.utility.Unchecked;

public abstract class RethrowingFutureCallback<V> implements FinishingFutureCallback<V> {
   private final CallbackException failure = new CallbackException() ;

   @Override
   public void onFailure(final Throwable thr) {
      failure.initCause(thr);
      throw Unchecked.asRuntime(failure);
   }

   @Override
   public void onFinish() {
   }

   private static class CallbackException extends RuntimeException {
   }
}
