/*
 * Base for analytics events. Each event holds a name, a version, a fixed count of 1 and a params
 * map, and send passes the whole event to CLFlurryAgentHelper.logEvent. Subclasses build their
 * params with createBaseParams or createOperationParams and store them through setParams.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import com.renvivel.common.java7.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BaseEvent
{
    private final String eventName;
    protected Map<String, String> params;
    private final String version;
    private final int count;

    @Deprecated
    public BaseEvent(final String eventName)
    {
        // Leaves version null, and createBaseParams passes version to a non-null check, so
        // subclasses using this constructor build their own params.
        this(eventName, null);
    }

    public BaseEvent(final String eventName, final String version)
    {
        this.eventName = eventName;
        this.version = version;

        count = 1;
    }

    public int getCount()
    {
        return count;
    }

    protected String getEventName()
    {
        return eventName;
    }

    protected Map<String, String> getParams()
    {
        return params;
    }

    protected final Map<String, String> createBaseParams()
    {
        final Map<String, String> params = new HashMap<>();

        params.put("ver", Objects.requireNonNullWithMessage(version, "mVersion can't be null"));

        return params;
    }

    protected final Map<String, String> createOperationParams(final String operation)
    {
        final Map<String, String> ret = createBaseParams();

        ret.put("operation", operation);

        return ret;
    }

    public final void send()
    {
        CLFlurryAgentHelper.logEvent(this);
    }

    /**
     * A null map leaves params unchanged. Null-valued keys are collected first and removed
     * afterwards, because removing them while iterating the entry set would fail; {ver=1,
     * size=null} becomes {ver=1}, and a map left empty becomes null. The given map itself is
     * stored and modified.
     */
    protected void setParams(final Map<String, String> aParams)
    {
        if (aParams == null)
        {
            return;
        }

        final Collection<String> nullKeys = new ArrayList<>();
        for (final Map.Entry<String, String> entry : aParams.entrySet())
        {
            final String key = entry.getKey();
            final String value = entry.getValue();
            if (value == null)
            {
                nullKeys.add(key);
            }
        }

        for (final String key : nullKeys)
        {
            aParams.remove(key);
        }

        if (aParams.isEmpty())
        {
            params = null;
        }
        else
        {
            params = aParams;
        }
    }
}
