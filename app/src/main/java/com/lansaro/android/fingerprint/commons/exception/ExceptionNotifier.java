/*
 * A single shared instance that logs each reported throwable at warning level under the tag
 * ExceptionNotifier.
 */
package com.lansaro.android.fingerprint.commons.exception;

import android.util.Log;

/**
 * Reports the errors the collectors caught.
 */
public final class ExceptionNotifier {
  private static final ExceptionNotifier sharedInstance = new ExceptionNotifier();

  private ExceptionNotifier() {
  }

  public static ExceptionNotifier getSharedInstance() {
    return sharedInstance;
  }

  public void send(Throwable throwable) {
    // Only logs; nothing is rethrown or sent elsewhere.
    Log.w("ExceptionNotifier", throwable);
  }
}
