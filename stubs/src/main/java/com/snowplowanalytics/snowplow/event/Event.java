// Stand-in for the Snowplow tracker's event type (snowplow-android-tracker), which can't be had here.
package com.snowplowanalytics.snowplow.event;

public interface Event {
}
