/*
 * A network task that downloads one URI into a file through a multipart downloader built at
 * construction. doWork starts the downloader, or after a pause restores its saved parts. It then
 * polls roughly every 100 ms, storing progress in a volatile field for getProgress and pushing it
 * to callbacks until it is exactly 1.0. Pause and cancel surface through checkState, between polls
 * and when a part starts, and lifecycle events go to the state monitor.
 */
package com.renvivel.common.network;

import com.renvivel.common.downloader.DownloadPriority2;
import com.renvivel.common.downloader.DownloadRequestBuilder;
import com.renvivel.common.downloader.MultiPartTaskManager;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Downloads the resource at a given {@link URI} into a file.
 *
 * @see #Builder(URI, java.io.File)
 */
public final class DownloadTask extends NetworkTask {

    /**
     * Guarded by synchronized(this); readers work on a copy from copyCallbacks.
     */
    private final List<ProgressCallback> progressCallbacks = new ArrayList<ProgressCallback>();

    /**
     * Null until the first run; later runs check it to choose between starting and resuming.
     */
    private volatile ListenableFuture<?> downloadFuture;

    private volatile double progress;

    private final File file;

    /**
     * Parts taken out of the downloader on pause, put back on the next download() run.
     */
    private volatile Collection<Runnable> pendingWork;

    private final MultiPartTaskManager downloader;
    final DownloadStateMonitor stateMonitor;

    private MultiPartTaskManager createDownloader(final Builder builder) {
        DownloadRequestBuilder downloaderBuilder = MultipartDownloaderHelper.getDownloader()
                .setTag(getFuture())
                .setPriority(DownloadPriority2.BACKGROUND)
                .setSource(builder.uri, builder.file);
        // Integer.MAX_VALUE marks the value as unset, leaving the downloader builder's default.
        if (builder.maxConnections != Integer.MAX_VALUE) {
            downloaderBuilder.setRetries(builder.maxConnections);
        }
        final SettableFuture<Void> partStartFlag = SettableFuture.create();
        // Reports a pause or cancel request to the state monitor once the flag is set
        MoreFutures.addCallback(partStartFlag, new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                try {
                    // A pause or cancel makes checkState throw, which becomes onPause; onRelease
                    // runs in every case, even when another throwable is rethrown.
                    checkState();
                } catch (PausedException | CancelledException e) {
                    stateMonitor.onPause();
                } catch (Throwable t) {
                    throw Unchecked.asRuntime(t);
                } finally {
                    stateMonitor.onRelease();
                }
            }

            @Override
            public void onFailure(Throwable t) {}
        });

        downloaderBuilder.setPartStartListener(partStartFlag);
        return downloaderBuilder.build();
    }

    private void notifyProgress(double progress) {
        // Once the task future is done or cancelled, late polls no longer reach callbacks.
        if (!getFuture().isCancelled() && !getFuture().isDone()) {
            // Iterating a copy lets addProgressCallback run concurrently and keeps callbacks
            // outside the lock.
            for (final ProgressCallback callback : copyCallbacks()) {
                callback.onProgress(progress);
            }
        }
    }

    private double pollProgress() {
        double progress;
        try {
            // Doubles as a 100 ms wait: a finished download yields exactly 1.0, a running one
            // times out and yields the averaged part progress.
            downloadFuture.get(100, TimeUnit.MILLISECONDS);
            progress = 1.0D;
        } catch (TimeoutException e) {
            progress = downloader.getAverageProgress();
        } catch (ExecutionException e) {
            // Rethrows the download's own failure rather than the wrapper.
            Throwable cause = e.getCause();
            throw Unchecked.asRuntime(cause != null ? cause : e);
        } catch (Throwable t) {
            throw Unchecked.asRuntime(t);
        }
        return progress;
    }

    private List<ProgressCallback> copyCallbacks() {
        synchronized (this) {
            return new ArrayList<ProgressCallback>(progressCallbacks);
        }
    }

    @Override
    protected Object doWork() {
        return download();
    }
    
    protected File download() {
        try {
            double currentProgress;
            // Checked before any work, so a task paused or cancelled while queued never touches
            // the downloader.
            checkState();

            if (downloadFuture == null) {
                downloadFuture = downloader.start();
            } else {
                MultipartDownloaderHelper.restoreTasks(pendingWork);
            }

            currentProgress = downloader.getAverageProgress();

            progress = currentProgress;

            // Exact comparison: the loop ends once pollProgress sees the future finished or the
            // average reaches exactly 1.0; a value such as 0.9999 keeps polling.
            while (currentProgress != 1.0D) {
                currentProgress = pollProgress();
                progress = currentProgress;
                notifyProgress(currentProgress);
                checkState();
            }

            // If the average hit 1.0 before the future finished, this waits for it and surfaces a
            // failure as ExecutionException.
            downloadFuture.get();

            stateMonitor.onComplete();
            return file;
        } catch (PausedException e) {
            stateMonitor.onPause();
            // Saves the removed parts so the next run resumes instead of restarting.
            pendingWork = MultipartDownloaderHelper.removeTasks(getFuture());
            throw Unchecked.asRuntime(e);
        } catch (CancelledException e) {
            // Cancellation is reported as a pause, then the running download is cancelled with
            // interruption.
            stateMonitor.onPause();
            if (downloadFuture != null) {
                downloadFuture.cancel(true);
            }
            throw Unchecked.asRuntime(e);
        } catch (final ExecutionException e) {
            Throwable cause = e.getCause();
            // Rethrows the underlying cause of a failed download.
            throw Unchecked.asRuntime((cause != null) ? cause : e);
        } catch (Throwable t) {
            // Other failures reach the monitor before propagating.
            stateMonitor.onError(t);
            throw Unchecked.asRuntime(t);
        }
    }

    public void addProgressCallback(ProgressCallback callback) {
        synchronized (this) {
            progressCallbacks.add(callback);
        }
    }

    public double getProgress() {
        return progress;
    }

    public static final class Builder {

        private final URI uri;

        private final File file;

        private Key key = DownloadKey.DEFAULT;

        private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;

        /**
         * Integer.MAX_VALUE means not set; only other values reach the downloader.
         */
        private int maxConnections = Integer.MAX_VALUE;

        private DownloadStateMonitor stateMonitor = DownloadStateMonitor.NOOP;

        /**
         * @param uri  download source URI
         * @param file store downloaded data
         */
        public Builder(URI uri, File file) {
            this.uri = Objects.requireNonNullWithMessage(uri, "uri can't be null");
            this.file = Objects.requireNonNullWithMessage(file, "file can't be null");
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }

        public Builder setKey(Key key) {
            this.key = Objects.requireNonNullWithMessage(key, "key can't be null");
            return this;
        }

        public Builder setStateMonitor(DownloadStateMonitor stateMonitor) {
            this.stateMonitor = stateMonitor;
            return this;
        }

        public Builder setPriority(NetworkTaskManager.TaskPriority priority) {
            this.priority = Objects.requireNonNullWithMessage(priority, "priority can't be null");
            return this;
        }

        public Builder setMaxConnections(int maxConnections) {
            this.maxConnections = maxConnections;
            return this;
        }

    }

    /**
     * Subclasses must supply equals, so keys can compare by value.
     */
    public static abstract class Key {

        @Override
        public abstract boolean equals(Object o);

    }

    private DownloadTask(Builder builder) {
        super(builder.priority);

        this.file = builder.file;

        Key key = builder.key;

        downloader = createDownloader(builder);
        // Assigned after createDownloader; its part-start callback reads this field only when it
        // fires.
        stateMonitor = builder.stateMonitor;

        // onStart fires when the task is built, before doWork ever runs.
        stateMonitor.onStart();
    }



}
