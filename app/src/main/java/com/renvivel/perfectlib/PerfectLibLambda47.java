/*
 * Action that, when run, writes a debug log marking the end of setPreviewMode together with the
 * enable flag captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class PerfectLibLambda47 implements Action {
    /**
     * Fixed at creation and used only in the log text.
     */
    private final boolean flag;

    private PerfectLibLambda47(boolean flag) {
        this.flag = flag;
    }

    public static Action create(boolean flag) {
        return new PerfectLibLambda47(flag);
    }

    @Override
    public void run() throws Exception {
        Log.d("PerfectLib", "setPreviewMode end. isEnable=" + this.flag);
    }
}
