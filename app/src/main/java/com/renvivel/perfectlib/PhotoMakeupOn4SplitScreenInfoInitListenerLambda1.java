/*
 * Stateless singleton info-init listener that passes each bitmap straight to a static helper; its
 * single instance is built once in the static initialiser and returned by every create() call.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

final class PhotoMakeupOn4SplitScreenInfoInitListenerLambda1 implements PhotoMakeup.On4SplitScreenInfoInitListener {
    private static final PhotoMakeupOn4SplitScreenInfoInitListenerLambda1 instance;

    private PhotoMakeupOn4SplitScreenInfoInitListenerLambda1() {
    }

    static {
        instance = new PhotoMakeupOn4SplitScreenInfoInitListenerLambda1();
    }

    public static PhotoMakeup.On4SplitScreenInfoInitListener create() {
        return instance;
    }

    @Override
    public void onInit(Bitmap bitmap) {
        PhotoMakeup$On4SplitScreenInfoInitListener$.access$6100(bitmap);
    }
}
