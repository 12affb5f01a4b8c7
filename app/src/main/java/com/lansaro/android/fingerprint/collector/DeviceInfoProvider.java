/*
 * Holds the context and its TelephonyManager for the collectors, and reads the app's versionName.
 */
package com.lansaro.android.fingerprint.collector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Device access for the collectors: the context and the telephony service.
 */
class DeviceInfoProvider {
  final Context context;
  final TelephonyManager telephonyManager;

  DeviceInfoProvider(Context context) {
    this.context = context;
    // getSystemService can return null when the device offers no telephony service, so users of
    // this field must allow for null.
    this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  String getPackageVersion() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package yields the text error rather than a version.
      return "error";
    }
  }
}
