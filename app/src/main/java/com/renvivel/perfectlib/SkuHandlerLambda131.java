/*
 * Reactive Function that returns its input unchanged, cast to Map. The payload list given to the
 * factory is kept in a final field.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

final class SkuHandlerLambda131 implements Function {

    private final List payloads;

    private SkuHandlerLambda131(final List payloads) {
        this.payloads = payloads;
    }

    public static Function create(List payloads) {
        return new SkuHandlerLambda131(payloads);
    }

    @Override
    public Object apply(Object map) throws Exception {
        // A non-Map argument fails with ClassCastException. Null passes through, and the same map
        // object is returned, not a copy.
        return (Map) map;
    }
}
