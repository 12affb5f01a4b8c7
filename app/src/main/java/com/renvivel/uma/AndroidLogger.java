/*
 * Sends UMA logging to Android's Log: info messages go through Log.println, while errors are
 * reported with Log.wtf and then rethrown, with an AssertionError built from tag and message when
 * none is supplied.
 */
package com.renvivel.uma;

import android.util.Log;

import com.renvivel.uma.internal.ExceptionUtils;

final class AndroidLogger implements UmaLogger {
  AndroidLogger() {}

  @Override
  public int logInfo(int prio, String tag, String message) {
    return Log.println(prio, tag, message);
  }

  @Override
  public int logError(String tag, String message, Throwable e) {
    Log.wtf(tag, message, e);

    if (e == null) e = new AssertionError("WTF " + "tag:" + tag + " msg:" + message);

    throw ExceptionUtils.asRuntimeException(e);
  }
}
