/*
 * Produces manufacturer and model attributes from Build, or two disabled by merchant attributes
 * when DISABLE_DEVICE_INFO is set. Both branches yield the same two keys, though in opposite
 * order.
 */
package com.lansaro.android.fingerprint.collector;

import android.os.Build;

import com.lansaro.android.fingerprint.commons.models.Attribute;

import java.util.ArrayList;
import java.util.List;

final class FingerprintCollector$2 implements SafeExecutor.Computation<List<Attribute>>
{
    final FingerprintCollector collector;

    FingerprintCollector$2(final FingerprintCollector collector) {
        this.collector = collector;
    }
    
    public final List<Attribute> compute() {
        if (!collector.disabledFlags.contains(FingerprintFlag.DISABLE_DEVICE_INFO)) {
            final DeviceInfoProvider deviceInfo = collector.deviceInfo;
            final ArrayList<Attribute> list = new ArrayList<Attribute>();
            list.add(new Attribute("SIMPL-DEVICE-MANUFACTURER", Build.MANUFACTURER));
            list.add(new Attribute("SIMPL-DEVICE-MODEL", Build.MODEL));
            return list;
        }
        // Emitting both keys keeps the same key set as the enabled branch. FingerprintCollector$13
        // writes each one into its result.
        final ArrayList<Attribute> list2 = new ArrayList<Attribute>();
        list2.add(new Attribute("SIMPL-DEVICE-MODEL", "disabled by merchant"));
        list2.add(new Attribute("SIMPL-DEVICE-MANUFACTURER", "disabled by merchant"));
        return list2;
    }
}
