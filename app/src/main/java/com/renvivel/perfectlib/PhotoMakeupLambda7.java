/*
 * Mapping step that casts the emitted value to a frame and returns whatever the owner's
 * detectFaces produces for that frame.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupLambda7 implements Function {
    private final PhotoMakeup makeup;

    private PhotoMakeupLambda7(PhotoMakeup photoMakeup) {
        this.makeup = photoMakeup;
    }

    public static Function create(PhotoMakeup photoMakeup) {
        return new PhotoMakeupLambda7(photoMakeup);
    }

    @Override
    public Object apply(Object obj) {
        return this.makeup.detectFaces((FrameProcessingThread.Frame) obj);
    }
}
