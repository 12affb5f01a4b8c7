/*
 * Error-mapping Function that casts its input to Throwable and passes it, with the flag fixed at
 * creation, to PerfectLib.onFetchInitSettingError. It returns that method's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda5 implements Function {
    private final boolean flag;

    private PerfectLibLambda5(boolean flag) {
        this.flag = flag;
    }

    public static Function create(boolean flag) {
        return new PerfectLibLambda5(flag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PerfectLib.onFetchInitSettingError(this.flag, (Throwable) obj);
    }
}
