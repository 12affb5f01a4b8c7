/*
 * Returns the host package version from DeviceInfoProvider. No disable flag applies, and a failure
 * becomes error in the caller.
 */
package com.lansaro.android.fingerprint.collector;

final class FingerprintCollector$9 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$9(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        return collector.deviceInfo.getPackageVersion();
    }
}
