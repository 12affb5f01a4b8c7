/*
 * Teardown task that stops the frame thread's looper and waits for that thread to finish. It then
 * drops the current frame, clears the face list, disposes pending subscriptions, releases the
 * engine, and returns a tag string.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Uninterruptibles;

final class PhotoMakeupLambda16 implements Callable {
    private final PhotoMakeup makeup;

    private PhotoMakeupLambda16(PhotoMakeup photoMakeup) {
        this.makeup = photoMakeup;
    }

    public static Callable create(PhotoMakeup photoMakeup) {
        return new PhotoMakeupLambda16(photoMakeup);
    }

    @Override
    public Object call() throws Exception {
        this.makeup.frameThread.quitLooper();
        // The thread is joined before shared state is cleared, so the frame thread can no longer
        // be touching the frame or the face list.
        Uninterruptibles.joinUninterruptibly(this.makeup.frameThread);
        this.makeup.frame = null;
        this.makeup.faces.clear();
        this.makeup.disposables.dispose();
        this.makeup.liveMakeupCtrl.venus.release();
        return "PhotoMakeup";
    }
}
