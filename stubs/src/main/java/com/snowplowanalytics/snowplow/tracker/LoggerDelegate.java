// Stand-in for the Snowplow tracker's logger delegate (snowplow-android-tracker), which can't be had here.
package com.snowplowanalytics.snowplow.tracker;

public interface LoggerDelegate {
    void error(String tag, String msg);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);
}
