/*
 * Static gateway to one shared task executor of 8 threads, all given the same fixed
 * multipart-downloader name. Callers get download request builders from it. They can also pull
 * queued tasks out by tag and later pass that collection back to restoreTasks for resubmission.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.downloader.DownloadRequestBuilder;
import com.renvivel.common.downloader.TaskExecutor;

import java.util.Collection;

final class MultipartDownloaderHelper {

    private static TaskExecutor getExecutor() {
        return ExecutorHolder.instance;
    }

    /**
     * Class initialisation runs once, so only one executor is built, on first access.
     */
    private static final class ExecutorHolder {
        static final TaskExecutor instance = new TaskExecutor(8, NamedThreadFactory.newFixedNameFactory("MultipartDownloader"));
    }

    static DownloadRequestBuilder getDownloader() {
        return getExecutor().createHandle();
    }

    static Collection<Runnable> removeTasks(Object tag) {
        return getExecutor().removeByTag(tag);
    }

    static void restoreTasks(Collection<Runnable> tasks) {
        getExecutor().resubmit(tasks);
    }
}
