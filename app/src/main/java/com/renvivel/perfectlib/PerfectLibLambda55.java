/*
 * Action that, when run, stores the string captured at creation as the init setting response
 * through the SdkPreferences singleton.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.SdkPreferences;

final class PerfectLibLambda55 implements Action {
    private final String value;

    private PerfectLibLambda55(String value) {
        this.value = value;
    }

    public static Action create(String value) {
        return new PerfectLibLambda55(value);
    }

    @Override
    public void run() throws Exception {
        // The value is passed exactly as captured, with no check here.
        SdkPreferences.getInstance().setInitSettingResponse(this.value);
    }
}
