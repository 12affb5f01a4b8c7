/*
 * Runs one download as a Runnable whose outcome is exposed as a ListenableFuture of the target
 * file. run() takes a private lock, switches the thread priority if needed, calls prepare() and
 * then the subclass's download(), and settles the future. Other threads steer a running task
 * through requestPause() and requestStop(), which set volatile flags that the download code sees
 * at its next checkInterrupt() call. awaitRunLock() blocks until any run in progress has returned.
 */
package com.renvivel.common.downloader;

import android.os.Process;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ForwardingListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.net.URI;

/**
 * A {@link Runnable} which represents a task to download a file.
 */
abstract class DownloadPart extends ForwardingListenableFuture<File> implements Runnable {

    // Reference point subtracted from creation times so that sort keys stay small.
    private static final long processStartNanos = System.nanoTime();

    /**
     * Combined with processStartNanos in getSortKey, so of two tasks with the same priority the
     * one created earlier sorts first.
     */
    private final long createdNanos = System.nanoTime();
    /**
     * Backs every future method through delegate(); it is set to the target file on success or to
     * the error on failure.
     */
    private final SettableFuture<File> future = SettableFuture.create();
    /**
     * Held for the whole of run(), which is what lets awaitRunLock() wait out a running download.
     */
    private final Object lock = new Object();
    /**
     * Compared by identity in PriorityTaskQueue to group tasks; it defaults to the builder's
     * shared sentinel.
     */
    private final Object key;
    private final URI downloadUri;
    private final File downloadTarget;
    private int threadPriority;
    private final DownloadPriority2 priority;

    /**
     * Written by other threads and read on the download thread, hence volatile; paused is set only
     * when a run ends with TaskPausedException.
     */
    private volatile boolean pauseRequested, paused, stopRequested;
    private volatile double progress;

    DownloadPart(DownloadPartBuilder builder) {
        this.key = builder.key;
        this.downloadUri = builder.downloadUri;
        this.downloadTarget = builder.downloadTarget;
        this.priority = builder.priority;
        this.threadPriority = builder.threadPriority;
    }

    private void runWithPriority() {
        // store now because it may be changed below.
        final int originalPriority = Process.getThreadPriority(Process.myTid());
        // A task whose future is already done (completed, failed or cancelled) is skipped without
        // touching the thread priority.
        if (!isDone()) {
            if (originalPriority != threadPriority) {
                Log.info("Task", "Change thread priority to " + threadPriority);
                Process.setThreadPriority(threadPriority);
            }
            final long downloadStartNanos = System.nanoTime();
            // Clears requests left from an earlier run, so a paused task that was put back in the
            // queue starts fresh.
            resetFlags();
            try {
                prepare();
                download(downloadUri, downloadTarget);
                future.set(downloadTarget);
            } catch (TaskFinishedException e) {
                Log.info("Task", "Task finished. key=" + key);
                future.set(downloadTarget);
            } catch (TaskStoppedException e) {
                Log.info("Task", "Task stopped. key=" + key);
            } catch (TaskPausedException e) {
                Log.info("Task", "Task paused. key=" + key);
                // ManagedExecutor.afterExecute checks this flag and re-enqueues the task; the
                // future stays pending.
                paused = true;
            } catch (TaskAlreadyDoneException e) {
                Log.info("Task", "Task already done. key=" + key);
            } catch (Throwable e) {
                Log.error("Task", "Task failed. key=" + key + ", downloadUri=" + downloadUri, e);
                // Any other failure, Errors included, completes the future exceptionally.
                future.setException(e);
            } finally {
                // Restores the priority only if it was changed above, because pool threads are
                // reused for other tasks.
                if (originalPriority != threadPriority) {
                    Log.info("Task", "Revert thread priority to " + originalPriority);
                    Process.setThreadPriority(originalPriority);
                }
            }
        }
    }

    /**
     * Returned rather than thrown, so a subclass can write throw newFinishedException() inside
     * download().
     */
    static RuntimeException newFinishedException() {
        return new TaskFinishedException();
    }

    abstract void download(URI downloadUri, File targetFile) throws Exception;

    abstract int getThreadPriority();

    void prepare() throws Exception {
    }

    private void resetFlags() {
        pauseRequested = false;
        stopRequested = false;
        paused = false;
    }

    @Override
    protected final ListenableFuture<File> delegate() {
        return future;
    }

    final void setProgress(double value) {
        progress = value;
    }

    /**
     * Called by the subclass between steps of download(). Pause is checked before stop, so if both
     * flags are set the task is re-queued rather than dropped. A future that is already done, for
     * example one that was cancelled, also ends the run.
     */
    final void checkInterrupt() {
        if (pauseRequested) {
            throw new TaskPausedException();
        } else if (stopRequested) {
            throw new TaskStoppedException();
        } else if (isDone()) {
            throw new TaskAlreadyDoneException();
        }
    }

    public final double getProgress() {
        return progress;
    }

    @Override
    public final synchronized void run() {
        synchronized (lock) {
            runWithPriority();
        }
    }

    /**
     * Example: two tasks of the same priority created 3 ms apart get keys 3,000,000 apart, and the
     * older task sorts first.
     */
    final long getSortKey() {
        // Smaller keys run first: the priority's offset plus the creation time relative to class load.
        return priority.threshold + (createdNanos - processStartNanos);
    }

    final void requestPause() {
        pauseRequested = true;
    }

    final boolean isPaused() {
        return paused;
    }

    final Object getKey() {
        return key;
    }

    final void requestStop() {
        stopRequested = true;
    }

    final void awaitRunLock() {
        synchronized (lock) {
            // do nothing here, only wait for a running task to release the lock
        }
    }

    static class DownloadPartBuilder {
        /**
         * Shared by every task built without a key or with setKey(null), so under identity
         * comparison all such tasks form one group.
         */
        private static final Object DEFAULT_KEY = new Object();

        private final URI downloadUri;
        private final File downloadTarget;
        private DownloadPriority2 priority = DownloadPriority2.FOREGROUND;

        private int threadPriority = 0;

        private Object key = DEFAULT_KEY;

        DownloadPartBuilder(URI downloadUri, File downloadTarget) {
            this.downloadUri = Objects.requireNonNullWithMessage(downloadUri, "downloadUri == null");
            this.downloadTarget = Objects.requireNonNullWithMessage(downloadTarget, "downloadTarget == null");
        }

        /**
         * Sets the thread priority used while the task runs. Default 0.
         */
        public DownloadPartBuilder setThreadPriority(int threadPriority) {
            this.threadPriority = threadPriority;
            return this;
        }

        final DownloadPartBuilder setPriority(DownloadPriority2 priority) {
            this.priority = Objects.requireNonNullWithMessage(priority, "priority == null");
            return this;
        }

        final DownloadPartBuilder setKey(Object key) {
            this.key = (key == null) ? DEFAULT_KEY : key;
            return this;
        }
    }

    /**
     * Unchecked, so it can unwind through download() without being declared; runWithPriority
     * catches each subclass separately.
     */
    static class TaskControlException extends RuntimeException {
    }

    private static final class TaskAlreadyDoneException extends TaskControlException {
    }

    private static final class TaskStoppedException extends TaskControlException {
    }

    private static final class TaskPausedException extends TaskControlException {
    }

    private static final class TaskFinishedException extends TaskControlException {
    }
}
