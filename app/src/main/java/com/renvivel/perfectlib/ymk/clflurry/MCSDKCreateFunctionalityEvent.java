/*
 * Builds the MCSDK_Create_Functionality event, version 2, with one functionality parameter taken
 * from the enum's wire string.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import java.util.Map;

public final class MCSDKCreateFunctionalityEvent extends BaseEvent
{
    public enum Functionality
    {
        MAKEUP("makeup"),
        NAILS("nails"),
        SKINCARE("skincare"),
        SHADE_FINER("shade_finder"),
        FACE_ATTRIBUTE("face_attribute"),
        RING("ring"),
        BRACELET("bracelet"),
        WATCH("watch");

        private final String name;

        Functionality(final String name)
        {
            this.name = name;
        }

        public String getValue()
        {
            return name;
        }
    }

    /**
     * For NAILS the params are {ver=2, functionality=nails}; a null functionality fails at
     * getValue.
     */
    public MCSDKCreateFunctionalityEvent(final Functionality functionality)
    {
        super("MCSDK_Create_Functionality", "2");

        final Map<String, String> params = createBaseParams();
        params.put("functionality", functionality.getValue());

        setParams(params);
    }
}
