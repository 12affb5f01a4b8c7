package com.renvivel.videoconsultsdk.api;

/**
 * Callback of a video-consultation makeup task: progress while it runs, then one result or one
 * error.
 *
 * @param <R> result type
 * @param <E> error type
 */
public interface ProgressResultCallback<R, E> {

    void updateProgress(float progress);

    void complete(R result);

    void error(E error);

    /** Completes with no result. */
    default void complete() {
        complete(null);
    }
}
