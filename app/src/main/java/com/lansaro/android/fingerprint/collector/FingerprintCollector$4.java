/*
 * Returns the font scale factor from the current configuration as text, such as 1.0 at default
 * size or 1.3 when enlarged, unless DISABLE_SYSTEM_FONT_SIZE is set.
 */
package com.lansaro.android.fingerprint.collector;

final class FingerprintCollector$4 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$4(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_SYSTEM_FONT_SIZE)) {
            return String.valueOf(collector.deviceInfo.context.getResources().getConfiguration().fontScale);
        }
        return "disabled by merchant";
    }
}
