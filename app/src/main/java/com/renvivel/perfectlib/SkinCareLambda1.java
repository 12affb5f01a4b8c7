/*
 * Shared action whose run does nothing, reached only through getInstance, which always returns the
 * one instance created at class load.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCareLambda1 implements Action {
    private static final SkinCareLambda1 instance = new SkinCareLambda1();

    private SkinCareLambda1() {
    }

    public static Action getInstance() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        
    }
}
