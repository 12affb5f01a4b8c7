/*
 * Base for download handles: subclasses complete the shared file future and call notifyProgress,
 * and this class turns both into two ways of waiting. download() registers an optional callback
 * and hands the file future, with a new result future, to DownloadFutureCallback. observe() feeds
 * progress and completion into a one-slot replay subject. It then builds a Single that passes each
 * progress report on and emits a complete report for the first event the full-progress predicate
 * accepts. Both paths share the concurrent set of progress callbacks that notifyProgress reads.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.collect.Sets;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;
import com.renvivel.thirdparty.io.reactivex.subjects.ReplaySubject;
import com.renvivel.thirdparty.io.reactivex.subjects.Subject;

import java.io.File;
import java.util.Collection;

public abstract class BaseDownloadHandle implements DownloadHandle {
    /**
     * Single place the outcome lives; cancel() and isCancelled() act on it, and every download()
     * and observe() call listens to it.
     */
    private final SettableFuture<File> future = SettableFuture.create();
    /**
     * A concurrent set lets notifyProgress iterate while another thread registers; adding the same
     * callback twice keeps one entry, and nothing in this class removes one.
     */
    private final Collection<ProgressCallback> progressCallbacks = Sets.newConcurrentHashSet();
    private final DownloadTask.Key key;
    protected final File file;

    public BaseDownloadHandle(DownloadTask.Key key, File file) {
        this.key = key;
        this.file = file;
    }


    static final class ProgressEvent {
        private final DownloadTask.Key key;
        private final double progress;
        private final File file;

        ProgressEvent(DownloadTask.Key key, double progress, File file) {
            this.key = key;
            this.progress = progress;
            this.file = file;
        }
    }

    static final class ProgressEventReport extends DownloadReport.ProgressReport {
        final ProgressEvent event;

        ProgressEventReport(ProgressEvent event) {
            super(event.key, event.progress);
            this.event = event;
        }
    }

    static final class CompleteEventReport extends DownloadReport.CompleteReport {
        CompleteEventReport(ProgressEvent event) {
            super(event.key, event.file);
        }

        CompleteEventReport(DownloadTask.Key key, File file) {
            super(key, file);
        }
    }

    private static Observable<ProgressEvent> observeProgress(final BaseDownloadHandle handle) {
        // Size-one replay lets a late subscriber still see the latest event, and toSerialized
        // allows the progress and completion callbacks to emit from different threads.
        final Subject<ProgressEvent> subject = ReplaySubject.<ProgressEvent>createWithSize(1).toSerialized();

        handle.addCallback(new DownloadProgressCallback(subject, handle));

        final SettableFuture<File> future = handle.getFuture();

        MoreFutures.addCallbackOn(future, new DownloadCompletionCallback(subject, handle, future), CallingThread.ANY);

        // Seeds the subject with the current progress so a subscriber gets a value at once; this
        // also re-sends that value to every callback registered earlier.
        handle.notifyProgress(handle.getProgress());

        return subject;
    }

    private static Single<DownloadReport.CompleteReport> toCompleteSingle(
            Observable<ProgressEvent> upstream, Consumer<DownloadReport.ProgressReport> onProgress, Scheduler scheduler) {
        Observable<ProgressEvent> ob = upstream.subscribeOn(Schedulers.io());
        // Without a scheduler, onProgress and the later steps run on whichever thread delivers the
        // event.
        if (scheduler != null) {
            ob = ob.observeOn(scheduler);
        }
        // If the stream completes before any event is accepted, firstOrError signals
        // NoSuchElementException instead of a report.
        return ob
                .map(new ToProgressReportFunction())
                .doOnNext(onProgress)
                .filter(new FullProgressPredicate())
                .map(new ProgressToCompleteFunction())
                .firstOrError();
    }

    private void addCallback(ProgressCallback callback) {
        // Null callbacks are rejected here; download() skips null before calling.
        progressCallbacks.add(Objects.requireNonNull(callback));
    }

    @Override
    public ListenableFuture<DownloadReport.CompleteReport> download(final ProgressCallback callback) {
        if (callback != null) {
            addCallback(callback);
        }

        final SettableFuture<File> future = getFuture();

        final SettableFuture<DownloadReport.CompleteReport> result = SettableFuture.create();

        // Nothing else in this method completes result; it is handed over together with the file
        // future.
        Futures.addCallback(future, new DownloadFutureCallback(this, result, future), CallingThread.ANY);

        return result;
    }

    @Override
    public Single<DownloadReport.CompleteReport> observe() {
        return observe(null, null);
    }

    @Override
    public Single<DownloadReport.CompleteReport> observe(Consumer<DownloadReport.ProgressReport> onProgress) {
        return observe(onProgress, null);
    }

    @Override
    public Single<DownloadReport.CompleteReport> observe(Consumer<DownloadReport.ProgressReport> onProgress, final Scheduler scheduler) {
        // RxJava's doOnNext rejects a null consumer, so a missing onProgress becomes a no-op
        // consumer.
        Consumer<DownloadReport.ProgressReport> progressCallback = (onProgress != null)? onProgress : new EmptyProgressConsumer();
        // Each call registers another progress callback and completion listener on this handle,
        // even if the returned Single is never subscribed.
        Observable<ProgressEvent> progressObservable = observeProgress(this);

        return toCompleteSingle(progressObservable, progressCallback, scheduler);
    }

    private static final class EmptyProgressConsumer implements Consumer<DownloadReport.ProgressReport> {

        public void onProgress(DownloadReport.ProgressReport t) throws Exception {}

        @Override
        public void accept(DownloadReport.ProgressReport t) throws Exception {
            onProgress(t);
        }

    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    public final File getFile() {
        return file;
    }

    public final SettableFuture<File> getFuture() {
        return future;
    }

    public final DownloadTask.Key getKey() {
        return key;
    }

    @Override
    public boolean cancel() {
        // Passes false, so cancelling does not interrupt a thread that is running the download.
        return getFuture().cancel(false);
    }

    public void notifyProgress(final double progress) {
        // Callbacks run on the calling thread in no fixed order; an exception from one stops the
        // rest.
        for (final ProgressCallback callback : progressCallbacks) {
            callback.onProgress(progress);
        }
    }

}
