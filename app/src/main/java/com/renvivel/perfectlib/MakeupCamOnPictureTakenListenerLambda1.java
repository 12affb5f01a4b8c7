/*
 * Offers one shared, stateless picture-taken listener whose onTaken runs the empty static handler,
 * so callers reuse it rather than allocating listeners.
 */
package com.renvivel.perfectlib;

final class MakeupCamOnPictureTakenListenerLambda1 implements MakeupCam.OnPictureTakenListener {
   /**
    * It is built once at class load, and the private constructor keeps it the only instance.
    */
   private static final MakeupCamOnPictureTakenListenerLambda1 instance = new MakeupCamOnPictureTakenListenerLambda1();

   private MakeupCamOnPictureTakenListenerLambda1() {
   }

   public static MakeupCam.OnPictureTakenListener getInstance() {
      return instance;
   }

   @Override
   public void onTaken() {
      MakeupCam$OnPictureTakenListener$.handleTaken();
   }
}
