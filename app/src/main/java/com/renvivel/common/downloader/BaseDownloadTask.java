/*
 * Downloads one HTTP resource, or one byte range of it, into a local file, retrying failed
 * attempts and recording timing and retry statistics. A range is fixed first through setSegment or
 * setRange. Then download runs up to maxRetries + 1 calls to attemptDownload. Each attempt
 * requests bytes from rangeStart + copiedBytes, checks the response, seeks the file to that offset
 * and streams the body in. copiedBytes and progress are updated under lock2, and snapshot reads
 * them under the same lock. Socket timeouts are classed as connect or read timeouts and raise the
 * shared DownloadConfig.DEFAULT timeouts for later attempts. create and inheritFrom carry a task's
 * segment and copied bytes into a ResumeDownloadTask.
 */
package com.renvivel.common.downloader;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class BaseDownloadTask extends DownloadPart {
    private volatile int rangeStart;
    private volatile int rangeLength;
    private volatile boolean rangeEnabled;
    /**
     * Reused for every read of every attempt, so one task copies one stream at a time.
     */
    private final byte[] buffer = new byte[8192];
    private volatile Segment segment;

    /**
     * Bytes written for this range, summed over attempts and kept across retries, so a retry
     * requests only what is left. It is reset only when no range is in use.
     */
    private volatile int copiedBytes;
    /**
     * Copying past this count ends the part as finished. The default Integer.MAX_VALUE sets no
     * practical limit.
     */
    private volatile int expectedLength = Integer.MAX_VALUE;
    private final Object lock2 = new Object();

    /**
     * Number of retries after the first attempt, so download makes up to maxRetries + 1 attempts.
     */
    private final int maxRetries;

    private final DownloadStats.DownloadStatsBuilder stats = new DownloadStats.DownloadStatsBuilder();
    // 0: nothing set yet, 1: byte range fixed, 2: download started
    private final AtomicInteger state = new AtomicInteger();
    /**
     * Starts at the constructor's initAttemptCount, grows by one per attempt, and is reported as
     * the thread priority.
     */
    private final AtomicInteger attemptCount;

    /**
     * Reads chunks of up to buffer.length bytes until the stream returns -1. Each chunk is
     * written, added to copiedBytes and turned into a progress value. bytesCopied counts only this
     * attempt's bytes, while copiedBytes also includes earlier attempts.
     */
    private void copyStream(InputStream from, DataOutput to, int contentLength) throws Exception {
        long bytesCopied = 0;

        int len;
        long tStart = System.nanoTime();
        // The first read happens before the loop, so an empty body skips the loop and records zero
        // bytes.
        len = from.read(buffer);
        if (len >= 0) {
            bytesCopied += len;
        }
        while (len >= 0) {
            checkInterrupt();
            to.write(buffer, 0, len);
            synchronized (lock2) {
                copiedBytes += len;

                // Going over expectedLength reports full progress and ends the copy with the
                // finished exception instead of writing more.
                if (copiedBytes > expectedLength) {
                    setProgress(1.0);
                    throw DownloadPart.newFinishedException();
                }

                // With a range, progress is measured against the whole range, not just this
                // attempt. For example, rangeLength 1048576 and copiedBytes 524288 give 0.5.
                // Without a range, the smaller of the server's length and expectedLength is used.
                int expectedCopiesBytes = rangeEnabled ? rangeLength : Math.min(contentLength, expectedLength);
                double progress = copiedBytes / (float) expectedCopiesBytes;
                setProgress(progress);
            }
            checkInterrupt();

            tStart = System.nanoTime();
            len = from.read(buffer);
            if (len >= 0) {
                bytesCopied += len;
            }
        }
        stats.bytesCopied = bytesCopied;
    }

    private TimeUnit nano() {
        return TimeUnit.NANOSECONDS;
    }

    /**
     * Only a positive connectionTimeout applies both timeouts. Otherwise the connection keeps its
     * defaults for both.
     */
    private void configureConnection(HttpURLConnection connection, int connectionTimeout, int readTimeout, int startByte) throws Exception {
        connection.setRequestMethod("GET");
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        if (connectionTimeout > 0) {
            connection.setConnectTimeout(connectionTimeout);
            connection.setReadTimeout(readTimeout);
        }

        if (rangeEnabled) {
            // The end byte is inclusive. For example, rangeStart 2097152, rangeLength 1048576 and
            // 1000 bytes already copied give "bytes=2098152-3145727".
            String rangeHeader = "bytes=" + startByte + "-" + (rangeStart + rangeLength - 1);
            connection.setRequestProperty("Range", rangeHeader);
        }
    }

    /**
     * Any 4xx or 5xx status fails the attempt with a RuntimeException, which download's generic
     * handler retries. When a range was asked for, the reply must show range support as defined by
     * supportsRange.
     */
    private static void checkResponse(HttpURLConnection connection, boolean requireRange) throws Exception {
        int code = connection.getResponseCode();
        if (code >= 400 && code < 600) {
            throw new RuntimeException("Response code=" + code + ", message=" + connection.getResponseMessage());
        }
        if (requireRange) {
            boolean supportsRange = supportsRange(connection);
            if (!supportsRange) {
                throw new UnsupportedOperationException("Server doesn't support byte range access. Response code=" + code);
            }
        }
    }

    private void attemptDownload(final URI uri, final File file, final int connectionTimeout, final int readTimeout) throws Exception {
        // Resuming at rangeStart + copiedBytes lets a retry or a resumed task skip the bytes
        // already in the file.
        final int startByte = rangeStart + copiedBytes;
        if (copiedBytes > 0) {
            Log.debug("DownloadTask", "[Retry] copiedBytes:" + copiedBytes + ", realStartByte:" + startByte);
        }
        checkInterrupt();

        InputStream from = null;
        RandomAccessFile to = null;

        long t1 = System.nanoTime();
        long t2 = 0L;
        long t4;
        int contentLength;
        // a timeout before the body copy counts as a connection timeout, during it as a read timeout
        boolean copying = false;
        HttpURLConnection connection = null;
        try {
            URL url;
            try {
                url = uri.toURL();
            } catch (Exception e) {
                Log.error("DownloadTask", "Convert URI to URL failed. URI=" + uri, e);
                throw e;
            }
            // The connection is wrapped by Firebase Performance Monitoring, which records the
            // network request.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setUseCaches(false);

            configureConnection(connection, connectionTimeout, readTimeout, startByte);

            {
                // HttpURLConnection connects lazily, so this covers only URL conversion and
                // request setup. The real connect falls within responseDuration, where
                // getResponseCode is first called.
                stats.connectDuration = nano().toMillis(System.nanoTime() - t1);

                checkInterrupt();
                t2 = System.nanoTime();
                checkResponse(connection, rangeEnabled);
                stats.responseDuration = nano().toMillis(System.nanoTime() - t2);
            }

            String serverSetting = null;
            // The optional "Setting" header is best effort. A failure or a missing header leaves
            // serverSetting null, which overwrites the builder's "" default.
            try {
                serverSetting = connection.getHeaderField("Setting");
            } catch (Exception ignored) {
            }
            stats.serverSetting = serverSetting;

            checkInterrupt();

            {
                t4 = System.nanoTime();
                from = connection.getInputStream();
                stats.inputStreamDuration = nano().toMillis(System.nanoTime() - t4);
            }

            t4 = System.nanoTime();
            contentLength = connection.getContentLength();
            stats.contentLengthDuration = nano().toMillis(System.nanoTime() - t4);

            {
                long t5 = System.nanoTime();
                // Mode "rw" creates the file if needed and keeps its existing bytes, so separate
                // ranges can fill the same file.
                to = new RandomAccessFile(file, "rw");
                if (rangeEnabled) {
                    // With a range, writing starts at this range's resume offset. Without one, the
                    // file position stays at 0, so copiedBytes restarts at 0 and the whole body is
                    // written again.
                    to.seek(startByte);
                } else {
                    copiedBytes = 0;
                }
                stats.fileOpenDuration = nano().toMillis(System.nanoTime() - t5);

                checkInterrupt();
                t4 = System.nanoTime();
                copying = true;
                try {
                    copyStream(from, to, contentLength);
                } finally {
                    stats.copyDuration = nano().toMillis(System.nanoTime() - t4);
                }
            }

        } catch (SocketTimeoutException e) {
            if (!copying) {
                throw new DownloadTimeoutException("Connection timeout", e, 1);
            } else {
                throw new DownloadTimeoutException("Read timeout", e, 2);
            }
        } finally {
            // Runs on success and failure alike, so each attempt releases its stream, file and
            // connection before the next attempt opens new ones.
            IO.closeAllArray(from, to);
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * True for a 206 reply, or for a 200 reply whose Accept-Ranges header says bytes. Any
     * exception while reading the reply yields false.
     */
    static boolean supportsRange(HttpURLConnection connection) {
        boolean supportRange = false;
        try {
            int c = connection.getResponseCode();
            Map<String, List<String>> headers = connection.getHeaderFields();
            if (c == HttpURLConnection.HTTP_PARTIAL) {
                supportRange = true;
            } else if (c == HttpURLConnection.HTTP_OK && acceptsRanges(headers)) {
                supportRange = true;
            }
        } catch (Exception ignored) {
        }
        return supportRange;
    }

    private static boolean acceptsRanges(Map<String, List<String>> headers) {
        List<String> ranges = headers.get("Accept-Ranges");
        // Only the first Accept-Ranges value is checked, and the match ignores case.
        return (ranges != null && !ranges.isEmpty()) && "bytes".equalsIgnoreCase(ranges.get(0));
    }

    /**
     * Keeps the arguments of setSegment so inheritFrom can rebuild the same range in another task.
     */
    static class Segment {
        final int index;
        final int totalLength;
        final int segmentCount;

        Segment(int index, int totalLength, int segmentCount) {
            this.index = index;
            this.totalLength = totalLength;
            this.segmentCount = segmentCount;
        }
    }

    /**
     * The offset depends only on index, so every segment starts at a multiple of
     * DownloadConfig.ONE_MEGABYTE. totalLength and segmentCount do not affect it.
     */
    static int segmentStart(final int index, int totalLength, int segmentCount) {
        return index * DownloadConfig.ONE_MEGABYTE;
    }

    /**
     * Every segment but the last is ONE_MEGABYTE long, and the last takes the rest. With M as
     * ONE_MEGABYTE, totalLength 2.5M and segmentCount 3, index 2 gets 2.5M - 2M = 0.5M. If
     * segmentCount is too large for totalLength, the remainder is negative and checkArgument
     * throws.
     */
    static int segmentLength(final int index, final int totalLength, final int segmentCount) {
        if (index == segmentCount - 1) {
            int the = totalLength - segmentStart(index, totalLength, segmentCount);
            Preconditions.checkArgument(the >= 0, "length can't be less than 0");
            return the;
        } else {
            return DownloadConfig.ONE_MEGABYTE;
        }
    }

    /**
     * The new task starts its attempt counter at the source's current count and has maxRetries 0,
     * so it makes a single attempt. It receives the source's segment and bytes once its prepare
     * runs.
     */
    public static BaseDownloadTask create(final DownloadPart from, DownloadPartBuilder builder) {
        if (!(from instanceof BaseDownloadTask)) {
            throw new UnsupportedOperationException("from is not DownloadTask");
        }

        BaseDownloadTask fromTask = (BaseDownloadTask) from;

        return new ResumeDownloadTask(builder, from.getThreadPriority(), 0, fromTask);
    }

    /**
     * The range can be fixed only while state is 0. A second call, or any call after download has
     * started, is ignored. A negative start or a length of 0 leaves rangeEnabled false, so the
     * whole resource is fetched.
     */
    final void setRange(int rangeStart, int rangeLength) {
        boolean successful = state.compareAndSet(0, 1);
        if (successful) {
            this.rangeStart = rangeStart;
            this.rangeLength = rangeLength;
            this.rangeEnabled = this.rangeStart >= 0 && this.rangeLength > 0;
        }
    }

    /**
     * segment is always replaced, but the range derived from it takes effect only if no range was
     * fixed before.
     */
    final void setSegment(int index, int totalLength, int segmentCount) {
        segment = new Segment(index, totalLength, segmentCount);

        int start = segmentStart(segment.index, segment.totalLength, segment.segmentCount);
        int length = segmentLength(segment.index, segment.totalLength, segment.segmentCount);
        Log.debug("DownloadTask", "setByteRange. index=" + index + ", start:" + start + ", length:" + length);

        setRange(start, length);
    }

    /**
     * A copiedBytes of 0 leaves this task's own count unchanged, and a source without a segment
     * leaves the range unset.
     */
    final void inheritFrom(BaseDownloadTask from) {
        if (from.segment != null) {
            setSegment(from.segment.index, from.segment.totalLength, from.segment.segmentCount);
        }

        if (from.copiedBytes > 0) {
            copiedBytes = from.copiedBytes;
        }
    }

    /** What a part had downloaded: its segment index (-1 without one), bytes copied and byte range. */
    static final class TaskSnapshot {
        final int index;
        final long downloadedBytes;
        final List<Integer> startOffsets;
        final List<Integer> endOffsets;

        TaskSnapshot(int index, long downloadedBytes, List<Integer> startOffsets, List<Integer> endOffsets) {
            this.index = index;
            this.downloadedBytes = downloadedBytes;
            this.startOffsets = startOffsets;
            this.endOffsets = endOffsets;
        }
    }

    /**
     * Holding lock2 keeps copiedBytes consistent with a copy in progress. Start and inclusive end
     * offsets are each given as one-element lists.
     */
    TaskSnapshot snapshot() {
        synchronized (lock2) {
            final Segment current = segment;
            return new TaskSnapshot(current != null ? current.index : -1, copiedBytes,
                    Collections.singletonList(rangeStart), Collections.singletonList(rangeStart + rangeLength - 1));
        }
    }

    /**
     * Each call builds a new DownloadStats. Its timeout lists are unmodifiable views of the
     * builder's lists, so timeouts recorded later still show through them.
     */
    DownloadStats getStats() {
        return stats.build();
    }

    @Override
    int getThreadPriority() {
        return attemptCount.get();
    }

    @Override
    final void download(URI uri, File file) throws Exception {
        // Moves state from 0 to 2 so a later setRange is ignored. If a range was already fixed,
        // state stays 1.
        state.compareAndSet(0, 2);

        stats.rangeSupported = rangeEnabled;
        stats.rangeStart = rangeStart;
        stats.rangeLength = rangeLength;

        // Attempts are numbered i = 0 to maxRetries. For example, maxRetries 2 gives three
        // attempts, and only a failure at i == 2 is rethrown.
        for (int i = 0; i < maxRetries + 1; i++) {
            attemptCount.incrementAndGet();
            stats.downloadCount++;

            // The timeouts are reread each attempt because a timeout in any task sharing
            // DownloadConfig.DEFAULT may have raised them.
            DownloadConfig config = DownloadConfig.DEFAULT;
            int connectionTimeout = config.getConnectTimeout();
            int readTimeout = config.getReadTimeout();

            try {
                attemptDownload(uri, file, connectionTimeout, readTimeout);
                return;
            } catch (TaskControlException e) {
                throw e;
            } catch (DownloadTimeoutException e) {
                switch (e.code) {
                    case 1:
                        stats.retryCount++;
                        stats.connectionTimeoutSegments.add(connectionTimeout);
                        // Raises the shared timeout starting from the value that just timed out,
                        // and records that value in the stats.
                        DownloadConfig.DEFAULT.raiseConnectTimeout(connectionTimeout);
                        break;
                    case 2:
                        stats.retryCount++;
                        stats.readTimeoutSegments.add(readTimeout);
                        DownloadConfig.DEFAULT.raiseReadTimeout(readTimeout);
                        break;
                    default:
                        break;
                }

                if (i == maxRetries) {
                    // On the last attempt the underlying SocketTimeoutException is rethrown
                    // through Unchecked.asRuntime, not the wrapper.
                    throw Unchecked.asRuntime(e.getCause());
                }
            } catch (Throwable e) {
                Log.warn("DownloadTask", "onExecuteImpl downloadCount count=" + stats.downloadCount, e);
                if (i == maxRetries) {
                    throw e;
                }
            }
        }

    }

    /**
     * downloadCount starts at initAttemptCount, so a resumed task keeps counting from its source's
     * attempts.
     */
    BaseDownloadTask(DownloadPartBuilder builder, int initAttemptCount, int maxRetries) {
        super(builder);
        this.maxRetries = maxRetries;
        this.attemptCount = new AtomicInteger(initAttemptCount);
        this.stats.downloadCount = initAttemptCount;
    }

    BaseDownloadTask(DownloadPartBuilder builder, int maxRetries) {
        this(builder, 0, maxRetries);
    }

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    static final class DownloadStats {
        final int downloadCount;

        final long responseDuration;
        final long copyDuration;

        final String serverSetting;
        final long bytesCopied;
        final int retryCount;

        final List<Integer> connectionTimeoutSegments;
        final List<Integer> readTimeoutSegments;

        private DownloadStats(DownloadStatsBuilder builder) {
            downloadCount = builder.downloadCount;
            responseDuration = builder.responseDuration;
            copyDuration = builder.copyDuration;

            serverSetting = builder.serverSetting;
            bytesCopied = builder.bytesCopied;
            retryCount = builder.retryCount;

            connectionTimeoutSegments = Collections.unmodifiableList(builder.connectionTimeoutSegments);
            readTimeoutSegments = Collections.unmodifiableList(builder.readTimeoutSegments);
        }

        // Written by the owning task during attempts. Only some of its fields are carried into
        // DownloadStats.
        private static final class DownloadStatsBuilder {
            private int downloadCount;

            private long connectDuration;
            private long responseDuration;
            private long inputStreamDuration;
            private long contentLengthDuration;
            private long fileOpenDuration;
            private long copyDuration;

            private int rangeStart;
            private int rangeLength;
            private boolean rangeSupported;

            private String serverSetting = "";
            private long bytesCopied;
            private int retryCount;

            private final List<Integer> connectionTimeoutSegments = new ArrayList<>();
            private final List<Integer> readTimeoutSegments = new ArrayList<>();

            DownloadStats build() {
                return new DownloadStats(this);
            }
        }
    }

    /**
     * Wraps the SocketTimeoutException as its cause. The code decides which timeout download
     * raises.
     */
    static class DownloadTimeoutException extends IOException {
        // 1: connection timeout, 2: read timeout
        public final int code;

        DownloadTimeoutException(String message, IOException cause, int code) {
            super(message, cause);
            this.code = code;
        }

    }

}
