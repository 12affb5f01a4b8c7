/*
 * Error-mapping Function that casts the incoming object to Throwable and returns
 * PerfectLib.onLicenseRequestError, called with the flag captured by create and that throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda58 implements Function {
    private final boolean flag;

    private PerfectLibLambda58(boolean flag) {
        this.flag = flag;
    }

    public static Function create(boolean flag) {
        return new PerfectLibLambda58(flag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PerfectLib.onLicenseRequestError(this.flag, (Throwable) obj);
    }
}
