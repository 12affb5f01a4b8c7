/*
 * Implements the GLSurfaceView renderer. Each frame runs the tasks queued in runOnDraw, draws,
 * then runs the tasks in runOnDrawEnd. Producers hand in camera frames through setYuvFrame, which
 * copies the luminance plane and the chroma bytes that follow it into direct buffers under
 * bufferLock. On the GL thread, drawYuvFrame uploads those buffers as two textures, renders them
 * through filterHelper into outputTexture, and draws that texture with the current filter. Setting
 * the filter, rotation, scale type or a bitmap only queues a task, so GL work stays on the render
 * thread. updateSizes and calculateRegion turn the image size, rotation and surface size into the
 * offscreen viewport and the on-screen crop rectangle.
 */
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public final class GPUImageRenderer implements GLSurfaceView.Renderer {
    /**
     * Four x,y pairs in clip space: top-left, top-right, bottom-left, bottom-right. This is the
     * order a four-vertex triangle strip needs to cover the whole surface.
     */
    public static final float[] CUBE_VERTICES = {
            -1.0f, 1.0f,
            1.0f, 1.0f,
            -1.0f, -1.0f, 1.0f,
            -1.0f
    };
    /**
     * Used by both static create methods. The default instance is declared in RendererFactory.
     */
    private static RendererFactory factory = RendererFactory.DEFAULT;
    public static volatile boolean debugEnabled = false;

    public interface OnFrameAvailableListener<T> {
        void onFrameAvailable(T bean);
    }

    /**
     * setYuvFrame stores this, and drawYuvFrame takes and clears it under bufferLock, so a
     * callback runs at most once. A newer frame replaces a callback that has not run yet.
     */
    private Runnable pendingFrameCallback;
    private boolean flipVertical;
    private boolean flipHorizontal;
    int imageWidth;
    int imageHeight;
    /**
     * RGBA clear color. It is used only when preserveFramebuffer is false.
     */
    final float[] backgroundColor = {0f, 0f, 0f, 0f};
    /**
     * Holds tasks run at the start of each frame, before drawing. runOnDrawEnd holds tasks run
     * after drawing.
     */
    private final Queue<Runnable> runOnDraw;
    private final Queue<Runnable> runOnDrawEnd;
    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;
    /**
     * On-screen rectangle {x, y, width, height} for the final draw. viewport is the offscreen
     * rectangle at render size, and oldViewport keeps the caller's viewport when
     * preserveFramebuffer is set.
     */
    private final int[] cropRegion = new int[4];
    private final int[] viewport = new int[4];
    private final int[] oldViewport = new int[4];
    Rotation rotation;
    private volatile boolean synchronizeDraw;

    final FilterHelper filterHelper;

    volatile int surfaceWidth;
    volatile int surfaceHeight;
    public final Object surfaceLock = new Object();
    int outputWidth;
    int outputHeight;
    GPUImageFilter filter;
    FilterListener filterListener;
    public final Object drawLock = new Object();

    int outputTexture = -1;
    /**
     * Comes from flipForPre. When true, drawFrame skips the clear, and drawYuvFrame restores the
     * saved viewport instead of binding framebuffer 0 and the crop region.
     */
    private final boolean preserveFramebuffer;

    // YUV frame buffers, upload GL textures in GL thread
    private final Object bufferLock = new Object();
    /**
     * Written by setYuvFrame and read by drawYuvFrame, always under bufferLock. destroy sets them
     * to null, which makes drawYuvFrame return early.
     */
    private ByteBuffer yBuffer;
    private ByteBuffer uvBuffer;

    /**
     * -1 means no texture yet. Each id is passed back into its upload call, and the returned id
     * replaces it.
     */
    int inputTexture = -1;
    int inputUvTexture = -1;

    GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER;
    private volatile FrameTimer frameTimer = FrameTimer.NOOP;
    private RenderHook renderHook;
    private volatile boolean released;

    /**
     * Executed after every stored frame, so that the surface gets asked to draw.
     */
    private volatile RenderAction surfaceRequester;

    /**
     * Fixed copies of the quad and the default texture coordinates, used for the final draw of
     * outputTexture. Rotation and flip coordinates go only through cubeBuffer and textureBuffer in
     * the offscreen pass.
     */
    private final FloatBuffer drawCubeBuffer;
    private final FloatBuffer drawTextureBuffer;

    public static GPUImageRenderer create(final GPUImageFilter filter) {
        return factory.create(filter, false);
    }

    public static GPUImageRenderer create(final GPUImageFilter filter, final boolean flipForPre) {
        return factory.create(filter, flipForPre);
    }

    /**
     * outputWidth and outputHeight are still 0 when passed to the filter. textureBuffer is
     * allocated but not filled here: setRotationAndFlip only records the flags and queues a
     * refresh task. runOnDraw accepts that task because released is still false.
     */
    GPUImageRenderer(final GPUImageFilter filter, final boolean flipForPre) {
        this.filter = filter;
        if (filter != null) {
            filter.setScaleType(scaleType);
            this.filter.onInputSizeChanged(outputWidth, outputHeight);
        }
        preserveFramebuffer = flipForPre;
        runOnDraw = new ConcurrentLinkedQueue<>();
        runOnDrawEnd = new ConcurrentLinkedQueue<>();

        cubeBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        cubeBuffer.put(CUBE_VERTICES).position(0);

        final float[] defaultCubeCoords = DefaultCoords.coords;
        textureBuffer = ByteBuffer.allocateDirect(defaultCubeCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        setRotationAndFlip(Rotation.NORMAL, false, false);
        filterHelper = new FilterHelper();

        drawCubeBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        drawCubeBuffer.put(CUBE_VERTICES).position(0);
        drawTextureBuffer = ByteBuffer.allocateDirect(defaultCubeCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        drawTextureBuffer.put(defaultCubeCoords).position(0);
    }

    private void clearOutputTexture() {
        outputTexture = -1;
    }

    /**
     * CENTER_CROP example with a 1080x1920 surface (ratio 0.5625) and a 1280x720 render (ratio
     * 1.778). The region becomes 3413x1920 at x=(1080-3413)/2=-1166, overhanging both sides. In
     * the last branch the same sizes give 1080x607 at y=960-303=657, letterboxed. A zero size
     * gives infinity or NaN from the float divisions rather than an exception.
     */
    private void calculateRegion(final int renderWidth, final int renderHeight) {
        if (scaleType == GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER) {
            final float screenRatio = (float) surfaceWidth / (float) surfaceHeight;
            final float imageRatio = (float) renderWidth / (float) renderHeight;
            int croppedWidth, croppedHeight;
            if (imageRatio > screenRatio) {
                croppedHeight = surfaceHeight;
                croppedWidth = Math.round((float) croppedHeight * imageRatio);
            } else {
                croppedWidth = surfaceWidth;
                croppedHeight = Math.round((float) croppedWidth / imageRatio);
            }
            cropRegion[0] = (surfaceWidth - croppedWidth) / 2;
            cropRegion[1] = (surfaceHeight - croppedHeight) / 2;
            cropRegion[2] = croppedWidth;
            cropRegion[3] = croppedHeight;
        } else if (scaleType == GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER) {
            cropRegion[0] = 0;
            cropRegion[1] = 0;
            cropRegion[2] = surfaceWidth;
            cropRegion[3] = surfaceHeight;
        } else {
            final float screenRatio = (float) surfaceWidth / (float) surfaceHeight;
            final float imageRatio = (float) renderWidth / (float) renderHeight;
            if (screenRatio > imageRatio) {
                cropRegion[0] = cropRegion[1] = 0;
                cropRegion[3] = surfaceHeight;
                cropRegion[0] = surfaceWidth / 2 - (int) ((float) (surfaceHeight / 2) * imageRatio);
                cropRegion[2] = (int) ((float) surfaceHeight * imageRatio);
            } else {
                cropRegion[0] = cropRegion[1] = 0;
                cropRegion[2] = surfaceWidth;
                cropRegion[1] = surfaceHeight / 2 - (int) ((float) (surfaceWidth / 2) * ((float) renderHeight / (float) renderWidth));
                cropRegion[3] = (int) ((float) surfaceWidth * ((float) renderHeight / (float) renderWidth));
            }
        }
    }

    static void requestViewRender(final GLSurfaceView view) {
        if (view != null) {
            view.requestRender();
        }
    }

    /**
     * Polls until the queue is empty, so tasks added during the drain also run in this pass. A
     * task that throws stops the drain and leaves the rest queued.
     */
    private static void drainQueue(final Queue<Runnable> queue) {
        while (true) {
            final Runnable runnable = queue.poll();
            if (runnable == null) {
                break;
            } else {
                runnable.run();
            }
        }
    }

    /**
     * The upload happens under bufferLock so setYuvFrame cannot overwrite the buffers mid-upload.
     * The frame callback runs afterwards, outside the lock, and before rendering.
     */
    private void drawYuvFrame() {
        int uTexture;
        Runnable callback = null;
        synchronized (bufferLock) {
            if (yBuffer == null) {
                return;
            }
            // upload to texture
            inputTexture = GlUtil.uploadLuminanceTexture(yBuffer, imageWidth, imageHeight, inputTexture);
            inputUvTexture = GlUtil.uploadChromaTexture(uvBuffer, imageWidth, imageHeight, inputUvTexture);
            uTexture = inputUvTexture;
            callback = pendingFrameCallback;
            pendingFrameCallback = null;
        }
        // Skips the frame when either upload produced no texture.
        if (inputTexture == -1 || uTexture == -1) {
            return;
        }
        if (callback != null) {
            callback.run();
        }
        if (preserveFramebuffer) {
            // Save the current viewport to restore it afterwards
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, oldViewport, 0);
        }
        // The offscreen pass runs at render size, with the rotated and flipped coordinates.
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        outputTexture = filterHelper.renderToTexture(inputTexture, inputUvTexture, cubeBuffer, textureBuffer);

        if (preserveFramebuffer) {
            // Set back
            GLES20.glViewport(oldViewport[0], oldViewport[1], oldViewport[2], oldViewport[3]);
        } else {
            // Returns to the default framebuffer and draws into the crop region computed by
            // calculateRegion.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(cropRegion[0], cropRegion[1], cropRegion[2], cropRegion[3]);
        }

        filter.onDraw(outputTexture, drawCubeBuffer, drawTextureBuffer);
    }

    /**
     * Order: clear, before-hook, queued setup tasks, draw, end tasks, after-hook. Setup tasks such
     * as a filter switch or a viewport update therefore take effect in the same frame.
     */
    private void drawFrame() {
        if (!preserveFramebuffer) {
            GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }

        if (renderHook != null)
            renderHook.onBeforeDraw();

        drainQueue(runOnDraw);

        // For scale types other than the three YUV ones, outputTexture is drawn directly, and the
        // draw is skipped while it is -1.
        if (scaleType != GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER
                && scaleType != GPUImage.ScaleType.CENTER_INSIDE_CAMERA_YUV_BUFFER
                && scaleType != GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER) {
            if (outputTexture != -1) {
                filter.onDraw(outputTexture, cubeBuffer, textureBuffer);
            }
        } else {
            drawYuvFrame();
        }

        drainQueue(runOnDrawEnd);

        if (renderHook != null) {
            // glFinish blocks until GL has finished, so onAfterDraw sees a completed frame.
            GLES20.glFinish(); // Ensure rendering complete before draw callback
            renderHook.onAfterDraw();
        }
    }

    private void scheduleFilterUpdate() {
        runOnDraw(new ViewportUpdateTask(this));
    }

    /**
     * Only the YUV scale types apply the stored rotation, and they pass the vertical flip
     * inverted. The other types use NORMAL and the flags as given.
     */
    void updateBuffers() {
        final float[] textureCords;
        if (scaleType == GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER
                || scaleType == GPUImage.ScaleType.CENTER_INSIDE_CAMERA_YUV_BUFFER
                || scaleType == GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER) {
            textureCords = DefaultCoords.getCoords(rotation, flipHorizontal, !flipVertical);
        } else {
            textureCords = DefaultCoords.getCoords(Rotation.NORMAL, flipHorizontal, flipVertical);
        }

        updateSizes();

        cubeBuffer.clear();
        cubeBuffer.put(CUBE_VERTICES).position(0);
        textureBuffer.clear();
        textureBuffer.put(textureCords).position(0);
    }

    /**
     * A 90 or 270 rotation swaps the axes. For example, a 1280x720 image gives a 720x1280 render
     * size for the filters, the viewport and the crop.
     */
    void updateSizes() {
        final int renderWidth, renderHeight;

        if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
            renderWidth = imageHeight;
            renderHeight = imageWidth;
        } else {
            renderWidth = imageWidth;
            renderHeight = imageHeight;
        }

        if (filter != null)
            filter.setOutputSize(renderWidth, renderHeight);

        filterHelper.setOutputSize(renderWidth, renderHeight);

        viewport[0] = viewport[1] = 0;
        viewport[2] = renderWidth;
        viewport[3] = renderHeight;
        calculateRegion(renderWidth, renderHeight);
    }

    /**
     * released is set first, so runOnDraw and setYuvFrame drop new work. Queued tasks are run, not
     * discarded, before the GL objects are deleted. Call this on the GL thread, and only with a
     * non-null filter.
     */
    public void destroy() {
        released = true;
        drainQueue(runOnDraw);
        drainQueue(runOnDrawEnd);
        synchronized (bufferLock) {
            this.yBuffer = null;
            this.uvBuffer = null;
        }
        filterHelper.destroy();
        filter.destroy();
        if (inputTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{
                    inputTexture
            }, 0);
            inputTexture = -1;
        }
        if (inputUvTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{
                    inputUvTexture
            }, 0);
            inputUvTexture = -1;
        }
    }

    /**
     * Runs every pending task now instead of throwing the tasks away.
     */
    public void clearRunnables() {
        drainQueue(runOnDraw);
        drainQueue(runOnDrawEnd);
    }

    public void setFilter(final GPUImageFilter filter) {
        runOnDraw(new FilterSwitchTask(this, filter));
    }

    public void setSurfaceView(final GLSurfaceView surfaceView) {
        this.surfaceRequester = GlSurfaceViewRequester.create(surfaceView);
    }

    public void setSurfaceRequester(final RenderAction requestRenderAction) {
        this.surfaceRequester = requestRenderAction;
    }

    public void setImageBitmap(final Bitmap bitmap, final boolean recycle) {
        if (bitmap == null)
            return;
        runOnDraw(new BitmapUploadTask(this, bitmap, recycle));
    }

    /**
     * The field changes at once on the caller's thread. The buffers are recomputed only when the
     * queued task runs.
     */
    public void setRotation(final Rotation rotation) {
        this.rotation = rotation;
        runOnDraw(new RendererRefreshTask(this));
    }

    public void setRotationAndFlip(final Rotation rotation, final boolean flipHorizontal,
                                   final boolean flipVertical) {
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        setRotation(rotation);
    }

    public void setScaleType(final GPUImage.ScaleType scaleType) {
        this.scaleType = scaleType;
        if (filter != null)
            this.filter.setScaleType(scaleType);
        scheduleFilterUpdate();
    }

    /**
     * Set YUV image frames at GLES rendering thread context. This function is
     * thread safe.
     *
     * @param frame image frame in YUV format
     * @param listener Callback on image frame processed
     */
    public void setYuvFrame(final GPUImageRenderer.YUVBuffer frame, final OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> listener) {
        // A new size reallocates both buffers: 640x480 gives 307200 Y bytes and 153600 chroma
        // bytes, so frame.data needs at least 460800 bytes or put throws
        // IndexOutOfBoundsException. The size change also queues a texture reset task. Rendering
        // is requested outside the lock.
        if (released) return;
        synchronized (bufferLock) {
            if (yBuffer == null || imageWidth != frame.width || imageHeight != frame.height) {
                // Reallocate buffer
                yBuffer = ByteBuffer.allocateDirect(frame.width * frame.height)
                        .order(ByteOrder.nativeOrder());
                uvBuffer = ByteBuffer.allocateDirect(frame.width * frame.height / 2)
                        .order(ByteOrder.nativeOrder());
                imageWidth = frame.width;
                imageHeight = frame.height;

                runOnDraw(new TextureResetTask(this));
            }
            yBuffer.clear();
            yBuffer.put(frame.data, 0, frame.width * frame.height);
            yBuffer.position(0);
            uvBuffer.clear();
            uvBuffer.put(frame.data, frame.width * frame.height, frame.width * frame.height / 2);
            uvBuffer.position(0);
            if (listener != null)
                pendingFrameCallback = new FrameAvailableNotifier(this, listener, frame);
            else
                pendingFrameCallback = null;
        }
        if (surfaceRequester != null)
            surfaceRequester.execute();
    }

    /**
     * After destroy, tasks are dropped silently.
     */
    protected void runOnDraw(final Runnable runnable) {
        if (released)
            return;
        runOnDraw.add(runnable);
    }

    /**
     * With synchronizeDraw set, drawLock lets other threads keep a frame from being drawn while
     * they hold it. frameTimer ticks even when drawing returned early.
     */
    @Override
    public void onDrawFrame(final GL10 gl) {
        if (released)
            return;
        if (synchronizeDraw) {
            synchronized (drawLock) {
                drawFrame();
            }
        } else {
            drawFrame();
        }
        frameTimer.tick();
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        if (released)
            return;
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.getProgram());
        this.filter.setOutputSize(surfaceWidth, surfaceHeight);
        this.filter.onInputSizeChanged(outputWidth, outputHeight);
        updateBuffers();
        synchronized (surfaceLock) {
            surfaceLock.notifyAll();
        }
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        if (released)
            return;
        clearOutputTexture();

        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        egl10.eglGetCurrentContext();
        egl10.eglGetCurrentDisplay();
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
        filterHelper.init();
    }

    public interface RenderHook
    {
        void onBeforeDraw();
        void onAfterDraw();
    }

    public interface RendererFactory {
        RendererFactory DEFAULT = new DefaultRendererFactory();

        GPUImageRenderer create(final GPUImageFilter filter, final boolean flipForPre);
    }

    public interface FpsListener {
        void onFps(float fps);
    }

    /**
     * NOOP does nothing. FpsFrameTimer reports the rate over up to 10 stored timestamps. When
     * skipCount reaches 0, the first timestamp is stored. A tick 33 ms later then reports
     * 1*1e9/33e6 ≈ 30.3, and at 10 entries the oldest is removed before adding.
     */
    private static class FrameTimer {
        public static final FrameTimer NOOP = new FrameTimer();

        void tick() {
        }

        private static final class FpsFrameTimer extends FrameTimer {
            private int skipCount;
            private Queue<Long> frameTimes;
            private FpsListener listener;

            protected FpsFrameTimer() {
            }

            @Override
            void tick() {
                if (skipCount > 0) {
                    skipCount--;
                    if (skipCount == 0)
                        frameTimes.add(System.nanoTime());
                    return;
                }
                final long now = System.nanoTime();
                final Long first = frameTimes.peek();
                listener.onFps((float) (frameTimes.size() * 1E9 / (now - first)));
                if (frameTimes.size() == 10)
                    frameTimes.remove();
                frameTimes.add(now);
            }
        }
    }

    /**
     * Only queues a task for the next drawn frame. Nothing here asks the view to draw.
     */
    public void requestRender() {
        runOnDraw(new TextureDeleteTask(this));
    }

    /**
     * Sets whether each frame is drawn while holding {@link #drawLock}.
     * The synchronization is disabled by default.
     */
    public void setSynchronizeDraw(boolean synchronizeDraw) {
        this.synchronizeDraw = synchronizeDraw;
    }

    /**
     * Fields are plain assignments, so the Builder copy constructor and build share the caller's
     * data array. extra can only be set through the copy constructor, and timestamp defaults to
     * -1.
     */
    public static final class YUVBuffer {
        final byte[] data;
        final int width;
        final int height;
        final long timestamp;
        final Object extra;

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private byte[] data;
            private int width;
            private int height;
            private Object extra;
            private long timestamp = -1;

            public Builder() {
            }

            public Builder(final YUVBuffer yuv) {
                this.data = yuv.data;
                this.width = yuv.width;
                this.height = yuv.height;
                this.timestamp = yuv.timestamp;
                this.extra = yuv.extra;
            }

            public YUVBuffer build() {
                return new YUVBuffer(this);
            }

            public Builder setData(byte[] data) {
                this.data = data;
                return this;
            }

            public Builder setHeight(int height) {
                this.height = height;
                return this;
            }

            public Builder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }
        }

        private YUVBuffer(Builder builder) {
            this.data = builder.data;
            this.width = builder.width;
            this.height = builder.height;
            this.timestamp = builder.timestamp;
            this.extra = builder.extra;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static interface FilterListener {
        void onFilterChanged(GPUImageFilter newFilter);
    }
}
