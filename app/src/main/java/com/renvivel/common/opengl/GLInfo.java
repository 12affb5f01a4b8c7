/*
 * Reads two OpenGL ES limits once, when the class is first initialized: the largest texture
 * dimension and the packed GL version. GLInfoFetcher runs a short-lived thread in which EglHolder
 * makes a 1x1 offscreen ES 2.0 context current, queries GLES20, and then tears the context down.
 * The caller blocks until that thread ends, and the static initializer then copies the texture
 * size and hands the version string to parseGlVersion. Any failure on the fetch thread is logged,
 * not thrown, so both constants fall back to 0 instead of breaking class initialization.
 */
package com.renvivel.common.opengl;

import android.opengl.EGL14;
import android.opengl.GLES20;

import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.primitives.Ints;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class GLInfo
{
    /**
     * The maximum value for a texture's width or height.
     *
     * @see GLES20#GL_MAX_TEXTURE_SIZE
     */
    public static final int maxTextureSize;

    /**
     * The OpenGL ES version number. For example, version 2.0 would return 0x00020000. Version 1.1 would return 0x00010001.
     */
    public static final int glVersion;

    /**
     * Never instantiated; every value is static.
     */
    private GLInfo()
    {
    }

    /**
     * Runs once per class loader, on the first access to either constant, and blocks that thread
     * until the fetch thread has finished.
     */
    static
    {
        GLInfoFetcher glInfoFetcher = new GLInfoFetcher();
        // Stays 0 when the fetch failed, because a new int array starts zeroed and run() only
        // writes it after a context is current.
        maxTextureSize = glInfoFetcher.maxTextureSizeOut[0];
        glVersion = parseGlVersion(glInfoFetcher.glVersionString);
    }

    private static int parseGlVersion(String glVersionString)
    {
        // Null when the fetch thread failed before glGetString, or when glGetString itself
        // returned null.
        if (glVersionString == null)
        {
            return 0;
        }

        Log.info("GLInfo", "glVersion(String)=" + glVersionString);

        // find() takes the earliest match, so with "OpenGL ES 3.2 build 1.0" the pair after the
        // first space with digits (3 and 2) wins.
        Matcher matcher = Pattern.compile(" (\\d+)(?:\\.(\\d+))?").matcher(glVersionString);
        if (!matcher.find())
        {
            return 0;
        }

        // The major number fills the upper 16 bits; major 3 becomes 0x00030000.
        int glVersion = Integer.parseInt(matcher.group(1)) << 16;
        if (matcher.groupCount() >= 2)
        {
            Integer version = Ints.tryParse(matcher.group(2));
            if (version != null)
            {
                // The minor number fills the lower 16 bits; 3.2 becomes 0x00030000 | 2 =
                // 0x00030002.
                glVersion |= version;
            }
        }

        Log.info("GLInfo", "glVersion(hex)=" + Integer.toHexString(glVersion));
        return glVersion;
    }

    /**
     * Owns the EGL display, context and pbuffer surface for one query, keeping each at its EGL "no
     * object" sentinel until it is created so that release() can tell what exists.
     */
    private static final class EglHolder
    {
        EGL10 egl;
        EGLDisplay display = EGL10.EGL_NO_DISPLAY;
        EGLSurface surface = EGL10.EGL_NO_SURFACE;
        EGLContext context = EGL10.EGL_NO_CONTEXT;

        EglHolder()
        {
            egl = (EGL10)EGLContext.getEGL();

            display = EGL10.EGL_NO_DISPLAY;
            surface = EGL10.EGL_NO_SURFACE;
            context = EGL10.EGL_NO_CONTEXT;

            // Every failing EGL step throws a bare RuntimeException, which GLInfoFetcher.run
            // catches and logs.
            display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (display == EGL10.EGL_NO_DISPLAY)
            {
                throw new RuntimeException();
            }

            // Requests an RGBA8888 config with no depth or stencil buffer that can render ES 2.0;
            // EGL_NONE ends the key/value list.
            int[] configParam =
                    {
                            EGL10.EGL_DEPTH_SIZE, 0,
                            EGL10.EGL_STENCIL_SIZE, 0,
                            EGL10.EGL_RED_SIZE, 8,
                            EGL10.EGL_GREEN_SIZE, 8,
                            EGL10.EGL_BLUE_SIZE, 8,
                            EGL10.EGL_ALPHA_SIZE, 8,
                            EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                            EGL10.EGL_NONE
                    };

            // eglInitialize writes the EGL major and minor version into this two-element array.
            int[] versions = new int[2];
            if (!egl.eglInitialize(display, versions))
            {
                throw new RuntimeException();
            }

            // With a null config array, eglChooseConfig only counts the matching configs into
            // then[0].
            int[] then = new int[1];
            if (!egl.eglChooseConfig(display, configParam, null, 0, then))
            {
                throw new RuntimeException();
            }

            // The second call fills an array sized to that count. If no config matched, configs[0]
            // throws ArrayIndexOutOfBoundsException, and run() logs it.
            EGLConfig[] configs = new EGLConfig[then[0]];
            if (!egl.eglChooseConfig(display, configParam, configs, then[0], then))
            {
                throw new RuntimeException();
            }

            EGLConfig config = configs[0];
            // Client version 2 asks for an ES 2.0 context, matching the ES2 renderable bit
            // required of the config.
            int[] ctxAttrib = {
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL10.EGL_NONE
            };

            context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, ctxAttrib);
            if (context == EGL10.EGL_NO_CONTEXT)
            {
                throw new RuntimeException();
            }

            // A 1x1 pbuffer is the smallest surface the context can be made current on, and it
            // needs no window.
            int[] surfaceAttrib = {
                    EGL10.EGL_WIDTH, 1,
                    EGL10.EGL_HEIGHT, 1,
                    EGL10.EGL_NONE
            };
            surface = egl.eglCreatePbufferSurface(display, config, surfaceAttrib);
            if (surface == EGL10.EGL_NO_SURFACE)
            {
                throw new RuntimeException();
            }

            // eglMakeCurrent binds to the calling thread, so only the fetch thread's GLES20 calls
            // reach this context; a context current on any other thread is untouched.
            if (!egl.eglMakeCurrent(display, surface, surface, context))
            {
                throw new RuntimeException();
            }
        }

        /**
         * Destroys only the handles that differ from their sentinels, then unbinds the context
         * from this thread and terminates the display.
         */
        void release()
        {
            if (surface != EGL10.EGL_NO_SURFACE)
            {
                egl.eglDestroySurface(display, surface);
            }
            if (context != EGL10.EGL_NO_CONTEXT)
            {
                egl.eglDestroyContext(display, context);
            }
            if (display != EGL10.EGL_NO_DISPLAY)
            {
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglTerminate(display);
            }
        }
    }

    /**
     * Runs the EGL query on its own thread and holds the results for the static initializer to
     * read once that thread has ended.
     */
    private static final class GLInfoFetcher implements Runnable
    {
        /**
         * Stays null unless a context became current and glGetString returned a value.
         */
        String glVersionString;
        int[] maxTextureSizeOut = new int[1];

        /**
         * Returns only after run() has ended; Thread.join makes the fields written on that thread
         * visible to the caller.
         */
        GLInfoFetcher()
        {
            Thread t = new Thread(this);
            t.start();
            try
            {
                t.join();
            }
            catch (Exception e)
            {
                // An interruption while joining is passed to Unchecked.asRuntime and rethrown
                // unchecked, which fails the class initialization.
                throw Unchecked.asRuntime(e);
            }
        }

        @Override
        public void run()
        {
            EglHolder eglHolder = null;
            try
            {
                eglHolder = new EglHolder();

                // Both queries need the context that the EglHolder constructor has just made
                // current on this thread.
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSizeOut, 0);
                glVersionString = GLES20.glGetString(GLES20.GL_VERSION);
            }
            catch (Throwable t)
            {
                // Catches everything, so a broken EGL setup leaves the zero and null defaults in
                // place.
                Log.error("GLInfo", "", t);
            }
            finally
            {
                // eglHolder is non-null only if its constructor finished, so release() runs only
                // after full setup.
                if (eglHolder != null)
                {
                    eglHolder.release();
                }
            }
        }
    }
}
