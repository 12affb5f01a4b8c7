/*
 * Creates an offscreen EGL pbuffer surface of a fixed width and height, with a context that shares
 * objects with sharedContext. A GLSurfaceView.Renderer draws into it, and the result is read back
 * as a Bitmap. The constructor initializes the display, picks a config through an
 * EGLConfigChooser, creates the context and surface, makes them current, and records the calling
 * thread's name. setRenderer and drawFrame act only on a thread with that name. The expected order
 * is construct, setRenderer, then getBitmap or getBitmapUnchecked per frame, and destroy last.
 */
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class PixelBuffer {

    /**
     * Collects the requested channel, depth and stencil sizes, and any size left unset stays 0.
     * build copies the current values, so later setter calls do not change a chooser already
     * built.
     */
    public static final class EGLConfigChooserBuilder {

        private int blueSize;
        private int depthSize;
        private int greenSize;
        private int stencilSize;
        private int redSize;
        private int alphaSize;

        public EGLConfigChooserBuilder setAlphaSize(int alphaSize) {
            this.alphaSize = alphaSize;
            return this;
        }

        public EGLConfigChooserBuilder setBlueSize(int blueSize) {
            this.blueSize = blueSize;
            return this;
        }

        public EGLConfigChooser build() {
            return new EGLConfigChooserImpl(this);
        }

        public EGLConfigChooserBuilder setDepthSize(int depthSize) {
            this.depthSize = depthSize;
            return this;
        }

        public EGLConfigChooserBuilder setGreenSize(int greenSize) {
            this.greenSize = greenSize;
            return this;
        }

        public EGLConfigChooserBuilder setRedSize(int redSize) {
            this.redSize = redSize;
            return this;
        }

        public EGLConfigChooserBuilder setStencilSize(int stencilSize) {
            this.stencilSize = stencilSize;
            return this;
        }
    }

    public interface EGLConfigChooser {
        /**
         * Shared default with 8 bits each for red, green, blue and alpha and no depth or stencil
         * buffer; the three-argument PixelBuffer constructor uses it.
         */
        EGLConfigChooser DEFAULT = new EGLConfigChooserBuilder()
                .setDepthSize(0)
                .setStencilSize(0)
                .setRedSize(8)
                .setGreenSize(8)
                .setBlueSize(8)
                .setAlphaSize(8)
                .build();

        /**
         * checkErrors selects strict mode, in which failures throw and the config must match
         * exactly; without it, EGLConfigChooserImpl returns EGL's first candidate unchecked.
         */
        EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, boolean checkErrors);
    }

    static final class EGLConfigChooserImpl implements EGLConfigChooser {
        /**
         * One-element scratch array reused by every getConfigAttrib call; each value is read out
         * before the next query overwrites it.
         */
        private final int[] attribValue = new int[1];
        private final int blueSize;
        private final int depthSize;
        private final int greenSize;
        private final int stencilSize;
        private final int redSize;
        private final int alphaSize;

        /**
         * Returns defaultValue when the query fails; every caller here passes 0, so a failed query
         * counts as a zero-bit size.
         */
        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
            return egl.eglGetConfigAttrib(display, config, attribute, this.attribValue) ? this.attribValue[0] : defaultValue;
        }

        /**
         * Builds one line per config, such as <d,s,r,g,b,a> = <24,8,8,8,8,8>, with sizes in depth,
         * stencil, red, green, blue and alpha order.
         */
        private void logConfig(EGL10 egl, EGLDisplay display, EGLConfig... configs) {
            for (final EGLConfig config : configs) {
                final int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                final int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                final int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                final int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                final int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                final int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                final StringBuilder sb = new StringBuilder();
                sb.append("    <d,s,r,g,b,a> = <");
                sb.append(depth);
                sb.append(",");
                sb.append(stencil);
                sb.append(",");
                sb.append(red);
                sb.append(",");
                sb.append(green);
                sb.append(",");
                sb.append(blue);
                sb.append(",");
                sb.append(alpha);
                sb.append(">");
            }
        }

        /**
         * Returns the first config, in EGL's order, whose depth and stencil are at least the
         * requested sizes and whose colour channels equal them exactly. With DEFAULT, a config
         * with 24-bit depth, 8-bit stencil and RGBA 8888 passes, while a 5-6-5 one fails on red.
         * If none passes, it throws IllegalArgumentException.
         */
        private EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for (final EGLConfig config : configs) {
                final int maxDepth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                final int maxStencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                if (maxDepth >= this.depthSize && maxStencil >= this.stencilSize) {
                    final int maxR = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    final int maxG = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                    final int maxB = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    final int maxA = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                    if (maxR == this.redSize && maxG == this.greenSize && maxB == this.blueSize && maxA == this.alphaSize) {
                        logConfig(egl, display, config);
                        return config;
                    }
                }
            }
            throw new IllegalArgumentException("No config chosen");
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, boolean checkErrors) {
            // Minimum sizes plus a renderable-type value, ended by EGL_NONE. EGL returns configs
            // that meet or exceed these sizes, which is why findMatchingConfig filters again for
            // exact colour sizes.
            final int[] attribs = new int[]{
                    EGL10.EGL_DEPTH_SIZE, this.depthSize,
                    EGL10.EGL_STENCIL_SIZE, this.stencilSize,
                    EGL10.EGL_RED_SIZE, this.redSize,
                    EGL10.EGL_GREEN_SIZE, this.greenSize,
                    EGL10.EGL_BLUE_SIZE, this.blueSize,
                    EGL10.EGL_ALPHA_SIZE, this.alphaSize,
                    EGL10.EGL_RENDERABLE_TYPE, 4,
                    EGL10.EGL_NONE};
            final int[] dCount = new int[1];
            // The first call passes a null array to learn only how many configs match, via dCount;
            // the second call fills an array of that length.
            boolean chosen = egl.eglChooseConfig(display, attribs, null, 0, dCount);
            if (checkErrors) {
                if (!chosen) {
                    throw new IllegalStateException("eglChooseConfig size");
                }
                GlUtil.assertNoGlError("[PixelBuffer] eglChooseConfig size");
            }
            final int dCountV = dCount[0];
            if (checkErrors && dCountV <= 0) {
                throw new IllegalArgumentException("No EGL config can be used");
            }
            final EGLConfig[] configs = new EGLConfig[dCountV];
            chosen = egl.eglChooseConfig(display, attribs, configs, dCountV, dCount);
            if (checkErrors) {
                if (!chosen) {
                    throw new IllegalStateException("eglChooseConfig configs");
                }
                GlUtil.assertNoGlError("[PixelBuffer] eglChooseConfig configs");
            }
            // In lenient mode, EGL's first candidate is used as is and may have more colour bits
            // than requested. If the count was zero, the empty array makes configs[0] throw
            // ArrayIndexOutOfBoundsException.
            return checkErrors ? findMatchingConfig(egl, display, configs) : configs[0];
        }

        /**
         * Private, so instances come only from EGLConfigChooserBuilder.build; the sizes are copied
         * into final fields.
         */
        private EGLConfigChooserImpl(EGLConfigChooserBuilder builder) {
            this.depthSize = builder.depthSize;
            this.stencilSize = builder.stencilSize;
            this.redSize = builder.redSize;
            this.greenSize = builder.greenSize;
            this.blueSize = builder.blueSize;
            this.alphaSize = builder.alphaSize;
        }
    }

    /**
     * Pbuffer size in pixels, also used by readPixels and passed to onSurfaceChanged.
     */
    final int width;
    final int height;

    /**
     * Result of the latest readPixels; each read replaces it with a new Bitmap.
     */
    private Bitmap bitmap;
    private final EGL10 egl;
    private final GL10 gl;
    private final EGLDisplay eglDisplay;
    private final EGLSurface eglSurface;
    private final EGLConfig eglConfig;
    private final EGLContext eglContext;

    /**
     * Name of the thread that ran the constructor and holds the context current. setRenderer and
     * drawFrame compare names, so a different thread with the same name also passes.
     */
    private final String threadName;

    private GLSurfaceView.Renderer renderer;
    private final IntBuffer viewport = IntBuffer.allocate(4);


    /**
     * Uses the default 8-bit RGBA chooser with checkErrors off, so EGL return values during setup
     * are not checked.
     */
    public PixelBuffer(int width, int height, EGLContext sharedContext) {
        this(width, height, sharedContext, EGLConfigChooser.DEFAULT, false);
    }

    /**
     * Reads width*height pixels from the current read surface, starting at its lower-left corner
     * at four bytes per pixel, so a 4x3 surface fills 12 ints. copyPixelsFromBuffer copies the
     * bytes unchanged, and GL's RGBA byte order is the memory order of ARGB_8888, so no channel
     * swap is needed. This context must be current on the calling thread.
     */
    private void readPixels() {
        final IntBuffer pixels = IntBuffer.allocate(this.width * this.height);
        this.gl.glReadPixels(0, 0, this.width, this.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
        final int[] pixelArray = pixels.array();
        final Bitmap rawBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        rawBitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixelArray));
        final Matrix matrix = new Matrix();
        matrix.setScale(1.0f, -1.0f);

        // GL rows are bottom-up, so flip vertically
        this.bitmap = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, false);
    }

    /**
     * Tears down in reverse of setup: the context is released from the thread first so the surface
     * and context can be destroyed, then the display is terminated; no further drawing works
     * afterwards.
     */
    public void destroy() {
        this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        this.egl.eglDestroySurface(this.eglDisplay, this.eglSurface);
        this.egl.eglDestroyContext(this.eglDisplay, this.eglContext);
        this.egl.eglTerminate(this.eglDisplay);
    }

    /**
     * Draws one frame and reads it back; returns null when drawFrame declines because no renderer
     * is set or the thread name differs.
     */
    public Bitmap getBitmap() {
        if (drawFrame()) {
            readPixels();
            return this.bitmap;
        }
        return null;
    }

    /**
     * With draw false, reads whatever the surface currently holds, skipping both the renderer and
     * the thread-name check, so the caller must already have this context current.
     */
    public Bitmap getBitmapUnchecked(boolean draw) {
        if (draw) {
            return getBitmap();
        }
        readPixels();
        return this.bitmap;
    }

    /**
     * The renderer is stored on any thread, but onSurfaceCreated and onSurfaceChanged, with the
     * pbuffer size, run only on the owning thread. From another thread it only logs, and a later
     * drawFrame then draws without those callbacks having run.
     */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        if (Thread.currentThread().getName().equals(this.threadName)) {
            this.renderer.onSurfaceCreated(this.gl, this.eglConfig);
            this.renderer.onSurfaceChanged(this.gl, this.width, this.height);
            return;
        }
        Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
    }

    /**
     * Makes this context and surface current before each draw, so drawing targets the pbuffer even
     * if another context was made current on this thread between frames.
     */
    public boolean drawFrame() {
        if (this.renderer == null) {
            Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
            return false;
        } else if (Thread.currentThread().getName().equals(this.threadName)) {
            this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext);
            this.renderer.onDrawFrame(this.gl);
            return true;
        } else {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            return false;
        }
    }

    /**
     * With checkErrors on, each creation step is checked right after it runs. The nested try
     * blocks undo completed steps in reverse order. A failure at eglMakeCurrent releases the
     * current binding, destroys the surface, destroys the context and terminates the display
     * before rethrowing. With checkErrors off, an exception from chooseConfig still reaches the
     * outer catch and terminates the display.
     */
    public PixelBuffer(int width, int height, EGLContext sharedContext, EGLConfigChooser eglConfigChooser, boolean checkErrors) {
        IllegalStateException e;
        this.width = width;
        this.height = height;

        // Receives the major and minor EGL version from eglInitialize.
        final int[] version = new int[2];
        // Attribute lists for context creation and the pbuffer; the pbuffer list carries width and
        // height so the surface matches the requested size.
        final int[] contextAttrs = new int[]{12440, 2, 12344};
        final int[] pbufferAttrs = new int[]{12375, width, 12374, height, 12344};

        this.egl = (EGL10) EGLContext.getEGL();
        this.eglDisplay = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        try {
            if (checkErrors) {
                if (this.eglDisplay == EGL10.EGL_NO_DISPLAY) {
                    GlUtil.logGlErrors("[PixelBuffer] eglGetDisplay");
                    e = new IllegalStateException("EGL_NO_DISPLAY");
                    throw e;
                }
                GlUtil.assertNoGlError("[PixelBuffer] eglGetDisplay");
            }
            boolean eglInitialize = this.egl.eglInitialize(this.eglDisplay, version);
            if (checkErrors) {
                if (!eglInitialize) {
                    GlUtil.logGlErrors("[PixelBuffer] eglInitialize");
                    e = new IllegalStateException("eglInitialize");
                    throw e;
                }
                GlUtil.assertNoGlError("[PixelBuffer] eglInitialize");
            }
            // The config is chosen only after eglInitialize, because choosing needs an initialized
            // display.
            this.eglConfig = eglConfigChooser.chooseConfig(this.egl, this.eglDisplay, checkErrors);
            // Passing sharedContext lets this context use textures and other objects created in
            // that context.
            this.eglContext = this.egl.eglCreateContext(this.eglDisplay, this.eglConfig, sharedContext, contextAttrs);
            try {
                if (checkErrors) {
                    if (this.eglContext == EGL10.EGL_NO_CONTEXT) {
                        GlUtil.logGlErrors("[PixelBuffer] eglCreateContext");
                        e = new IllegalStateException("EGL_NO_CONTEXT");
                        throw e;
                    }
                    GlUtil.assertNoGlError("[PixelBuffer] eglCreateContext");
                }
                this.eglSurface = this.egl.eglCreatePbufferSurface(this.eglDisplay, this.eglConfig, pbufferAttrs);
                try {
                    if (checkErrors) {
                        if (this.eglSurface == EGL10.EGL_NO_SURFACE) {
                            GlUtil.logGlErrors("[PixelBuffer] eglCreatePbufferSurface");
                            e = new IllegalStateException("EGL_NO_SURFACE");
                            throw e;
                        }
                        GlUtil.assertNoGlError("[PixelBuffer] eglCreatePbufferSurface");
                    }
                    boolean eglMakeCurrent = this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext);
                    if (checkErrors) {
                        try {
                            if (!eglMakeCurrent) {
                                GlUtil.logGlErrors("[PixelBuffer] eglMakeCurrent");
                                e = new IllegalStateException("eglMakeCurrent");
                                throw e;
                            }
                            GlUtil.assertNoGlError("[PixelBuffer] eglMakeCurrent");
                        } catch (RuntimeException ex) {
                            this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                            GlUtil.logGlErrors("[PixelBuffer] eglMakeCurrent EGL_NO_XXX");
                            throw ex;
                        }
                    }
                } catch (RuntimeException ex) {
                    this.egl.eglDestroySurface(this.eglDisplay, this.eglSurface);
                    GlUtil.logGlErrors("[PixelBuffer] eglDestroySurface");
                    throw ex;
                }
            } catch (RuntimeException ex) {
                this.egl.eglDestroyContext(this.eglDisplay, this.eglContext);
                GlUtil.logGlErrors("[PixelBuffer] eglDestroyContext");
                throw ex;
            }
        } catch (RuntimeException ex) {
            this.egl.eglTerminate(this.eglDisplay);
            GlUtil.logGlErrors("[PixelBuffer] eglTerminate");
            throw ex;
        }
        // The GL10 handle comes from the context, which is current on this thread at this point,
        // and the GLES20 queries below run against it.
        this.gl = (GL10) this.eglContext.getGL();
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, this.viewport);
        final IntBuffer framebufferBinding = IntBuffer.allocate(1);
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, framebufferBinding);
        framebufferBinding.get(0);
        // Captured last; the thread running the constructor, which now holds the context current,
        // becomes the only name accepted by setRenderer and drawFrame.
        this.threadName = Thread.currentThread().getName();
    }
}
