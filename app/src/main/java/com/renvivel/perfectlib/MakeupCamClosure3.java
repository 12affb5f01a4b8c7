/*
 * Adapts recording events to a VideoCallback, reposting each failure and encoded-frame time onto
 * the main thread before the callback sees it.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.PfCommons;
import com.renvivel.perfectlib.ymk.video.VideoCtrl;

class MakeupCamClosure3 implements VideoCtrl.RecordingListener {
   final MakeupCam.VideoCallback callback;

   MakeupCamClosure3(MakeupCam cam, MakeupCam.VideoCallback callback) {
      this.callback = callback;
   }

   /**
    * These static helpers call the callback directly on the caller's thread, without the
    * main-thread hop.
    */
   static void access$6100(MakeupCam.VideoCallback callback, long milliseconds) {
      callback.onFrameEncoded(milliseconds);
   }

   static void access$7000(MakeupCam.VideoCallback callback, Throwable e) {
      callback.onFailure(e);
   }

   @Override
   public void onFailure(Throwable e) {
      // The lambda captures e, so the callback later receives the same Throwable.
      PfCommons.runOnMainThread(() -> this.callback.onFailure(e));
   }

   @Override
   public void onFrameEncoded(long milliseconds) {
      PfCommons.runOnMainThread(() -> this.callback.onFrameEncoded(milliseconds));
   }
}
