/*
 * Start hook for a Single that initializes several domains. Each subscription passes the task
 * collection and all tracking state, unchanged, to SdkNetworkTaskManager.initEachDomain, together
 * with the new emitter. The done flag, results list, remaining counter and composite of
 * disposables are held by reference rather than copied. So every subscription to the same instance
 * works on the same objects, and a second subscription sees whatever state the first one left.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.SingleOnSubscribe;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscription from initializing SDK flow start.
 */
final class InitSubscriber implements SingleOnSubscribe {
    private final Collection tasks;
    private final boolean strict;
    private final NetworkTaskManager.InitRequestHandler handler;
    /**
     * done, results, remaining and disposables are mutable objects supplied by the caller. Changes
     * made through them are visible to every other holder of the same objects.
     */
    private final AtomicBoolean done;
    private final List results;
    private final AtomicInteger remaining;
    /**
     * total is a plain int fixed at creation, unlike remaining, an AtomicInteger that can change
     * after construction.
     */
    private final int total;
    private final CompositeDisposable disposables;

    private InitSubscriber(final Collection tasks,
                           final boolean strict,
                           final NetworkTaskManager.InitRequestHandler handler,
                           final AtomicBoolean done,
                           final List results,
                           final AtomicInteger remaining,
                           final int total,
                           final CompositeDisposable disposables) {
        this.tasks = tasks;
        this.strict = strict;
        this.handler = handler;
        this.done = done;
        this.results = results;
        this.remaining = remaining;
        this.total = total;
        this.disposables = disposables;
    }

    public static SingleOnSubscribe create(final Collection tasks, final boolean strict, final NetworkTaskManager.InitRequestHandler handler, final AtomicBoolean done, final List results, final AtomicInteger remaining, final int total, final CompositeDisposable disposables) {
        return new InitSubscriber(tasks, strict, handler, done, results, remaining, total, disposables);
    }

    @Override
    public void subscribe(final SingleEmitter emitter) throws Exception {
        // The emitter is the only argument that is not fixed at creation; every other argument
        // comes from the fields.
        SdkNetworkTaskManager.initEachDomain(tasks, strict, handler, done, results, remaining, total, disposables, emitter);
    }
}
