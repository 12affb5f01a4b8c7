/*
 * Maps each emitted string through SkinCare3RecommendationHandler.parseRecommendation, adding the
 * boolean and Configuration.ImageSource fixed at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCare3RecommendationHandlerLambda42 implements Function {
  private final boolean flag;
  private final Configuration.ImageSource imageSource;

  private SkinCare3RecommendationHandlerLambda42(final boolean flag, final Configuration.ImageSource imageSource) {
    this.flag = flag;
    this.imageSource = imageSource;
  }

  public static Function create(final boolean flag, final Configuration.ImageSource imageSource) {
    return new SkinCare3RecommendationHandlerLambda42(flag, imageSource);
  }

  @Override
  public Object apply(final Object url) throws Exception {
    // The flag and image source stay the same for every item this function maps; only the string
    // changes per emission. An item that is not a String fails the cast before parsing.
    return SkinCare3RecommendationHandler.parseRecommendation(this.flag, this.imageSource, (String)url);
  }
}
