// Stand-in for Firebase Performance's HTTP metric (firebase-perf), which can't be had here.
// It keeps what it is given; nothing is sent.
package com.google.firebase.perf.metrics;

import java.net.URL;

public class HttpMetric {
    public final URL url;
    public final String method;
    public long requestPayloadSize, responsePayloadSize, startTime, stopTime;
    public int httpResponseCode;

    public HttpMetric(URL url, String method) { this.url = url; this.method = method; }

    public void setRequestPayloadSize(long bytes) { requestPayloadSize = bytes; }

    public void setResponsePayloadSize(long bytes) { responsePayloadSize = bytes; }

    public void setHttpResponseCode(int code) { httpResponseCode = code; }

    public void start() { startTime = System.nanoTime(); }

    public void stop() { stopTime = System.nanoTime(); }
}
