/*
 * Receives values, an error or completion, and gets a c_2 handle in onSubscribe.
 */
package com.renvivel.thirdparty.org.reactivestreams;

public interface Subscriber<T>
{
    public abstract void onComplete();

    public abstract void onError(Throwable throwable);

    public abstract void onNext(T t);

    public abstract void onSubscribe(c_2 s);
}
