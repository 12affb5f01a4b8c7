/*
 * Implements a BlockingQueue of network tasks as one PriorityBlockingQueue per
 * NetworkTaskManager.TaskPriority, each ordered by TaskComparator. Inserts route every task into
 * the queue of its own priority. Poll, take, peek, element and head removal read only from the
 * queue of the current running priority, so tasks of other priorities wait until
 * setRunningPriority switches to them. A single ReentrantLock guards these operations, and its
 * notEmpty condition wakes blocked takers and timed pollers when a task of the running priority
 * arrives or the running priority changes. Whole-collection operations such as size, isEmpty,
 * contains, toArray, clear, retainAll and drainTo span every priority queue.
 */
package com.renvivel.common.network;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.InternalSettings;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This queue organizes the tasks by priority using individual queues, but outputs from the queue of the
 * running priority. The queue does not enforce order for iterator.
 */
final class PriorityTaskQueue implements BlockingQueue<Runnable>
{
    /**
     * Gates debug output on InternalSettings.INSTANCE.requestScheduling; callers still build their
     * message strings even when logging is off.
     */
    static final class QueueLog
    {
        /**
         * Returns whatever Log.debug returns when logging is on, otherwise 0 without logging
         * anything.
         */
        public static int debug(String tag, String text)
        {
            if (InternalSettings.INSTANCE.requestScheduling)
            {
                return Log.debug(tag, text);
            }

            return 0;
        }
    }

    /**
     * Starts at LOW, so before any setRunningPriority call only LOW tasks come out of poll, take,
     * peek and element.
     */
    private NetworkTaskManager.TaskPriority runningPriority = NetworkTaskManager.TaskPriority.LOW;
    /**
     * Filled once in the constructor with one queue per priority and never changed afterwards, so
     * getQueue never returns null for a TaskPriority value.
     */
    private final Map<NetworkTaskManager.TaskPriority, BlockingQueue<Runnable>> queues = new HashMap<NetworkTaskManager.TaskPriority, BlockingQueue<Runnable>>();
    /**
     * Guards runningPriority, runningQueue and every compound read across the queues; it is
     * reentrant, which lets containsAll and removeAll call contains and remove while already
     * holding it.
     */
    private final ReentrantLock lock;
    /**
     * Waited on by takeTask and pollWithTimeout; signalled when a task of the running priority is
     * offered, and signalled to all waiters when the running priority changes.
     */
    private final Condition notEmpty;
    /**
     * Cached queue for runningPriority; setRunningPriority updates both together under the lock so
     * they always name the same queue.
     */
    private BlockingQueue<Runnable> runningQueue;

    PriorityTaskQueue()
    {
        for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
        {
            // 11 is PriorityBlockingQueue's default initial capacity; the queue grows without
            // bound, and within one priority the comparator hands out the earliest-created task
            // first.
            queues.put(priority, new PriorityBlockingQueue<Runnable>(11, new TaskComparator(this)));
        }
        lock = new ReentrantLock();
        notEmpty = lock.newCondition();

        // Must follow the map fill above, since getQueue returns null for a priority not yet put.
        runningQueue = getQueue(runningPriority);
    }

    private BlockingQueue<Runnable> getQueue(NetworkTaskManager.TaskPriority priority)
    {
        return queues.get(priority);
    }

    @Override
    public boolean add(Runnable o)
    {
        return addTask(o);
    }

    @Override
    public boolean addAll(Collection<? extends Runnable> c)
    {
        // Offers every element under one lock hold, so no consumer can take between the offers; an
        // empty collection returns false.
        QueueLog.debug("TaskPriorityBlockingQueue", "[addAll] start");
        boolean result = false;

        lock.lock();
        try
        {
            for (Runnable runnable : c)
            {
                // Becomes true as soon as any single offer succeeds.
                result |= offerTask(runnable);
            }
        } finally
        {
            lock.unlock();
        }

        QueueLog.debug("TaskPriorityBlockingQueue", "[addAll] end");
        return result;
    }

    @Override
    public Runnable remove()
    {
        return removeHead();
    }

    public Runnable removeHead()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[remove] start");

        lock.lock();
        try
        {
            // Throws NoSuchElementException when the running queue is empty, even if queues of
            // other priorities hold tasks.
            return runningQueue.remove();
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[remove] end");
        }
    }

    public Runnable pollWithTimeout(final long timeout, final TimeUnit unit) throws InterruptedException
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[poll] start. timeout=" + timeout + ", unit=" + unit);

        // Converts the timeout to a nanosecond budget; for example 2 seconds becomes
        // 2,000,000,000, and a zero or negative timeout gives a single poll with no wait.
        long nanos = unit.toNanos(timeout);
        Runnable result;
        // lockInterruptibly lets an interrupt abort the wait for the lock itself with
        // InterruptedException.
        lock.lockInterruptibly();
        try
        {
            for (;;)
            {
                // Re-reads runningPriority on every pass, so a setRunningPriority during the wait
                // makes the loop poll the newly chosen queue.
                result = getQueue(runningPriority).poll();
                // Returns null once the budget is used up and the running queue is still empty.
                if (result != null || nanos <= 0)
                {
                    break;
                }

                QueueLog.debug("TaskPriorityBlockingQueue", "[poll] awaitNanos");
                // awaitNanos releases the lock while waiting and returns the remaining budget; for
                // example, waking after 0.5 s of a 2 s wait leaves about 1,500,000,000, and the
                // loop polls again.
                nanos = notEmpty.awaitNanos(nanos);
            }
        } finally
        {
            lock.unlock();
        }

        QueueLog.debug("TaskPriorityBlockingQueue", "[poll] end. result=" + result);
        return result;
    }

    @Override
    public void clear()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[clear] start");

        lock.lock();
        try
        {
            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                getQueue(priority).clear();
            }

        } finally
        {
            lock.unlock();
        }

        QueueLog.debug("TaskPriorityBlockingQueue", "[clear] end");
    }

    @Override
    public boolean contains(Object o)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[contains] start. o=" + o);

        lock.lock();
        try
        {
            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                // Stops at the first priority, in enum order, whose queue reports the object as
                // contained.
                if (getQueue(priority).contains(o))
                {
                    return true;
                }
            }

            return false;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[contains] end");
        }
    }

    @Override
    public boolean containsAll(Collection<?> c)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[containsAll] start. c=" + c);

        lock.lock();
        try
        {
            for (Object o : c)
            {
                // contains takes the same lock again, which ReentrantLock allows; an empty
                // collection yields true.
                if (!contains(o)) { return false; }
            }

            return true;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[containsAll] end");
        }
    }

    /**
     * The runningPriority tells which queue(priority) is used for output (such as poll(), take(), element()).
     */
    void setRunningPriority(NetworkTaskManager.TaskPriority runningPriority)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[setRunningPriority] start. priority=" + runningPriority);

        lock.lock();
        try
        {
            this.runningPriority = runningPriority;
            runningQueue = getQueue(runningPriority);
            QueueLog.debug("TaskPriorityBlockingQueue", "[setRunningPriority] signalAll");
            // signalAll rather than signal because the newly running queue may already hold
            // several tasks and every blocked taker must re-check it; takers that find it empty go
            // back to waiting.
            notEmpty.signalAll();
        } finally
        {
            lock.unlock();
        }

        QueueLog.debug("TaskPriorityBlockingQueue", "[setRunningPriority] end");
    }

    @Override
    public int drainTo(Collection<? super Runnable> collection)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[drainTo] c=" + collection);
        return this.drainTo(collection, Integer.MAX_VALUE);
    }

    public boolean offerTask(Runnable runnable)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[offer] start. r=" + runnable);
        boolean result;
        // Every element must be a NetworkTask; any other Runnable fails here with
        // ClassCastException before the lock is taken.
        NetworkTask task = (NetworkTask)runnable;

        lock.lock();
        try
        {
            QueueLog.debug("TaskPriorityBlockingQueue", "[offer] offer");
            // Routes by the task's own priority, not the running priority, so a task of another
            // priority is stored but stays invisible to take and poll until that priority becomes
            // running.
            result = getQueue(task.getPriority()).offer(task);
            QueueLog.debug(
                    "TaskPriorityBlockingQueue",
                    "[offer] offered=" + result + ", task.getPriority()=" + task.getPriority() + ", runningPriority=" + runningPriority);
            if (result && task.getPriority() == runningPriority)
            {
                QueueLog.debug("TaskPriorityBlockingQueue", "[offer] signal");
                // Wakes only one waiter because only one task was added; no signal is sent for
                // other priorities since no waiter reads their queues.
                notEmpty.signal();
            }
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[offer] end");
        }

        return result;
    }

    @Override
    public Runnable element()
    {
        return elementHead();
    }

    public boolean offerWithTimeout(Runnable r, long timeout, TimeUnit unit) throws InterruptedException
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[offer] start. r=" + r + ", timeout=" + timeout + ", unit=" + unit);
        boolean result;
        NetworkTask task = (NetworkTask)r;

        lock.lock();
        try
        {
            QueueLog.debug("TaskPriorityBlockingQueue", "[offer] offer");
            // PriorityBlockingQueue is unbounded, so this timed offer does not wait and the
            // timeout has no effect.
            result = getQueue(task.getPriority()).offer(task, timeout, unit);
            QueueLog.debug(
                    "TaskPriorityBlockingQueue",
                    "[offer] offered=" + result + ", task.getPriority()=" + task.getPriority() + ", runningPriority=" + runningPriority);
            if (result && task.getPriority() == runningPriority)
            {
                QueueLog.debug("TaskPriorityBlockingQueue", "[offer] signal");
                notEmpty.signal();
            }
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[offer] end");
        }

        return result;
    }

    @Override
    public Runnable poll()
    {
        return pollHead();
    }

    public Runnable pollHead()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[poll] start");

        lock.lock();
        try
        {
            // Returns null at once when the running queue is empty.
            return runningQueue.poll();
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[poll] end");
        }
    }

    @Override
    public boolean isEmpty()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[isEmpty] start");

        lock.lock();
        try
        {
            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                // Checks every priority, so isEmpty can be false while take would still block
                // because only other priorities hold tasks.
                if (!getQueue(priority).isEmpty())
                {
                    return false;
                }
            }

            return true;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[isEmpty] end");
        }
    }

    @Override
    public Iterator<Runnable> iterator()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[iterator] start");

        lock.lock();
        try
        {
            // Iterates a snapshot built from toArray; later queue changes are not seen, and
            // removal through the iterator changes only the copy.
            Object[] arrays = toArray();
            Collection<Runnable> tmp = new ArrayList<Runnable>();
            for (Object element : arrays)
            {
                tmp.add((Runnable) element);
            }
            return tmp.iterator();
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[iterator] end");
        }
    }

    @Override
    public void put(Runnable runnable) throws InterruptedException
    {
        putTask(runnable);
    }

    public void putTask(Runnable runnable)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[put]");
        // Never blocks since the queues are unbounded; the offer result is discarded.
        this.offerTask(runnable);
        return;
    }

    public Runnable elementHead()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[element] start");

        lock.lock();
        try
        {
            // Throws NoSuchElementException when the running queue is empty.
            return getQueue(runningPriority).element();
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[element] end");
        }
    }

    public boolean addTask(Runnable runnable)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[add]");
        return offerTask(runnable);
    }

    @Override
    public Runnable peek()
    {
        return peekHead();
    }

    public Runnable peekHead()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[peek] start");

        lock.lock();
        try
        {
            return getQueue(runningPriority).peek();
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[peek] end");
        }
    }

    @Override
    public boolean offer(final Runnable o)
    {
        return offerTask(o);
    }

    @Override
    public Runnable take() throws InterruptedException
    {
        return takeTask();
    }

    public Runnable takeTask() throws InterruptedException
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[take] start");
        Runnable result;

        lock.lockInterruptibly();
        try
        {
            // Loops until the running queue yields a task, looking the queue up again on each pass
            // so a change of running priority during the wait takes effect.
            while ((result = getQueue(runningPriority).poll()) == null)
            {
                QueueLog.debug("TaskPriorityBlockingQueue", "[take] await");
                // await releases the lock while waiting and reacquires it before the loop polls
                // again; an interrupt ends the wait with InterruptedException.
                notEmpty.await();
            }
        } finally
        {
            lock.unlock();
        }

        QueueLog.debug("TaskPriorityBlockingQueue", "[take] end. result=" + result);
        return result;
    }

    @Override
    public int remainingCapacity()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[remainingCapacity] start");

        lock.lock();
        try
        {
            // Reports only the running queue; an unbounded PriorityBlockingQueue reports
            // Integer.MAX_VALUE.
            return getQueue(runningPriority).remainingCapacity();
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[remainingCapacity] end");
        }
    }

    @Override
    public boolean removeAll(Collection<?> c)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[removeAll] start. c=" + c);

        lock.lock();
        try
        {
            boolean result = false;
            for (Object object : c)
            {
                // remove takes the lock again; the result is true if any element was removed.
                result |= remove(object);
            }
            return result;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[removeAll] end");
        }
    }

    @Override
    public boolean retainAll(Collection<?> c)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[retainAll] start. c=" + c);

        lock.lock();
        try
        {
            boolean result = false;

            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                // Applies retainAll to each priority queue; the result is true if any queue
                // changed.
                result |= getQueue(priority).retainAll(c);
            }

            return result;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[retainAll] end");
        }
    }

    @Override
    public int size()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[size] start");

        lock.lock();
        try
        {
            int size = 0;
            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                // Sums all priorities, not just the running one, so the count includes tasks that
                // poll cannot yet return.
                size += getQueue(priority).size();
            }
            QueueLog.debug("TaskPriorityBlockingQueue", "[size] size=" + size);
            return size;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[size] end");
        }
    }

    @Override
    public Object[] toArray()
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[toArray] start");

        lock.lock();
        try
        {
            Collection<Object> result = new ArrayList<Object>();
            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                // Concatenates per-priority arrays in TaskPriority declaration order; within one
                // priority, a PriorityBlockingQueue array is in no particular order.
                result.addAll(Lists.newArrayList(getQueue(priority).toArray()));
            }
            return result.toArray(new Object[0]);
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[toArray] end");
        }
    }

    @Override
    public boolean offer(Runnable e, long timeout, TimeUnit unit) throws InterruptedException
    {
        return offerWithTimeout(e, timeout, unit);
    }

    @Override
    public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException
    {
        return pollWithTimeout(timeout, unit);
    }

    @Override
    public boolean remove(Object o)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[remove] start. o=" + o);

        lock.lock();
        try
        {
            boolean result = false;

            // Any other object, including null, is reported as not removed rather than raising an
            // exception.
            if (o instanceof NetworkTask)
            {
                NetworkTask task = (NetworkTask) o;
                // Searches only the queue matching the priority the task reports at this moment.
                result = getQueue(task.getPriority()).remove(task);
            }

            return result;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[remove] end");
        }
    }

    @Override
    public int drainTo(Collection<? super Runnable> c, int maxElements)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[drainTo] strat. c=" + c + ", maxElements=" + maxElements);

        lock.lock();
        try
        {
            int result = 0;
            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                // Drains every priority queue, not only the running one, in enum order, passing
                // the same maxElements to each and summing the counts moved into c.
                result += getQueue(priority).drainTo(c, maxElements);
            }

            return result;
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[drainTo] end");
        }
    }

    @Override
    public <T> T[] toArray(T[] a)
    {
        QueueLog.debug("TaskPriorityBlockingQueue", "[toArray(T[])] start");

        lock.lock();
        try
        {
            Collection<Object> result = new ArrayList<Object>();
            for (NetworkTaskManager.TaskPriority priority : NetworkTaskManager.TaskPriority.values())
            {
                result.addAll(Lists.newArrayList(getQueue(priority).toArray()));
            }
            // Fills a if it is large enough, otherwise allocates a new array of its runtime type.
            return result.toArray(a);
        } finally
        {
            lock.unlock();
            QueueLog.debug("TaskPriorityBlockingQueue", "[toArray(T[])] end");
        }
    }

}
