/*
 * Reports the memory the system lists as available, in whole mebibytes, using ActivityManager.
 * Dividing availMem by 1048576 truncates: 1610612736 bytes gives 1536MB. With
 * DISABLE_AVAILABLE_MEMORY set, it returns disabled by merchant.
 */
package com.lansaro.android.fingerprint.collector;

import android.app.ActivityManager;

final class FingerprintCollector$16 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$16(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_AVAILABLE_MEMORY)) {
            final DeviceInfoProvider deviceInfo = collector.deviceInfo;
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager)deviceInfo.context.getSystemService("activity")).getMemoryInfo(memoryInfo);
            return String.valueOf(memoryInfo.availMem / 1048576L) + "MB";
        }
        return "disabled by merchant";
    }
}
