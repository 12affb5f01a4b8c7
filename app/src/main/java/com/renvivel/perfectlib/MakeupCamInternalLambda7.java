/*
 * Extracts the action hints from each FunStickerTemplate through its getActionHints, as one shared
 * stateless RxJava Function.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda7 implements Function {
   private static final MakeupCamInternalLambda7 instance = new MakeupCamInternalLambda7();

   private MakeupCamInternalLambda7() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(Object o) {
      // A null template gets through the cast and then throws NullPointerException at the method
      // call.
      return ((FunStickerTemplate)o).getActionHints();
   }
}
