/*
 * Returns the public IP fetched over the network. If DISABLE_IP_ADDRESS is in the collector's
 * disabled flags, it returns the fixed text disabled by merchant instead.
 */
package com.lansaro.android.fingerprint.collector;

final class FingerprintCollector$11 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$11(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_IP_ADDRESS)) {
            final DeviceInfoProvider deviceInfo = collector.deviceInfo;
            return IpAddressFetcher.fetchPublicIp();
        }
        return "disabled by merchant";
    }
}
