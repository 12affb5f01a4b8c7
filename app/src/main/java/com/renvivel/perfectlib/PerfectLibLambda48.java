/*
 * Action that logs completion of clearing the nail look, then passes the captured flag to
 * SdkNetworkTaskManager.updateDomain.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.SdkNetworkTaskManager;

final class PerfectLibLambda48 implements Action {
    private final boolean flag;

    private PerfectLibLambda48(boolean flag) {
        this.flag = flag;
    }

    public static Action create(boolean flag) {
        return new PerfectLibLambda48(flag);
    }

    @Override
    public void run() throws Exception {
        Log.d("PerfectLib", "clear nail look finish");
        // Runs after the log line, so the message is written even if updateDomain throws.
        SdkNetworkTaskManager.updateDomain(this.flag);
    }
}
