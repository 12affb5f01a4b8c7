/*
 * Runs a unit of network work and reports its outcome through a settable future, with subclasses
 * supplying doWork. run calls checkState first, then stores doWork's result or thrown error in the
 * future. A pause makes checkState throw PausedException, which run catches by marking the task
 * interrupted without completing the future, so resume can clear both flags before the task runs
 * again.
 */
package com.renvivel.common.network;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

abstract class NetworkTask<Result> implements Runnable {

    final static class CancelledException extends TaskControlException {
    }

    final static class PausedException extends TaskControlException {
    }

    /**
     * CancelledException reaches run's generic catch, and the future is already cancelled, so
     * setting its exception returns false and changes nothing.
     */
    private static class TaskControlException extends RuntimeException {

    }

    private final SettableFuture<Result> future = SettableFuture.create();
    /**
     * A nanoTime value only means something when compared with other nanoTime readings in the same
     * JVM.
     */
    private final long createdNanos = System.nanoTime();
    private final NetworkTaskManager.TaskPriority priority;
    private volatile boolean paused;
    private volatile boolean interrupted;

    NetworkTask(final NetworkTaskManager.TaskPriority priority) {
        this.priority = Objects.requireNonNullWithMessage(priority, "priority must not be null");
    }

    final boolean fail(final Throwable t) {
        return future.setException(t);
    }

    final NetworkTaskManager.TaskPriority getPriority() {
        return priority;
    }

    public final boolean cancel(final boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Cancellation is checked first, so a task both cancelled and paused ends as cancelled.
     */
    void checkState() {
        if (future.isCancelled()) {
            throw new CancelledException();
        }
        if (paused) {
            throw new PausedException();
        }
    }

    final void pause() {
        paused = true;
    }

    final boolean isInterrupted() {
        return interrupted;
    }

    /**
     * Clears both flags so a re-queued task runs normally on its next turn.
     */
    void resume() {
        paused = false;
        interrupted = false;
    }

    public ListenableFuture<Result> getFuture() {
        return future;
    }

    final long getCreatedNanos() {
        return createdNanos;
    }

    protected abstract Result doWork();

    @Override
    public final void run() {
        try {
            checkState();
            final Result result = doWork();
            future.set(result);
        } catch (PausedException e) {
            // The future is left pending so a resumed task can still complete it.
            interrupted = true;
        } catch (Throwable t) {
            future.setException(t);
        }
    }

}
