/*
 * Wraps a few GLES20 calls so that each one is followed by glGetError. A nonzero code is logged
 * with the call's name and thrown as a GLException, so a failure surfaces at the call that caused
 * it. Methods that return a value read it before the check and return it only when no error is
 * pending.
 */
package com.renvivel.common.debug.opengl;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.opengl.GLException;

import com.renvivel.common.utility.Log;

@SuppressLint("NewApi")
public class GLES20DebugWrapper extends GLES20 {
	static void checkError(final String op) {
		// glGetError returns and clears one recorded error flag per call, so any further pending
		// flags remain for later checks.
		int error = GLES20.glGetError();
		if (error != 0) {
			Log.e("GLES20DebugWrapper", op + ": " + "glError " + error);
			throw new GLException(error);
		}
	}

	public static int checkFramebufferStatus(int target) {
		final int ret = GLES20.glCheckFramebufferStatus(target);
		GLES20DebugWrapper.checkError("glCheckFramebufferStatus");
		return ret;
	}

	public static void blendFuncSeparate(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha) {
		GLES20.glBlendFuncSeparate(srcRGB, dstRGB, srcAlpha, dstAlpha);
		GLES20DebugWrapper.checkError("glBlendFuncSeparate");
	}

	public static void deleteTextures(int n,  int[] textures, int offset) {
		GLES20.glDeleteTextures(n, textures, offset);
		GLES20DebugWrapper.checkError("glDeleteTextures");
	}

	public static void disable(int cap) {
		GLES20.glDisable(cap);
		GLES20DebugWrapper.checkError("glDisable");
	}

    public static void getIntegers(int pname, int[] params, int offset) {
        GLES20.glGetIntegerv(pname, params, offset);
        GLES20DebugWrapper.checkError("glGetIntegerv");
    }

    public static void enable(int cap) {
        GLES20.glEnable(cap);
        GLES20DebugWrapper.checkError("glEnable");
    }

    public static boolean isEnabled(int cap) {
        boolean ret = GLES20.glIsEnabled(cap);
        GLES20DebugWrapper.checkError("glIsEnabled");
        return ret;
    }
}
