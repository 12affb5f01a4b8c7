/*
 * Each constant decides isNotLicensed by checking PerfectLib.availableFunctionalities for its
 * matching Functionality. RecommendationHandler rejects a type for which this returns true before
 * dispatching.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public enum RecommendationType {
  SKIN_CARE {
    @Override
    boolean isNotLicensed() {
      return !PerfectLib.availableFunctionalities.contains(Functionality.SKIN_CARE);
    }
  },
  SHADE_FINDER {
    @Override
    boolean isNotLicensed() {
      return !PerfectLib.availableFunctionalities.contains(Functionality.SHADE_FINDER);
    }
  };

  abstract boolean isNotLicensed();
}
