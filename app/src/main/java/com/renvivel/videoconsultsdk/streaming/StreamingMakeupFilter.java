/*
 * Draws each camera frame through the parent makeup filter and, while running, also captures it
 * for streaming. A running draw takes the first free slot and renders the frame into that slot's
 * 368x640 offscreen texture. It then restores the screen framebuffer and viewport, draws to screen
 * with adjusted texture coordinates, and hands the texture, a mirroring matrix and the latest
 * frame timestamp to the sink. Timestamps arrive through onFrameAvailable. GL objects are created
 * in onInit and freed in onDestroy, all on the thread that owns the GL context.
 */
package com.renvivel.videoconsultsdk.streaming;

import static android.opengl.GLES20.*;

import android.annotation.SuppressLint;
import android.opengl.EGL14;

import com.torletro.clgpuimage.CLMakeupLivePluginFilter;
import com.torletro.clgpuimage.GPUImageRenderer;
import com.renvivel.common.utility.Log;
import com.renvivel.videoconsultsdk.api.StreamingSinkMakeupCam;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@SuppressLint("RestrictedApi")
public final class StreamingMakeupFilter extends CLMakeupLivePluginFilter implements GPUImageRenderer.OnFrameAvailableListener {
    /**
     * Initial content of the aspect transform's output buffer, four x,y pairs; AspectFitTransform
     * overwrites it at its first recomputation.
     */
    private static final float[] TEXTURE_COORDINATES = new float[]{
            0, 1f,
            1f, 1f,
            0, 0,
            1f, 0
    };

    /**
     * Returns a fresh array on each call, so the sink may keep or alter it.
     */
    public static float[] getIdentityMatrix() {
        return new float[]{
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1,
        };
    }

    /**
     * Read column-major as OpenGL does, this maps x to 1 - x and keeps y, mirroring texture
     * coordinates horizontally: x = 0.25 becomes 0.75.
     */
    public static float[] getFlippedMatrix() {
        return new float[]{
                -1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                1, 0, 0, 1,
        };
    }

    /**
     * Stored in state by ordinal; only RUNNING enables capture in onDraw.
     */
    enum RenderState {
        RUNNING,
        PAUSE,
        STOP
    }

    /**
     * A value of -1 means no frame has been captured yet; onDraw sets it once from latestFrameTime
     * at the first running draw, under its own lock, so only one value is kept.
     */
    final AtomicLong firstFrameTime = new AtomicLong(-1);
    /**
     * Timestamp of the newest camera frame, written by setFrameTimestamp and copied into each
     * submitted slot; a negative value makes onDraw skip capture.
     */
    final AtomicLong latestFrameTime = new AtomicLong(0);
    /**
     * Holds a RenderState ordinal and doubles as the lock that onDraw holds for its whole body; it
     * starts at STOP.
     */
    private final AtomicInteger state = new AtomicInteger(RenderState.STOP.ordinal());
    /**
     * Screen viewport as x, y, width and height, read at the start of each draw, restored after
     * offscreen rendering and used as the source size for the aspect transform.
     */
    private final int[] viewport = new int[4];
    /**
     * Reused buffer for the framebuffer bound before offscreen rendering, so that exact binding
     * can be restored afterwards.
     */
    private final int[] previousFramebuffer = new int[1];
    private final AspectFitTransform aspectTransform = new AspectFitTransform();
    /**
     * Five offscreen targets once onInit has run; null before that and after release, in which
     * case onDraw finds no slot.
     */
    FrameSlot[] slots;
    /**
     * Volatile, so a sink set from another thread is seen by the GL thread; every use checks it
     * for null.
     */
    volatile StreamingSinkMakeupCam sink;
    private int[] framebuffers;
    private int[] textures;
    /**
     * Read at each submission to choose the matrix sent with the frame.
     */
    private volatile boolean mirrored;
    /**
     * Wall-clock time of the last submission; 0 means none yet or reset by the stuck-encoder
     * branch, and it turns the timeout check off.
     */
    private long lastSubmitTime;

    public StreamingMakeupFilter() {
        // Pass-through shaders: the position is used as is, and each fragment samples the input
        // texture at the interpolated coordinate.
        super(
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}");
        setEnabled(true);
    }

    /**
     * Blocks on each slot until it is no longer busy, then deletes textures and framebuffers, so
     * no texture is freed while its slot is marked in use; it must run on the GL thread. Each
     * array is nulled after deletion, so a second call does nothing.
     */
    private void releaseGlObjects() {
        FrameSlot[] slots = this.slots;
        if (slots != null) {
            for (FrameSlot slot : slots) {
                slot.waitUntilFree();
            }
        }

        int[] textures = this.textures;
        if (textures != null) {
            glDeleteTextures(textures.length, textures, 0);
            this.textures = null;
        }
        int[] framebuffers = this.framebuffers;
        if (framebuffers != null) {
            glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
            this.framebuffers = null;
        }
        this.slots = null;
    }

    /**
     * Releases any previous objects first, so repeated onInit calls do not leak. Each of the five
     * slots gets a 368x640 RGBA texture with linear filtering and edge clamping, attached as the
     * color buffer of its own framebuffer.
     */
    private void allocateGlObjects() {
        releaseGlObjects();
        framebuffers = new int[5];
        textures = new int[5];
        slots = new FrameSlot[5];

        int[] currentFramebuffer = new int[1];
        // Saved so each iteration can rebind it, which leaves the caller's framebuffer binding
        // unchanged when allocation ends.
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, currentFramebuffer, 0);

        glGenFramebuffers(5, framebuffers, 0);
        glGenTextures(5, textures, 0);

        for (int i = 0; i < 5; i++) {
            glBindTexture(GL_TEXTURE_2D, textures[i]);

            // Null data allocates storage without uploading pixels; the size must match the
            // 368x640 viewport and the dimensions sent to the sink in onDraw.
            glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, 368, 640, 0,
                    GL_RGBA, GL_UNSIGNED_BYTE, null);

            // Set filtering
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);

            // Clamp to edge
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

            // Attach to framebuffer as the color buffer
            glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[i]);
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,
                    GL_TEXTURE_2D, textures[i], 0);

            glBindTexture(GL_TEXTURE_2D, 0);
            glBindFramebuffer(GL_FRAMEBUFFER, currentFramebuffer[0]);

            slots[i] = new FrameSlot(framebuffers[i], textures[i]);
        }
    }

    /**
     * Uses the current viewport size as the source and the filter's output size as the target for
     * the coordinate adjustment, then draws with the parent filter.
     */
    private void drawToScreen(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, aspectTransform.fitTextureCoords(viewport[2], viewport[3], outputWidth, outputHeight, textureBuffer));
    }

    @Override
    public void onDestroy() {
        // Slot resources are released before the parent's own teardown runs.
        releaseGlObjects();
        super.onDestroy();
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Queued tasks run first, so their GL work comes before this frame's drawing.
        runPendingOnDrawTasks();
        // Captured before any offscreen rendering changes it, so it can be restored afterwards.
        glGetIntegerv(GL_VIEWPORT, viewport, 0);

        synchronized (state) {
            // When not running, or when the timestamp is negative, the frame is only drawn to
            // screen and nothing is captured.
            if (state.get() != RenderState.RUNNING.ordinal() || latestFrameTime.get() < 0) {
                drawToScreen(textureId, cubeBuffer, textureBuffer);
                return;
            }

            synchronized (firstFrameTime) {
                if (firstFrameTime.get() == -1) {
                    firstFrameTime.set(latestFrameTime.get());
                }
            }

            // The first slot not marked busy wins; when slots is null no slot is found and the
            // frame goes to the stuck check below.
            FrameSlot slot = null;
            if (slots != null) {
                for (int i = 0; i < slots.length; i++) {
                    if (slots[i].isAvailable()) {
                        slot = slots[i];
                        break;
                    }
                }
            }
            if (slot != null) {
                lastSubmitTime = System.currentTimeMillis();

                // Render to framebuffer
                glGetIntegerv(GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);

                // Offscreen pass at the fixed 368x640 size.
                glBindFramebuffer(GL_FRAMEBUFFER, slot.framebuffer);
                glViewport(0, 0, 368, 640);
                super.onDraw(textureId, cubeBuffer, textureBuffer);
                // Blocks until rendering into the slot's texture has finished, before the texture
                // is handed to the sink.
                glFinish();

                // Restores the screen target and the viewport saved earlier, so the on-screen draw
                // below is unaffected.
                glBindFramebuffer(GL_FRAMEBUFFER, previousFramebuffer[0]);
                glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);

                // Render to screen
                drawToScreen(textureId, cubeBuffer, textureBuffer);

                // Submit to the encoder
                slot.markInUse();
                // The slot is marked busy before its timestamp is set, and this timestamp is the
                // one passed to the sink.
                slot.timestamp = latestFrameTime.get();

                if (sink != null) {
                    // A fresh matrix is built for each frame; mirrored selects the horizontal
                    // flip.
                    float[] matrix = mirrored
                            ? getFlippedMatrix()
                            : getIdentityMatrix();
                    // Hands over the slot's texture with its size, matrix and timestamp; the slot
                    // stays busy after this call.
                    sink.onFrameCaptured(368, 640, slot.texture, matrix, 0, slot.timestamp);
                }
            } else {
                // With no free slot and more than 3000 ms since the last submission, pending
                // frames are dropped once and lastSubmitTime is reset to 0, so the warning does
                // not repeat until the next submission. Example: last submit at 10000 ms and now
                // 13500 ms gives a gap of 3500 > 3000, so frames are dropped.
                if (lastSubmitTime != 0 && System.currentTimeMillis() - lastSubmitTime > 3000) {
                    Log.warn("VideoConsultationStreamingFilter", "Encoder stuck!");
                    if (sink != null) {
                        sink.dropPendingFrames();
                    }
                    lastSubmitTime = 0;
                }
                drawToScreen(textureId, cubeBuffer, textureBuffer);
            }
        }
    }

    @Override
    public void onFrameAvailable(Object frame) {
        // The frame must be a YUVBuffer; any other type makes this cast throw ClassCastException.
        setFrameTimestamp((GPUImageRenderer.YUVBuffer) frame);
    }

    public void setFrameTimestamp(GPUImageRenderer.YUVBuffer frame) {
        latestFrameTime.set(frame.getTimestamp());
    }

    public void setMirrored(boolean mirrored) {
        // Takes effect at the next submitted frame.
        this.mirrored = mirrored;
    }

    @Override
    public void onInit() {
        super.onInit();
        allocateGlObjects();
        if (sink != null) {
            sink.initEgl(EGL14.eglGetCurrentContext());
        }
    }

    /**
     * Pairs one offscreen framebuffer with its color texture; timestamp records the frame rendered
     * into it, and busy marks the slot as handed to the sink.
     */
    static class FrameSlot {
        public final int framebuffer;
        public final int texture;
        public long timestamp;
        private boolean busy;

        private FrameSlot(int framebuffer, int texture) {
            this.framebuffer = framebuffer;
            this.texture = texture;
        }

        /**
         * onDraw picks a slot only when this returns true.
         */
        boolean isAvailable() {
            return !busy;
        }

        /**
         * Synchronized on the slot, the same monitor that waitUntilFree waits on.
         */
        synchronized void markInUse() {
            busy = true;
        }

        /**
         * Loops on wait() while busy; interruptions are swallowed and the condition is checked
         * again, so it returns only once busy is false.
         */
        synchronized void waitUntilFree() {
            while (busy) {
                try {
                    wait(); // May throw InterruptedException
                } catch (Exception ignored) {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * Caches the last sizes and input coordinates and recomputes its output only when any of them
     * change; the returned buffer is shared and overwritten in place.
     */
    private static final class AspectFitTransform {
        private final float[] transformedCoords = new float[TEXTURE_COORDINATES.length];
        /**
         * Direct buffer in native byte order with 4 bytes per float, the layout that GL vertex
         * attribute pointers read.
         */
        private final FloatBuffer vertexBuffer =
                ByteBuffer
                        .allocateDirect(4 * TEXTURE_COORDINATES.length)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer()
                        .put(TEXTURE_COORDINATES);
        private final float[] inputCoords = new float[TEXTURE_COORDINATES.length];
        private final float[] lastInputCoords = new float[TEXTURE_COORDINATES.length];
        private int sourceWidth;
        private int sourceHeight;
        private int targetWidth;
        private int targetHeight;

        {
            // put leaves the position at the end, so the buffer is rewound before its first use.
            vertexBuffer.position(0);
        }

        /**
         * Copies eight floats from buffer and rewinds it to 0. Returns true, and stores the new
         * values, when any size or coordinate differs from the previous call.
         */
        private boolean updateParameters(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, FloatBuffer buffer) {
            buffer.position(0);
            buffer.get(inputCoords, 0, inputCoords.length);
            buffer.position(0);
            boolean dirty = this.sourceWidth != sourceWidth ||
                    this.sourceHeight != sourceHeight ||
                    this.targetWidth != targetWidth ||
                    this.targetHeight != targetHeight;
            dirty = dirty || !Arrays.equals(this.inputCoords, this.lastInputCoords);
            if (dirty) {
                this.sourceWidth = sourceWidth;
                this.sourceHeight = sourceHeight;
                this.targetWidth = targetWidth;
                this.targetHeight = targetHeight;
                System.arraycopy(this.inputCoords, 0, this.lastInputCoords, 0, this.inputCoords.length);
            }
            return dirty;
        }

        FloatBuffer fitTextureCoords(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, FloatBuffer buffer) {
            if (updateParameters(sourceWidth, sourceHeight, targetWidth, targetHeight, buffer)) {
                float x = 0;
                float y = 0;

                // Example: source 100x100 (ratio 1) and target 200x100 (ratio 2). The target is
                // wider, so width = 100, x = (200 - 100) / 2 / 200 = 0.25 and y stays 0, and
                // texture x then spans 0.25 to 0.75.
                float actualRatio = (float) targetWidth / (float) targetHeight;
                float desiredRatio = (float) sourceWidth / (float) sourceHeight;
                if (actualRatio > desiredRatio) {
                    float height = (float) targetHeight;
                    float width = height * desiredRatio;
                    x = (targetWidth - width) / 2 / targetWidth;
                } else {
                    float width = (float) targetWidth;
                    float height = width / desiredRatio;
                    y = (targetHeight - height) / 2 / targetHeight;
                }
                // Only whether each input coordinate is zero matters: zero becomes the margin and
                // non-zero becomes 1 - margin, so the input is treated as a unit rectangle.
                transformedCoords[0] = flipCoordinate(inputCoords[0], x);
                transformedCoords[1] = flipCoordinate(inputCoords[1], y);
                transformedCoords[2] = flipCoordinate(inputCoords[2], x);
                transformedCoords[3] = flipCoordinate(inputCoords[3], y);
                transformedCoords[4] = flipCoordinate(inputCoords[4], x);
                transformedCoords[5] = flipCoordinate(inputCoords[5], y);
                transformedCoords[6] = flipCoordinate(inputCoords[6], x);
                transformedCoords[7] = flipCoordinate(inputCoords[7], y);

                // Rewound after writing, so GL reads from the start.
                vertexBuffer.put(transformedCoords).position(0);
            }
            return vertexBuffer;
        }

        private static float flipCoordinate(float z, float margin) {
            return z != 0 ? 1f - margin : margin;
        }
    }
}
