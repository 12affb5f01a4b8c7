/*
 * Pairs a download key with a value: a progress number for progress reports, a file for complete
 * reports.
 */
package com.renvivel.common.network;

import com.renvivel.common.java7.Objects;

import java.io.File;

public class DownloadReport<K, V> {
    final K key;
    final V value;

    DownloadReport(K key, V value) {
        // Both parts are null-checked, so the unboxing in getProgress cannot hit null.
        this.key = Objects.requireNonNull(key);
        this.value = Objects.requireNonNull(value);
    }

    public final K getKey() {
        return key;
    }

    public final V getValue() {
        return value;
    }

    public static class ProgressReport extends DownloadReport<DownloadTask.Key, Double> {
        ProgressReport(DownloadTask.Key key, Double value) {
            super(key, value);
        }

        public double getProgress() {
            return value;
        }
    }

    public static class CompleteReport extends DownloadReport<DownloadTask.Key, File> {
        CompleteReport(DownloadTask.Key key, File value) {
            super(key, value);
        }

        public File getFile() {
            return value;
        }
    }

}
