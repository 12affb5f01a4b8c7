/*
 * Stateless shared Function that casts each incoming object to InitResponse and returns what
 * PerfectLib.saveInitResponse gives back, so a stream can save the response as one mapping step.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda57 implements Function {
    private static final PerfectLibLambda57 instance = new PerfectLibLambda57();

    private PerfectLibLambda57() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PerfectLib.saveInitResponse((InitResponse) obj);
    }
}
