/*
 * A subject that records up to a fixed number of received values and replays them, plus any
 * terminal signal, to each observer: first when it subscribes, then live as new values arrive.
 * onNext appends to the ReplayBuffer and then asks the buffer to replay to every current
 * ReplaySubscription. onComplete and onError append a terminal node, swap the subscriber array for
 * TERMINATED, and replay once more to the subscribers that were swapped out. Subscribers live in a
 * copy-on-write array behind an AtomicReference. Each ReplaySubscription keeps its own read
 * position plus a counter that lets only one thread drain it at a time.
 */
package com.renvivel.thirdparty.io.reactivex.subjects;

import com.renvivel.thirdparty.io.reactivex.Observer;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.internal.functions.ObjectHelper;
import com.renvivel.thirdparty.io.reactivex.internal.util.NotificationLite;
import com.renvivel.thirdparty.io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplaySubject<T>
    extends Subject<T>
{
    /**
     * EMPTY and TERMINATED are both zero-length but are distinct instances, and the code compares
     * them by identity: TERMINATED means the subject has finished, while EMPTY only means there
     * are no subscribers.
     */
    static final ReplaySubscription[] EMPTY = new ReplaySubscription[0];
    static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];
    private static final Object[] EMPTY_ARRAY = new Object[0];
    final ReplayBuffer<T> buffer;
    final AtomicReference<ReplaySubscription<T>[]> subscribers;
    /**
     * Once set, later onNext and onComplete calls are ignored and a later onError goes to
     * RxJavaPlugins instead.
     */
    boolean done;

    ReplaySubject(ReplayBuffer<T> replaybuffer)
    {
        buffer = replaybuffer;
        subscribers = new AtomicReference(EMPTY);
    }

    @NonNull
    public static <T> ReplaySubject<T> createWithSize(int i)
    {
        // The size is checked by the buffer constructor through verifyPositive, so zero or a
        // negative size is rejected there.
        return new ReplaySubject<T>(new SizeBoundReplayBuffer(i));
    }

    @Override
    public void onComplete()
    {
        if (!done)
        {
            done = true;
            Object obj = NotificationLite.complete();
            ReplayBuffer<T> replaybuffer = buffer;
            replaybuffer.complete(obj);
            // Only subscribers registered before the swap to TERMINATED are replayed here; a later
            // subscriber is refused by addSubscriber and gets the stored items and terminal
            // through the replay in subscribeActual.
            ReplaySubscription<T>[] areplaysubscription = terminate(obj);
            int j = areplaysubscription.length;
            for (int i = 0; i < j; i++)
            {
                replaybuffer.replay(areplaysubscription[i]);
            }

        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        ObjectHelper.requireNonNull(throwable, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (done)
        {
            RxJavaPlugins.onError(throwable);
            return;
        }
        done = true;
        Object obj = NotificationLite.error(throwable);
        ReplayBuffer<T> replaybuffer = buffer;
        // Storing the error as a NotificationLite node lets replay tell it apart from completion
        // when it reaches the last node.
        replaybuffer.complete(obj);
        ReplaySubscription<T>[] areplaysubscription = terminate(obj);
        int j = areplaysubscription.length;
        for (int i = 0; i < j; i++)
        {
            replaybuffer.replay(areplaysubscription[i]);
        }

    }

    @Override
    public void onNext(T t)
    {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (!done)
        {
            ReplayBuffer<T> replaybuffer = buffer;
            // The value is linked into the buffer before the array is read, so a subscriber added
            // concurrently sees it either through its own first replay or through this loop.
            replaybuffer.add(t);
            ReplaySubscription<T>[] areplaysubscription = subscribers.get();
            int j = areplaysubscription.length;
            for (int i = 0; i < j; i++)
            {
                replaybuffer.replay(areplaysubscription[i]);
            }

        }
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        // While the subject is still active the upstream Disposable is neither stored nor
        // disposed.
        if (done)
        {
            d.dispose();
        }
    }

    /**
     * Copy-on-write add: with 2 subscribers a new array of 3 is built with the newcomer at index
     * 2, and the compareAndSet retries from scratch if another thread changed the array meanwhile.
     * Returns false once the subject has terminated.
     */
    boolean addSubscriber(ReplaySubscription<T> replaysubscription)
    {
        ReplaySubscription areplaysubscription[];
        ReplaySubscription areplaysubscription1[];
        int i;
        do
        {
            areplaysubscription = subscribers.get();
            if (areplaysubscription == TERMINATED)
            {
                return false;
            }
            i = areplaysubscription.length;
            areplaysubscription1 = new ReplaySubscription[i + 1];
            System.arraycopy(areplaysubscription, 0, areplaysubscription1, 0, i);
            areplaysubscription1[i] = replaysubscription;
        }
        while (!subscribers.compareAndSet(areplaysubscription, areplaysubscription1));
        return true;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer)
    {
        ReplaySubscription<T> replaysubscription = new ReplaySubscription(observer, this);
        // onSubscribe runs before registration, so the observer can dispose synchronously; the
        // check that follows then skips registration and replay.
        observer.onSubscribe(replaysubscription);
        if (replaysubscription.cancelled)
        {
            return;
        }
        // A dispose that races with registration is undone here. If addSubscriber returned false
        // because the subject terminated, control falls to the replay branch, which delivers the
        // buffered items and the terminal signal.
        if (addSubscriber(replaysubscription) && replaysubscription.cancelled)
        {
            removeSubscriber(replaysubscription);
            return;
        } else
        {
            buffer.replay(replaysubscription);
            return;
        }
    }

    /**
     * Returning TERMINATED, which is empty, on a later call makes the callers' replay loops do
     * nothing.
     */
    ReplaySubscription<T>[] terminate(Object obj)
    {
        // only the first terminal notification swaps the subscribers out
        if (buffer.compareAndSet(null, obj))
        {
            return subscribers.getAndSet(TERMINATED);
        } else
        {
            return TERMINATED;
        }
    }

    /**
     * Finds the subscriber by identity and builds a shorter array: for j = 3 and k = 1, index 0 is
     * copied and then index 2 moves to position 1. A sole subscriber is replaced by the shared
     * EMPTY. The method returns silently when the subscriber is absent or the subject has
     * terminated.
     */
    void removeSubscriber(ReplaySubscription<T> replaysubscription)
    {
        ReplaySubscription areplaysubscription[];
        ReplaySubscription areplaysubscription1[];
        do
        {
            areplaysubscription = subscribers.get();
            if (areplaysubscription == TERMINATED || areplaysubscription == EMPTY)
            {
                return;
            }
            int j = areplaysubscription.length;
            int k = -1;
            for (int i = 0; i < j; i++)
            {
                if (areplaysubscription[i] == replaysubscription)
                {
                    k = i;
                    break;
                }
            }
            if (k < 0)
            {
                return;
            }
            if (j == 1)
            {
                areplaysubscription1 = EMPTY;
            } else
            {
                areplaysubscription1 = new ReplaySubscription[j - 1];
                System.arraycopy(areplaysubscription, 0, areplaysubscription1, 0, k);
                System.arraycopy(areplaysubscription, k + 1, areplaysubscription1, k, j - k - 1);
            }
        } while (!subscribers.compareAndSet(areplaysubscription, areplaysubscription1));
    }

    /**
     * The inherited AtomicInteger is a work-in-progress counter used by replay. index holds the
     * last node delivered, where null means start at head. cancelled is set by dispose, or after
     * the terminal signal has been delivered.
     */
    static final class ReplaySubscription<U>
        extends AtomicInteger
        implements Disposable
    {

        final Observer<? super U> actual;
        volatile boolean cancelled;
        Object index;
        final ReplaySubject<U> state;

        @Override
        public void dispose()
        {
            // Repeated dispose calls remove the subscriber only once.
            if (!cancelled)
            {
                cancelled = true;
                state.removeSubscriber(this);
            }
        }

        @Override
        public boolean isDisposed()
        {
            return cancelled;
        }

        ReplaySubscription(Observer<? super U> observer, ReplaySubject<U> replaysubject)
        {
            actual = observer;
            state = replaysubject;
        }
    }


    /**
     * Singly linked list of ReplayNodes running from head to tail. Head acts as a sentinel whose
     * value replay never emits, and size counts the nodes after it. The inherited AtomicReference
     * value is the terminal slot that terminate sets through compareAndSet.
     */
    static final class SizeBoundReplayBuffer<T> extends AtomicReference<Object>
        implements ReplayBuffer<T>
    {

        // replaces a head node that still holds a value with an empty one
        public void ensureSentinel()
        {
            ReplayNode<Object> replaynode = head;
            if (replaynode.value != null)
            {
                // Because replay never reads head's value, replacing head with a null-valued node
                // that has the same next link does not change what subscribers receive.
                ReplayNode<Object> replaynode1 = new ReplayNode(null);
                replaynode1.lazySet(replaynode.get());
                head = replaynode1;
            }
        }

        volatile boolean done;
        final int maxSize;
        int size;
        ReplayNode<Object> tail;
        volatile ReplayNode<Object> head;

        @Override
        public void add(T t)
        {
            ReplayNode<Object> replaynode1 = new ReplayNode<Object>(t);
            ReplayNode<Object> replaynode = tail;
            tail = replaynode1;
            size = size + 1;
            // The set call publishes the new node to readers that follow next links. trim then
            // drops at most one old node per add.
            replaynode.set(replaynode1);
            trim();
        }

        @Override
        public void replay(ReplaySubscription<T> replaysubscription)
        {
            // A non-zero previous count means another thread is already draining this
            // subscription. The increment makes that drain loop once more, so this caller can
            // simply leave.
            if (replaysubscription.getAndIncrement() != 0)
            {
                return;
            }
            Observer<? super T> observer = replaysubscription.actual;
            int i = 1;
            ReplayNode<Object> obj = (ReplayNode<Object>)replaysubscription.index;
            ReplayNode<Object> replaynode;
            Object obj1;
            if (obj == null)
            {
                // A new subscriber starts at head, so the first value it gets is head.get(), the
                // oldest node that has not been trimmed.
                obj = head;
            }
            do
            {
                if (replaysubscription.cancelled)
                {
                    replaysubscription.index = null;
                    return;
                }
                replaynode = obj.get();
                if (replaynode == null)
                {
                    if (obj.get() == null)
                    {
                        // remember the position and leave once no more replays were requested
                        replaysubscription.index = obj;
                        // If two other replay calls arrived while this thread was draining, the
                        // counter is 3; subtracting 1 leaves 2, so the loop runs again and
                        // subtracts 2 on its next pass.
                        i = replaysubscription.addAndGet(-i);
                        if (i == 0)
                        {
                            return;
                        }
                    }
                } else
                {
                    obj1 = replaynode.value;
                    // Once done is set, the last node holds the terminal notification instead of a
                    // value.
                    if (done && replaynode.get() == null)
                    {
                        if (NotificationLite.isComplete(obj1))
                        {
                            observer.onComplete();
                        } else
                        {
                            observer.onError(NotificationLite.getError(obj1));
                        }
                        replaysubscription.index = null;
                        // Marking the subscription cancelled makes any later replay call return at
                        // once, and clearing index drops the reference to the node.
                        replaysubscription.cancelled = true;
                        return;
                    }
                    // Every node before the terminal one holds a raw T value, which makes the cast
                    // valid.
                    observer.onNext((T) obj1);
                    obj = replaynode;
                }
            } while (true);
        }

        @Override
        public void complete(Object obj)
        {
            // The terminal node raises size but is never trimmed, so the list keeps up to maxSize
            // values plus the terminal node.
            ReplayNode<Object> replaynode1 = new ReplayNode<Object>(obj);
            ReplayNode<Object> replaynode = tail;
            tail = replaynode1;
            size = size + 1;
            replaynode.lazySet(replaynode1);
            ensureSentinel();
            done = true;
        }

        /**
         * With maxSize 2, adding a, b and c makes size 3. Head then moves to node a, which becomes
         * the sentinel, so a new subscriber receives only b and c.
         */
        void trim()
        {
            if (size > maxSize)
            {
                size = size - 1;
                head = head.get();
            }
        }

        SizeBoundReplayBuffer(int i)
        {
            maxSize = ObjectHelper.verifyPositive(i, "maxSize");
            // Head and tail start at the same empty sentinel, so the buffer begins with size 0.
            ReplayNode<Object> replaynode = new ReplayNode<Object>(null);
            head = replaynode;
            tail = replaynode;
        }
    }


    /**
     * The inherited reference is the link to the next node; null marks the end of the list.
     */
    static final class ReplayNode<T> extends AtomicReference<ReplayNode<T>>
    {

        final T value;

        ReplayNode(T t)
        {
            value = t;
        }
    }


    interface ReplayBuffer<T>
    {
        public abstract void add(T t);

        /**
         * Implemented by the buffer's own terminal slot; terminate uses it so that only the first
         * terminal signal is stored.
         */
        public abstract boolean compareAndSet(Object expect, Object update);

        public abstract void complete(Object obj);

        public abstract void replay(ReplaySubscription<T> replaysubscription);
    }

}
