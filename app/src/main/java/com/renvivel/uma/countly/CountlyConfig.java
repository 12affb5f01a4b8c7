package com.renvivel.uma.countly;

/**
 * Settings of the Countly client that the SDK's init response sets.
 */
public final class CountlyConfig
{
    /** How many events are queued before they are sent; 0 until the init response sets it. */
    public static volatile int eventQueueSize;

    private CountlyConfig()
    {
    }
}
