/*
 * Two modes: listed flags are either the only ones allowed or the ones excluded.
 */
package com.lansaro.android.fingerprint;

public enum FlagMode {
  ALLOW_LISTED_FLAGS_ONLY,
  DONT_ALLOW_LISTED_FLAGS
}
