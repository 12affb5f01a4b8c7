/*
 * Runnable that disposes the CompositeDisposable captured at creation when run.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

final class PerfectLibLambda39
implements Runnable {
    private final CompositeDisposable compositeDisposable;

    private PerfectLibLambda39(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public static Runnable create(CompositeDisposable compositeDisposable) {
        return new PerfectLibLambda39(compositeDisposable);
    }

    @Override
    public void run() {
        // In RxJava, dispose also disposes every container's member and makes any disposable added
        // afterwards be disposed at once, so this should run last.
        this.compositeDisposable.dispose();
    }
}
