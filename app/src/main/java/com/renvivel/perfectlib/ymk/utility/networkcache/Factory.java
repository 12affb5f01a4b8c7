/*
 * Builds RxJava Singles that run network requests on one shared thread pool. Builder subclasses
 * wrap a RequestTask.Builder in a deferred Single. On each subscription, that Single applies the
 * builder's priority and starts the task on the network task manager, passing it the shared
 * scheduler. The two concrete builders fetch a string response, either from a given URL and method
 * or from the init-setting request. Each hands its network Single, with an identity handler, to
 * the inherited cache strategy. The executor and scheduler are created once, when the class loads.
 */
package com.renvivel.perfectlib.ymk.utility.networkcache;

import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.NetworkRequestBuilder;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting.InitSettingRequests;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Factory class, used to create single for network request.
 */
public final class Factory {

    /**
     * Subclasses implement build() and use the helpers below to turn a request task builder into a
     * Single.
     */
    public static abstract class Builder<T> extends NetworkRequestBuilder<T> {
        /**
         * Create a deferred single which starts the request task on the shared network task manager.
         *
         * @param netTaskBuilder the request task builder.
         * @return Single result.
         */
        @Deprecated
        protected final <NetworkResponse> Single<NetworkResponse> buildNetworkSingle(final RequestTask.Builder<NetworkResponse> netTaskBuilder) {
            Log.debug("Factory", "[buildNetworkSingle]");
            // Nothing starts until a subscriber arrives, and each subscription runs this callable
            // again, so subscribing twice starts two tasks. The value of priority is read at that
            // moment, not when this method is called.
            return Single.defer(new Callable<Single<NetworkResponse>>() {
                @Override
                public Single<NetworkResponse> call() throws Exception {
                    Log.debug("Factory", "[buildNetworkSingle][defer] start");
                    netTaskBuilder.setPriority(priority);
                    final Single<NetworkResponse> result = netTaskBuilder.start(NetworkTaskManagerHolder.getNetworkTaskManager(), scheduler);
                    Log.debug("Factory", "[buildNetworkSingle][defer] end");
                    return result;
                }
            });
        }

        /**
         * The only difference from buildNetworkSingle() is that this returns the response wrapper, so user can use response transform
         * to create cache save single.
         *
         * @param netTaskBuilder the request task builder.
         * @return Single result.
         */
        protected final <NetworkResponse> Single<RequestTask.Response<NetworkResponse>> buildNetworkSingleWithResponseWrapper(final RequestTask.Builder<NetworkResponse> netTaskBuilder) {
            Log.debug("Factory", "[buildNetworkSingleWithResponseWrapper]");
            return Single.defer(new Callable<Single<RequestTask.Response<NetworkResponse>>>() {
                @Override
                public Single<RequestTask.Response<NetworkResponse>> call() throws Exception {
                    Log.debug("Factory", "[buildNetworkSingleWithResponseWrapper][defer] start");
                    netTaskBuilder.setPriority(priority);
                    // Unlike start above, startForResponse emits the response wrapper rather than
                    // the bare converted value.
                    final Single<RequestTask.Response<NetworkResponse>> result = netTaskBuilder.startForResponse(NetworkTaskManagerHolder.getNetworkTaskManager(), scheduler);
                    Log.debug("Factory", "[buildNetworkSingleWithResponseWrapper][defer] end");
                    return result;
                }
            });
        }
    }

    /**
     * Shared by every Builder subclass and assigned exactly once, in the static block below.
     */
    private static final Executor executor;
    private static final Scheduler scheduler;

    private static Executor createExecutor() {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core and maximum size are both twice the processor count minus one; for example, 4
        // processors give 7 threads and 1 processor gives 1. With an unbounded queue, extra tasks
        // wait in line rather than adding threads.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                availableProcessors * 2 - 1,
                availableProcessors * 2 - 1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.newNumberedFactory("RequestFactoryExecutor#")
        );
        // Lets even core threads end after 30 idle seconds, so an idle pool can shrink to no
        // threads and create new ones when work arrives.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    static {
        executor = createExecutor();
        // Wraps the executor as an RxJava scheduler, which each deferred Single passes to the
        // task's start method.
        scheduler = Schedulers.from(executor);
    }

    public static class StringResponseBuilder extends Builder<RequestTask.Response<String>> {
        final String url;
        private final RequestTask.RequestMethod method;

        public StringResponseBuilder(String url, RequestTask.RequestMethod method) {
            // A null url or method fails here, at construction, rather than later when build()
            // runs.
            this.url = Objects.requireNonNull(url);
            this.method = Objects.requireNonNull(method);
        }

        @Override
        public Single<RequestTask.Response<String>> build() {
            final RequestTask.Builder<String> builder = new RequestTask.Builder<>(new HttpRequestProvider() {
                @Override
                public HttpRequest get() {
                    // Each call to get creates a new HttpRequest from the url, so no request
                    // object is reused between calls.
                    return new HttpRequest(url);
                }
            }, new ResponseConverter.StringConverter()).setMethod(method);
            // The identity handler passes the wrapped string response through unchanged, so the
            // type given to the cache strategy matches the type this builder emits.
            return cacheStrategy.request(DataHandlers.<RequestTask.Response<String>>identity(), buildNetworkSingleWithResponseWrapper(builder));
        }
    }

    /**
     * Get sdk initial server setting.
     */
    public static final class GetSdkInitSettingTaskBuilder extends Builder<RequestTask.Response<String>> {
        @Override
        public Single<RequestTask.Response<String>> build() {
            // A new init-setting task is created on every build() call, and its response wrapper
            // passes through the identity handler unchanged.
            return cacheStrategy.request(DataHandlers.<RequestTask.Response<String>>identity(), buildNetworkSingleWithResponseWrapper(InitSettingRequests.createStringTask()));
        }
    }
}
