/*
 * Thread pool that accepts only network tasks and lets a higher-priority task preempt lower ones.
 * Execute records each task in a running set. If the task outranks the current running priority,
 * execute raises that priority on both the executor and its priority queue, then pauses lower
 * running tasks. When a task finishes, afterExecute drops it from the set unless it was
 * interrupted. If no remaining task shares the current priority, afterExecute moves the running
 * priority to the highest one left, then resumes and requeues interrupted tasks. One lock guards
 * the set and the priority across execute, afterExecute and cancellation.
 */
package com.renvivel.common.network;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.InternalSettings;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

final class NetworkTaskExecutor extends ThreadPoolExecutor {
    /**
     * Starts at LOW and is changed only through setRunningPriority while the lock is held.
     */
    private NetworkTaskManager.TaskPriority runningPriority = NetworkTaskManager.TaskPriority.LOW;

    final static class NetworkLog {
        public static int log(final String tag, final String msg) {
            // Logs only when request scheduling is enabled in internal settings; otherwise it
            // returns 0 without logging.
            if (InternalSettings.INSTANCE.requestScheduling) {
                return Log.log(tag, msg);
            }
            return 0;
        }
    }

    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Holds tasks passed to execute that have not finished; interrupted tasks stay here while they
     * wait in the queue.
     */
    private final Set<Runnable> runningTasks = new HashSet<>();
    /**
     * The same queue given to the superclass, kept with its own type so the running priority and
     * direct offers can reach it.
     */
    private final PriorityTaskQueue taskQueue;

    private NetworkTaskExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime, final TimeUnit unit,
                                final PriorityTaskQueue workQueue, final ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.taskQueue = workQueue;
        // The queue must share the executor's starting priority of LOW.
        taskQueue.setRunningPriority(runningPriority);
    }

    public static NetworkTaskExecutor create(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime, final TimeUnit unit, final ThreadFactory threadFactory) {
        return new NetworkTaskExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, new PriorityTaskQueue(), threadFactory);
    }

    /**
     * Callers hold the lock, so the queue and the field change together.
     */
    private void setRunningPriority(final NetworkTaskManager.TaskPriority runningPriority) {
        NetworkLog.log("NetworkTaskExecutor", "[setRunningPriority] start. priority=" + runningPriority);
        taskQueue.setRunningPriority(runningPriority);
        NetworkLog.log("NetworkTaskExecutor", "[setRunningPriority] priority of queue updated");
        this.runningPriority = runningPriority;
        NetworkLog.log("NetworkTaskExecutor", "[setRunningPriority] end");
    }

    /**
     * The caller must hold the lock. Pauses each running task whose priority is strictly below the
     * new running priority, e.g. LOW tasks once NORMAL is set; the newly added task has an equal
     * priority, so it keeps running.
     */
    private void pauseRunningTasks() {
        NetworkLog.log("NetworkTaskExecutor", "[pauseRunningTasks] start");
        for (final Runnable r : runningTasks) {
            NetworkTask networkTask = (NetworkTask) r;
            if (networkTask.getPriority().compareTo(runningPriority) < 0) {
                networkTask.pause();
            }
        }
        NetworkLog.log("NetworkTaskExecutor", "[pauseRunningTasks] end");
    }

    @Override
    protected void afterExecute(final Runnable r, final Throwable t) {
        NetworkLog.log("NetworkTaskExecutor", "[afterExecute] start. runningTasks.size()=" + runningTasks.size() + ", taskQueue.size()=" + taskQueue.size());
        // The superclass hook runs first, then the lock is taken so the set and priority are not
        // changed by a concurrent execute.
        super.afterExecute(r, t);
        lock.lock();
        try {
            final NetworkTask networkTask = (NetworkTask) r;
            // An interrupted task stays in the set, so its priority still counts in the scan
            // below.
            if (!networkTask.isInterrupted()) {
                NetworkLog.log("NetworkTaskExecutor", "[afterExecute] remove from runningTasks");
                runningTasks.remove(r);
            }
            NetworkLog.log("NetworkTaskExecutor", "[afterExecute] checking priority. runningTasks.size()=" + runningTasks.size());
            // The scan clears resetPriority if any task shares the running priority, and tracks
            // the highest other priority, starting from LOW.
            boolean resetPriority = true;
            NetworkTaskManager.TaskPriority nextPriority = NetworkTaskManager.TaskPriority.LOW;
            for (final Runnable runnable : runningTasks) {
                final NetworkTask task = (NetworkTask) runnable;
                if (task.getPriority() == runningPriority) {
                    NetworkLog.log("NetworkTaskExecutor", "[afterExecute] has same priority task");
                    resetPriority = false;
                } else {
                    NetworkLog.log("NetworkTaskExecutor", "[afterExecute] higher priority found");
                    if (nextPriority.compareTo(task.getPriority()) > 0) {
                        continue;
                    }
                    nextPriority = task.getPriority();
                }
            }
            NetworkLog.log("NetworkTaskExecutor", "[afterExecute] resetPriority=" + resetPriority + ", nextPriority=" + nextPriority + ", runningPriority=" + runningPriority);
            // Example: running is NORMAL and only LOW tasks remain, so resetPriority stays true
            // and nextPriority is LOW. The priority drops to LOW, as it also does when the set is
            // empty.
            if (resetPriority && nextPriority != runningPriority) {
                NetworkLog.log("NetworkTaskExecutor", "[afterExecute] update priority to " + nextPriority);
                setRunningPriority(nextPriority);
            }
            // The task is resumed and offered straight to the queue rather than through execute,
            // so it is neither added to the set again nor rechecked for priority.
            if (networkTask.isInterrupted()) {
                NetworkLog.log("NetworkTaskExecutor", "[afterExecute] networkTask resume start");
                networkTask.resume();
                final boolean offerResult = taskQueue.offerTask(networkTask);
                if (!offerResult) {
                    NetworkLog.log("NetworkTaskExecutor", "[afterExecute] networkTask offer failed");
                    // If the queue refuses the task, the task is failed instead of being dropped
                    // without notice.
                    networkTask.fail(new RejectedExecutionException("offer task queue failed"));
                }
                NetworkLog.log("NetworkTaskExecutor", "[afterExecute] networkTask resume end");
            }
        } finally {
            lock.unlock();
        }
        NetworkLog.log("NetworkTaskExecutor", "[afterExecute] end. runningTasks.size()=" + runningTasks.size() + ", taskQueue.size()=" + taskQueue.size());
    }

    void cancelRunningTasks() {
        NetworkLog.log("NetworkTaskExecutor", "[cancelRunningTasks] start");
        // Holding the lock keeps execute and afterExecute from changing the set while it is
        // iterated.
        lock.lock();
        try {
            for (final Runnable task : runningTasks) {
                ((NetworkTask) task).cancel(true);
            }
        } finally {
            lock.unlock();
        }
        NetworkLog.log("NetworkTaskExecutor", "[cancelRunningTasks] end");
    }

    @Override
    public void execute(final Runnable r) {
        NetworkLog.log("NetworkTaskExecutor", "[execute] start. r=" + r + ", runningTasks.size()=" + runningTasks.size() + ", taskQueue.size()=" + taskQueue.size());
        // Later code casts every runnable to NetworkTask, so other types are rejected here.
        if (!(r instanceof NetworkTask)) {
            throw new IllegalArgumentException("Runnable must be NetworkTask instance");
        }

        lock.lock();
        try {
            final NetworkTask networkTask = (NetworkTask) r;
            NetworkLog.log("NetworkTaskExecutor", "[execute] add to runningTasks");
            // The task is added before it is handed to the pool, so afterExecute always finds it
            // in the set.
            runningTasks.add(networkTask);
            NetworkLog.log("NetworkTaskExecutor", "[execute] check priority. runningPriority=" + runningPriority + ", task.getPriority()=" + networkTask.getPriority());
            // Example: running is LOW and the task is NORMAL, so compareTo is negative and the
            // priority is raised before LOW tasks are paused.
            if (runningPriority.compareTo(networkTask.getPriority()) < 0) {
                NetworkLog.log("NetworkTaskExecutor", "[execute] need to promote priority");
                setRunningPriority(networkTask.getPriority());
                pauseRunningTasks();
            }
            NetworkLog.log("NetworkTaskExecutor", "[execute] super.execute()");
            // Submitting while the lock is held makes a worker's afterExecute wait until the set
            // and priority are consistent.
            super.execute(networkTask);
        } finally {
            lock.unlock();
        }
        NetworkLog.log("NetworkTaskExecutor", "[execute] end. r=" + r + ", runningTasks.size()=" + runningTasks.size() + ", taskQueue.size()=" + taskQueue.size());
    }
}
