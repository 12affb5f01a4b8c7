/*
 * Callback contract for a renderer drawing with GL10 inside an EGL context: told when the context
 * is created, asked to draw by index, released with a GL handle, and reporting redraw needs
 * through OnDirtyListener.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Keep
@KeepPublicClassMembers
public interface FramebufferRenderer {

    @Keep
    @KeepPublicClassMembers
    public interface OnDirtyListener {
        void onDirty(FramebufferRenderer renderer);

        /** A no-op OnDirtyListener. */
        static OnDirtyListener NOP = renderer -> {};
    }

    void onDraw(GL10 gl, int index);

    void setOnDirtyListener(OnDirtyListener onDirtyListener);

    void onEGLContextCreated(GL10 gl, EGLConfig config);

    void release(GL10 gl);

}
