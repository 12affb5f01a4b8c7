/*
 * Blocking queue for the download pool that favours one current key. Tasks with the current key
 * wait in a FIFO queue and are handed out first; all other tasks wait in a priority queue ordered
 * by SortKeyComparator. New tasks always enter the priority queue, and only reassignKey moves
 * tasks into the FIFO queue, pausing running tasks of other keys as it does so. Every method
 * synchronizes on this object, which ManagedExecutor also uses as the lock for its set of running
 * tasks. The adding methods call notifyAll to wake threads blocked in take().
 */
package com.renvivel.common.downloader;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Tasks of the current key are kept in insert order in {@link #fifoQueue};
 * all others are ordered by sort key in {@link #priorityQueue}.
 */
final class PriorityTaskQueue implements BlockingQueue<Runnable> {

    private final BlockingQueue<Runnable> fifoQueue;
    private final BlockingQueue<Runnable> priorityQueue;
    private Object currentKey;

    PriorityTaskQueue(int nThreads) {
        // Bounded to nThreads; reassignKey fills it with add(), which throws IllegalStateException
        // once it is full.
        fifoQueue = new ArrayBlockingQueue<>(nThreads);
        // Unbounded despite the initial capacity, so adds into it succeed.
        priorityQueue = new PriorityBlockingQueue<>(nThreads, new SortKeyComparator(this));
    }

    /**
     * Copies the FIFO tasks first, then the priority tasks in the priority queue's iteration
     * order, which is not sort order.
     */
    private List<Runnable> snapshot() {
        List<Runnable> copy = new ArrayList<>();
        copy.addAll(fifoQueue);
        copy.addAll(priorityQueue);
        return copy;
    }

    @Override
    public boolean add(Runnable runnable) {
        return enqueue(runnable);
    }

    @Override
    public synchronized boolean addAll(Collection<? extends Runnable> collection) {
        boolean result = priorityQueue.addAll(collection);
        if (result) {
            notifyAll();
        }
        return result;
    }

    /**
     * Process tasks in insert order if possible.
     */
    @Override
    public synchronized Runnable remove() {
        // Tasks of the current key win over any sort key.
        if (!fifoQueue.isEmpty()) {
            return fifoQueue.remove();
        } else {
            return priorityQueue.remove();
        }
    }

    @Override
    public synchronized Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        // Waits up to the timeout on the FIFO queue only, while holding this monitor, then takes
        // the priority head without waiting.
        final Runnable task = fifoQueue.poll(timeout, unit);
        return (task != null) ? task : priorityQueue.poll();
    }

    @Override
    public synchronized void clear() {
        fifoQueue.clear();
        priorityQueue.clear();
    }

    @Override
    public synchronized boolean contains(Object o) {
        return fifoQueue.contains(o) || priorityQueue.contains(o);
    }

    @Override
    public synchronized boolean containsAll(Collection<?> collection) {
        return snapshot().containsAll(collection);
    }

    synchronized void switchKey(Object key, Iterable<Runnable> activeTasks) {
        // Identity check. A null key is ignored only while no key has been set; otherwise
        // reassignKey rejects it.
        if (key != currentKey) {
            reassignKey(key, activeTasks);
        }
    }

    /**
     * Warning: The current implementation is not 100% accurate.
     * Those in {@link #fifoQueue} will be put before {@link #priorityQueue} even if the priority is lower.
     */
    @Override
    public synchronized int drainTo(Collection<? super Runnable> c) {
        return fifoQueue.drainTo(c) + priorityQueue.drainTo(c);
    }

    /**
     * Adds a task to the priority queue and wakes up waiting threads.
     */
    public synchronized boolean enqueue(Runnable task) {
        final boolean result = priorityQueue.add(task);
        if (result) {
            // Wakes take(), which waits on this object's monitor rather than on the inner queues.
            notifyAll();
        }
        return result;
    }

    @Override
    public synchronized boolean offer(Runnable runnable, long timeout, TimeUnit unit) throws InterruptedException {
        final boolean result = priorityQueue.offer(runnable, timeout, unit);
        if (result) {
            notifyAll();
        }

        return result;
    }

    @Override
    public synchronized Runnable poll() {
        final Runnable task = fifoQueue.poll();
        return (task != null) ? task : priorityQueue.poll();
    }

    @Override
    public synchronized boolean isEmpty() {
        return fifoQueue.isEmpty() && priorityQueue.isEmpty();
    }

    @Override
    public synchronized Iterator<Runnable> iterator() {
        // Yields the FIFO tasks first, then the priority queue's tasks in its iteration order; the
        // caller uses the iterator after this monitor is released.
        return Iterators.concat(fifoQueue.iterator(), priorityQueue.iterator());
    }

    synchronized void reassignKey(Object key, Iterable<Runnable> activeTasks) {
        Objects.requireNonNullWithMessage(key, "key == null");

        if (key != currentKey) {
            currentKey = key;

            // Move queued tasks of the new key into fifoQueue, all others into priorityQueue.
            fifoQueue.drainTo(priorityQueue);
            // Draining the FIFO queue first puts the previous key's tasks back under sort-key
            // order. This scan then pulls out the new key's tasks in iteration order, and
            // iterator.remove() deletes each one from the priority queue.
            for (Iterator<Runnable> iterator = priorityQueue.iterator(); iterator.hasNext(); ) {
                DownloadPart task = (DownloadPart) iterator.next();
                if (task.getKey() == key) {
                    fifoQueue.add(task);
                    iterator.remove();
                }
            }

            // Pause running tasks of other keys.
            for (Runnable runnable : activeTasks) {
                DownloadPart downloadPart = (DownloadPart) runnable;
                if (downloadPart.getKey() != key) {
                    // The paused task ends with TaskPausedException, and
                    // ManagedExecutor.afterExecute re-enqueues it into the priority queue.
                    downloadPart.requestPause();
                }
            }
        }
    }

    /**
     * Adds a task to the priority queue and wakes up waiting threads.
     */
    @Override
    public synchronized boolean offer(Runnable task) {
        final boolean result = priorityQueue.offer(task);
        if (result) {
            notifyAll();
        }

        return result;
    }

    @Override
    public synchronized Runnable element() {
        if (!fifoQueue.isEmpty()) {
            return fifoQueue.element();
        } else {
            return priorityQueue.element();
        }
    }

    synchronized Collection<Runnable> removeByKey(Object key, Iterable<Runnable> activeTasks) {
        // A set, so each task is reported only once.
        Collection<Runnable> result = new HashSet<>();

        // Step 1. Remove queued tasks, ie, they are not started yet.
        {
            for (final Iterator<Runnable> iterator = priorityQueue.iterator(); iterator.hasNext(); ) {
                DownloadPart downloadPart = (DownloadPart) iterator.next();
                if (downloadPart.getKey() == key) {
                    result.add(downloadPart);
                    iterator.remove();
                }
            }
            for (final Iterator<Runnable> iterator = fifoQueue.iterator(); iterator.hasNext(); ) {
                DownloadPart downloadPart = (DownloadPart) iterator.next();
                if (downloadPart.getKey() == key) {
                    result.add(downloadPart);
                    iterator.remove();
                }
            }
        }

        // Step 2. Stop running tasks of the key and wait for them to leave their run.
        for (Runnable runnable : activeTasks) {
            DownloadPart downloadPart = (DownloadPart) runnable;
            if (downloadPart.getKey() == key) {
                downloadPart.requestStop();
                // Blocks, still holding this monitor, until the task's run() returns. A stopped
                // task leaves its future pending and is therefore returned; a task that finished
                // or failed before the stop took effect is left out.
                downloadPart.awaitRunLock();
                if (!downloadPart.isDone()) {
                    result.add(downloadPart);
                }
            }
        }

        return result;
    }

    @Override
    public synchronized void put(Runnable runnable) throws InterruptedException {
        priorityQueue.put(runnable);
        // The unbounded priority queue does not block here, so notifyAll always follows.
        notifyAll();
    }

    /**
     * Returns null when both queues are empty.
     */
    @Override
    public synchronized Runnable peek() {
        try {
            return element();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    @Override
    public synchronized Runnable take() throws InterruptedException {
        Runnable task;
        // The loop guards against spurious wakeups; wait() releases this monitor so adders can get
        // in and notify.
        while (isEmpty()) {
            wait();
        }

        task = poll();
        return task;
    }

    @Override
    public synchronized boolean removeAll(Collection<?> collection) {
        // Non-short-circuit | so both inner queues are updated even when the first one reports a
        // change.
        return fifoQueue.removeAll(collection) | priorityQueue.removeAll(collection);
    }

    @Override
    public synchronized boolean retainAll(Collection<?> collection) {
        return fifoQueue.retainAll(collection) | priorityQueue.retainAll(collection);
    }

    @Override
    public synchronized int size() {
        return fifoQueue.size() + priorityQueue.size();
    }

    @Override
    public synchronized Object[] toArray() {
        return snapshot().toArray();
    }

    /**
     * Warning: The current implementation is not 100% accurate.
     * Those in {@link #fifoQueue} will be put before {@link #priorityQueue} even if the priority is lower.
     */
    @Override
    public synchronized int drainTo(Collection<? super Runnable> c, int maxElements) {
        int drained = fifoQueue.drainTo(c, maxElements);
        // Example: with maxElements 5 and 2 FIFO tasks, both FIFO tasks are drained and then at
        // most 3 from the priority queue.
        return drained + priorityQueue.drainTo(c, maxElements - drained);
    }

    @Override
    public synchronized int remainingCapacity() {
        // Reports no limit, since every add goes to the unbounded priority queue.
        return Integer.MAX_VALUE;
    }

    @Override
    public synchronized boolean remove(Object o) {
        return fifoQueue.remove(o) || priorityQueue.remove(o);
    }

    @Override
    public synchronized <T> T[] toArray(T[] array) {
        return snapshot().toArray(array);
    }
}
