/*
 * A Runnable that applies a look by guid through doApplyLook, so the held callback gets download
 * progress and then complete or error.
 */
package com.renvivel.perfectlib;

import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

final class MakeupVideoSourceImplLambda4 implements Runnable {
    private final MakeupVideoSourceImpl impl;
    private final String guid;
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda4(MakeupVideoSourceImpl impl, String guid, ProgressResultCallback callback) {
        this.impl = impl;
        this.guid = guid;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.impl.doApplyLook(this.guid, this.callback);
    }
}
