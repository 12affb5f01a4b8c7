/*
 * Wraps each item in a Guava Optional as a map step.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

class PresentOptionalFunction implements Function
{
    @Override
    public Object apply(Object o) throws Exception
    {
        Optional present = toPresent(o);
        return present;
    }

    /**
     * The value itself is not inspected here.
     */
    public Optional toPresent(Object value) throws Exception
    {
        // fromNullable gives an absent Optional for null instead of throwing, so a null value does
        // not fail here.
        return Optional.fromNullable(value);
    }
}
