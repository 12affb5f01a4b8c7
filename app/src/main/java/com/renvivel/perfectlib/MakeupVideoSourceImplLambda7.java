/*
 * A Runnable that fails the held callback with an IllegalArgumentException naming the held type
 * string, e.g. "Unknown type=X".
 */
package com.renvivel.perfectlib;

import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

final class MakeupVideoSourceImplLambda7 implements Runnable {
    private final ProgressResultCallback callback;
    private final String type;

    MakeupVideoSourceImplLambda7(ProgressResultCallback callback, String type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        MakeupVideoSourceImpl.access$23200(this.callback, this.type);
    }
}
