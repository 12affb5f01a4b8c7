package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

/**
 * Disposes the held {@link CompositeDisposable}.
 */
final class CompositeDisposeAction implements Action {
    private final CompositeDisposable disposables;

    private CompositeDisposeAction(final CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    public static Action create(final CompositeDisposable disposables) {
        return new CompositeDisposeAction(disposables);
    }

    @Override
    public void run() {
        // Each run calls dispose() on the one composite passed to create; the action keeps no other
        // state.
        disposables.dispose();
    }
}
