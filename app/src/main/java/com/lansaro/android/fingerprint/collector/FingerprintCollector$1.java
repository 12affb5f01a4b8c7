/*
 * Wraps a result callback. When the merged fingerprint JSON arrives, it adds the milliseconds
 * elapsed since the stored start under SIMPL-GenTimeMs, then passes the same object on.
 */
package com.lansaro.android.fingerprint.collector;

import org.json.JSONObject;

final class FingerprintCollector$1 implements FingerprintCollector.JsonCallback
{
    final long startTimeMillis;
    final FingerprintCollector.JsonCallback callback;

    FingerprintCollector$1(final FingerprintCollector collector, final long startTimeMillis, final FingerprintCollector.JsonCallback callback) {
        this.startTimeMillis = startTimeMillis;
        this.callback = callback;
    }
    
    public final void onResult(final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        // If adding the timing key fails, the exception is swallowed and the callback still gets
        // the JSON without that key.
        try {
            jsonObject.put("SIMPL-GenTimeMs", String.valueOf(currentTimeMillis - this.startTimeMillis));
        }
        catch (final Exception ex) {}
        this.callback.onResult(jsonObject);
    }
}
