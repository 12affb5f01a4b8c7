/*
 * Wraps another subject so its Observer methods can be called from several threads while the
 * wrapped subject still receives them one at a time. The first caller sets emitting under the
 * object lock and calls downstream directly; callers arriving meanwhile add their signal to queue
 * as a NotificationLite object. After delivering its own value or subscription, the emitter runs
 * drainLoop, which takes the queued signals and feeds them through test until none remain, then
 * clears emitting. Subscribers are attached straight to the wrapped subject.
 */
package com.renvivel.thirdparty.io.reactivex.subjects;

import com.renvivel.thirdparty.io.reactivex.Observer;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import com.renvivel.thirdparty.io.reactivex.internal.util.NotificationLite;
import com.renvivel.thirdparty.io.reactivex.plugins.RxJavaPlugins;

final class SerializedSubject<T>
    extends Subject<T>
    implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object>
{

    /**
     * Read and written only inside the object lock.
     */
    boolean emitting;
    /**
     * Volatile so that the fast check outside the lock sees a termination made on another thread.
     */
    volatile boolean done;
    final Subject<T> downstream;
    AppendOnlyLinkedArrayList<Object> queue;

    SerializedSubject(Subject<T> subject)
    {
        downstream = subject;
    }

    /**
     * The queue is swapped for null under the lock, so new signals start a fresh list. emitting is
     * cleared in the same locked block that finds no queue, so a signal can never be queued after
     * the emitter has stopped draining.
     */
    void drainLoop()
    {
        do
        {
            AppendOnlyLinkedArrayList<Object> appendonlylinkedarraylist;
            synchronized (this)
            {
                appendonlylinkedarraylist = queue;
                if (appendonlylinkedarraylist == null)
                {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // Delivers each queued notification to downstream through test, outside the lock.
            appendonlylinkedarraylist.forEachWhile(this);
        } while (true);
    }

    @Override
    public void onComplete()
    {
        if (done)
        {
            return;
        }
        synchronized (this)
        {
            // The check is repeated under the lock because another thread may have terminated the
            // subject after the unlocked check.
            if (done)
            {
                return;
            }
            done = true;
            if (emitting)
            {
                AppendOnlyLinkedArrayList<Object> appendonlylinkedarraylist = queue;
                if (appendonlylinkedarraylist == null)
                {
                    appendonlylinkedarraylist = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = appendonlylinkedarraylist;
                }
                // Completion is appended at the end, so values queued earlier are still delivered
                // first.
                appendonlylinkedarraylist.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable)
    {
        if (done)
        {
            RxJavaPlugins.onError(throwable);
            return;
        }
        boolean flag;
        synchronized (this)
        {
            // The flag stays true when another thread terminated the subject first; the error then
            // goes to RxJavaPlugins instead of downstream.
            flag = true;
            if (!done)
            {
                done = true;
                if (emitting)
                {
                    AppendOnlyLinkedArrayList<Object> appendonlylinkedarraylist = queue;
                    if (appendonlylinkedarraylist == null)
                    {
                        appendonlylinkedarraylist = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = appendonlylinkedarraylist;
                    }
                    // the error goes ahead of anything still queued
                    appendonlylinkedarraylist.setFirst(NotificationLite.error(throwable));
                    return;
                }
                emitting = true;
                flag = false;
            }
        }
        if (flag)
        {
            RxJavaPlugins.onError(throwable);
            return;
        } else
        {
            downstream.onError(throwable);
            return;
        }
    }

    @Override
    public void onNext(T t)
    {
        if (done)
        {
            return;
        }
        synchronized (this)
        {
            if (done)
            {
                return;
            }
            if (emitting)
            {
                AppendOnlyLinkedArrayList<Object> appendonlylinkedarraylist = queue;
                if (appendonlylinkedarraylist == null)
                {
                    appendonlylinkedarraylist = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = appendonlylinkedarraylist;
                }
                appendonlylinkedarraylist.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        // The value is delivered outside the lock; drainLoop then delivers whatever other threads
        // queued meanwhile.
        downstream.onNext(t);
        drainLoop();
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
        boolean flag = true;
        if (!done)
        {
            synchronized (this)
            {
                if (!done)
                {
                    if (emitting)
                    {
                        AppendOnlyLinkedArrayList<Object> appendonlylinkedarraylist = queue;
                        if (appendonlylinkedarraylist == null)
                        {
                            appendonlylinkedarraylist = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = appendonlylinkedarraylist;
                        }
                        appendonlylinkedarraylist.add(NotificationLite.disposable(disposable));
                        return;
                    }
                    emitting = true;
                    flag = false;
                }
            }
        }
        if (flag)
        {
            // A subscription that arrives after termination is disposed at once.
            disposable.dispose();
            return;
        } else
        {
            downstream.onSubscribe(disposable);
            drainLoop();
            return;
        }
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer)
    {
        // Only the Observer side is serialized; subscribers go directly to the wrapped subject.
        downstream.subscribe(observer);
    }

    @Override
    public boolean test(Object obj)
    {
        // Unpacks one queued NotificationLite object and calls the matching method on downstream.
        return NotificationLite.accept(obj, downstream);
    }
}
