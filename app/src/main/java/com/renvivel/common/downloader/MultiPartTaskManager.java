/*
 * Runs one download described by a DownloadRequestBuilder, as part tasks built from a
 * DownloadPartBuilder that start creates. When fileSize is above zero, computePartCount picks
 * either one SinglePartTask or several IndexedPartTasks. An AttemptDownloadCallable on the static
 * attemptExecutor submits them, and a RetryCallback replaces failed parts until it completes a
 * shared SettableFuture. Otherwise a single UnknownSizeTask runs behind Futures.allAsList without
 * retries. On both paths a FinalReportCallable turns errorTasks into PartReports, deleting the
 * target file on failure. partTasks and errorTasks change only under the pool's lock.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Uninterruptibles;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *  Multi Part Download Entry Point
 */
public final class MultiPartTaskManager {

    // Global settings
    static final ExecutorService attemptExecutor = createExecutor();
    /**
     * Shared by all instances, so each manager gets a distinct taskId, starting at 0, which the
     * shown code uses only to tag log lines.
     */
    private static final AtomicInteger instanceCounter = new AtomicInteger();
    // User settings
    final int taskId = instanceCounter.getAndIncrement();
    private final ManagedExecutor threadPool;
    final URI downloadUri;
    private final File downloadTarget;
    /**
     * Taken from the builder's partIndex. A value above zero selects the multi-part path in start,
     * and IndexedPartTask passes it to setSegment.
     */
    final int fileSize;
    private final Object owner;
    private final DownloadPriority2 priority;
    /**
     * Completed by markStarted when a part starts; it may be null, in which case nothing is
     * signalled.
     */
    private final SettableFuture<Void> cancelFuture;
    private final int retries;

    MultiPartTaskManager(DownloadRequestBuilder builder) {
        threadPool = Objects.requireNonNullWithMessage(builder.manager, "executor == null");
        downloadUri = Objects.requireNonNullWithMessage(builder.uri, "downloadUri == null");
        downloadTarget = Objects.requireNonNullWithMessage(builder.file, "downloadTarget == null");
        fileSize = builder.partIndex;
        owner = builder.tag;
        priority = builder.priority;
        cancelFuture = builder.onPartStart;
        retries = builder.retries;
    }

    DownloadPart.DownloadPartBuilder builder;

    // Internal state
    private final List<DownloadPart> partTasks = new ArrayList<DownloadPart>();
    /**
     * Holds every current part, including replacements, in insertion order. Despite its name, it
     * is the source of the final PartReports for all parts, not only for failed ones.
     */
    private final List<BaseDownloadTask> errorTasks = new ArrayList<BaseDownloadTask>();
    /**
     * Moves from IDLE to STARTED once; start rejects any later call with IllegalStateException.
     */
    private int status = IDLE;

    private static final int IDLE = 0;
    private static final int STARTED = 1;

    // Start Scheduling
    @SuppressWarnings("PMD.ControlStatementBraces")
    public ListenableFuture<DownloadResult> start() {
        // Sanity Check
        if (status != IDLE)
            throw new IllegalStateException("current status is" + status);
        status = STARTED;
        // Create a new builder for DownloadTask to be submitted individually.
        builder = new DownloadPart.DownloadPartBuilder(downloadUri, downloadTarget)
                .setKey(owner != null ? owner : MultiPartTaskManager.this)
                .setPriority(priority);
        Log.debug("MultiPartTaskManager", "[start#" + taskId + "] builder downloadUri=" + downloadUri);
        ListenableFuture<DownloadResult> result;
        long startNanos = System.nanoTime();
        // The builder must exist before this step, because every part, and every retry made in
        // RetryCallback, is built from it. A fileSize of zero or less takes the single
        // unknown-size path.
        result = (fileSize > 0) ? addDownloadTasks() : addDownloadTaskWithUnknownSize();
        // StartTimingCallback logs the elapsed time from startNanos when the returned future
        // succeeds, or a warning when it fails.
        return MoreFutures.addCallbackOn(result, new StartTimingCallback(this, startNanos), CallingThread.ANY);
    }

    // Completes the builder's future, if one was given, once a part starts.
    void markStarted() {
        // Several parts may call this. Only the first set completes the future; later calls on an
        // already done SettableFuture return false and change nothing.
        if (cancelFuture != null)
            cancelFuture.set(null);
    }

    // Single part task.
    // No need to check the file size
    private ListenableFuture<DownloadResult> addDownloadTaskWithUnknownSize() {
        Log.debug("MultiPartTaskManager", "[addDownloadTasksWithoutKnownSize#" + taskId + "] start");

        // Built with retryCount 2 and logged as part 1. This path never reaches RetryCallback, so
        // a failed part fails the whole download.
        UnknownSizeTask task = new UnknownSizeTask(this, builder, 2);

        // Add one task into global list.
        addPartTask(task);

        // Add one task into error logging list.
        addToErrorList(task);

        // Seal part callback
        attachPartCallback(task, 1);

        // return result
        //noinspection TooBroadScope
        List<DownloadPart> parentTasks = partTasks;

        // Passes partTasks itself rather than a copy; nothing on this path changes the list
        // afterwards.
        return executeDownloadTask(parentTasks);
    }

    // Multiple parts task
    private ListenableFuture<DownloadResult> addDownloadTasks() {
        int parts = computePartCount(fileSize);
        Log.debug("MultiPartTaskManager", "[addDownloadTasks#" + taskId + "] File size=" + fileSize + ", parts=" + parts);

        // Only one part.
        if (parts == 1) {
            // A single part gets no setSegment call and, like the unknown-size task, is logged as
            // part 1.
            SinglePartTask task = new SinglePartTask(this, builder, 1);
            addPartTask(task);
            addToErrorList(task);
            attachPartCallback(task, 1);
            // A copy is passed because RetryCallback removes and adds entries in partTasks while
            // the attempt still matches its own list, by position, against the successfulAsList
            // results.
            ListenableFuture<DownloadResult> future = executeDownloadTasksV2(new ArrayList<DownloadPart>(partTasks));
            return future;
        }

        // Need to create multiple parts
        for (int i = 0; i < parts; i++) {
            IndexedPartTask task;
            // Indices run from 0 to parts - 1, and the same index labels the part's log callback.
            task = new IndexedPartTask(this, builder, 1, i, parts);
            addPartTask(task);
            addToErrorList(task);
            attachPartCallback(task, i);
        }

        // return result
        ListenableFuture<DownloadResult> future = executeDownloadTasksV2(
                new ArrayList<DownloadPart>(partTasks)
        );
        return future;
    }

    /**
     * Drop {@link DownloadConfig#partSize} from left to right until less than {@link DownloadConfig#partSize}.
     * If the left size is at least {@link DownloadConfig#minPartSize} create an additional part.
     * A size below partSize + minPartSize makes a single part.
     *
     * @param size file size
     * @return part count
     */
    static int computePartCount(final int size) {
        // Little file
        if (size < DownloadConfig.partSize + DownloadConfig.minPartSize)
            return 1;

        // Drop PART_SIZE from left to right
        int count = 0;
        // Example with partSize 10 and minPartSize 3: size 25 drops 10 twice and leaves 5, which
        // is at least 3, giving 3 parts. Size 22 leaves 2, which is dropped, giving 2. Size 20
        // reaches 0 after two steps, giving 2. Size 12 is below 13 and was returned as 1 above.
        int left = size;
        while (left > 0) {
            if (left >= DownloadConfig.partSize) {
                left -= DownloadConfig.partSize;
                count++;
            } else {
                // Last segment
                if (left >= DownloadConfig.minPartSize)
                    count++;
                break;
            }
        }
        return count;
    }

    /**
     * Wires the retrying path. The worker fills resultFuture with a File or an exception, the
     * report task runs once resultFuture is done, and that report task is what the caller gets.
     */
    private ListenableFuture<DownloadResult> executeDownloadTasksV2(final List<DownloadPart> tasks) {
        Log.debug("MultiPartTaskManager", "[executeDownloadTaskV2#" + taskId + "] task count:" + tasks.size());
        SettableFuture<File> resultFuture = SettableFuture.create();
        Callable<Void> workerTask = new AttemptDownloadCallable(tasks, resultFuture, true);
        // The worker runs on the shared attemptExecutor, not on the builder's pool, and only
        // submits the parts and attaches RetryCallback.
        attemptExecutor.submit(workerTask);

        Callable<DownloadResult> reportTask = new FinalReportCallable(resultFuture);
        ListenableFutureTask<DownloadResult> task = ListenableFutureTask.create(reportTask);

        // Running the ListenableFutureTask as a listener makes FinalReportCallable run once
        // resultFuture completes, whether with a file, an exception or a cancellation.
        resultFuture.addListener(task, CallingThread.ANY);

        // Cancelling the returned task cancels resultFuture and the first round's parts through
        // DownloadReportCallback.
        Futures.addCallback(
                task,
                new DownloadReportCallback(this, task, resultFuture, tasks),
                CallingThread.ANY
        );
        return task;
    }

    // Internal use only.
    void addToErrorList(BaseDownloadTask task) {
        // Every change to partTasks and errorTasks takes the pool's lock, the same lock
        // submitToExecutor holds while queueing parts.
        synchronized (threadPool.getLock()) {
            errorTasks.add(task);
        }
    }

    private void attachPartCallback(BaseDownloadTask task, int partIndex) {
        MoreFutures.addCallbackOn(task, new PartDownloadCallback(this, partIndex), CallingThread.ANY);
    }

    // Internal use only.
    void removeFromErrorList(DownloadPart downloadTask) {
        synchronized (threadPool.getLock()) {
            // A missing entry is only logged, not thrown, so removing a task that is already gone
            // has no further effect.
            if (!errorTasks.remove(downloadTask)) {
                Log.debug("MultiPartTaskManager", "[removeFromGlobalErrorLoggingList#" + taskId + "] NOT FOUND:"
                    + downloadTask);
            }
        }
    }

    // Internal use only.
    void addPartTask(DownloadPart task) {
        synchronized (threadPool.getLock()) {
            partTasks.add(task);
        }
    }

    // Internal use only.
    void removePartTask(DownloadPart task) {
        synchronized (threadPool.getLock()) {
            boolean success = partTasks.remove(task);
            if (!success)
                Log.debug("MultiPartTaskManager", "[removeFromGlobalTaskList#" + taskId + "] NOT FOUND:" + task);
        }
    }

    // Internal use only.
    void shrinkThreadPoolIfNeeded() {
        if (com.renvivel.common.downloader.DownloadConfig.shrinkPool.isEnabled()) {
            synchronized (threadPool.getLock()) {
                int oldPoolSize = threadPool.getCorePoolSize();
                // Halves the core size with a floor of 1. Example: 8 becomes 4, then 2, then 1; at
                // 1 the new size equals the old one and nothing is changed.
                int newPoolSize = (oldPoolSize / 2) <= 0 ? 1 : (oldPoolSize / 2);
                if (oldPoolSize != newPoolSize) {
                    Log.debug("MultiPartTaskManager", "[decreaseThreadPoolSizeIfNecessary#" + taskId
                        + "] newPoolSize:" + newPoolSize);
                    // The core size is lowered before the maximum, so the maximum never drops
                    // below the core size during the change.
                    threadPool.setCorePoolSize(newPoolSize);
                    threadPool.setMaximumPoolSize(newPoolSize);
                }
            }
        }
    }

    /**
     * Path without retries: the part runs on the builder's pool, and allAsList fails as soon as
     * the part fails, which makes FinalReportCallable throw.
     */
    private ListenableFuture<DownloadResult> executeDownloadTask(final List<DownloadPart> tasks) {
        Log.debug("MultiPartTaskManager", "[executeDownloadTask#" + taskId + "] task count:" + tasks.size());
        System.nanoTime();
        submitToExecutor(tasks, true);
        ListenableFuture<List<File>> future = Futures.allAsList(tasks);
        Callable<DownloadResult> task = new FinalReportCallable(future);
        ListenableFutureTask<DownloadResult> result = ListenableFutureTask.create(task);
        future.addListener(result, CallingThread.ANY);
        // CancelPropagationCallback cancels the allAsList future when the returned task is
        // cancelled; in Guava, cancelling allAsList also cancels its input futures.
        Futures.addCallback(
                result,
                new CancelPropagationCallback(this, result, future),
                CallingThread.ANY
        );
        return result;
    }

    /**
     * Queues every task on the builder's pool under its lock. switchKey(owner) runs only after all
     * tasks are queued, and only when join is true and an owner tag was given; retry rounds pass
     * false and skip it.
     */
    @SuppressWarnings("PMD.ControlStatementBraces")
    private void submitToExecutor(final List<DownloadPart> tasks, boolean join) {
        Log.debug("MultiPartTaskManager", "[submitToExecutor#" + taskId + "] task count:" + tasks.size());
        synchronized (threadPool.getLock()) {
            for (DownloadPart task : tasks) {
                threadPool.execute(task);
            }
            if (join && owner != null)
                threadPool.switchKey(owner);
        }
    }

    /**
     * One submission round. parts holds exactly this round's tasks, in the order that
     * RetryCallback matches, by position, against the result list.
     */
    final class AttemptDownloadCallable implements Callable<Void> {
        /**
         * Outer instance, kept so that RetryCallback can reach the manager's lists, builder and
         * taskId.
         */
        final MultiPartTaskManager manager = MultiPartTaskManager.this;
        final List<DownloadPart> parts;
        final SettableFuture<File> resultFuture;
        private final boolean notifyOwner;

        AttemptDownloadCallable(final List<DownloadPart> parts, final SettableFuture<File> resultFuture, boolean notifyOwner) {
            this.parts = parts;
            this.resultFuture = resultFuture;
            this.notifyOwner = notifyOwner;
        }

        @Override
        public Void call() throws Exception {
            // successfulAsList does not fail because of a part: a failed or cancelled part appears
            // as null at its position, which RetryCallback treats as a part to retry.
            ListenableFuture<List<File>> future = Futures.successfulAsList(parts);
            submitToExecutor(parts, notifyOwner);
            RetryCallback futureCallback = new RetryCallback(this);
            MoreFutures.addCallbackOn(future, futureCallback, CallingThread.ANY);
            return null;
        }
    }

    private static ExecutorService createExecutor() {
        // Eight core and eight maximum threads with an unbounded queue, so tasks beyond eight wait
        // in the queue instead of adding threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                8,
                8,
                1, // Keep Alive -> 1sec fixed
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.newFixedNameFactory("AttemptDownloadExecutor")
        );
        // Lets even core threads exit after one idle second, so the pool can shrink to no threads
        // between downloads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Mean of getProgress over the current parts; a replaced part counts only through its retry.
     * Returns 0 when there are no parts, which also avoids dividing by zero.
     */
    public double getAverageProgress() {
        if (partTasks.isEmpty())
            return 0;
        synchronized (threadPool.getLock()) {
            double sum = 0;
            for (DownloadPart part : partTasks) {
                sum += part.getProgress();
            }
            return sum / partTasks.size();
        }
    }

    /**
     * Builds the final result after the download future completes. It cancels any part still
     * pending, waits for the download future and returns one PartReport per entry in errorTasks.
     * On any failure it deletes the target file and rethrows unchecked.
     */
    private final class FinalReportCallable implements Callable<DownloadResult> {
        private final Future<?> downloadFuture;

        private FinalReportCallable(Future<?> downloadFuture) {
            this.downloadFuture = downloadFuture;
        }

        private List<PartReport> collectPartReports() {
            List<PartReport> result = new ArrayList<PartReport>();
            int index = 0;
            // The report index follows errorTasks order, where a retry sits after the parts that
            // did not fail, because its failed predecessor was removed and the retry was appended.
            for (BaseDownloadTask task : errorTasks) {
                result.add(new PartReport(index, task));
                index++;
            }
            return result;
        }

        @Override
        public DownloadResult call() throws Exception {
            // cancel(false) has no effect on parts that are already done. It cancels pending ones,
            // such as parts still running after the download future failed or was cancelled,
            // without interrupting their threads.
            for (ListenableFuture<?> download : partTasks) {
                download.cancel(false);
            }
            try {
                // Wait to really finish
                Uninterruptibles.getUninterruptibly(downloadFuture);
                return DownloadResult.create(downloadUri, downloadTarget, collectPartReports());
            } catch (ExecutionException e) {
                // The ExecutionException is unwrapped, so the caller sees the underlying
                // exception, for example the exceed max retry RuntimeException set by
                // RetryCallback.
                Log.error("MultiPartTaskManager", "[FinalReportCallable#" + taskId + "] call", e.getCause());
                //noinspection ResultOfMethodCallIgnored
                downloadTarget.delete();
                throw Unchecked.asRuntime(e.getCause());
            } catch (Throwable e) {
                // Any other throwable, such as a CancellationException from a cancelled download
                // future, also deletes the target file.
                Log.error("MultiPartTaskManager", "[FinalReportCallable#" + taskId + "] call", e);
                //noinspection ResultOfMethodCallIgnored
                downloadTarget.delete();
                throw Unchecked.asRuntime(e);
            }
        }
    }

    /**
     * Per-part summary copied from the task's snapshot: the downloaded bytes and the lists of
     * start and end offsets.
     */
    public static final class PartReport {
        public final long downloadedBytes;
        public final List<Integer> startOffsets;
        public final List<Integer> endOffsets;

        PartReport(int taskIndex, BaseDownloadTask task) {
            BaseDownloadTask.TaskSnapshot snapshot = task.snapshot();
            int assignedParts = snapshot.index;
            downloadedBytes = snapshot.downloadedBytes;
            startOffsets = snapshot.startOffsets;
            endOffsets = snapshot.endOffsets;
            // Waits for the task; its failure is ignored.
            try {
                // Blocks until the part is done without reacting to interrupts; the part's failure
                // or cancellation is ignored and the report is still built.
                Uninterruptibles.getUninterruptibly(task);
            } catch (ExecutionException e) {
                // do not care cause
                e.getCause();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Result of a finished download; only the list of part reports is stored.
     */
    public static class DownloadResult {
        public final List<PartReport> parts;

        private DownloadResult(final URI downloadUri, final File downloadTarget, List<PartReport> parts) {
            this.parts = parts;
            if (downloadTarget != null) {
                // List check
                MoreCollections.isCollectionNullOrEmpty(parts);
            }
        }

        public static DownloadResult create(final URI downloadUri, final File downloadTarget, List<PartReport> parts) {
            return new DownloadResult(downloadUri, downloadTarget, parts);
        }
    }

}
