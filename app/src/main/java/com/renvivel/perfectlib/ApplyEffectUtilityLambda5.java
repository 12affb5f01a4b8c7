/*
 * Callable that returns the Disposable captured at creation, so the disposable can be supplied
 * wherever a Callable is expected.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda5 implements Callable {
    private final Disposable eventFetchThumbnailDisposableRef;

    private ApplyEffectUtilityLambda5(Disposable disposable) {
        this.eventFetchThumbnailDisposableRef = disposable;
    }

    public static Callable lambdaFactory$(Disposable disposable) {
        return new ApplyEffectUtilityLambda5(disposable);
    }

    @Override
    public Object call() throws Exception {
        // Every call returns the same reference; if null was captured, null is returned.
        return this.eventFetchThumbnailDisposableRef;
    }
}
