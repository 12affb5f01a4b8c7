/*
 * Supplies one shared RxJava Function that casts its input to List and returns whatever
 * NailLookHandler.loadMetadata produces for it, so a chain can map a list to its loaded metadata.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class NailLookHandlerLambda31 implements Function {
    private static final NailLookHandlerLambda31 instance = new NailLookHandlerLambda31();

    private NailLookHandlerLambda31() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return NailLookHandler.loadMetadata((List) obj);
    }
}
