/*
 * The thread starts itself in its constructor and runs a Handler on its own looper. submitFrame
 * stores a frame in the one slot and queues drainTask only when the slot was empty, so
 * processFrame receives whichever frame is current when the task runs. start throws and getLooper
 * returns null, so outside code reaches the looper only through post, submitFrame and quit.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.torletro.clgpuimage.GPUImageRenderer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Processes the frames from a YUV camera.  Frames may be dropped if they
 * come too frequently.
 * Uses a single slot for the pending frame.
 */
public abstract class FrameProcessingThread extends HandlerThread {
    final AtomicReference<Frame> pendingFrame = new AtomicReference<>();
    /**
     * Empties the slot as it takes the frame, so the next submitFrame queues a new task.
     */
    private final Runnable drainTask = () -> processFrame(pendingFrame.getAndSet(null));
    private final Handler handler;
    private long frameCount;
    private long droppedFrames;

    public FrameProcessingThread(String name) {
        super(name);
        // The thread must be running before super.getLooper, which waits until the looper exists.
        super.start();
        handler = new Handler(super.getLooper());
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    public final void submitFrame(Frame frame) {
        // A non-null previous value means a drain task is already queued, so the older frame is
        // replaced and counted as dropped. Example: three submits before the task runs give one
        // task, two drops and the third frame processed.
        if (pendingFrame.getAndSet(frame) == null) {
            handler.post(drainTask);
        } else {
            droppedFrames++;
        }
        frameCount++;
    }

    protected abstract void processFrame(Frame frame);

    static void runTask(FrameProcessingThread thread) {
        // Runs processFrame on the caller's thread and passes null when no frame is pending.
        thread.processFrame(thread.pendingFrame.getAndSet(null));
    }

    @Override
    public final Looper getLooper() {
        return null;
    }

    @Override
    public final boolean quit() {
        Looper looper = super.getLooper();
        if (looper != null) {
            looper.quit();
            return true;
        }
        return false;
    }

    @Override
    public final synchronized void start() {
        throw new UnsupportedOperationException();
    }

    public static final class Frame {
        public byte[] data;
        public int width;
        public int height;
        public long timestamp = -1L;
        /** Camera metadata of the frame; null for a frame built from a still picture. */
        public Object metadata;

        public GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> listener;
        public boolean ready;
        public int rotation = -1;
        /** Whether the frame is mirrored, as a front camera's preview is. */
        public boolean mirrored;

        public GPUImageRenderer.YUVBuffer toYuvBuffer() {
            // Only data, size and timestamp go into the buffer.
            return GPUImageRenderer.YUVBuffer.builder().setData(data).setWidth(width).setHeight(height)
                    .setTimestamp(timestamp).build();
        }

        @Override
        public String toString() {
            return "Frame data: " + Integer.toHexString(System.identityHashCode(data)) +
                    " data length: " + (data != null ? data.length : 0) +
                    " width: " + width +
                    " height: " + height;
        }
    }
}
