/*
 * Returns the host application's package name from the collector's context. No disable flag
 * controls it.
 */
package com.lansaro.android.fingerprint.collector;

final class FingerprintCollector$8 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$8(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        return collector.deviceInfo.context.getPackageName();
    }
}
