/*
 * Stateless Action that calls SkinCare3RecommendationHandler.Preferences.clear3 when run. create
 * always returns the same shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCare3RecommendationHandlerLambda50 implements Action {
  private static final SkinCare3RecommendationHandlerLambda50 INSTANCE = new SkinCare3RecommendationHandlerLambda50();

  private SkinCare3RecommendationHandlerLambda50() {
  }

  public static Action create() {
    return INSTANCE;
  }

  @Override
  public void run() throws Exception {
    SkinCare3RecommendationHandler.Preferences.clear3();
  }
}
