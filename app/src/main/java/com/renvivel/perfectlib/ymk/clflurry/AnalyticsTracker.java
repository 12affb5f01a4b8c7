/*
 * Builds MCSDK_Activation events, version 1, from a Builder whose params are merged on top of the
 * base ver entry before the event is sent.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker extends BaseEvent
{
    public static final class Builder
    {
        /**
         * An entry here overrides ver if it uses the same key, and setParams drops entries with
         * null values.
         */
        final Map<String, String> params = new HashMap<>();

        /**
         * To send a clflurry event.
         */
        public void send()
        {
            final AnalyticsTracker event = new AnalyticsTracker(this);
            event.send();
        }
    }

    private AnalyticsTracker(final Builder builder)
    {
        super("MCSDK_Activation", "1");

        final Map<String, String> params = createBaseParams();
        params.putAll(builder.params);

        setParams(params);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }
}
