/*
 * Returns time since boot in milliseconds, including deep sleep, with an ms suffix; for example,
 * 3600000ms after one hour. DISABLE_DEVICE_UPTIME replaces it with disabled by merchant.
 */
package com.lansaro.android.fingerprint.collector;

import android.os.SystemClock;

final class FingerprintCollector$15 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$15(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_DEVICE_UPTIME)) {
            final DeviceInfoProvider deviceInfo = collector.deviceInfo;
            return String.valueOf(String.valueOf(SystemClock.elapsedRealtime()) + "ms");
        }
        return "disabled by merchant";
    }
}
