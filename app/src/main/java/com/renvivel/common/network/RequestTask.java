/*
 * Runs one HTTP GET or POST, with headers, as a NetworkTask and converts the response body into a
 * typed result. doWork gets a request from the provider, adds an "aid" parameter and calls
 * requestWithRetry. requestWithRetry tries up to three times with growing timeouts, dispatching to
 * postRequest or getRequest by method. The body text goes through the ResponseConverter and is
 * wrapped with the HTTP status in a Response. Tasks are made through Builder, which can either
 * build a task or submit one directly to a NetworkTaskManager as an Rx Single.
 */
package com.renvivel.common.network;

import android.text.TextUtils;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.renvivel.common.PfCommons;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.IdGenerator;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.uma.UmaId;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

public final class RequestTask<Result> extends NetworkTask {
    /**
     * These are the connect and read timeouts, in milliseconds, for the attempts whose failures
     * are retried. A final attempt always follows at 21000.
     */
    private static final List<Integer> retryTimeouts = ImmutableList.of(3000, 6000);

    /**
     * method is only ever POST or GET, so the default branch cannot be reached.
     */
    private Pair<HttpURLConnection, String> dispatch(HttpRequest request, int reTryTimeout) {
        switch (method) {
            case POST:
                return postRequest(request, reTryTimeout);
            case GET:
                return getRequest(request, reTryTimeout);
            default:
                throw new AssertionError();
        }
    }

    /**
     * For example, if the first attempt fails at 3000 ms and the second at 6000 ms, each failure
     * is logged and the call returns or throws from the 21000 ms attempt. So there are at most
     * three attempts, and only the last failure reaches the caller.
     */
    private Pair<HttpURLConnection, String> requestWithRetry(HttpRequest request) {
        for (final Integer reTryTimeout : retryTimeouts) {
            try {
                return dispatch(request, reTryTimeout);
            } catch (NetworkTask.PausedException e) {
                throw Unchecked.asRuntime(e);
            } catch (Throwable t) {
                Log.d(TAG, "[request#" + taskId + "] failed. url=" + request.getRequestUrl() + ", retry timeout=" + reTryTimeout, t);
            }
        }
        // last attempt, failures are not caught here
        return dispatch(request, 21000);
    }

    public enum RequestMethod {
        POST("POST"), GET("GET");
        final String httpName;

        RequestMethod(String httpName) {
            this.httpName = httpName;
        }
    }

    private final HttpRequestProvider requestProvider;
    private final ResponseConverter<Result> converter;
    private final int taskId;
    private final List<Pair<String, String>> headers;
    /**
     * Written by each attempt that reaches getResponseCode; it is read only for logging in
     * runTask.
     */
    private int responseCode;
    private final RequestMethod method;

    /**
     * checkState is called before connecting, after setting timeouts, for every line read and at
     * the end, so a task's state is rechecked throughout the exchange.
     */
    private Pair<HttpURLConnection, String> postRequest(HttpRequest request, int timeoutMillis) {
        checkState();

        DataOutputStream outputStream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;

        try {
            if (request == null) {
                throw new RuntimeException("Input HttpRequest is null");
            }
            final String requestUrl = request.getBaseUrl();

            if (requestUrl == null) {
                throw new RuntimeException("Bad post url");
            }
            // Multipart uploads post to getRequestUrl() and write files into the body. Other POSTs
            // use getBaseUrl() and send getQueryString() as a form-encoded body.
            if (request.getFragment().equals("multipart/form-data") && request.hasFiles()) {
                String query_string = request.getRequestUrl();
                URL url = new URL(query_string);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                // System.setProperty changes a JVM-wide setting, so it affects every
                // HttpURLConnection in the process, not just this one.
                System.setProperty("http.maxConnections", "10");

                checkState();

                connection.setRequestMethod(method.httpName);
                connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                // The boundary is the current time in hex between "====" markers. The same string
                // must be used in the Content-Type header and in writeMultipart.
                String boundary = "====" + Long.toHexString(System.currentTimeMillis()) + "====";
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                for (Pair<String, String> header : headers) {
                    connection.addRequestProperty(header.first, header.second);
                }
                connection.setDoOutput(true);
                try {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                } catch (UnknownHostException e) {
                    Log.e(TAG, "UnknownHostException :" + e.getMessage());
                    throw e;
                }
                request.writeMultipart(outputStream, boundary);
            } else {
                // This branch sends the parameters in the body, so getBaseUrl() is expected to
                // carry no query string.
                URL url = new URL(requestUrl);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                System.setProperty("http.maxConnections", "10");

                checkState();

                connection.setRequestMethod(method.httpName);
                connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                for (Pair<String, String> header : headers) {
                    connection.addRequestProperty(header.first, header.second);
                }
                connection.setDoOutput(true);
                final String urlParameters = request.getQueryString();
                try {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                } catch (UnknownHostException e) {
                    Log.e(TAG, "UnknownHostException :" + e.getMessage());
                    throw e;
                }
                outputStream.write(urlParameters.getBytes("UTF-8"));
                outputStream.flush();
                outputStream.close();
            }

            // getResponseCode sends the request and waits for the status line.
            responseCode = connection.getResponseCode();
            Log.info(TAG, "response code #" + taskId + "::" + responseCode);
            // HttpURLConnection.getInputStream throws an IOException for status 400 and above. So
            // an error status fails a POST attempt and is retried, whereas getRequest returns an
            // empty body instead.
            inputStream = connection.getInputStream();
            final BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            final StringBuilder builder = new StringBuilder();
            String output;
            // readLine strips line endings, so a multi-line body is joined into one string with no
            // separators.
            while ((output = br.readLine()) != null) {
                checkState();
                builder.append(output);
            }
            br.close();
            checkState();

            return Pair.create(connection, builder.toString());
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        } finally { // make sure all resources are closed.
            IO.closeQuietly(inputStream);
            IO.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The full request URL, including its query string, is used for GET, and no body is written.
     */
    private Pair<HttpURLConnection, String> getRequest(HttpRequest request, int timeoutMillis) {
        if (request == null) {
            throw new RuntimeException("Input HttpRequest is null");
        }
        final String requestUrl = request.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            throw new RuntimeException("Get empty url");
        }
        HttpURLConnection connection = null;
        InputStream stream = null;
        try {
            final URL url = new URL(requestUrl);

            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            checkState();
            connection.setRequestMethod(method.httpName);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0");
            for (Pair<String, String> header : headers) {
                connection.addRequestProperty(header.first, header.second);
            }
            // The timeouts are set before getResponseCode, which is the call that opens the
            // connection, so they still apply.
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            responseCode = connection.getResponseCode();
            Log.info(TAG, "response code #" + taskId + "::" + responseCode);
            StringBuilder out = new StringBuilder();
            // For status 400 and above the body is not read; the result is an empty string and the
            // converter receives "". For example, a 404 gives Pair(connection, "").
            if (responseCode < 400) {
                stream = connection.getInputStream();
                final BufferedReader br = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

                String output;
                while ((output = br.readLine()) != null) {
                    checkState();
                    out.append(output);
                }
                br.close();
            }
            checkState();

            return Pair.create(connection, out.toString());
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        } finally { // make sure all resources are closed.
            IO.closeQuietly(stream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected Object doWork() {
        return runTask();
    }

    /**
     * Each run adds the "aid" parameter from UmaId to the request returned by
     * requestProvider.get(). Converter failures are rethrown as unchecked, the same way network
     * failures are.
     */
    protected Response<Result> runTask() {
        try {
            final HttpRequest request = requestProvider.get();
            request.addParam("aid", UmaId.getId(PfCommons.getContext()));
            final String url = request.getRequestUrl();
            Log.info(TAG, "[runImpl#" + taskId + "] url=" + url);

            final Pair<HttpURLConnection, String> res = requestWithRetry(request);
            final String response = res.second;
            final HttpURLConnection conn = res.first;

            // responseCode here is the code from the attempt that succeeded, because that attempt
            // was the last one to write the field.
            Log.info(TAG, "[runImpl#" + taskId + "] responseCode=" + responseCode + ", response=" + response);
            Result result = converter.convert(response);
            Log.info(TAG, "[runImpl#" + taskId + "] convert response end");
            return new Response<>(conn, result);
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        }
    }

    @Override
    public String toString() {
        // Calls requestProvider.get() again to obtain the URL shown in the string.
        return MoreObjects.toStringHelper("RequestTask").add("requestMethod", method).add("url", requestProvider.get().getRequestUrl()).add("priority", getPriority()).toString();
    }

    public static final class Builder<Result> {
        private final HttpRequestProvider requestProvider;
        private final ResponseConverter<Result> converter;
        /**
         * Headers keep the order they were added in, and duplicate names are allowed. Each is
         * applied with addRequestProperty, so repeated names are sent as several values.
         */
        private final ImmutableList.Builder<Pair<String, String>> headers = ImmutableList.builder();

        /**
         * The defaults are NORMAL priority and POST.
         */
        private NetworkTaskManager.TaskPriority priority = NetworkTaskManager.TaskPriority.NORMAL;
        private RequestMethod method = RequestMethod.POST;

        public Builder(HttpRequestProvider urlUtils, ResponseConverter<Result> responseConverter) {
            this.requestProvider = Objects.requireNonNullWithMessage(urlUtils, "urlUtils can't be null");
            this.converter = Objects.requireNonNullWithMessage(responseConverter, "responseConverter can't be null");
        }

        public Builder<Result> addHeader(String name, String value) {
            headers.add(new Pair<>(Objects.requireNonNull(name), Objects.requireNonNull(value)));
            return this;
        }

        /**
         * Each build or startForResponse creates a new task with its own taskId and a snapshot of
         * the headers added so far. A builder can be reused.
         */
        public RequestTask<Result> build() {
            Log.info(TAG, "[build] start");
            RequestTask<Result> task = new RequestTask<>(this);
            Log.info(TAG, "[build] end");
            return task;
        }

        public Builder<Result> setPriority(NetworkTaskManager.TaskPriority priority) {
            this.priority = Objects.requireNonNullWithMessage(priority, "priority can't be null");
            return this;
        }

        public Builder<Result> setMethod(RequestMethod method) {
            this.method = Objects.requireNonNullWithMessage(method, "requestMethod can't be null");
            return this;
        }

        @Deprecated
        public Single<Result> start(NetworkTaskManager networkTaskManager, Scheduler scheduler) {
            Log.info(TAG, "[start] start");
            // A null converted result fails the Single through requireNonNull instead of being
            // emitted.
            final Single<Result> s = startForResponse(networkTaskManager, scheduler).map(response -> Objects.requireNonNull(response.getResult()));
            Log.info(TAG, "[start] end");
            return s;
        }

        /**
         * Run the task asynchronously.
         *
         * @param networkTaskManager the network task manager
         * @return single with response
         */
        public Single<Response<Result>> startForResponse(NetworkTaskManager networkTaskManager, Scheduler scheduler) {
            Log.info(TAG, "[startWithResponseWrapper] start");
            // The task goes through requestSingle, so it runs only after the init request, and the
            // Single fails with the unwrapped cause of any error.
            final RequestTask<Result> task = new RequestTask<>(this);
            Log.info(TAG, "[startWithResponseWrapper] requestRx");
            final Single<Response<Result>> single = networkTaskManager.requestSingle(task, scheduler);
            Log.info(TAG, "[startWithResponseWrapper] end");
            return single;
        }
    }

    private static final String TAG = "RequestTask";

    private RequestTask(Builder<Result> builder) {
        super(builder.priority);
        this.requestProvider = builder.requestProvider;
        this.converter = builder.converter;
        this.method = builder.method;
        headers = builder.headers.build();
        // taskId only tags log lines, so the attempts and responses of one task can be matched up.
        taskId = IdGenerator.nextId();
    }

    public static final class Response<RESULT> {
        private final int statusCode;

        private final RESULT result;

        public int getStatusCode() {
            return statusCode;
        }

        public RESULT getResult() {
            return result;
        }

        /**
         * The status is copied from the connection when the Response is created; getStatusCode
         * does not touch the connection later.
         */
        private Response(HttpURLConnection connection, RESULT result) throws Throwable {
            statusCode = connection.getResponseCode();
            this.result = result;
        }
    }
}
