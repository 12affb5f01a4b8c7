/*
 * Shows a toast by posting a ShowToastRunnable carrying the message to PfCommons.runOnMainThread;
 * toast is a package-visible static slot.
 */
package com.renvivel.common.utility;

import android.widget.Toast;

import com.renvivel.common.PfCommons;

public final class ToastUtils {
  private ToastUtils() {}

  static Toast toast;

  public static void show(final String message) {
    PfCommons.runOnMainThread(new ShowToastRunnable(message));
  }
}
