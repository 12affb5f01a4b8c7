/*
 * Supplies one shared RxJava Action that calls SettingHelper.backupSkuSettings each time it runs,
 * and since it holds no state, create always returns the same instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class NailLookHandlerLambda5 implements Action {
    private static final NailLookHandlerLambda5 instance = new NailLookHandlerLambda5();

    private NailLookHandlerLambda5() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() {
        SettingHelper.backupSkuSettings();
    }
}
