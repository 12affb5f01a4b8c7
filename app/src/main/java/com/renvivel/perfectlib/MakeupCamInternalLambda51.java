/*
 * Wraps MakeupCamInternal.isClearable as a Guava-style Predicate over PerfectEffect values, shared
 * through one stateless instance that every caller reuses.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class MakeupCamInternalLambda51 implements Predicate {
   private static final MakeupCamInternalLambda51 instance = new MakeupCamInternalLambda51();

   private MakeupCamInternalLambda51() {
   }

   public static Predicate getInstance() {
      return instance;
   }

   @Override
   public boolean apply(Object o) {
      // Any argument that is not a PerfectEffect fails the cast with ClassCastException.
      return MakeupCamInternal.isClearable((PerfectEffect)o);
   }
}
