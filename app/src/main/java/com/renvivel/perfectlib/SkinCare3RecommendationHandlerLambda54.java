/*
 * Bridges Android's ValueCallback to a reactive Single: the received value is cast to String and
 * emitted as the Single's success value.
 */
package com.renvivel.perfectlib;

import android.webkit.ValueCallback;

import com.renvivel.thirdparty.io.reactivex.SingleEmitter;

final class SkinCare3RecommendationHandlerLambda54 implements ValueCallback {
  private final SingleEmitter emitter;

  private SkinCare3RecommendationHandlerLambda54(final SingleEmitter emitter) {
    this.emitter = emitter;
  }

  public static ValueCallback create(final SingleEmitter emitter) {
    return new SkinCare3RecommendationHandlerLambda54(emitter);
  }

  @Override
  public void onReceiveValue(final Object returnJson) {
    // A Single's emitter takes only one terminal signal, so a second value after the first is not
    // delivered downstream.
    this.emitter.onSuccess((String)returnJson);
  }
}
