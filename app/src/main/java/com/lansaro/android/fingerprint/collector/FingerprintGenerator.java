/*
 * The calls a fingerprint generator accepts: three ways to request a result through a listener,
 * and two ways to set which attributes are collected.
 */
package com.lansaro.android.fingerprint.collector;

import com.lansaro.android.fingerprint.FlagMode;
import com.lansaro.android.fingerprint.SimplFingerprintListener;

import java.util.HashMap;

public interface FingerprintGenerator {
  void generateFingerprint(SimplFingerprintListener listener);

  void generateFingerprint(SimplFingerprintListener listener, HashMap<String, String> extras);

  void generateTransactionFingerprint(SimplFingerprintListener listener);

  /**
   * Takes flag names as strings.
   */
  void addFlags(String... flags);

  void addFlags(FlagMode flagMode);
}
