/*
 * Adapts an IdSystemContentZip into an RxJava Function that starts a download. The priority and
 * cancelable fixed at creation go with each incoming String to startDownload, and its result is
 * emitted downstream.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuDataForProtocolIdSystemContentZipLambda2 implements Function {
   private final SkuDataForProtocol.IdSystemContentZip zip;
   private final NetworkTaskManager.TaskPriority priority;
   private final DownloadTaskCancelable cancelable;

   private SkuDataForProtocolIdSystemContentZipLambda2(SkuDataForProtocol.IdSystemContentZip zip, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
      this.zip = zip;
      this.priority = priority;
      this.cancelable = cancelable;
   }

   /**
    * Each call builds a new instance, so separate pipelines keep their own priority and
    * cancelable.
    */
   public static Function create(SkuDataForProtocol.IdSystemContentZip zip, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
      return new SkuDataForProtocolIdSystemContentZipLambda2(zip, priority, cancelable);
   }

   @Override
   public Object apply(Object value) throws Exception {
      // The String cast suits an upstream stage that emits zipUrlOf results. Every call passes the
      // same captured priority and cancelable instances.
      return this.zip.startDownload(this.priority, this.cancelable, (String)value);
   }
}
