/*
 * A Runnable that fails the held callback with an IllegalArgumentException saying the guid is
 * empty.
 */
package com.renvivel.perfectlib;

import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

final class MakeupVideoSourceImplLambda9 implements Runnable {
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda9(ProgressResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MakeupVideoSourceImpl.access$36400(this.callback);
    }
}
