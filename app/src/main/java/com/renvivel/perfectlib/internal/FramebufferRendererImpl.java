/*
 * Draws a GPUImage renderer into a framebuffer chosen by the caller, on an EGL context the caller
 * owns. onEGLContextCreated must run first. It checks that the context is OpenGL ES 2 or 3 with
 * 8-bit red, green and blue channels, records the calling thread, client version and context, and
 * sets up the renderer. Each onDraw re-verifies that state, binds the target framebuffer, runs
 * tasks queued through queueEvent, draws, and rebinds the framebuffer that was bound before.
 * release destroys the renderer once, after which onDraw and onEGLContextCreated throw.
 */
package com.renvivel.perfectlib.internal;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.torletro.clgpuimage.GPUImage;
import com.torletro.clgpuimage.GPUImageFilter;
import com.torletro.clgpuimage.GPUImageRenderer;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.opengl.GLMoreUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.FramebufferRenderer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class FramebufferRendererImpl implements FramebufferRenderer {

    public final GPUImageRenderer renderer = GPUImageRenderer.create(new GPUImageFilter(), true);

    /**
     * One-element output buffer shared by every single-int EGL and GL query here; each result is
     * read right away because the next query overwrites it.
     */
    private final int[] scratchInts = new int[1];

    public FramebufferRendererImpl() {
        renderer.setScaleType(GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER);
    }

    /**
     * Reads one attribute of config on the current display through the EGL10 API; a false return
     * raises IllegalStateException with the attribute shown in hex.
     */
    private int getConfigAttrib(final EGLConfig config, final int attribute) {
        final EGL10 egl = (EGL10) javax.microedition.khronos.egl.EGLContext.getEGL();
        if (!egl.eglGetConfigAttrib(egl.eglGetCurrentDisplay(), config, attribute, scratchInts)) {
            GLMoreUtils.checkGlErrors("[eglGetConfigAttrib] false");
            throw new IllegalStateException("Can not get EGL config attribute " + Integer.toHexString(attribute));
        }

        GLMoreUtils.checkGlErrors("[eglGetConfigAttrib] true");
        return scratchInts[0];
    }

    private volatile boolean released;
    private void throwIfReleased() {
        if (released) {
            throw new IllegalArgumentException("Renderer had been released.");
        }
    }

    /**
     * Accepts only configs whose red, green and blue sizes are exactly 8 and whose renderable type
     * carries one of the two bits checked below.
     */
    private void checkConfigSizes(final EGLConfig config) {
        final int redSize = getConfigAttrib(config, EGL10.EGL_RED_SIZE);
        if (redSize != 8) {
            throw new IllegalArgumentException("Unsupported EGL red size " + redSize);
        }

        final int greenSize = getConfigAttrib(config, EGL10.EGL_GREEN_SIZE);
        if (greenSize != 8) {
            throw new IllegalArgumentException("Unsupported EGL green size " + greenSize);
        }

        final int blueSize = getConfigAttrib(config, EGL10.EGL_BLUE_SIZE);
        if (blueSize != 8) {
            throw new IllegalArgumentException("Unsupported EGL blue size " + blueSize);
        }

        // The test passes when either bit of the mask is set. Example: type 0x4 gives 0x4 & 0x44 =
        // 0x4, which is non-zero and accepted; type 0x1 gives 0 and is rejected.
        final int type = getConfigAttrib(config, EGL10.EGL_RENDERABLE_TYPE);
        // EGL_OPENGL_ES2_BIT | EGL_OPENGL_ES3_BIT_KHR
        if ((type & 0x44) == 0) {
            throw new IllegalArgumentException("Unsupported EGL renderable type " + Integer.toHexString(type));
        }
    }

    /**
     * Asks the current EGL14 context for its client version, failing when no display or no context
     * is current.
     */
    private int queryClientVersion() {
        final EGLDisplay display = EGL14.eglGetCurrentDisplay();
        if (display == EGL14.EGL_NO_DISPLAY) {
            GLMoreUtils.drainGlErrors("[eglGetCurrentDisplay]");
            throw new IllegalStateException("EGL_NO_DISPLAY");
        }

        GLMoreUtils.checkGlErrors("[eglGetCurrentDisplay]");
        final EGLContext context = EGL14.eglGetCurrentContext();
        if (context == EGL14.EGL_NO_CONTEXT) {
            GLMoreUtils.drainGlErrors("[eglGetCurrentContext]");
            throw new IllegalStateException("EGL_NO_CONTEXT");
        }

        GLMoreUtils.checkGlErrors("[eglGetCurrentContext]");
        if (!EGL14.eglQueryContext(
                display,
                context,
                EGL14.EGL_CONTEXT_CLIENT_VERSION,
                scratchInts,
                0
        )) {
            GLMoreUtils.checkGlErrors("[eglQueryContext] false");
            throw new IllegalStateException("Can not get EGL context client version.");
        }

        GLMoreUtils.checkGlErrors("[eglQueryContext] true");
        return scratchInts[0];
    }

    /**
     * Set only at the very end of a successful onEGLContextCreated, so onDraw refuses to run
     * against a half-initialised renderer.
     */
    private volatile boolean contextCreated;
    private void checkContextCreated() {
        if (!contextCreated) {
            throw new IllegalStateException("Doesn't ever call #onEGLContextCreated()");
        }
    }

    /**
     * The thread of the first successful onEGLContextCreated; later context creations and every
     * onDraw must come from it.
     */
    private volatile Thread renderThread;
    private void checkThread() {
        if (Thread.currentThread() != renderThread) {
            throw new IllegalStateException("Calling thread is different from the one that called #onEGLContextCreated()");
        }
    }

    private int glClientVersion;
    private EGLContext eglContext;
    /**
     * Compares the native handle of the current context with the one recorded in
     * onEGLContextCreated, so a context switched in without a new onEGLContextCreated call is
     * caught before drawing.
     */
    private void checkContextUnchanged() {
        final EGLContext eglContext = EGL14.eglGetCurrentContext();
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            GLMoreUtils.drainGlErrors("[eglGetCurrentContext]");
            throw new IllegalStateException("EGL_NO_CONTEXT");
        }

        GLMoreUtils.checkGlErrors("[eglGetCurrentContext]");
        if (eglContext.getNativeHandle() != this.eglContext.getNativeHandle()) {
            throw new IllegalStateException("EGL context changed without calling #onEGLContextCreated()");
        }
    }

    /**
     * Requires colour attachment 0 of the bound framebuffer to be a texture. Its red, green and
     * blue sizes are queried, and required to be 8, only for an ES 3 context, since those query
     * names come from GLES30.
     */
    private void checkFramebufferAttachment() {
        GLES20.glGetFramebufferAttachmentParameteriv(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_TYPE,
                scratchInts,
                0
        );

        GLMoreUtils.checkGlErrors("[glGetFramebufferAttachmentParameteriv] OBJECT_TYPE");
        if (scratchInts[0] != GLES20.GL_TEXTURE) {
            throw new IllegalArgumentException("Framebuffer isn't bound with a texture");
        }

        if (glClientVersion == 3) {
            GLES20.glGetFramebufferAttachmentParameteriv(
                    GLES20.GL_FRAMEBUFFER,
                    GLES20.GL_COLOR_ATTACHMENT0,
                    GLES30.GL_FRAMEBUFFER_ATTACHMENT_RED_SIZE,
                    scratchInts,
                    0
            );

            GLMoreUtils.checkGlErrors("[glGetFramebufferAttachmentParameteriv] RED_SIZE");
            if (scratchInts[0] != 8) {
                throw new IllegalArgumentException("Framebuffer's red size is not 8.");
            }

            GLES20.glGetFramebufferAttachmentParameteriv(
                    GLES20.GL_FRAMEBUFFER,
                    GLES20.GL_COLOR_ATTACHMENT0,
                    GLES30.GL_FRAMEBUFFER_ATTACHMENT_GREEN_SIZE,
                    scratchInts,
                    0
            );

            GLMoreUtils.checkGlErrors("[glGetFramebufferAttachmentParameteriv] GREEN_SIZE");
            if (scratchInts[0] != 8) {
                throw new IllegalArgumentException("Framebuffer's green size is not 8.");
            }

            GLES20.glGetFramebufferAttachmentParameteriv(
                    GLES20.GL_FRAMEBUFFER,
                    GLES20.GL_COLOR_ATTACHMENT0,
                    GLES30.GL_FRAMEBUFFER_ATTACHMENT_BLUE_SIZE,
                    scratchInts,
                    0
            );

            GLMoreUtils.checkGlErrors("[glGetFramebufferAttachmentParameteriv] BLUE_SIZE");
            if (scratchInts[0] != 8) {
                throw new IllegalArgumentException("Framebuffer's blue size is not 8.");
            }
        }
    }

    /**
     * Starts as NOP so notifyDirty never needs a null check; setOnDirtyListener rejects null.
     */
    private volatile OnDirtyListener onDirtyListener = OnDirtyListener.NOP;

    @Override
    public void setOnDirtyListener(final OnDirtyListener onDirtyListener) {
        this.onDirtyListener = Objects.requireNonNull(onDirtyListener);
    }

    /**
     * Runs the listener on the calling thread, passing this renderer.
     */
    public void notifyDirty() {
        onDirtyListener.onDirty(this);
    }

    /**
     * Call this to make sure this {@code task} will be called on the same thread where the
     * GL context was created.
     */
    public void queueEvent(final Runnable task) {
        // Tasks run in FIFO order during the next onDraw, after the target framebuffer is bound
        // and before the frame is drawn. A task queued from another thread while the queue is
        // being drained may run in the same pass.
        pendingTasks.add(task);
    }

    private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();

    @Override
    public void onDraw(final GL10 gl, final int framebuffer) {
        Log.debug("FramebufferRendererImpl", "[onDraw] start");
        GLMoreUtils.drainGlErrors("[onDraw] start");

        // Checks run in this order and any failure throws before GL framebuffer state is changed.
        throwIfReleased();
        checkContextCreated();
        checkThread();
        checkContextUnchanged();

        // The current binding is saved so it can be restored after drawing, leaving the caller's
        // framebuffer state as it was found.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, scratchInts, 0);
        GLMoreUtils.checkGlErrors("[glGetIntegerv] GL_FRAMEBUFFER_BINDING");
        final int originalFramebuffer = scratchInts[0];

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLMoreUtils.checkGlErrors("[glBindFramebuffer]");

        // Framebuffer 0 is the default framebuffer
        if (framebuffer != 0) {
            checkFramebufferAttachment();
        }

        // Run the tasks queued by queueEvent()
        Runnable r;
        while ((r = pendingTasks.poll()) != null) {
            r.run();
        }

        renderer.onDrawFrame(gl);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, originalFramebuffer);

        GLMoreUtils.drainGlErrors("[onDraw] end");
        Log.debug("FramebufferRendererImpl", "[onDraw] end");
    }

    @Override
    public void onEGLContextCreated(final GL10 gl, final EGLConfig config) {
        Log.debug("FramebufferRendererImpl", "[onEGLContextCreated] start");
        GLMoreUtils.drainGlErrors("[onEGLContextCreated] start");

        throwIfReleased();

        // A repeated call is allowed and re-initialises the renderer; it only logs a warning.
        if (contextCreated) {
            Log.warn("FramebufferRendererImpl", "EGL context lost?");
        }

        // On the first call renderThread is null, so any thread is accepted and then becomes the
        // render thread.
        if (renderThread != null && Thread.currentThread() != renderThread) {
            throw new IllegalStateException("Calling thread is different from the last call");
        }

        final int clientVersion = queryClientVersion();
        if (clientVersion != 2 && clientVersion != 3) {
            throw new IllegalArgumentException("Unsupported EGL context client version " + clientVersion);
        }

        checkConfigSizes(config);

        // Thread, version and context are recorded only after every check has passed, so a failed
        // call leaves the previous state in place.
        renderThread = Thread.currentThread();

        glClientVersion = clientVersion;
        eglContext = EGL14.eglGetCurrentContext();

        renderer.onSurfaceCreated(gl, config);

        GLMoreUtils.drainGlErrors("[onEGLContextCreated] end");
        contextCreated = true;

        Log.debug("FramebufferRendererImpl", "[onEGLContextCreated] end");
    }

    @Override
    public void release(final GL10 gl) {
        // Repeated calls do nothing. Because released is volatile, a later onDraw on the render
        // thread sees it and throws.
        if (released) {
            return;
        }

        released = true;
        renderer.destroy();
    }
}
