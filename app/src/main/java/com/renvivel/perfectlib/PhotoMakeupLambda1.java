/*
 * Shared stateless Callable, built once in the static initialiser; create() always hands back that
 * same instance rather than a new one.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupLambda1 implements Callable {
    private static final PhotoMakeupLambda1 instance;

    private PhotoMakeupLambda1() {
    }

    static {
        instance = new PhotoMakeupLambda1();
    }

    public static Callable create() {
        return instance;
    }

    @Override
    public Object call() {
        return null;
    }
}
