package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.shadefinder;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

@Gsonlizable
public final class ShadeFinderModeResponse extends GsonBaseResponse {

    /**
     * Never null when the body omits result, since the field initializer supplies an empty result.
     */
    public ShadeFinderResult getResult() {
        return result;
    }

    private final ShadeFinderResult result = new ShadeFinderResult();

    @Gsonlizable
    public static final class ShadeFinderResult {

        /**
         * Gson fills this by reflection despite final; stays "" if the body has no mode.
         */
        public final String mode;

        // Assigned here rather than inline so the Gson-filled value is not treated as a constant.
        ShadeFinderResult() {
            mode = "";
        }
    }
}
