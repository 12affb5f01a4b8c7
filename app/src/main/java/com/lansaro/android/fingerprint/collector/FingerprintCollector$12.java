/*
 * Task that copies caller-supplied extras into a JSON object, then adds the SDK version and type,
 * the platform name, and the host app's package name and version. Each computed value goes through
 * SafeExecutor, so a failure yields error.
 */
package com.lansaro.android.fingerprint.collector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class FingerprintCollector$12 implements Callable<JSONObject>
{
    final FingerprintCollector collector;
    final HashMap extras;
    
    FingerprintCollector$12(final FingerprintCollector collector, final HashMap extras) {
        this.collector = collector;
        this.extras = extras;
    }
    
    @Override
    public final JSONObject call() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // A null extras map is allowed and contributes no keys.
        if (this.extras != null) {
            for (final Map.Entry entry : (Set<Map.Entry>) this.extras.entrySet()) {
                jsonObject.put((String) entry.getKey(), (Object)entry.getValue());
            }
        }
        // These puts come after the extras, so an extra with the same key, such as platform or
        // sdk, is overwritten by the value set here.
        jsonObject.put("sdk-version", SafeExecutor.tryOrDefault(new FingerprintCollector$6(collector), "error"));
        jsonObject.put("sdk", SafeExecutor.tryOrDefault(new FingerprintCollector$7(collector), "error"));
        final DeviceInfoProvider deviceInfo = collector.deviceInfo;
        jsonObject.put("platform", "android");
        jsonObject.put("SIMPL-PAN", (Object)SafeExecutor.tryOrDefault(new FingerprintCollector$8(collector), "error"));
        jsonObject.put("SIMPL-PAV", (Object)SafeExecutor.tryOrDefault(new FingerprintCollector$9(collector), "error"));
        return jsonObject;
    }
}
