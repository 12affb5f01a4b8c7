package com.renvivel.perfectlib.ymk.clflurry;

/**
 * Sent once the SDK has been initialized. Params are ver=1.
 */
public final class SdkInitEvent extends BaseEvent
{
    public SdkInitEvent()
    {
        super("MCSDK_Init", "1");

        setParams(createBaseParams());
    }
}
