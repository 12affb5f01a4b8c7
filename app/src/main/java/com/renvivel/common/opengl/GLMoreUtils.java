/*
 * Helpers for reporting OpenGL ES errors on the current context. drainGlErrors empties the GL
 * error queue and logs each error by name; checkGlErrors turns any drained error into an
 * exception. An invalid framebuffer operation additionally triggers a log of the framebuffer
 * completeness status. The name lookups return null for codes they don't list.
 */
package com.renvivel.common.opengl;

import android.opengl.GLES10;
import android.opengl.GLES20;

import com.renvivel.common.debug.opengl.GLES20DebugWrapper;
import com.renvivel.common.utility.Log;

public final class GLMoreUtils
{
    private GLMoreUtils()
    {
    }

    /**
     * Throws IllegalStateException after logging when at least one error was pending; otherwise it
     * returns quietly.
     */
    public static void checkGlErrors(String logTag)
    {
        if (!drainGlErrors(logTag))
        {
            throw new IllegalStateException("There were unchecked GL errors.");
        }
    }

    /**
     * Reads one integer GL state value for the enum passed as name, through
     * GLES20DebugWrapper.getIntegers into a one-element array; GLStateSnapshot reads blend factors
     * this way.
     */
    public static int genName(int name)
    {
        int[] out = new int[1];
        GLES20DebugWrapper.getIntegers(name, out, 0);
        return out[0];
    }

    /**
     * Returns true only when no error was pending; otherwise it logs every pending error and
     * returns false, with the queue empty.
     */
    public static boolean drainGlErrors(String logTag)
    {
        int glError = GLES20.glGetError();
        if (glError == GLES20.GL_NO_ERROR)
        {
            return true;
        }

        do
        {
            Log.e(logTag, "Unchecked OpenGL error: 0x" + Integer.toHexString(glError) + ": " + glErrorName(glError));

            // Also logs why the bound framebuffer is incomplete, which is the usual source of this
            // error.
            if (glError == GLES20.GL_INVALID_FRAMEBUFFER_OPERATION)
            {
                checkFramebufferStatus(logTag);
            }

            // GL can hold several error flags, and glGetError returns and clears one per call, so
            // the loop runs until GL_NO_ERROR.
            glError = GLES20.glGetError();
        } while (glError != GLES20.GL_NO_ERROR);

        return false;
    }

    public static boolean checkFramebufferStatus(String logTag)
    {
        int fboStatus = GLES20DebugWrapper.checkFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (fboStatus == GLES20.GL_FRAMEBUFFER_COMPLETE)
        {
            return true;
        }

        String fboStatusName = framebufferStatusName(fboStatus);
        Log.e(logTag, "Invalid framebuffer status: 0x" + Integer.toHexString(fboStatus) + ": " + fboStatusName);
        return false;
    }

    /**
     * Returns null for a code not listed, which the log message then shows as "null".
     */
    public static String glErrorName(int error)
    {
        switch (error)
        {
            case GLES20.GL_NO_ERROR:
                return "GL_NO_ERROR";
            case GLES20.GL_INVALID_ENUM:
                return "GL_INVALID_ENUM";
            case GLES20.GL_INVALID_VALUE:
                return "GL_INVALID_VALUE";
            case GLES20.GL_INVALID_OPERATION:
                return "GL_INVALID_OPERATION";
            case GLES10.GL_STACK_OVERFLOW:
                return "GL_STACK_OVERFLOW";
            case GLES10.GL_STACK_UNDERFLOW:
                return "GL_STACK_UNDERFLOW";
            case GLES20.GL_OUT_OF_MEMORY:
                return "GL_OUT_OF_MEMORY";
            case GLES20.GL_INVALID_FRAMEBUFFER_OPERATION:
                return "GL_INVALID_FRAMEBUFFER_OPERATION";
            default:
                return null;
        }
    }

    /**
     * Maps a glCheckFramebufferStatus result to its constant name, or null for an unlisted value.
     */
    public static String framebufferStatusName(int fboStatus)
    {
        switch (fboStatus)
        {
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
                return "GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT";
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
                return "GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT";
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
                return "GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS";
            case GLES20.GL_FRAMEBUFFER_UNSUPPORTED:
                return "GL_FRAMEBUFFER_UNSUPPORTED";
            case GLES20.GL_FRAMEBUFFER_COMPLETE:
                return "GL_FRAMEBUFFER_COMPLETE";
            default:
                return null;
        }
    }
}
