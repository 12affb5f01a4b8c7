/*
 * Shared stateless Function that takes a Boolean, runs PerfectLib.fetchInitSetting with it and
 * yields that same Boolean afterwards.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda13
implements Function {
    private static final PerfectLibLambda13 instance = new PerfectLibLambda13();

    private PerfectLibLambda13() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        // The flag is used twice, as the argument and as the value toSingleDefault emits on
        // completion, so it passes through unchanged.
        return PerfectLib.fetchInitSetting((Boolean)object).toSingleDefault((Boolean)object);
    }
}
