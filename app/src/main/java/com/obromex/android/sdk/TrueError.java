/*
 * Carries an integer error type; the two constants are the codes set when the user declines or the
 * app is missing.
 */
package com.obromex.android.sdk;

/**
 * Why no profile was shared.
 */
public class TrueError {
  public static final int ERROR_TYPE_USER_DENIED = 2;
  public static final int ERROR_TYPE_TRUECALLER_NOT_INSTALLED = 11;

  private final int errorType;

  public TrueError(int errorType) {
    this.errorType = errorType;
  }

  public int getErrorType() {
    return errorType;
  }
}
