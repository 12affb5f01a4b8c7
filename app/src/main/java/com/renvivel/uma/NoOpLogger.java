/*
 * Logger that discards every message and error, returning 0 from both methods.
 */
package com.renvivel.uma;

final class NoOpLogger implements UmaLogger {

  NoOpLogger() {}

  @Override
  public int logInfo(int prio, String tag, String text) {
    return 0;
  }

  @Override
  public int logError(String tag, String error, Throwable t) {
    return 0;
  }
}
