package com.lansaro.android.fingerprint.commons.utils;

/**
 * Version and type of this SDK, sent with every fingerprint.
 */
public final class VersionUtil {
  private VersionUtil() {
  }

  public static String getSdkVersion() {
    return "1.0.0";
  }

  public static String getSdkType() {
    return "fingerprint";
  }
}
