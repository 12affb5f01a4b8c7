/*
 * A source that accepts Subscriber instances through subscribe.
 */
package com.renvivel.thirdparty.org.reactivestreams;

public interface Publisher<T>
{
    public abstract void subscribe(Subscriber<? super T> subscriber);
}
