/*
 * Wraps a FingerprintCollector built from the context and the two IDs. Each generateFingerprint
 * call starts a new thread, lets the collector produce a JSON result, passes its UTF-8 bytes
 * through ByteRotator, encodes them as Base64, and posts that string to the listener on the main
 * looper. The addFlags overloads replace the collector's set of disabled attributes, which later
 * collections read.
 */
package com.lansaro.android.fingerprint.collector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.lansaro.android.fingerprint.FlagMode;
import com.lansaro.android.fingerprint.SimplFingerprintListener;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * Collects the device attributes off the main thread and gives the listener, on the main thread,
 * the rotated result in Base64.
 */
public final class DefaultFingerprintGenerator implements FingerprintGenerator {
  private final FingerprintCollector collector;

  public DefaultFingerprintGenerator(@NonNull final Context context, @NonNull final String primaryId, @NonNull final String secondaryId) {
    this.collector = new FingerprintCollector(context, primaryId, secondaryId);
  }

  @Override
  public void generateFingerprint(@NonNull final SimplFingerprintListener listener) {
    generateFingerprint(listener, null);
  }

  @Override
  public void generateFingerprint(@NonNull final SimplFingerprintListener listener, final HashMap<String, String> extras) {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // A plain thread per request, so concurrent calls run in parallel and share one collector.
    new Thread(() -> {
      try {
        collector.collect(extras, json -> {
          // NO_WRAP keeps the Base64 text on a single line with no line breaks.
          final String fingerprint = Base64.encodeToString(ByteRotator.rotate(json.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
          mainHandler.post(() -> listener.fingerprintData(fingerprint));
        });
      } catch (final Exception e) {
        // An exception thrown synchronously by collect reaches the listener as the text something
        // went wrong, through the same fingerprintData call as a real result.
        mainHandler.post(() -> listener.fingerprintData("something went wrong"));
      }
    }).start();
  }

  @Override
  public void generateTransactionFingerprint(@NonNull final SimplFingerprintListener listener) {
    // Behaves exactly like a plain fingerprint request with no extras.
    generateFingerprint(listener);
  }

  @Override
  public void addFlags(final String... flags) {
    // Replaces the earlier set of disabled flags rather than adding to it.
    collector.disabledFlags = FingerprintFlag.flagsFor(flags);
  }

  /**
   * DONT_ALLOW_LISTED_FLAGS turns every listed attribute off; ALLOW_LISTED_FLAGS_ONLY collects them all.
   */
  @Override
  public void addFlags(final FlagMode flagMode) {
    collector.disabledFlags = flagMode == FlagMode.DONT_ALLOW_LISTED_FLAGS ? EnumSet.allOf(FingerprintFlag.class) : EnumSet.noneOf(FingerprintFlag.class);
  }
}
