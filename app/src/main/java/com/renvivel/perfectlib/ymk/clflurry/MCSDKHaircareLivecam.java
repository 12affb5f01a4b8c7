/*
 * An event whose params, {ver=1, operation=capture}, are assigned directly, bypassing the null
 * filtering in setParams.
 */
package com.renvivel.perfectlib.ymk.clflurry;

public class MCSDKHaircareLivecam extends BaseEvent
{
    public MCSDKHaircareLivecam()
    {
        super("MCSDK_Haircare_Livecam", "1");

        params = createOperationParams("capture");
    }
}
