/*
 * A Runnable that applies the held effect id list through MakeupVideoSourceImpl.access$20800,
 * which needs the source's applier to be a VtoApplier.MakeupCamApplier and reports only complete
 * or error.
 */
package com.renvivel.perfectlib;

import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

import java.util.List;

final class MakeupVideoSourceImplLambda6 implements Runnable {
    private final MakeupVideoSourceImpl impl;
    private final List effects;
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda6(MakeupVideoSourceImpl impl, List effects, ProgressResultCallback callback) {
        this.impl = impl;
        this.effects = effects;
        this.callback = callback;
    }

    @Override
    public void run() {
        MakeupVideoSourceImpl.access$20800(this.impl, this.effects, this.callback);
    }
}
