/*
 * Maps any error to Optional.absent(), so a failure can be turned into an "empty" value.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

class AbsentOnErrorFunction implements Function
{
    @Override
    public Object apply(Object o) throws Exception
    {
        // The input must be a Throwable, or the cast throws ClassCastException; its value is
        // ignored.
        Optional optional = toAbsent((Throwable)o);
        return optional;
    }

    public Optional toAbsent(Throwable t) throws Exception
    {
        return Optional.absent();
    }
}
