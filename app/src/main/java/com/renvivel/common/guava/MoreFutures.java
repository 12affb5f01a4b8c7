/*
 * Supplies helpers that attach Guava callbacks to futures and read results without checked
 * exceptions. addCallbackOn detects a FinishingFutureCallback and wraps it in
 * FinishingCallbackAdapter, so onFinish runs after onSuccess or onFailure; other callbacks are
 * registered unchanged. addCallback uses CallingThread.MAIN as its executor. getUnchecked blocks
 * while ignoring interrupts and converts a task failure into an unchecked throw.
 */
package com.renvivel.common.guava;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class MoreFutures {
   private MoreFutures() {
   }

   public static <V> ListenableFuture<V> addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback) {
      return addCallbackOn(future, callback, CallingThread.MAIN);
   }

   public static <V> ListenableFuture<V> addCallbackOn(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
      // onFinish fires only because of this instanceof check; handing a FinishingFutureCallback to
      // Futures.addCallback directly would never call onFinish.
      Futures.addCallback(future, callback instanceof FinishingFutureCallback ? adapt((FinishingFutureCallback<? super V>) callback) : callback, executor);
      return future;
   }

   public static <V> FutureCallback<V> adapt(FinishingFutureCallback<V> callback) {
      return new FinishingCallbackAdapter<V>(callback);
   }

   // Calls onFinish() after either outcome has been delivered.
   private static class FinishingCallbackAdapter<V> implements FutureCallback<V> {
      private final FinishingFutureCallback<V> callback;

      FinishingCallbackAdapter(final FinishingFutureCallback<V> callback) {
         // A null callback is rejected when the adapter is built, not later when the future
         // completes.
         this.callback = Objects.requireNonNull(callback);
      }

      @Override
      public void onSuccess(V result) {
         try {
            callback.onSuccess(result);
         } finally {
            // Placed in finally so that onFinish still runs if onSuccess throws; that exception
            // then propagates after onFinish returns.
            callback.onFinish();
         }
      }

      @Override
      public void onFailure(Throwable t) {
         try {
            callback.onFailure(t);
         } finally {
            callback.onFinish();
         }
      }
   }

   public static <V> V getUnchecked(final Future<V> future) {
      try {
         return Uninterruptibles.getUninterruptibly(future);
      } catch (ExecutionException e) {
         // The ExecutionException wrapper is dropped and only its cause is passed to
         // Unchecked.asRuntime, so callers see the task's own failure.
         throw Unchecked.asRuntime(e.getCause());
      }
   }

   public interface CallbackMarker {
   }

   private static final class AtomicFutureCallback<V> implements CallbackMarker, FutureCallback<V> {

      private AtomicReference<FutureCallback<? super V>> delegate;

      @Override
      public void onFailure(final Throwable thr) {
         // Reads the delegate once into a local, so the null check and the call both use the same
         // callback even if the reference changes concurrently.
         final FutureCallback<? super V> callback = delegate.get();
         if (callback != null) {
            callback.onFailure(thr);
         }
      }

      @Override
      public void onSuccess(final V result) {
         final FutureCallback<? super V> callback = delegate.get();
         if (callback != null) {
            callback.onSuccess(result);
         }
      }
   }
}
