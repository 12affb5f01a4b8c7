/*
 * Returns the network operator name from the collector's TelephonyManager, or disabled by merchant
 * when DISABLE_CARRIER_OPERATOR is set. Exceptions are left to the caller's SafeExecutor.
 */
package com.lansaro.android.fingerprint.collector;

final class FingerprintCollector$17 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$17(final FingerprintCollector collector) {
        this.collector = collector;
    }

    public final String compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_CARRIER_OPERATOR)) {
            return collector.deviceInfo.telephonyManager.getNetworkOperatorName();
        }
        return "disabled by merchant";
    }
}
