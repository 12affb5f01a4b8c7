/*
 * A handle a Subscriber uses to ask for a number of further items or to stop.
 */
package com.renvivel.thirdparty.org.reactivestreams;

public interface c_2
{
    public abstract void cancel();

    public abstract void request(long l);
}
