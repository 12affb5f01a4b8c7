// Stand-in for Firebase Performance Monitoring (firebase-perf), which can't be had here.
// Metrics are measured and kept locally, never sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;
import java.net.URL;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) instance = new FirebasePerformance();
        return instance;
    }

    public HttpMetric newHttpMetric(URL url, String httpMethod) { return new HttpMetric(url, httpMethod); }
}
