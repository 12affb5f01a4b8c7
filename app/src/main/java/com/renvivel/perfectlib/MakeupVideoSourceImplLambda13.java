/*
 * A Function that maps a feature type string to an Observable of PerfectEffect names; an unknown
 * type gives an empty stream.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupVideoSourceImplLambda13 implements Function {
    static {
        new MakeupVideoSourceImplLambda13();
    }

    private MakeupVideoSourceImplLambda13() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return MakeupVideoSourceImpl.access$6100((String) obj);
    }
}
