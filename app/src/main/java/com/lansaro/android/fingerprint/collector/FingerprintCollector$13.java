/*
 * Task that gathers device state into one JSON object: uptime, available memory, display
 * resolution, font scale, disk size, and manufacturer and model. Each probe runs through
 * SafeExecutor, so one that throws yields error and the task carries on.
 */
package com.lansaro.android.fingerprint.collector;

import com.lansaro.android.fingerprint.commons.models.Attribute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class FingerprintCollector$13 implements Callable<JSONObject>
{
    final FingerprintCollector collector;

    FingerprintCollector$13(final FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    public final JSONObject call() throws JSONException {
        final JSONObject result = new JSONObject();
        String obtained;

        // Device Uptime
        obtained = SafeExecutor.tryOrDefault(new FingerprintCollector$15(this.collector), "error");
        result.put("SIMPL-Up", (Object)obtained);

        // Available Memory
        obtained = SafeExecutor.tryOrDefault(new FingerprintCollector$16(this.collector), "error");
        result.put("SIMPL-Amem", (Object)obtained);

        // Display resolutions
        obtained = SafeExecutor.tryOrDefault(new FingerprintCollector$3(this.collector), "error");
        result.put("SIMPL-DRes", (Object)obtained);

        // System font size
        obtained = SafeExecutor.tryOrDefault(new FingerprintCollector$4(this.collector), "error");
        result.put("SIMPL-FontSize", (Object)obtained);

        // Disk Space
        obtained = SafeExecutor.tryOrDefault(new FingerprintCollector$5(this.collector), "error");
        result.put("SIMPL-ADisk", (Object)obtained);

        // Device information
        final List<Attribute> fallbackDeviceInfo = new ArrayList<>();
        fallbackDeviceInfo.add(new Attribute("SIMPL-DEVICE-MODEL", "error"));

        final List<Attribute> deviceInfoAttributes = SafeExecutor.tryOrDefault(new FingerprintCollector$2(this.collector), fallbackDeviceInfo);

        // FingerprintCollector$2 returns two attributes on both its enabled and disabled paths, so
        // normally both keys are written here.
        for (Attribute attr : deviceInfoAttributes)
            result.put(attr.getKey(), attr.getValue());

        return result;
    }
}
