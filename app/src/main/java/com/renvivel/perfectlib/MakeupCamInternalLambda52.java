/*
 * Captures a MakeupCamInternal, two flags, a list and a FunStickerActionHintCallback so that
 * clearing the effects configuration can run later as a Callable. Construction goes only through
 * create(), because the constructor is private. Nothing runs until call().
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class MakeupCamInternalLambda52 implements Callable {
   private final MakeupCamInternal internal;
   /**
    * The two booleans are passed by position, so swapping them at creation swaps their roles in
    * clearEffectsConfiguration.
    */
   private final boolean firstFlag;
   private final boolean secondFlag;
   private final List list;
   private final VtoApplier.FunStickerActionHintCallback callback;

   private MakeupCamInternalLambda52(MakeupCamInternal internal, boolean firstFlag, boolean secondFlag, List list, VtoApplier.FunStickerActionHintCallback callback) {
      this.internal = internal;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.list = list;
      this.callback = callback;
   }

   public static Callable create(MakeupCamInternal internal, boolean firstFlag, boolean secondFlag, List list, VtoApplier.FunStickerActionHintCallback callback) {
      return new MakeupCamInternalLambda52(internal, firstFlag, secondFlag, list, callback);
   }

   /**
    * Any exception from the forwarded call reaches whoever invokes call().
    */
   @Override
   public Object call() throws Exception {
      // Arguments go through exactly as captured; the list reference is held, not copied, so later
      // changes to it are seen here.
      return this.internal.clearEffectsConfiguration(this.firstFlag, this.secondFlag, this.list, this.callback);
   }
}
