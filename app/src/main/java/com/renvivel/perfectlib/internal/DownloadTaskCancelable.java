/*
 * Tracks whether a download operation has been cancelled by gathering RxJava disposables and
 * download handles into one CompositeDisposable, so one cancel() disposes all of them.
 * toDisposable wraps each handle, so disposing the composite calls cancel() on every handle
 * registered through addDownloadHandles. isCanceled() reports cancellation only after the
 * composite is disposed, and then only if no handles were recorded or at least one handle reports
 * itself cancelled. The NOP instance ignores every add and cancel and never reports cancellation.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.Cancelable;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class DownloadTaskCancelable implements Cancelable {

    /**
     * Shared no-op instance: each public mutator and query returns early for it, so it can be
     * handed to code that needs a Cancelable but should never be cancelled.
     */
    public static final DownloadTaskCancelable NOP = new DownloadTaskCancelable(true, "NOP");

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Handles kept only so isCanceled() can ask them; reads and writes lock on the disposables
     * composite.
     */
    private final Collection<DownloadHandle> downloadHandles = new HashSet<>();

    private final String name;
    private final boolean noOp;

    private DownloadTaskCancelable(final boolean noOp, final String name) {
        this.noOp = noOp;
        this.name = name;
    }

    public DownloadTaskCancelable(final String name) {
        this(false, name);
    }

    static void cancelHandle(final DownloadHandle downloadHandle) {
        Log.debug("DownloadTaskCancelable", "[toDisposable] cancel handle=" + downloadHandle);
        downloadHandle.cancel();
        Log.debug("DownloadTaskCancelable",
                "[toDisposable] cancel handle=" + downloadHandle + "handle.isCancelled()=" + downloadHandle.isCancelled());
    }

    private boolean isDisposed() {
        if (noOp) {
            return false;
        }

        return disposables.isDisposed();
    }

    /**
     * Disposing the returned Disposable runs cancelHandle, which cancels the handle and logs its
     * isCancelled() state afterwards.
     */
    public static Disposable toDisposable(final DownloadHandle downloadHandle) {
        return Disposables.fromAction(() -> cancelHandle(downloadHandle));
    }

    public void addDisposables(final List<? extends Disposable> disposables) {
        if (noOp) {
            return;
        }

        Log.debug("DownloadTaskCancelable", "[addDisposables] add " + disposables.size() + " disposables");

        for (final Disposable disposable : disposables) {
            this.disposables.add(disposable);
        }
    }

    /**
     * @see #isCanceled()
     */
    @Override
    public void cancel() {
        if (noOp) {
            return;
        }

        disposables.dispose();
    }

    public void addDisposables(final Disposable... disposables) {
        addDisposables(Arrays.asList(disposables));
    }

    public void addDownloadHandles(final List<? extends DownloadHandle> downloadHandles) {
        if (noOp) {
            return;
        }

        Log.debug("DownloadTaskCancelable", "[addDownloadHandle] add " + downloadHandles.size() + " handles");

        // Handles are recorded only while the composite is still live, but the loop below adds
        // their disposables in every case. Adding to an already disposed CompositeDisposable
        // disposes the new item at once, so handles registered after cancel() are cancelled
        // immediately.
        synchronized (disposables) {
            if (!isDisposed()) {
                this.downloadHandles.addAll(downloadHandles);
            }
        }
        for (final DownloadHandle downloadHandle : downloadHandles) {
            disposables.add(toDisposable(downloadHandle));
        }
    }

    /**
     * Throws SkipCallbackException as soon as cancel() has disposed the composite; unlike
     * isCanceled() it does not consult the handles.
     */
    public void throwIfCanceled() {
        if (noOp) {
            return;
        }

        if (isDisposed()) {
            throw new SkipCallbackException("Cancelable had been canceled.");
        }
    }

    /**
     * @see #cancel()
     */
    @Override
    public boolean isCanceled() {
        if (noOp) {
            return false;
        }

        // Example: after cancel(), with two handles registered, this returns true if either
        // reports isCancelled(), and false if neither does.
        if (isDisposed()) {
            synchronized (disposables) {
                if (downloadHandles.isEmpty()) {
                    return true;
                }

                // if we have any canceled handle, we treat it as canceled.
                for (final DownloadHandle downloadHandle : downloadHandles) {
                    if (downloadHandle.isCancelled()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "DownloadTaskCancelable name:" + name;
    }
}
