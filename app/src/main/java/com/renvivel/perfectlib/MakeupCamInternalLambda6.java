/*
 * Captures a look, an ApplyEffectCtrl and two ints, and defers
 * MakeupCamInternal.buildLookConfiguration on them into a Callable. Nothing is built when create()
 * runs. The work happens on each call(), always with the values fixed at creation, and the
 * method's result is returned as is.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda6 implements Callable {
   private final MakeupCamInternal internal;
   private final YMKPrimitiveData.Look look;
   private final ApplyEffectCtrl ctrl;
   /**
    * firstValue and secondValue reach buildLookConfiguration in that order, as its third and
    * fourth arguments. Swapping them would still compile.
    */
   private final int firstValue;
   private final int secondValue;

   private MakeupCamInternalLambda6(MakeupCamInternal internal, YMKPrimitiveData.Look look, ApplyEffectCtrl ctrl, int firstValue, int secondValue) {
      this.internal = internal;
      this.look = look;
      this.ctrl = ctrl;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   public static Callable create(MakeupCamInternal internal, YMKPrimitiveData.Look look, ApplyEffectCtrl ctrl, int firstValue, int secondValue) {
      return new MakeupCamInternalLambda6(internal, look, ctrl, firstValue, secondValue);
   }

   @Override
   public Object call() throws Exception {
      return this.internal.buildLookConfiguration(this.look, this.ctrl, this.firstValue, this.secondValue);
   }
}
