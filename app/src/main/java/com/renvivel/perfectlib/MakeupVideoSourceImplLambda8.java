/*
 * A Runnable that clears one held PerfectEffect through MakeupVideoSourceImpl.access$16900; the
 * applier's bitmap is dropped, so the callback only sees complete or error.
 */
package com.renvivel.perfectlib;

import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

final class MakeupVideoSourceImplLambda8 implements Runnable {
    private final MakeupVideoSourceImpl impl;
    private final PerfectEffect effect;
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda8(MakeupVideoSourceImpl impl, PerfectEffect effect, ProgressResultCallback callback) {
        this.impl = impl;
        this.effect = effect;
        this.callback = callback;
    }

    @Override
    public void run() {
        MakeupVideoSourceImpl.access$16900(this.impl, this.effect, this.callback);
    }
}
