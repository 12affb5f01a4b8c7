/*
 * Wraps a Guava ListenableFuture so that chained operations can be written fluently. Each chaining
 * method passes the wrapped future to the matching Futures or MoreFutures call and wraps the
 * result again, so a chain such as catching followed by transform yields a FluentFuture at every
 * step. The variants without an executor run their functions on the direct executor, that is, on
 * whichever thread completes the prior future.
 */
package com.renvivel.common.guava;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ForwardingListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class FluentFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
   private FluentFuture(ListenableFuture<V> future) {
      super(future);
   }

   public static <V> FluentFuture<V> wrap(ListenableFuture<V> future) {
      // Avoids wrapping twice, because an existing FluentFuture is returned as is; the unchecked
      // cast holds because the object and its type parameter both come from the argument.
      return future instanceof FluentFuture ? (FluentFuture<V>) future : new FluentFuture<V>(future);
   }

   public FluentFuture<V> addCallback(FutureCallback<? super V> callback, Executor executor) {
      // addCallbackOn returns its input future, so the callback only observes the result and does
      // not change what later steps receive.
      return wrap(MoreFutures.addCallbackOn(delegate(), callback, executor));
   }

   public <X extends Throwable> FluentFuture<V> catching(Class<X> exceptionType, Function<? super X, ? extends V> function) {
      return catchingOn(exceptionType, function, MoreExecutors.directExecutor());
   }

   public <X extends Throwable> FluentFuture<V> catchingOn(Class<X> exceptionType, Function<? super X, ? extends V> function, Executor executor) {
      return wrap(Futures.catching(delegate(), exceptionType, function, executor));
   }

   public <R> FluentFuture<R> transformWith(Function<FluentFuture<V>, FluentFuture<R>> transformer) {
      // Lets a caller apply a reusable chain of steps to this future; the transformer is checked
      // for null before it is applied.
      return Objects.requireNonNullWithMessage(transformer, "transformer can't be null").apply(this);
   }

   public <O> FluentFuture<O> transform(Function<? super V, ? extends O> function) {
      return transformOn(function, MoreExecutors.directExecutor());
   }

   public <O> FluentFuture<O> transformOn(Function<? super V, ? extends O> function, Executor executor) {
      // If this future fails, the future from Futures.transform fails the same way and the
      // function is not called.
      return wrap(Futures.transform(delegate(), function, executor));
   }

   public <O> FluentFuture<O> transformAsync(AsyncFunction<? super V, ? extends O> function) {
      return transformAsyncOn(function, MoreExecutors.directExecutor());
   }

   public <O> FluentFuture<O> transformAsyncOn(AsyncFunction<? super V, ? extends O> function, Executor executor) {
      return wrap(Futures.transformAsync(delegate(), function, executor));
   }


}
