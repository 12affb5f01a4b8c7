/*
 * A Runnable that fails the held callback with an IllegalStateException saying the SDK was
 * released.
 */
package com.renvivel.perfectlib;

import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

final class MakeupVideoSourceImplLambda10 implements Runnable {
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda10(ProgressResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MakeupVideoSourceImpl.access$21800(this.callback);
    }
}
