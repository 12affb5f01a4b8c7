// Stand-in for the Snowplow tracker's emitter callback (snowplow-android-tracker), which can't be had here.
package com.snowplowanalytics.snowplow.network;

public interface RequestCallback {
    void onSuccess(int successCount);

    void onFailure(int successCount, int failureCount);
}
