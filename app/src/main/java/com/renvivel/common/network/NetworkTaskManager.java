/*
 * Runs network tasks on a shared thread pool and gates HTTP requests behind an init request.
 * requestFuture first obtains the init future from the InitRequestSubmitter, then submits the
 * request task to the same executor and returns the task's future. requestSingle wraps that future
 * in an Rx Single and unwraps execution failures. Downloads skip the init gate and run at once.
 */
package com.renvivel.common.network;

import com.renvivel.common.concurrent.ThreadFactoryBuilder;
import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.InternalSettings;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class NetworkTaskManager {
    public enum TaskPriority {
        LOW, NORMAL, HIGH
    }

    public interface InitRequestHandler {
        <T> ListenableFuture<RequestTask.Response<T>> handle(RequestTask<T> action);
    }

    /**
     * Package-private so ShutdownTask can cancel and stop it; requests, init requests and
     * downloads all share this pool.
     */
    final NetworkTaskExecutor executor;
    private final InitRequestSubmitter<InitResponse> initGate;

    /**
     * The lambda ignores the init response. It only submits the task and returns the task's own
     * future, so the returned future settles with the request's result or error.
     */
    private <Result> ListenableFuture<RequestTask.Response<Result>> requestFuture(@NonNull final RequestTask<Result> requestTask) {
        DebugLog.log(TAG, "[requestFuture] start");
        final ListenableFuture<InitResponse> init = initFuture();
        DebugLog.log(TAG, "[requestFuture] chain future");
        // the request runs only after the init request has completed
        final ListenableFuture<RequestTask.Response<Result>> future = FluentFuture.wrap(init).transformAsync(o -> {
            DebugLog.log(TAG, "[requestFuture] transformAsync start");
            executor.execute(requestTask);
            DebugLog.log(TAG, "[requestFuture] task executed");
            final ListenableFuture<RequestTask.Response<Result>> f = requestTask.getFuture();
            DebugLog.log(TAG, "[requestFuture] transformAsync end");
            return f;
        });
        DebugLog.log(TAG, "[requestFuture] end");
        return future;
    }

    /**
     * Runs the init task straight on the executor without going through requestFuture.
     * requestFuture itself calls initFuture, so routing init through it would make init wait on
     * itself.
     */
    private final InitRequestHandler initHandler = new InitRequestHandler() {
        @Override
        public <T> ListenableFuture<RequestTask.Response<T>> handle(final RequestTask<T> requestTask) {
            DebugLog.log(TAG, "[initFuture] start");
            executor.execute(requestTask);
            DebugLog.log(TAG, "[initFuture] task executed");
            final ListenableFuture<RequestTask.Response<T>> future = requestTask.getFuture();
            DebugLog.log(TAG, "[initFuture] end");
            return future;
        }
    };

    private static final String TAG = "NetworkTaskManager";

    private static ThreadFactory createThreadFactory(int priority) {
        return new ThreadFactoryBuilder().setNameFormat("NetworkTaskManager").setPriority(priority).build();
    }

    /**
     * Core and maximum sizes are equal, so the pool has a fixed size of twice the processor count;
     * for example, 4 processors give 8 threads.
     */
    private static final int processorCount = Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize = processorCount * 2;
    private static final int maxPoolSize = corePoolSize;
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    static final class DebugLog {
        private DebugLog() {
        }

        /**
         * Logs at info level only when InternalSettings.INSTANCE.requestScheduling is true;
         * otherwise it does nothing and returns 0.
         */
        public static int log(String tag, String msg) {
            return InternalSettings.INSTANCE.requestScheduling ? Log.info(tag, msg) : 0;
        }
    }

    /**
     * Unlike requestFuture, this does not wait for the init request.
     */
    public ListenableFuture<File> download(@NonNull final DownloadTask downloadTask) {
        executor.execute(downloadTask);
        return downloadTask.getFuture();
    }

    /**
     * Each call hands initHandler to the submitter; the submitter decides whether a new init task
     * is actually run.
     */
    public ListenableFuture<InitResponse> initFuture() {
        return initGate.submit(initHandler);
    }

    /** Submits the init request again, so an init that could not run while offline is retried. */
    public void onNetworkConnected() {
        initFuture();
    }

    public <Result> Single<RequestTask.Response<Result>> requestSingle(@NonNull final RequestTask<Result> requestTask, Scheduler scheduler) {
        DebugLog.log(TAG, "[requestRx] start");
        final ListenableFuture<RequestTask.Response<Result>> future = requestFuture(requestTask);
        DebugLog.log(TAG, "[requestRx] fromFuture");
        // Single.fromFuture blocks the subscribing thread in Future.get until the request settles.
        // A failure inside the task arrives wrapped in ExecutionException, which is unwrapped to
        // its cause; for example, ExecutionException(IOException) reaches the subscriber as the
        // IOException. An ExecutionException with no cause, or any other error, passes through as
        // is.
        Single<RequestTask.Response<Result>> response = Single.fromFuture(future).onErrorResumeNext(throwable -> {
            if (throwable instanceof ExecutionException) {
                final Throwable cause = throwable.getCause();
                if (cause != null) {
                    return Single.error(cause);
                }
            }
            return Single.error(throwable);
        });
        // With a null scheduler, results are delivered on the thread that waited on the future.
        if (scheduler != null) {
            response = response.observeOn(scheduler);
        }
        DebugLog.log(TAG, "[requestRx] end");
        return response;
    }

    /**
     * Uses a 30-second keep-alive and the pool sizes derived from the processor count.
     */
    private NetworkTaskManager(InitRequestSubmitter<InitResponse> initRequestSubmitter, int priority) {
        this(corePoolSize, maxPoolSize, 30, keepAliveUnit, initRequestSubmitter, priority);
    }

    public NetworkTaskManager(InitRequestSubmitter<InitResponse> initRequestSubmitter) {
        this(initRequestSubmitter, 0);
    }

    /**
     * Create a NetworkTaskManager.
     *
     * @param corePoolSize           core pool size of the executor
     * @param maximumPoolSize        maximum pool size of the executor
     * @param keepAliveTime          keep-alive time of idle threads
     * @param unit                   the time unit for the keepAliveTime argument
     * @param initRequestSubmitter   the instance to submit init task
     * @param threadPriority         priority of the created threads
     */
    public NetworkTaskManager(int corePoolSize, int maximumPoolSize, long keepAliveTime, @NonNull final TimeUnit unit, @NonNull InitRequestSubmitter<InitResponse> initRequestSubmitter, int threadPriority) {
        this.executor = NetworkTaskExecutor.create(corePoolSize, maximumPoolSize, keepAliveTime, unit, createThreadFactory(threadPriority));
        this.initGate = Objects.requireNonNull(initRequestSubmitter);
    }
}
