/*
 * Returns the SDK version string from VersionUtil. No flag can disable it, so only a thrown
 * exception turns it into error in the caller.
 */
package com.lansaro.android.fingerprint.collector;

import com.lansaro.android.fingerprint.commons.utils.VersionUtil;

final class FingerprintCollector$6 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$6(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        final DeviceInfoProvider deviceInfo = collector.deviceInfo;
        return VersionUtil.getSdkVersion();
    }
}
