/*
 * Captures and restores the GL blend state: whether GL_BLEND is enabled, and the four separate
 * source and destination factors. create and createUniform record the current state and then apply
 * a requested one, returning the recorded state so that restore() can put it back once the
 * caller's drawing is done.
 */
package com.renvivel.common.opengl;

import android.opengl.GLES20;

import com.renvivel.common.debug.opengl.GLES20DebugWrapper;

public final class GLStateSnapshot
{
    private final boolean blendEnabled;
    private final int blendSrcRgb;
    private final int blendDstRgb;
    private final int blendSrcAlpha;
    private final int blendDstAlpha;

    private GLStateSnapshot(boolean blendEnabled, int blendSrcRgb, int blendDstRgb,
                            int blendSrcAlpha, int blendDstAlpha)
    {
        this.blendEnabled = blendEnabled;
        this.blendSrcRgb = blendSrcRgb;
        this.blendDstRgb = blendDstRgb;
        this.blendSrcAlpha = blendSrcAlpha;
        this.blendDstAlpha = blendDstAlpha;
    }

    /**
     * Reads the live state from the current GL context; it must run on a thread with that context
     * current.
     */
    public static GLStateSnapshot capture()
    {
        return new GLStateSnapshot(
                GLES20DebugWrapper.isEnabled(GLES20.GL_BLEND),
                GLMoreUtils.genName(GLES20.GL_BLEND_SRC_RGB),
                GLMoreUtils.genName(GLES20.GL_BLEND_DST_RGB),
                GLMoreUtils.genName(GLES20.GL_BLEND_SRC_ALPHA),
                GLMoreUtils.genName(GLES20.GL_BLEND_DST_ALPHA)
        );
    }

    /**
     * Uses the same factors for RGB and alpha; for example, (true, GL_ONE, GL_ZERO) applies
     * blendFuncSeparate(GL_ONE, GL_ZERO, GL_ONE, GL_ZERO).
     */
    public static GLStateSnapshot createUniform(boolean blendEnabled, int blendSrcUniform, int blendDstUniform)
    {
        return create(blendEnabled, blendSrcUniform, blendDstUniform, blendSrcUniform, blendDstUniform);
    }

    /**
     * Capturing before applying matters: the returned snapshot holds the state as it was, so
     * restore() undoes this call.
     */
    public static GLStateSnapshot create(boolean blendEnabled, int blendSrcRgb, int blendDstRgb,
                                         int blendSrcAlpha, int blendDstAlpha)
    {
        GLStateSnapshot snapshot = capture();
        applyState(blendEnabled, blendSrcRgb, blendDstRgb, blendSrcAlpha, blendDstAlpha);
        return snapshot;
    }

    /**
     * Sets the enable flag and all four factors together, so a snapshot is always written back in
     * full.
     */
    private static void applyState(boolean blendEnabled, int blendSrcRgb, int blendDstRgb,
                                   int blendSrcAlpha, int blendDstAlpha)
    {
        if (blendEnabled)
        {
            GLES20DebugWrapper.enable(GLES20.GL_BLEND);
        }
        else
        {
            GLES20DebugWrapper.disable(GLES20.GL_BLEND);
        }
        GLES20DebugWrapper.blendFuncSeparate(blendSrcRgb, blendDstRgb, blendSrcAlpha, blendDstAlpha);
    }

    /**
     * Writes the captured values back to whichever context is current when this is called.
     */
    public void restore()
    {
        applyState(blendEnabled, blendSrcRgb, blendDstRgb, blendSrcAlpha, blendDstAlpha);
    }
}
