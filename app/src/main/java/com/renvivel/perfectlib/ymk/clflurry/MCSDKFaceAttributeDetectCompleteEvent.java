/*
 * An event built through the name-only constructor with a null name and no params.
 */
package com.renvivel.perfectlib.ymk.clflurry;

public final class MCSDKFaceAttributeDetectCompleteEvent extends BaseEvent
{
    protected MCSDKFaceAttributeDetectCompleteEvent()
    {
        super(null);
    }
}
