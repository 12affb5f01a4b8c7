/*
 * Runs a computation and turns any Throwable into a substitute result after logging the message
 * and reporting the throwable. tryOrFallback lets a handler build the substitute from the error,
 * tryOrDefault returns a fixed value, and run discards the result.
 */
package com.lansaro.android.fingerprint.collector;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansaro.android.fingerprint.commons.exception.ExceptionNotifier;

class SafeExecutor {
  private static final String tag = "d";

  interface Computation<T> {

    T compute();

  }

  interface ErrorHandler<T> {

    T onError(Throwable e);

  }

  static <T> T tryOrFallback(@NonNull final Computation<T> computation, @NonNull final ErrorHandler<T> errorHandler) {
    try {
      return computation.compute();
    } catch (final Throwable e) {
      Log.e(tag, String.valueOf(e.getMessage()));
      report(e);
      return errorHandler.onError(e);
    }
  }

  static <T> T tryOrDefault(@NonNull final Computation<T> computation, @Nullable final T defaultValue) {
    try {
      return computation.compute();
    } catch (final Throwable e) {
      Log.e(tag, String.valueOf(e.getMessage()));
      report(e);
      return defaultValue;
    }
  }

  static void run(@NonNull final Computation<Void> computation) {
    // Passing null as the default means failures yield nothing beyond the log and report.
    tryOrDefault(computation, null);
  }

  private static void report(@NonNull final Throwable throwable) {
    // Failures while reporting are caught and logged, so the caller still receives its substitute
    // result.
    try {
      ExceptionNotifier.getSharedInstance().send(throwable);
    } catch (final Throwable e) {
      Log.e(tag, e.getMessage());
    }
  }

}
