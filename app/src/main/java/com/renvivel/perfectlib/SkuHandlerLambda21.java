/*
 * Stateless action that restores stored SKU settings through SettingHelper when it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda21 implements Action {
    private static final SkuHandlerLambda21 instance = new SkuHandlerLambda21();

    private SkuHandlerLambda21() {
    }

    public static Action create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Action
    public void run() {
        // The restore happens only when the action is invoked, at the point in the chain where it
        // is attached, not when create is called.
        SettingHelper.restoreSkuSettings();
    }
}
