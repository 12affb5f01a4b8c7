/*
 * Error consumer that logs a failure under the tag SkinCare3RecommendationHandler. The message is
 * "[processProducts] Download failed url=" followed by the captured string, and the Throwable is
 * attached.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCare3RecommendationHandlerLambda59 implements Consumer {
  private final String value;

  private SkinCare3RecommendationHandlerLambda59(final String value) {
    this.value = value;
  }

  public static Consumer create(final String value) {
    return new SkinCare3RecommendationHandlerLambda59(value);
  }

  @Override
  public void accept(final Object t) throws Exception {
    // The error is only logged, not rethrown.
    Log.error("SkinCare3RecommendationHandler", "[processProducts] Download failed url=" + this.value, (Throwable)t);
  }
}
