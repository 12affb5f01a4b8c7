/*
 * Builds the MCSDK_Init event, version 1, whose only parameter is ver=1.
 */
package com.renvivel.perfectlib.ymk.clflurry;

public final class AnalyticsInitializer extends BaseEvent
{
    public AnalyticsInitializer()
    {
        super("MCSDK_Init", "1");

        setParams(createBaseParams());
    }
}
