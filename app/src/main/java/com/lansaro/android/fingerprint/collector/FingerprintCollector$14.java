/*
 * Task that reports the mobile network operator name and the two identifiers passed to the
 * collector's constructor. Only the carrier lookup goes through SafeExecutor; primary_id and
 * secondary_id are copied straight from the collector's fields.
 */
package com.lansaro.android.fingerprint.collector;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class FingerprintCollector$14 implements Callable<JSONObject>
{
    final FingerprintCollector collector;

    FingerprintCollector$14(final FingerprintCollector collector) {
        this.collector = collector;
    }

    @Override
    public final JSONObject call() throws JSONException {
        final JSONObject result = new JSONObject();
        String obtained;

        // Carrier name
        obtained = SafeExecutor.tryOrDefault(new FingerprintCollector$17(this.collector), "error");
        result.put("SIMPL-CaN", (Object)obtained);

        result.put("primary_id", this.collector.primaryId);
        result.put("secondary_id", this.collector.secondaryId);
        return result;
    }
}
