/*
 * SingleOnSubscribe that, on each subscription, passes the captured JsExecutor, the script string
 * and that subscriber's SingleEmitter to SkinCare3RecommendationHandler.executeScript. This lets
 * executeScript signal the outcome on the emitter.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.SingleOnSubscribe;

final class SkinCare3RecommendationHandlerLambda53 implements SingleOnSubscribe {
  private final JsExecutor executor;
  private final String script;

  private SkinCare3RecommendationHandlerLambda53(final JsExecutor executor, final String script) {
    this.executor = executor;
    this.script = script;
  }

  public static SingleOnSubscribe create(final JsExecutor executor, final String script)
  {
    return new SkinCare3RecommendationHandlerLambda53(executor, script);
  }

  @Override
  public void subscribe(final SingleEmitter singleEmitter) throws Exception {
    // This runs once per subscriber, so two subscriptions call executeScript twice with the same
    // script.
    SkinCare3RecommendationHandler.executeScript(this.executor, this.script, singleEmitter);
  }
}
