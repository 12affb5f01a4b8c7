/*
 * Adapts a MakeupCam.PupilAnalysisCallback to the LiveMakeupCtrl.PupilAnalysisCallback interface.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.EstimatedPDInfo;
import com.renvivel.perfectlib.makeupcam.camera.LiveMakeupCtrl;
import com.renvivel.perfectlib.makeupcam.camera.TrafficLightCheckResult;

final class MakeupCamLambda21 implements LiveMakeupCtrl.PupilAnalysisCallback {
   private final MakeupCam.PupilAnalysisCallback callback;

   private MakeupCamLambda21(MakeupCam.PupilAnalysisCallback callback) {
      this.callback = callback;
   }

   public static LiveMakeupCtrl.PupilAnalysisCallback create(MakeupCam.PupilAnalysisCallback callback) {
      return new MakeupCamLambda21(callback);
   }

   @Override
   public void onAnalyzed(EstimatedPDInfo info, TrafficLightCheckResult result) {
      // Each analysis passes the PD estimate and the traffic-light check result, together with the
      // wrapped callback, to MakeupCam.deliverPupilAnalysis, which decides how they reach it.
      MakeupCam.deliverPupilAnalysis(this.callback, info, result);
   }
}
