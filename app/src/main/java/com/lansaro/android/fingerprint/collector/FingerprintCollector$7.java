/*
 * Returns the SDK type string from VersionUtil. It ignores disabled flags, and the caller's
 * SafeExecutor substitutes error if it throws.
 */
package com.lansaro.android.fingerprint.collector;

import com.lansaro.android.fingerprint.commons.utils.VersionUtil;

final class FingerprintCollector$7 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$7(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        final DeviceInfoProvider deviceInfo = collector.deviceInfo;
        return VersionUtil.getSdkType();
    }
}
