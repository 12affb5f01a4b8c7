/*
 * Stateless shared Action whose run calls SettingHelper.backupSkuSettings() each time it executes;
 * one INSTANCE is reused because it captures no state.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class LookHandlerLambda5 implements Action {
    private static final LookHandlerLambda5 INSTANCE = new LookHandlerLambda5();

    private LookHandlerLambda5() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        SettingHelper.backupSkuSettings();
    }
}
