/*
 * Forwards each YUV frame to the video control's frame listener. Each frame is rebuilt with its
 * timestamp kept while the video control is encoding or starting, and set to -1 otherwise.
 */
package com.renvivel.perfectlib;

import com.torletro.clgpuimage.GPUImageRenderer;

class MakeupCamClosure2 implements GPUImageRenderer.OnFrameAvailableListener<GPUImageRenderer.YUVBuffer> {
   final MakeupCam cam;
   final GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> videoCtrlListener;

   MakeupCamClosure2(MakeupCam cam) {
      this.cam = cam;
      // The listener is fetched once, at construction. A listener that videoCtrl hands out later
      // is never reached by this wrapper.
      this.videoCtrlListener = this.cam.videoCtrl.getFrameListener();
   }

   @Override
   public void onFrameAvailable(GPUImageRenderer.YUVBuffer buffer) {
      // The frame keeps its timestamp only while the video control needs it
      long timestamp;
      if(this.cam.videoCtrl.isEncoding() || this.cam.videoCtrl.isStarting()) {
         timestamp = buffer.getTimestamp();
      } else {
         timestamp = -1L;
      }

      // Passes on a buffer built from the incoming one rather than setting the timestamp on the
      // original.
      this.videoCtrlListener.onFrameAvailable((new GPUImageRenderer.YUVBuffer.Builder(buffer)).setTimestamp(timestamp).build());
   }
}
