/*
 * Turns a Single into an Observable of Optional: a success is wrapped by PresentOptionalFunction,
 * and an error is replaced by what AbsentOnErrorFunction returns, so the stream ends normally.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.io.reactivex.ObservableSource;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class OptionalObservableFunction implements Function
{
    @Override
    public Object apply(Object o) throws Exception
    {
        ObservableSource observable = toOptionalObservable((Single)o);
        return observable;
    }

    /**
     * Links PresentOptionalFunction and AbsentOnErrorFunction onto the converted Single.
     */
    public ObservableSource toOptionalObservable(Single single) throws Exception
    {
        // onErrorReturn sits after map, so an exception thrown while wrapping is replaced too.
        return single.toObservable()
                .map(new PresentOptionalFunction())
                .onErrorReturn(new AbsentOnErrorFunction());
    }
}
