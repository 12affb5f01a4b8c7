/*
 * Static GL ES 2.0 helpers for compiling shaders, linking programs, uploading textures and
 * reporting errors. The three upload helpers share one convention. A texture id of -1 creates a
 * new linearly filtered, edge-clamped texture and returns its id, while any other id is rebound,
 * overwritten in place and returned unchanged. The program helpers return 0 on failure. The error
 * helpers drain the GL error queue and log each code by name.
 */
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;

import static android.opengl.GLES20.*;

public final class GlUtil {
    /**
     * Links two shaders that were compiled beforehand; a zero id for either means a failed
     * compile, so 0 is returned before any program is created.
     */
    public static int linkProgram(int vertexShader, int fragmentShader) {
        int[] linkStatus = new int[1];
        if (vertexShader == 0) {
            return 0;
        }
        if (fragmentShader == 0) {
            return 0;
        }
        int glCreateProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(glCreateProgram, vertexShader);
        GLES20.glAttachShader(glCreateProgram, fragmentShader);
        GLES20.glLinkProgram(glCreateProgram);
        GLES20.glGetProgramiv(glCreateProgram, 35714, linkStatus, 0);
        // The program is returned only when the value read into linkStatus is positive; unlike
        // createProgram, this method never deletes the shaders, so the caller keeps them.
        return linkStatus[0] > 0 ? glCreateProgram : 0;
    }

    /**
     * Needs a current GL context on the calling thread; the bitmap is recycled only after the
     * upload, so the caller must not reuse it when recycle is true.
     */
    public static int loadTexture(Bitmap bitmap, int textureId, boolean recycle) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            // Reuse replaces pixels starting at 0,0, so the bitmap must fit within the size the
            // texture was first created with.
            GLES20.glBindTexture(GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = textureId;
        }
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }

    public static int compileShader(String source, int type) {
        int[] compileStatus = new int[1];
        int glCreateShader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(glCreateShader, source);
        GLES20.glCompileShader(glCreateShader);
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
        // On failure the driver's info log goes to logcat and 0 is returned, which both
        // linkProgram and createProgram treat as failure.
        if (compileStatus[0] == 0) {
            Log.e("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(glCreateShader));
            return 0;
        }
        return glCreateShader;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int[] linkStatus = new int[1];
        int vertexShader = compileShader(vertexSource, GL_VERTEX_SHADER);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = compileShader(fragmentSource, GL_FRAGMENT_SHADER);
        if (fragmentShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
        if (linkStatus[0] <= 0) {
            return 0;
        }
        // The shaders are deleted only after a successful link; GL defers the real deletion while
        // they stay attached, so the program keeps working.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    /**
     * Uploads one byte per pixel as a single-channel luminance texture, so a 640x480 frame needs
     * 307,200 bytes in the buffer.
     */
    public static int uploadLuminanceTexture(ByteBuffer buffer, int width, int height, int textureId) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, width, height, 0, GL_LUMINANCE, GL_UNSIGNED_BYTE, buffer);
        } else {
            GLES20.glBindTexture(GL_TEXTURE_2D, textureId);
            GLES20.glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, width, height, GL_LUMINANCE, GL_UNSIGNED_BYTE, buffer);
            textures[0] = textureId;
        }
        return textures[0];
    }

    /**
     * Throws when logGlErrors finds any error; by then every error has been logged and cleared
     * from the queue.
     */
    public static void assertNoGlError(String tag) {
        if (!logGlErrors(tag)) {
            throw new IllegalStateException("There were unchecked GL errors.");
        }
    }

    /**
     * Uploads a two-channel texture at half width and half height with two bytes per texel, so a
     * 640x480 frame gives 320x240 and reads 153,600 bytes. Odd sizes round down, so a width of 641
     * gives 320.
     */
    public static int uploadChromaTexture(ByteBuffer buffer, int width, int height, int textureId) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE_ALPHA, width / 2, height / 2, 0, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE, buffer);
        } else {
            GLES20.glBindTexture(GL_TEXTURE_2D, textureId);
            GLES20.glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, width / 2, height / 2, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE, buffer);
            textures[0] = textureId;
        }
        return textures[0];
    }

    /**
     * Returns true only when the first glGetError already reports zero; otherwise it keeps reading
     * until zero, so no stale error is left for later checks.
     */
    public static boolean logGlErrors(String tag) {
        boolean noErrors = true;
        int glGetError = GLES20.glGetError();
        while (true) {
            int error = glGetError;
            if (error == 0) {
                return noErrors;
            }
            Log.e(tag, "Unchecked OpenGL error: 0x" + Integer.toHexString(error) + ": " + errorName(error));
            noErrors = false;
            // An invalid framebuffer operation also logs the status of the bound framebuffer, to
            // explain the cause.
            if (error == GL_INVALID_FRAMEBUFFER_OPERATION) {
                checkFramebufferStatus(tag);
            }
            glGetError = GLES20.glGetError();
        }
    }

    /**
     * Returns true only for a complete framebuffer; any other status is logged with its name and
     * gives false.
     */
    public static boolean checkFramebufferStatus(String tag) {
        int glCheckFramebufferStatus = GLES20.glCheckFramebufferStatus(GL_FRAMEBUFFER);
        String framebufferStatusName = framebufferStatusName(glCheckFramebufferStatus);
        if (glCheckFramebufferStatus == GL_FRAMEBUFFER_COMPLETE) {
            return true;
        } else {
            Log.e(tag, "Invalid framebuffer status: 0x" + Integer.toHexString(glCheckFramebufferStatus) + ": " + framebufferStatusName);
            return false;
        }
    }

    /**
     * Maps a GL error code to its constant name; any code not listed gives null, which the log
     * message then prints as null.
     */
    public static String errorName(int error) {
        switch (error) {
            case 1283:
                return "GL_STACK_OVERFLOW";
            case 1284:
                return "GL_STACK_UNDERFLOW";
            case GL_OUT_OF_MEMORY /*1285*/:
                return "GL_OUT_OF_MEMORY";
            case GL_INVALID_ENUM /*1280*/:
                return "GL_INVALID_ENUM";
            case GL_INVALID_VALUE /*1281*/:
                return "GL_INVALID_VALUE";
            case GL_NO_ERROR /*0*/:
                return "GL_NO_ERROR";
            case GL_INVALID_OPERATION /*1282*/:
                return "GL_INVALID_OPERATION";
            case GL_INVALID_FRAMEBUFFER_OPERATION /*1286*/:
                return "GL_INVALID_FRAMEBUFFER_OPERATION";
            default:
                return null;
        }
    }

    /**
     * Maps a framebuffer status code to its constant name, or to null for any status not listed.
     */
    public static String framebufferStatusName(int status) {
        switch (status) {
            case GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT /*36054*/:
                return "GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT";
            case GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT /*36055*/:
                return "GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT";
            case GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS /*36057*/:
                return "GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS";
            case GL_FRAMEBUFFER_COMPLETE /*36053*/:
                return "GL_FRAMEBUFFER_COMPLETE";
            case GL_FRAMEBUFFER_UNSUPPORTED /*36061*/:
                return "GL_FRAMEBUFFER_UNSUPPORTED";
            default:
                return null;
        }
    }
}
