// Stand-in for the Snowplow tracker's self-describing event (snowplow-android-tracker), which can't be had here.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public class SelfDescribing implements Event {
    public final SelfDescribingJson eventData;

    public SelfDescribing(SelfDescribingJson eventData) { this.eventData = eventData; }
}
