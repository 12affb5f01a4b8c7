/*
 * Implements FingerprintGenerator without collecting anything. Each generate method reports the
 * fixed text something went wrong to the listener, and both addFlags variants do nothing. A null
 * listener is checked for and simply receives no call.
 */
package com.lansaro.android.fingerprint.collector;

import androidx.annotation.NonNull;

import com.lansaro.android.fingerprint.FlagMode;
import com.lansaro.android.fingerprint.SimplFingerprintListener;

import java.util.HashMap;

public final class NoOpFingerprintGenerator implements FingerprintGenerator
{


    @Override
    public final void generateFingerprint(@NonNull final SimplFingerprintListener listener) {
      if (listener != null) {
        listener.fingerprintData("something went wrong");
      }
    }

  @Override
  public final void generateFingerprint(@NonNull final SimplFingerprintListener listener, @NonNull final HashMap<String, String> extras) {
      if (listener != null) {
        listener.fingerprintData("something went wrong");
      }
    }

  @Override
  public final void generateTransactionFingerprint(@NonNull final SimplFingerprintListener listener) {
      if (listener != null) {
        listener.fingerprintData("something went wrong");
      }
    }

  @Override
  public final void addFlags(final String... flags) {
  }

  @Override
  public final void addFlags(final FlagMode flagMode) {
  }
}
