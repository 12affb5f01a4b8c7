/*
 * An RxJava Function that turns each DownloadTaskSpec into a running download for the captured
 * IdSystemFiles. It builds a downloader from the files' guid, the spec and the captured priority,
 * starts it on the shared NetworkTaskManager, and emits the result of observe.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.DownloadTaskSpec;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuDataForProtocolIdSystemFilesLambda1 implements Function {
   private final SkuDataForProtocol.IdSystemFiles files;
   private final NetworkTaskManager.TaskPriority priority;

   private SkuDataForProtocolIdSystemFilesLambda1(SkuDataForProtocol.IdSystemFiles files, NetworkTaskManager.TaskPriority priority) {
      this.files = files;
      this.priority = priority;
   }

   public static Function create(SkuDataForProtocol.IdSystemFiles files, NetworkTaskManager.TaskPriority priority) {
      return new SkuDataForProtocolIdSystemFilesLambda1(files, priority);
   }

   @Override
   public Object apply(Object spec) throws Exception {
      // guid is read when apply runs, not at creation, so any change made before the spec arrives
      // is used. observe is called on what start returns, so the download is started before it is
      // observed.
      return DownloadTaskSpec.createDownloader(this.files.guid, (DownloadTaskSpec)spec, this.priority).start(NetworkTaskManagerHolder.getNetworkTaskManager()).observe();
   }
}
