/*
 * Starts file downloads on a NetworkTaskManager that can unpack into a directory. FileDownloader
 * collects settings, and start() creates a DownloadFileHandle, which builds a DownloadTask,
 * forwards its progress to the handle's callbacks and submits it. With a target directory, the
 * finished file is unzipped into a temporary directory and the archive deleted. Each extracted
 * entry then moves into the target directory, replacing one of the same name. The handle's future
 * is bound to this chain; temporary files are deleted afterwards, and the downloaded file too on
 * failure.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.net.URI;

public final class DownloadTaskHelper {

    static final class DownloadFileHandle extends BaseDownloadHandle {

        private final URI uri;

        /**
         * The download destination; the handle reports targetDirectory as its file instead when
         * one is set.
         */
        final File file2;

        final File targetDirectory;

        private final int maxConnections;

        private final NetworkTaskManager.TaskPriority priority;

        final DownloadTask.Key key2;
        
        private final DownloadStateMonitor stateMonitor;

        /**
         * Volatile because getProgress may run on another thread before or after startTask assigns
         * it.
         */
        private volatile DownloadTask task;

        /**
         * Set by the unzip step and read by the cleanup callback.
         */
        File tempFile = null;

        private ListenableFuture<File> startTask(NetworkTaskManager manager) {
            // The builder rejects a null file, key or priority, so a FileDownloader without
            // setFile fails here.
            final DownloadTask.Builder builder = new DownloadTask.Builder(uri, file2)
                    .setPriority(priority)
                    .setKey(key2)
                    .setStateMonitor(stateMonitor);
            
            if (maxConnections != Integer.MAX_VALUE) {
                builder.setMaxConnections(maxConnections);
            }

            task = builder.build();

            // Bridges task progress to this handle's callbacks, which download() and observe()
            // listen on.
            task.addProgressCallback(new ProgressCallback() {
                @Override
                public void onProgress(double progress) {
                    notifyProgress(progress);
                }
            });

            return manager.download(task);
        }

        @Override
        public double getProgress() {
            // Reports 0 until startTask has built the task.
            return task != null? task.getProgress() : 0;
        }

        public void start(NetworkTaskManager manager) {
            // setFuture binds the handle's future to the chain's result, and Guava passes a cancel
            // of the handle's future on to it.
            getFuture().setFuture(FluentFuture.wrap(startTask(manager))
                // Unzip
                .transform(new Function<File, File>() {
                    @Override
                    public File apply(File file) {
                        if (targetDirectory != null && file != null) {
                            // For /data/a.zip this gives /data/tmp/<nanoTime>_<key2 text>; the
                            // nanoTime part varies the name between runs.
                            tempFile = new File(file.getParent() + "/tmp/" + System.nanoTime() + "_" + key2);
                            UnzipHelper.unzip(file, tempFile);
                            // The archive is deleted once extracted, so from here on the temporary
                            // directory holds the data.
                            FileUtils.deleteRecursive(file);
                            file = tempFile;
                        }

                        return file;
                    }
                })
                // rename
                .transform(new Function<File, File>() {
                    @Override
                    public File apply(File file) {
                        if (targetDirectory != null && file != null) {
                            if (!targetDirectory.exists()) {
                                targetDirectory.mkdirs();
                            }

                            final File[] files = file.listFiles();

                            // Moves each extracted entry; a same-named target is deleted first.
                            for (File f : files) {
                                File targetFile = new File(targetDirectory.getPath() + "/" + f.getName());

                                if (targetFile.exists()) {
                                    FileUtils.deleteRecursive(targetFile);
                                }

                                final boolean success = f.renameTo(targetFile);

                                if (!success) {
                                    // Fails the chain, which sends it to onFailure below.
                                    throw new RuntimeException("rename failed");
                                }


                            }

                            // The handle's future then yields the target directory, matching the
                            // file given to the base class.
                            file = targetDirectory;
                        }

                        return file;
                    }
                })
                .addCallback(new FutureCallback<File>() {
                    private void cleanup() {
                        if (tempFile != null) {
                            FileUtils.deleteRecursive(tempFile);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        // tempFile is set only when unzipping ran; by now the move step has
                        // emptied it.
                        cleanup();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed or cancelled chain also deletes the downloaded archive.
                        FileUtils.deleteRecursive(file2);
                        cleanup();
                    }
                }, CallingThread.ANY));
        }

        private DownloadFileHandle(FileDownloader downloader) {
            // With a target directory, the base class reports that directory as the file;
            // otherwise the download file.
            super(downloader.key, (downloader.targetDirectory == null)? downloader.file : downloader.targetDirectory);

            uri = Objects.requireNonNull(downloader.uri);
            file2 = downloader.file;
            targetDirectory = downloader.targetDirectory;

            final int threadCount = downloader.threadCount;

            maxConnections = downloader.maxConnections;
            priority = downloader.priority;

            key2 = downloader.key;
            stateMonitor = downloader.stateMonitor;
        }

    }

    public static final class FileDownloader {

        private URI uri;

        private File file;

        private File targetDirectory;

        private int threadCount;

        /**
         * Integer.MAX_VALUE means unset; startTask then leaves the task builder's default.
         */
        private int maxConnections = Integer.MAX_VALUE;

        private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;

        private DownloadTask.Key key = DownloadKey.DEFAULT;
        
        private DownloadStateMonitor stateMonitor = DownloadStateMonitor.NOOP;

        public FileDownloader setFile(File file) {
            this.file = Objects.requireNonNull(file);
            return this;
        }

        public FileDownloader setKey(DownloadTask.Key key) {
            this.key = Objects.requireNonNullWithMessage(key, "key can't be null");
            return this;
        }

        public FileDownloader setStateMonitor(DownloadStateMonitor stateMonitor) {
            this.stateMonitor = stateMonitor;
            return this;
        }
        
        public FileDownloader setPriority(NetworkTaskManager.TaskPriority priority) {
            this.priority = Objects.requireNonNullWithMessage(priority, "priority can't be null");
            return this;
        }

        public FileDownloader setMaxConnections(int maxConnections) {
            this.maxConnections = maxConnections;
            return this;
        }

        public FileDownloader setUri(URI uri) {
            this.uri = Objects.requireNonNull(uri);
            return this;
        }

        public FileDownloader setTargetDirectory(File targetDirectory) {
            this.targetDirectory = Objects.requireNonNull(targetDirectory);
            return this;
        }

        /**
         * Returns at once; the transfer proceeds under the manager, and results come through the
         * handle.
         */
        public DownloadHandle start(NetworkTaskManager manager) {
            final DownloadFileHandle handle = new DownloadFileHandle(this);
            handle.start(manager);

            return handle;
        }

    }

    private DownloadTaskHelper() {
    }

}
