/*
 * Task that builds a one-key JSON object holding the public IP result from
 * FingerprintCollector$11. If that computation throws, SafeExecutor substitutes the string error.
 */
package com.lansaro.android.fingerprint.collector;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class FingerprintCollector$10 implements Callable<JSONObject>
{
    final FingerprintCollector collector;

    FingerprintCollector$10(final FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    public final JSONObject call() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("SIMPL-IPA", (Object)SafeExecutor.tryOrDefault(new FingerprintCollector$11(collector), "error"));
        return jsonObject;
    }
}
