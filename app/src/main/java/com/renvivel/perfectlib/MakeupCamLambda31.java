/*
 * Carries pupil data and its quality check, fixed at creation.
 */
package com.renvivel.perfectlib;

final class MakeupCamLambda31 implements Runnable {
   private final MakeupCam.PupilAnalysisCallback callback;
   private final PupilData data;
   private final PupilQualityCheck check;

   private MakeupCamLambda31(MakeupCam.PupilAnalysisCallback callback, PupilData data, PupilQualityCheck check) {
      this.callback = callback;
      this.data = data;
      this.check = check;
   }

   public static Runnable create(MakeupCam.PupilAnalysisCallback callback, PupilData data, PupilQualityCheck check) {
      return new MakeupCamLambda31(callback, data, check);
   }

   @Override
   public void run() {
      // When run, passes them with the callback to MakeupCam.deliverPupilData, so delivery can be
      // posted to another thread without the values changing in between.
      MakeupCam.deliverPupilData(this.callback, this.data, this.check);
   }
}
