/*
 * Holds the one FingerprintGenerator the app uses in a static field. The field starts as a no-op
 * generator, and init replaces it with a DefaultFingerprintGenerator.
 */
package com.lansaro.android.fingerprint;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lansaro.android.fingerprint.collector.DefaultFingerprintGenerator;
import com.lansaro.android.fingerprint.collector.FingerprintGenerator;
import com.lansaro.android.fingerprint.collector.NoOpFingerprintGenerator;

/**
 * Entry point: init binds the generator to the customer's IDs; before init the no-op generator
 * answers.
 */
public final class SimplFingerprint {
  private static FingerprintGenerator instance = new NoOpFingerprintGenerator();

  private SimplFingerprint() {
  }

  public static void init(@NonNull final Context context, @NonNull final String primaryId, @NonNull final String secondaryId) {
    // The application context is kept rather than the one passed in, so an Activity is not held.
    // Calling init again replaces the generator, and any caller that saved the old one keeps using
    // it.
    instance = new DefaultFingerprintGenerator(context.getApplicationContext(), primaryId, secondaryId);
  }

  public static FingerprintGenerator getInstance() {
    return instance;
  }
}
