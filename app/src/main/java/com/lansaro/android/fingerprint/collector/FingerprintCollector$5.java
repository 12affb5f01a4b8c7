/*
 * Reports the total size of the data partition in bytes, as block count times block size; for
 * example, 1000000 blocks of 4096 bytes give 4096000000. DISABLE_DISK_SPACE yields disabled by
 * merchant.
 */
package com.lansaro.android.fingerprint.collector;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

final class FingerprintCollector$5 implements SafeExecutor.Computation<String>
{
    final FingerprintCollector collector;

    FingerprintCollector$5(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final String compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_DISK_SPACE)) {
            final DeviceInfoProvider deviceInfo = collector.deviceInfo;
            // The long-returning StatFs methods need API 18, so older devices get
            // p_disabled/p_not_avail instead.
            if (Build.VERSION.SDK_INT >= 18) {
                final File dataDirectory = Environment.getDataDirectory();
                final StatFs statFs = new StatFs(dataDirectory.getPath());
                return String.valueOf(statFs.getBlockCountLong() * statFs.getBlockSizeLong());
            }
            return "p_disabled/p_not_avail";
        }
        else {
            return "disabled by merchant";
        }
    }
}
