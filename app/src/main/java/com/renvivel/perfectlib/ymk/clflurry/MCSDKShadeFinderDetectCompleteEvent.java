/*
 * Builds the MCSDK_ShadeFinder_Detect_Complete event, version 1, whose only parameter is ver=1.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import java.util.Map;

public final class MCSDKShadeFinderDetectCompleteEvent extends BaseEvent
{
    public MCSDKShadeFinderDetectCompleteEvent()
    {
        super("MCSDK_ShadeFinder_Detect_Complete", "1");

        final Map<String, String> params = createBaseParams();

        setParams(params);
    }
}
