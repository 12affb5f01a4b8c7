/*
 * Builds MCSDK_Get_Recommendation events, version 1, with a type parameter: SKINCARE gives {ver=1,
 * type=skincare}, and SHADE_FINER gives type=shade_finder.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import java.util.Map;

public final class MCSDKGetRecommendationEvent extends BaseEvent
{
    public enum Type
    {
        SKINCARE("skincare"),
        SHADE_FINER("shade_finder");

        private final String name;

        Type(final String name)
        {
            this.name = name;
        }
    }

    public MCSDKGetRecommendationEvent(final Type type)
    {
        super("MCSDK_Get_Recommendation", "1");

        final Map<String, String> params = createBaseParams();
        params.put("type", type.name);

        setParams(params);
    }
}
