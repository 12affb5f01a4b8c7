// Stand-in for the Snowplow tracker's self-describing JSON (com.snowplowanalytics:snowplow-android-tracker), which can't be had here.
package com.snowplowanalytics.snowplow.payload;

public class SelfDescribingJson {
    public final String schema;
    public final Object data;

    public SelfDescribingJson(String schema, Object data) { this.schema = schema; this.data = data; }
}
