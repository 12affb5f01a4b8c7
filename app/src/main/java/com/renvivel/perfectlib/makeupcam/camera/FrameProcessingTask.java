/*
 * Wraps a FrameProcessingThread in a Runnable whose run() forwards to the static
 * FrameProcessingThread.runTask for that thread, so that call can go wherever a Runnable is
 * accepted.
 */
package com.renvivel.perfectlib.makeupcam.camera;

final class FrameProcessingTask implements Runnable
{
    private final FrameProcessingThread thread;

    private FrameProcessingTask(FrameProcessingThread thread)
    {
        this.thread = thread;
    }

    public static Runnable create(FrameProcessingThread thread)
    {
        return new FrameProcessingTask(thread);
    }

    @Override
    public void run()
    {
        FrameProcessingThread.runTask(thread);
    }
}
