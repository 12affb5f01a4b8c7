/*
 * Disable switches for individual fingerprint probes, each tied to a string key. flagsFor returns
 * the flags whose key matches any given tag. flagsExcept returns the flags whose keys are not
 * among the given tags.
 */
package com.lansaro.android.fingerprint.collector;

import java.util.EnumSet;

enum FingerprintFlag {
  DISABLE_IP_ADDRESS("SIMPL-ip_add"),
  DISABLE_DEVICE_INFO("SIMPL-device-info"),
  DISABLE_DEVICE_UPTIME("SIMPL-device_uptime"),
  DISABLE_DISPLAY_RESOLUTION("SIMPL-display_resolution"),
  DISABLE_SYSTEM_FONT_SIZE("SIMPL-system_font_size"),
  DISABLE_DISK_SPACE("SIMPL-disk_space"),
  DISABLE_AVAILABLE_MEMORY("SIMPL-available_memory"),
  DISABLE_CARRIER_OPERATOR("SIMPL-carrier_operator");

  String key;

  FingerprintFlag(final String key) {
    this.key = key;
  }

  public static EnumSet<FingerprintFlag> flagsFor(final String... tags) {
    final EnumSet<FingerprintFlag> flagSet = EnumSet.noneOf(FingerprintFlag.class);

    // Unknown tags are ignored, and duplicates add nothing because an EnumSet holds each flag
    // once.
    for (final String tag : tags) {
      for (final FingerprintFlag flag : values()) {
        if (flag.key.equals(tag)) {
          flagSet.add(flag);
        }
      }
    }

    return flagSet;
  }

  public static EnumSet<FingerprintFlag> flagsExcept(final String... exclusions) {
    final EnumSet<FingerprintFlag> flagSet = EnumSet.noneOf(FingerprintFlag.class);

    // The loop adds every flag that differs from some tag, then removeAll drops the matched ones;
    // for example, tags {SIMPL-ip_add} leave the other seven flags. With no tags the loop never
    // runs, so the result is empty.
    for (final String tag : exclusions) {
      for (final FingerprintFlag flag : values()) {
        if (!flag.key.equals(tag)) {
          flagSet.add(flag);
        }
      }
    }
    flagSet.removeAll(flagsFor(exclusions));

    return flagSet;
  }
}
