/*
 * Fixed-size thread pool that runs DownloadPart tasks from a PriorityTaskQueue and records which
 * tasks are running, so the queue can pause or stop them by key. The queue object doubles as the
 * lock: the synchronized blocks here and the queue's synchronized methods share its monitor, which
 * covers both the queue and activeTasks. Tasks that end paused go back into the queue after they
 * run. Only execute() is supported; submit-style calls fail because newTaskFor throws.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.java7.Objects;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ManagedExecutor extends ThreadPoolExecutor {

    private static final int KEEP_ALIVE_TIME = 0;
    private final PriorityTaskQueue queue;
    /**
     * Identity-based, so tasks are matched by reference; it holds a task only between
     * beforeExecute and afterExecute.
     */
    private final Set<Runnable> activeTasks = Collections.newSetFromMap(new IdentityHashMap<Runnable, Boolean>());

    /** The monitor that guards the queue, the active tasks and the pool size. */
    Object getLock() {
        return queue;
    }

    public PriorityTaskQueue getTaskQueue() {
        return queue;
    }

    private ManagedExecutor(int nThreads, PriorityTaskQueue queue, ThreadFactory threadFactory) {
        // Core and maximum sizes are equal, so the pool keeps nThreads workers and the zero
        // keep-alive does not shrink it.
        super(nThreads, nThreads, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS, queue, threadFactory);
        this.queue = queue;
    }

    static ManagedExecutor newPool(int nThreads, ThreadFactory threadFactory) {
        return new ManagedExecutor(nThreads, new PriorityTaskQueue(nThreads), threadFactory);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        synchronized (queue) {
            // the task is done. Stop recording.
            activeTasks.remove(r);

            // Every task must be a DownloadPart. A paused task goes back through enqueue into the
            // priority queue and resumes later.
            DownloadPart task = (DownloadPart) r;
            if (task.isPaused()) {
                queue.enqueue(task);
            }
        }
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        synchronized (queue) {
            activeTasks.add(r);
        }
        super.beforeExecute(t, r);
    }

    void switchKey(Object key) {
        synchronized (queue) {
            queue.switchKey(key, activeTasks);
        }
    }

    void executeAll(Collection<Runnable> tasks) {
        // Holding the monitor for the whole loop keeps switchKey and removeTasksByKey from running
        // between submissions.
        synchronized (queue) {
            for (final Runnable task : tasks) {
                execute(task);
            }
        }
    }

    Collection<Runnable> removeTasksByKey(Object key) {
        synchronized (queue) {
            Objects.requireNonNullWithMessage(key, "key == null");

            return queue.removeByKey(key, activeTasks);
        }
    }

    @Override
    public BlockingQueue<Runnable> getQueue() {
        return getTaskQueue();
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(final Callable<T> callable) {
        throw new UnsupportedOperationException();
    }
}
