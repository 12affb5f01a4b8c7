/*
 * Collects a download's source URI, target file, priority, retry count, tag and part-start future,
 * then build passes the whole builder to a new MultiPartTaskManager. Priority defaults to
 * FOREGROUND and retries to 0. Each setter returns this for chaining. setPriority and
 * setPartStartListener reject null, while the other setters accept any value.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.net.URI;

public final class DownloadRequestBuilder {
    File file;
    URI uri;
    DownloadPriority2 priority = DownloadPriority2.FOREGROUND;
    SettableFuture<Void> onPartStart;
    int retries = 0;
    Object tag;
    int partIndex;
    final ManagedExecutor manager;

    /**
     * Package-private, so builders are created only inside this package, each bound to one
     * ManagedExecutor.
     */
    DownloadRequestBuilder(ManagedExecutor manager) {
        this.manager = manager;
    }

    public DownloadRequestBuilder setRetries(int retryCount) {
        this.retries = retryCount;
        return this;
    }

    public DownloadRequestBuilder setPriority(DownloadPriority2 priority) {
        this.priority = Objects.requireNonNullWithMessage(priority, "priority == null");
        return this;
    }

    public DownloadRequestBuilder setPartStartListener(SettableFuture<Void> onPartStart) {
        this.onPartStart = Objects.requireNonNullWithMessage(onPartStart, "onPartStart == null");
        return this;
    }

    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * URI and file are set together and not checked here.
     */
    public DownloadRequestBuilder setSource(URI uri, File targetFile) {
        this.uri = uri;
        this.file = targetFile;
        return this;
    }

    public MultiPartTaskManager build() {
        return new MultiPartTaskManager(this);
    }
}
