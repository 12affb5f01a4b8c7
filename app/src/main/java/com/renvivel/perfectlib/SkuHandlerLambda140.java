/*
 * Reactive Function that ignores its argument and returns the payload list captured at creation,
 * for example as the replacement value when a throwable arrives.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda140 implements Function {

    private final List payloads;

    private SkuHandlerLambda140(final List payloads) {
        this.payloads = payloads;
    }

    public static Function create(List payloads) {
        return new SkuHandlerLambda140(payloads);
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        // Returns the same list reference on every call, not a copy.
        return payloads;
    }
}
