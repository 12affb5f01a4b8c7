/*
 * Wraps a ListenableFutureTask in a Callable whose call() hands the task to
 * MakeupCamInternal.runTask and returns that method's result. The constructor only stores the task
 * and does not start it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda74 implements Callable {
   private final ListenableFutureTask task;

   private MakeupCamInternalLambda74(ListenableFutureTask task) {
      this.task = task;
   }

   public static Callable create(ListenableFutureTask task) {
      return new MakeupCamInternalLambda74(task);
   }

   @Override
   public Object call() throws Exception {
      return MakeupCamInternal.runTask(this.task);
   }
}
